package app.ad.request;

import java.util.HashMap;

// Told of every stats event.
public interface LoadCallback {
    void onEvent(String name, HashMap<String, String> params);
}
