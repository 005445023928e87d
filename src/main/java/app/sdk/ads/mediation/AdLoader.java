/*
 * Builds ad configuration and starts a mediation adapter. loadAssetConfigs reads XML asset files
 * into adConfig, which maps a lowercased name to an adapter class name. loadAdConfig takes the
 * remote config, or a cached string from SpCache when loading yields null. It finds a slot, picks
 * one entry of that slot's weight set, maps the entry to a group and hands off to loadAdapter,
 * which looks up the class through getAdapterClass and calls it by reflection. startSdk and
 * initNative pass a remote config source to NativeBridge only when ads are enabled, and
 * initTracking posts device fields in the background. loadAdConfig fills adConfig itself if
 * needed, but a direct loadAdapter call before loadAssetConfigs finds no adapter class.
 */
package app.sdk.ads.mediation;

import android.content.Context;
import android.text.TextUtils;

import app.ad.model.AdRequest;
import app.sdk.core.common.analytics.Analytics;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.EventTracker;
import app.event.http.HttpClient;
import app.event.http.HttpTask;
import app.base.singleton.Singleton;
import app.sdk.core.base.task.BackgroundExecutor;
import app.sdk.core.base.task.Task;
import ad.mediation.adapter.AdItem;
import app.device.util.Logger2;
import app.device.util.StringCodec;
import app.device.util.SpCache;
import app.config4.ActivityHolder;
import app.config4.StatsReporter;
import app.sdk.core.config.manager.ConfigManager;
import app.config.remote2.RemoteConfig;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import com.bratatec.ads.AdManager;
import com.telvirix.NativeBridge;
import com.velraria.DeviceInfo;
import com.qds.h.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AdLoader extends Singleton {
    /**
     * Lowercased name to adapter class name, filled only by loadAssetConfigs and read only by
     * getAdapterClass.
     */
    private HashMap<String, String> adConfig = new HashMap();

    /**
     * Set once and never reset, so assets are read at most once for this singleton.
     */
    private boolean isLoaded = false;
    /**
     * Loaded lazily by getRemoteConfig; while RemoteConfig.load returns null it stays null and
     * each later call tries again.
     */
    private RemoteConfig mRemoteConfig = null;

    private String logTag = StringDecoder.buildKey(new byte[]{}, 148);

    /**
     * Takes the source from ActivityHolder's remote config and falls back to a string stored in
     * SpCache. Each step taken is recorded in adParams and sent as one tracking event, so every
     * call, including those from startSdk and initNative, emits an event.
     */
    private String getRemoteConfigUrl() {
        RemoteConfig remoteConfig = ActivityHolder.getInstance().getRemoteConfig();
        HashMap<String, String> adParams = new HashMap<>();
        String remoteUrl;
        if (remoteConfig != null) {
            remoteUrl = remoteConfig.getSource();
        } else {
            remoteUrl = "";
        }

        // Added unconditionally, so the event always carries at least one entry even when the
        // first source succeeds.
        adParams.put(StringDecoder.buildKey(new byte[]{}, 68), StringDecoder.buildKey(new byte[]{}, 142));

        // Checked twice: the first check triggers the SpCache fallback, and the second adds an
        // extra entry only when the fallback is empty too.
        if (TextUtils.isEmpty(remoteUrl)) {
            adParams.put(Base64Decryptor.decodeString(new byte[]{}, 175), Base64Decryptor.decodeString(new byte[]{}, 15));
            remoteUrl = SpCache.getString(Base64Decryptor.decodeString(new byte[]{}, 140), StringDecoder.buildKey(new byte[]{}, 192), "");
        }
        if (TextUtils.isEmpty(remoteUrl)) {
            adParams.put(StringDecoder.buildKey(new byte[]{}, 187), Base64Decryptor.decodeString(new byte[]{}, 59));
        }

        // Tracker is a static that may be null; the event is then dropped but the URL is still
        // returned.
        EventTracker tracker = Analytics.tracker;
        if (tracker != null) {
            tracker.trackWithContext(ActivityHolder.getInstance().getContext(), StringDecoder.buildKey(new byte[]{}, 130), adParams);
        }
        return remoteUrl;
    }

    public static AdLoader getInstance() {
        return (AdLoader) Singleton.getInstance(AdLoader.class);
    }

    /**
     * Returns true only when a non-empty source exists and ads are enabled; otherwise NativeBridge
     * is not called at all.
     */
    public boolean startSdk() {
        String remoteUrl = getRemoteConfigUrl();
        if (TextUtils.isEmpty(remoteUrl) == false) {
            if (ActivityHolder.getInstance().isAdEnabled()) {
                NativeBridge.setConfig(remoteUrl);
                return true;
            }
        }
        return false;
    }

    public void loadAssetConfigs(Context context) {
        if (isLoaded == true) {
            return;
        }

        // The flag is set before any reading, so an IOException or parse error ends loading with
        // whatever entries were read so far, and later calls do not retry.
        isLoaded = true;
        adConfig.clear();
        try {
            String varconfig = ConfigManager.getManager().getString(StringDecoder.buildKey(new byte[]{}, 209));
            // A null or empty listing leaves adConfig empty, and every later getAdapterClass call
            // returns null.
            String[] configfiles = context.getAssets().list(varconfig);
            if (configfiles != null) {
                if (configfiles.length > 0) {
                    for (int i = 0; i < configfiles.length; i++) {
                        String fileName = configfiles[i];
                        // Only names with the suffix from this key are parsed; other files in the
                        // folder are skipped.
                        if (fileName.endsWith(StringDecoder.buildKey(new byte[]{}, 81))) {
                            // Path is folder, then the separator key, then the file name.
                            InputStream configinput = context.getAssets().open(varconfig + StringDecoder.buildKey(new byte[]{}, 107) + fileName);
                            Element configelement = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(configinput).getDocumentElement();
                            if (configelement != null) {
                                String varname = null;
                                NodeList nodelist = configelement.getElementsByTagName(Base64Decryptor.decodeString(new byte[]{}, 89));
                                // Only the first element with this tag is read; any further ones
                                // in the same file are ignored.
                                Element element = (Element) (nodelist.item(0));
                                if (element != null) {
                                    varname = element.getTextContent();
                                }

                                String varvalue = null;
                                if (varname != null) {
                                    if (adConfig.containsKey(varname) == false) {
                                        nodelist = configelement.getElementsByTagName(StringDecoder.buildKey(new byte[]{}, 224));
                                        element = (Element) (nodelist.item(0));
                                        if (element != null) {
                                            varvalue = element.getTextContent();
                                            // Stored lowercased so that getAdapterClass, which
                                            // also lowercases, matches regardless of case. A file
                                            // with a name but no value element adds nothing.
                                            adConfig.put(varname.toLowerCase(), varvalue);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException ex) {
        } catch (ParserConfigurationException ex) {
        } catch (SAXException ex) {
        }
    }

    /**
     * Returns the cached instance; a null result from RemoteConfig.load is not stored as loaded,
     * so the next call loads again.
     */
    public RemoteConfig getRemoteConfig(Context context) {
        if (mRemoteConfig == null) {
            mRemoteConfig = RemoteConfig.load(context);
        }

        return mRemoteConfig;
    }

    /**
     * Returns true only when loadAdapter does; every other path ends with false.
     */
    public boolean loadAdConfig() {
        Logger2.logDebug(logTag, Base64Decryptor.decodeString(new byte[]{},227));
        if (isLoaded == false) {
            loadAssetConfigs(ActivityHolder.getInstance().getApplication());
        }

        boolean ret = false;
        String firstId = Base64Decryptor.decodeString(new byte[]{},71);

        Context context = ActivityHolder.getInstance().getApplication();
        getRemoteConfig(context);
        ArrayList<RemoteConfig.Group> groups = null;
        RemoteConfig.WeightSetList weightsets = null;
        RemoteConfig.Slot slot = null;
        boolean ad_config = false;
        String cachedKey = "";

        HashMap<String, String> adParams = new HashMap<>();
        // Cache path: ad_config becomes true only when the cached string parses to a config with
        // at least one slot, and that flag is passed on to loadAdapter.
        if (mRemoteConfig == null) {
            cachedKey = SpCache.getString(Base64Decryptor.decodeString(new byte[]{},143), StringDecoder.buildKey(new byte[]{}, 8), "");
            if (TextUtils.isEmpty(cachedKey) == true) {
                adParams.put(StringDecoder.buildKey(new byte[]{}, 25), StringDecoder.buildKey(new byte[]{}, 158));
            } else {
                // If parsing fails or there are no slots, slot, groups and weightsets stay null
                // and the check below reports code 7.
                RemoteConfig varRemoteConfig = RemoteConfig.parse2(cachedKey);
                if (varRemoteConfig != null && varRemoteConfig.getSlots().size() > 0) {
                    slot = varRemoteConfig.getSlots().findSlotById(firstId);
                    groups = varRemoteConfig.getGroups();
                    weightsets = varRemoteConfig.getWeightSets();
                    ad_config = true;
                }

                adParams.put(StringDecoder.buildKey(new byte[]{},106), Base64Decryptor.decodeString(new byte[]{},38));
            }
        } else {
            slot = mRemoteConfig.getSlots().findSlotById(firstId);
            groups = mRemoteConfig.getGroups();
            weightsets = mRemoteConfig.getWeightSets();
            // Reload runs after slot, groups and weight sets were read, so this call uses the
            // values from before the reload.
            mRemoteConfig.reload();
            adParams.put(StringDecoder.buildKey(new byte[]{},58), Base64Decryptor.decodeString(new byte[]{},190));
        }

        if (slot == null || groups == null || weightsets == null) {
            // The ad count is set to -1 under an empty key before the failure is reported.
            AdManager.setAdCount("", -1);
            // bit mask of the missing parts: 1 slot, 2 groups, 4 weight sets
            int errCode = 0;
            if (groups == null) {
                errCode += 2;
            }
            if (weightsets == null) {
                errCode += 4;
            }
            if (slot == null) {
                errCode += 1;
            }
            // Example: groups present but slot and weight sets missing gives 1 + 4 = 5, sent as
            // the string "5".
            adParams.put(StringDecoder.buildKey(new byte[]{},82), StringBuilderHelper.concat("", errCode));

            EventTracker tracker = Analytics.tracker;
            if (tracker != null) {
                tracker.trackWithContext(ActivityHolder.getInstance().getApplication(), Base64Decryptor.decodeString(new byte[]{},29), adParams);
            }
            return false;
        }

        // This lookup only sets a flag in the event; the same lookup at the priority check below
        // decides the outcome.
        RemoteConfig.WeightSet weset = weightsets.findWeightSet(slot.getFirstId());
        if (weset == null) {
            adParams.put(StringDecoder.buildKey(new byte[]{}, 23), StringDecoder.buildKey(new byte[]{}, 132));
        }

        EventTracker tracker = Analytics.tracker;
        if (tracker != null) {
            tracker.trackWithContext(ActivityHolder.getInstance().getApplication(), Base64Decryptor.decodeString(new byte[]{}, 10), adParams);
        }

        Logger2.logDebug(logTag, StringDecoder.buildKey(new byte[]{}, 179) + DeviceInfo.checkEnvironmentStatus() + Base64Decryptor.decodeString(new byte[]{},33) + slot.getPriority() + Base64Decryptor.decodeString(new byte[]{},232) + slot.getType());

        if (slot.getType().equals(StringDecoder.buildKey(new byte[]{}, 79))) {
            // Priority works as a percentage: Math.random() * 100 lies in [0, 100), so priority 30
            // passes about 30% of calls, and 100 or more always passes.
            if (slot.getPriority() >= Math.random() * 100) {
                RemoteConfig.WeightSet weightset = weightsets.findWeightSet(slot.getFirstId());
                Logger2.logDebug(logTag, Base64Decryptor.decodeString(new byte[]{},223) + slot.getFirstId());
                if (weightset == null) {
                    Logger2.logDebug(logTag, Base64Decryptor.decodeString(new byte[]{},106));
                    return false;
                }

                int adpos = 0;
                // The weighted draw is used only when the first id contains this key and the
                // weight list is not empty; otherwise the name scan below chooses.
                if (slot.getFirstId().contains(StringDecoder.buildKey(new byte[]{}, 63)) && weightset.getWeightList().size() > 0) {
                    // weighted random pick over the weight list
                    int sum = 0;
                    for (int i = 0; i < weightset.getWeightList().size(); i++) {
                        sum += weightset.getWeightList().get(i);
                    }

                    // Example: weights [2, 5, 3] sum to 10; randval 6.1 gives cumulative totals 2
                    // and then 7, and 7 >= 6.1, so adpos is 1. With sum 0, randval is 0 and index
                    // 0 passes at once.
                    double randval = Math.random() * sum;
                    int minval = 0;
                    for (int i = 0; i < weightset.getWeightList().size(); i++) {
                        minval += weightset.getWeightList().get(i);
                        if (minval >= randval) {
                            adpos = i;
                            break;
                        }
                    }
                    StringBuilder msg = new StringBuilder();
                    msg.append(Base64Decryptor.decodeString(new byte[]{},196));
                    msg.append(randval);
                    StringBuilderHelper.appendDecoded(new byte[]{}, 25, msg, adpos);
                    msg.append(StringDecoder.buildKey(new byte[]{}, 250));
                    msg.append(minval);

                    Logger2.logInfo(logTag, msg.toString());
                } else {
                    // Picks the first non-empty name that lacks this key; if none qualifies, adpos
                    // stays 0.
                    for (int i = 0; i < weightset.getNameList().size(); i++) {
                        String nameval = weightset.getNameList().get(i);
                        if (TextUtils.isEmpty(nameval) == false && nameval.contains(Base64Decryptor.decodeString(new byte[]{},252)) == false) {
                            adpos = i;
                            break;
                        }
                    }
                }

                Logger2.logInfo(logTag, Base64Decryptor.decodeString(new byte[]{},78) + weightset.getNameList().size());
                Logger2.logInfo(logTag, Base64Decryptor.decodeString(new byte[]{},156) + adpos);
                // An empty name list fails this check, since adpos is at least 0, and control
                // falls through to the final return false.
                if (weightset != null && weightset.getNameList().size() > adpos) {
                    String weightnamevalue = weightset.getNameList().get(adpos);
                    String varId = "";
                    String varTag = "";
                    String varCategory = "";
                    String varSlot = "";
                    String varType = "";
                    // The first group holding the name wins. If no group holds it, varId and
                    // varSlot stay empty and loadAdapter rejects them.
                    for (int i = 0; i < groups.size(); i++) {
                        if (groups.get(i) != null) {
                            RemoteConfig.Group vargroup = groups.get(i);
                            if (vargroup.findItemByKey(weightnamevalue) != null) {
                                varId = vargroup.getId();
                                varTag = vargroup.getTag();
                                varCategory = vargroup.getCategory();
                                varSlot = vargroup.findItemByKey(weightnamevalue).getId();
                                varType = vargroup.findItemByKey(weightnamevalue).getType();
                                break;
                            }
                        }
                    }

                    Logger2.logInfo(logTag, Base64Decryptor.decodeString(new byte[]{},228));
                    return loadAdapter(varId, varTag, varCategory, varSlot, varType, ad_config);
                }
            }
        }

        // Reached when the slot type differs, the priority roll fails or adpos is out of range;
        // ret is never changed, so this always returns false.
        AdManager.setAdCount(cachedKey, -1);

        return ret;
    }

    /**
     * Sends a start event, builds the endpoint, then posts device id, app version and OS version
     * on the background executor. It returns before the request finishes, and the response tag is
     * later stored in SpCache.
     */
    public void initTracking(Context context) {
        StatsReporter.sendEvent(StringDecoder.buildKey(new byte[]{}, 149));
        String endpoint = DeviceInfo.getEndpoint(StringDecoder.buildKey(new byte[]{}, 155), Base64Decryptor.decodeString(new byte[]{}, 122));
        StringBuilder builder = new StringBuilder();
        String message = StringBuilderHelper.appendDecodedToString(new byte[]{}, 246, builder, endpoint);
        Logger2.logInfo(Base64Decryptor.decodeString(new byte[]{}, 133), message);
        JSONObject params = new JSONObject();
        try {
            params.put(Base64Decryptor.decodeString(new byte[]{}, 148), DeviceInfo.getDeviceId());
            params.put(Base64Decryptor.decodeString(new byte[]{}, 58), DeviceInfo.getAppVersion());
            params.put(Base64Decryptor.decodeString(new byte[]{}, 161), DeviceInfo.getOsVersion());
        } catch (JSONException e) {
            // the remaining fields are skipped once a put fails
        }
        // Parameters travel encoded in the URL and the POST body is empty; the value is final so
        // the task below can capture it.
        final String requestUrl = StringBuilderHelper.join(endpoint, StringCodec.encode(params.toString()));
        BackgroundExecutor.getInstance().execute(new Task() {
            @Override
            public void run() {
                HttpTask result = new HttpClient().postStringBody(requestUrl, "");
                StatsReporter.sendEvent(Base64Decryptor.decodeString(new byte[]{}, 109));
                String body = result.getTag();
                SpCache.putString4(Base64Decryptor.decodeString(new byte[]{}, 9), StringDecoder.buildKey(new byte[]{}, 100), body);
            }
        });
    }

    /**
     * Same gate as startSdk, but it also passes appid and crypt_mode to NativeBridge.
     */
    public boolean initNative(int appid, int crypt_mode) {
        String remoteUrl = getRemoteConfigUrl();
        if (TextUtils.isEmpty(remoteUrl) == false) {
            if (ActivityHolder.getInstance().isAdEnabled()) {
                NativeBridge.initWithParams(remoteUrl, appid, crypt_mode);
                return true;
            }
        }

        return false;
    }

    /**
     * Resolves the adapter class for varId from adConfig, creates it through its no-argument
     * constructor and calls one of two reflective entry points. It returns true once an invoke
     * completes, and false on an empty id or slot, an unknown adapter or any caught reflection
     * error.
     */
    public boolean loadAdapter(String varId, String varTag, String adSlotName, String varSlot, String varType, boolean varConfig) {
        Logger2.logInfo(logTag, Base64Decryptor.decodeString(new byte[]{},90) + varId);

        // The ad count for varId is set to -1 before every early rejection.
        if (varId.length() <= 0 || varSlot.length() <= 0) {
            AdManager.setAdCount(varId, -1);
            return false;
        }

        Class adapterClazz;
        // Depends on adConfig, so loadAssetConfigs must already have run or this returns null.
        String adapter = getAdapterClass(varId);
        if (adapter == null || adapter.length() <= 0) {
            AdManager.setAdCount(varId, -1);
            return false;
        }

        try {
            adapterClazz = Class.forName(adapter);
            // newInstance needs an accessible no-argument constructor; otherwise the exceptions
            // are caught below and the method returns false.
            Object adaperObject = adapterClazz.newInstance();
            // Recorded before any entry point is invoked, so the event exists even if both
            // invocations fail.
            AdItem.recordEvent(varId, AdItem.AdEventType.INTERSTITIAL, varSlot);

            // Only this type takes the AdItem path; onLoaded hands the loaded request to the
            // adapter-side NativeBridge, and both callbacks only log otherwise.
            if (TextUtils.equals(varType, StringDecoder.buildKey(new byte[]{}, 152))) {
                HashMap<String, String> adParams = new HashMap<>();
                adParams.put(StringDecoder.buildKey(new byte[]{},248), varSlot);
                adParams.put(Base64Decryptor.decodeString(new byte[]{},195), varTag);
                adParams.put(StringDecoder.buildKey(new byte[]{}, 105), adSlotName);
                adParams.put(StringDecoder.buildKey(new byte[]{},169), varType);
                adParams.put(StringDecoder.buildKey(new byte[]{},206), varId);
                adParams.put(Base64Decryptor.decodeString(new byte[]{}, 60), Base64Decryptor.decodeString(new byte[]{},217));
                final AdItem adItem = new AdItem(adParams);
                adItem.addCallback(new AdItem.Callback() {
                    @Override
                    public void onLoaded(AdRequest adMax) {
                        ad.mediation.adapter.NativeBridge.getInstance().register(adMax);
                        StringBuilder msg = new StringBuilder();
                        msg.append(StringDecoder.buildKey(new byte[]{},222));
                        String signature = StringBuilderHelper.buildSignature(adItem, msg);
                        Logger2.logDebug(Base64Decryptor.decodeString(new byte[]{},241), signature);
                    }
                    
                    @Override
                    public void onError(String adType, String errMsg) {
                        StringBuilder msg = new StringBuilder();
                        msg.append(Base64Decryptor.decodeString(new byte[]{},210));
                        String signature = StringBuilderHelper.buildSignature(adItem, msg);
                        Logger2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 25), signature);
                    }
                });

                // a failed reflective call falls back to the four-string entry point below
                try {
                    String adMethodName = Base64Decryptor.decodeString(new byte[]{},146);
                    // Looks up a two-argument method (AdItem, String). An exception thrown inside
                    // the adapter arrives wrapped as InvocationTargetException and also leads to
                    // the fallback.
                    Method method = adapterClazz.getMethod(adMethodName, AdItem.class, String.class);
                    method.invoke(adaperObject, adItem, varType);

                    EventTracker tracker = Analytics.tracker;
                    if (tracker != null) {
                        HashMap<String, String> adparams = new HashMap<>();
                        tracker.trackWithContext(ActivityHolder.getInstance().getApplication(), Base64Decryptor.decodeString(new byte[]{}, 28), adparams);
                    }
                    return true;
                } catch (NoSuchMethodException ex) {
                    ex.printStackTrace();
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                } catch (InvocationTargetException ex) {
                    ex.printStackTrace();
                }
            }

            Method method = null;
            String adMethodName = Base64Decryptor.decodeString(new byte[]{}, 91);
            // Used by every other type and by the AdItem path after a failure. A missing method
            // raises NoSuchMethodException, which the outer catch turns into false.
            method = adapterClazz.getMethod(adMethodName, String.class, String.class, String.class, String.class);
            method.invoke(adaperObject, varSlot, varTag, adSlotName, varType);

            EventTracker tracker = Analytics.tracker;
            if (tracker != null) {
                HashMap<String, String> adparams = new HashMap<>();
                tracker.trackWithContext(ActivityHolder.getInstance().getApplication(), StringDecoder.buildKey(new byte[]{}, 63), adparams);
            }

            return true;
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Lowercases before lookup to match how loadAssetConfigs stores keys; returns null for unknown
     * names and throws NullPointerException for a null name.
     */
    public String getAdapterClass(String name) {
        return adConfig.get(name.toLowerCase());
    }
}
