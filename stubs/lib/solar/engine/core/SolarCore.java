// Stand-in for the attribution SDK's core: init sets the bundled parts up (context, event table, settings fetch, device id request) and asks the stand-in server for the attribution.
package lib.solar.engine.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import app.sdk.core.base.task.BackgroundExecutor;
import device.id.provider.DeviceIdManager;
import device.id.provider.IdRequester;
import device.id.provider.IdResult;
import sdk.core.internal.impl.SdkContext;
import sdk.core.internal.impl.db.EventDbHelper;
import sdk.core.internal.impl.event.HttpClient;
import sdk.core.internal.impl.event.HttpRequest;
import sdk.core.internal.impl.event.HttpResult;
import sdk.core.internal.impl.event.ResponseCallback;
import sdk.core.internal.impl.event.sign.SettingsFetcher;
import sdk.core.internal.impl.log.DebugLogger;
import sdk.core.internal.impl.util.callback.IdResultHandler;

public class SolarCore {
    public static final class Holder {
        public static final SolarCore INSTANCE = new SolarCore();
    }

    public static class Settings {
        public String channel = "";
    }

    public static class Session {
        String userId;
        /** The device's advertising id, "" until (or unless) a provider answers. */
        public volatile String oaid = "";

        public String getUserId() {
            return userId;
        }
    }

    private final Settings settings = new Settings();
    private final Session session = new Session();
    private final ErrorReporter errorReporter = new ErrorReporter();
    public BaseForecastBinding config;
    public EventDbHelper db;
    public SettingsFetcher settingsFetcher;

    public Settings getSettings() {
        return settings;
    }

    public Session getSession() {
        return session;
    }

    public Object getErrorReporter() {
        return errorReporter;
    }

    public void init(Context context, String appKey, String secretKey, BaseForecastBinding config, InitCallback callback) {
        this.config = config;
        SdkContext sdk = SdkContext.Holder.instance;
        sdk.appKey = appKey == null ? "" : appKey;
        DebugLogger logger = (DebugLogger) sdk.getLogger();
        logger.logEnabled = config.logEnabled;
        logger.debugEnabled = config.debugEnabled;
        session.userId = UUID.randomUUID().toString();
        db = new EventDbHelper(context.getApplicationContext());
        db.getWritableDatabase();
        DeviceIdManager.Holder.INSTANCE.init(context, new OaidRequester());
        settingsFetcher = new SettingsFetcher();
        final AttributionListener listener = config.attributionListener;
        BackgroundExecutor.getInstance().execute(() -> {
            settingsFetcher.fetchSettings();
            if (listener != null) queryAttribution(listener);
        });
        SolarEngineManager.Holder.INSTANCE.ready = true;
        callback.onInitComplete(0);
    }

    private final class OaidRequester implements IdRequester, IdResultHandler {
        @Override
        public void onSuccess(IdResult result) {
            session.oaid = result.value;
        }

        @Override
        public void onFailure(String message) {
            errorReporter.report(new IllegalStateException("oaid: " + message));
        }
    }

    /** The attribution of this install: onSuccess with the answer's data, onFail with the status code otherwise. */
    private void queryAttribution(final AttributionListener listener) {
        HttpRequest request = new HttpRequest();
        request.url = "/attribution/query";
        try {
            request.setBody(new JSONObject().put("_appkey", SdkContext.Holder.instance.appKey).put("_distinct_id", session.userId).toString());
        } catch (JSONException e) {
            errorReporter.report(e);
        }
        HttpClient.getInstance().send(request, new ResponseCallback() {
            @Override
            public void onResponse(HttpRequest request, HttpResult result) {
                try {
                    JSONObject data = new JSONObject(result.body.content()).optJSONObject("data");
                    if (data != null) {
                        listener.onSuccess(data);
                        return;
                    }
                } catch (JSONException e) {
                    errorReporter.report(e);
                }
                listener.onFail(result.code);
            }

            @Override
            public void onFailure(HttpRequest request, HttpResult result) {
                listener.onFail(result.code);
            }
        });
    }
}
