package app.config5;

import java.util.HashMap;

// The parameters of the ad being shown now.
public class SessionHolder {
    private static HashMap<String, String> data = new HashMap<>();

    public static void setData(HashMap<String, String> values) {
        data = values == null ? new HashMap<String, String>() : values;
    }
}
