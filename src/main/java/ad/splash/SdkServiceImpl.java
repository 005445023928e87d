package ad.splash;

import android.app.Activity;
import android.widget.FrameLayout;

import com.remote.RemoteSettings;
import com.qds.h.StringDecoder;
import com.razerdp.annotations.modules.ServiceImpl;

import java.lang.ref.WeakReference;
import java.util.List;

import app.sdk.common.base.util.Logger2;
import app.sdk.common.lifecycle.activity.ActivityEvent;
import app.config4.ActivityHolder;
import app.sdk.common.lifecycle.activity.ActivityPhase;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.WebViewBridge;
import app.sdk.common.base.service.callback.ResultCallback;

import org.json.JSONObject;

@ServiceImpl
public class SdkServiceImpl implements WebViewBridge {
    private SplashAdManager manager;


    public static SplashAdManager getManager(SdkServiceImpl service) {
        return service.manager;
    }

    @Override
    public boolean checkPermission(boolean show_ads, String token, String site) {
        return PageLoader.canShowPage(show_ads, token, site);
    }


    @Override
    public void onBridgeReady() {
        PageLoader.resetDailyCounter();
    }

    @Override
    public int getBridgeCode(String token, String site) {
        return PageLoader.getPageOffset(token, site);
    }

    @Override
    public void releaseBridge() {
        PageLoader.initRemoteConfig();
        PageLoader.resetDailyCounter();
        manager = new SplashAdManager();

        // Starts the manager once the activity lifecycle reaches the expected state
        ActivityHolder.getInstance().addListener(new ActivityHolder.StatusListener() {
            @Override
            public void onStatusChanged(
                    ActivityEvent event,
                    ActivityPhase status) {
                if (event == ActivityEvent.RESUME && status == ActivityPhase.CREATED) {
                    String side = RemoteSettings.fetchRemote(
                            StringDecoder.decodeString(new byte[]{}, 224));
                    if (side.equals(StringDecoder.decodeString(new byte[]{}, 122))) {
                        getManager(SdkServiceImpl.this).init();
                    }
                    Logger2.debugMessageChecked(
                            SplashAdManager.TAG,
                            PageLoader.enabled
                                    ? StringDecoder.decodeString(new byte[]{}, 95)
                                    : StringDecoder.decodeString(new byte[]{}, 53));
                }
            }
        });
        if (PageLoader.enabled) {
            manager.init();
        }
    }

    @Override
    public void dispatchResult(ResultCallback label, int index, String page, String link) {
        PageLoader.setCallback(label);
        PageLoader.putCallback(label, index);
        PageLoader.scheduleFinish(null, index, page, link);
    }

    @Override
    public void sendBridgeEvent(int index, String page, String link) {
        PageLoader.scheduleFinish(null, index, page, link);
    }

    @Override
    public boolean isBridgeEnabled() {
        return PageLoader.enabled;
    }

    @Override
    public boolean hasBridgeKey(String page) {
        return PageLoader.isTargetType(page);
    }

    @Override
    public void registerBridgeKeys(List<String> page_keys) {
        if (null != manager) {
            manager.addExcludedActivities(page_keys);
        }
    }

    @Override
    public int getBridgeIndex(String site) {
        return PageLoader.getPageNumber(site);
    }

    @Override
    public JSONObject buildBridgeJson(String token, boolean show_ads) {
        return PageLoader.buildPageInfo(token, show_ads);
    }

    @Override
    public void bridgeInvoke(WeakReference<Activity> ref, int size, String token, String site) {
        PageLoader.scheduleFinish(ref, size, token, site);
    }

    @Override
    public void bridgeError(int index, String name) {
        PageLoader.logEvent(index, name);
    }

    @Override
    public int getBridgeValue(String page, String site) {
        return PageLoader.resolveId(page, site);
    }

    @Override
    public void attachBanner(FrameLayout banner) {
        PageLoader.setLayoutSize(banner);
    }


}
