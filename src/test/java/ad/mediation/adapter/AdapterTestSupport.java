package ad.mediation.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.config4.ActivityHolder;
import app.databinding4.ActivityTracker;
import app.ui.base2.TestApp;

// What the ad adapter tests share: the engine started as the app starts it, its items registered from unit JSON,
// a host that shows an ad's view over an activity, and a view found by its text.
public final class AdapterTestSupport {
    private AdapterTestSupport() {
    }

    /** Starts the engine; `heard` gets "click ID" and "status ID STATUS" as the engine reports them. */
    public static void startEngine(final List<String> heard) {
        TestApp.install();
        ActivityHolder.getInstance().init();
        ActivityTracker.getInstance().register(RuntimeEnvironment.getApplication());
        AppContext.getManager().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdManager.getInstance().init();
        AdManager.getInstance().addADParamCallback(new AdManager.ADParamCallback() {
            public void onClick(AdItem adItem) {
                heard.add("click " + adItem.getId());
            }

            public void onOpenResult(AdItem adItem, OpenResult openResult, SettingRecord settingRecord) {
            }

            public void onNativeLoaded(AdItem adItem) {
            }

            public void onStatusChanged(AdItem adItem, int status) {
                heard.add("status " + adItem.getId() + " " + status);
            }
        });
    }

    /** Registers a unit with the engine as its config would and returns the engine's item. */
    public static AdItem register(int id, String type, String sdkName, String code, String bidding, String price) {
        AppContext.getManager().registerAction("{\"id\":\"" + id + "\",\"requestId\":\"" + id + "\",\"adDotId\":\"" + type + "_unit\","
                + "\"type\":\"" + type + "\",\"sdkName\":\"" + sdkName + "\",\"code\":\"" + code + "\",\"bidding\":\"" + bidding
                + "\",\"price\":\"" + price + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
        return AppContext.getManager().findActionById(id);
    }

    public static ViewBridge host(final Activity activity) {
        return new ViewBridge() {
            public Activity getActivity() {
                return activity;
            }

            public void attachScript(View view, String from) {
                activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
            }
        };
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
