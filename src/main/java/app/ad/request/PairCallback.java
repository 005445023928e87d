package app.ad.request;

import java.util.HashMap;

// Told of each stats event of the name it was registered under.
public interface PairCallback {
    void onEvent(String name, HashMap<String, String> params);
}
