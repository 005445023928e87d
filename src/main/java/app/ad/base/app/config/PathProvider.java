package app.ad.base.app.config;

// Where the ad engine's files stand among the app's assets.
public class PathProvider {
    private static final PathProvider INSTANCE = new PathProvider();

    public static PathProvider getInstance() {
        return INSTANCE;
    }

    public String getPath(String name) {
        return name == null ? "" : name;
    }
}
