package app.ad.base.core.util;

// The ad config as the engine reads it: the shipped file is plain JSON, trimmed.
public class ConfigDecoder {
    public static String decode(String config) {
        return config == null ? "" : config.trim();
    }
}
