package ad.mediation.adapter;

import android.util.Log;

// Where the engine tells each ad event of a unit: one log line per event, by ad dot.
public class ActionType {
    private static final String TAG = "ActionType";
    private static final ActionType INSTANCE = new ActionType();

    public static ActionType getInstance() {
        return INSTANCE;
    }

    private void log(String event, AdItem adItem) {
        Log.d(TAG, event + " " + (adItem == null ? "" : adItem.getAdDotId() + " " + adItem));
    }

    public void onLoadEnd(String adDotId) {
        Log.d(TAG, "loadEnd " + adDotId);
    }

    public void onLoadFail(AdItem adItem, SettingRecord record) {
        log("loadFail " + record.getValue(), adItem);
    }

    public void onOpenSuccess(AdItem adItem) {
        log("open", adItem);
    }

    public void onOpenFail(AdItem adItem, SettingRecord record) {
        log("openFail " + record.getValue(), adItem);
    }

    public void onShow(AdItem adItem) {
        log("show", adItem);
    }

    public void onClick(AdItem adItem) {
        log("click", adItem);
    }

    public void onClose(AdItem adItem) {
        log("close", adItem);
    }

    public void onStatusChanged(AdItem adItem) {
        log("status " + adItem.getStatus(), adItem);
    }
}
