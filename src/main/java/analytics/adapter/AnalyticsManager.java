/*
 * Fans out analytics calls to adapter instances whose class names are read from XML asset files
 * when the application attaches its base context. Most methods loop over that list on the calling
 * thread, and many also pass a derived id to recordBehavior, which forwards it to EventManager
 * once that lookup has succeeded. Events with parameter maps are instead queued in pendingEvents
 * and delivered by one background thread, which init starts. Adapters therefore need
 * applicationAttachBaseContext before init, because init runs its block only once.
 */
package analytics.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.qds.h.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.analytics.event.EventManager;
import app.base.singleton.Singleton;
import app.device.util.AssetLoader;
import app.device.util.KvStore;
import app.device.util.Logger2;
import app.device.util.UsageTracker;
import app.sdk.core.config.manager.ConfigManager;
import app.config4.ActivityHolder;
import app.strings.codec.base64.Base64Decryptor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 将统计调用分发到所有已加载的AnalyticsAdapter。
 */
public class AnalyticsManager extends Singleton {
	
    public static final String TAG = StringDecoder.decodeString(new byte[] {}, 116);
    
    /**
     * Queue of event ids and their parameter copies, shared between callers and eventThread. Every
     * access locks the list itself. The thread moves entries into a local list, so adapters run
     * without holding this lock.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = 
                                              new ArrayList<Map.Entry<String, HashMap<String, String>>>();
    /**
     * Filled only by loadAdapter, in the order class names were found. It is then read without
     * locking by every forwarding method and by the event thread.
     */
    private final List<AnalyticsAdapter> adapters = new ArrayList<AnalyticsAdapter>();
    /**
     * Tri-state cache for recordBehavior: -1 means not yet probed, 0 means the EventManager lookup
     * threw, and 1 means the lookup succeeded.
     */
    private int keyBehaviorState = -1;
    /**
     * Guards init so the thread is started and the adapters are initialised at most once. A second
     * start on the same Thread would throw IllegalThreadStateException.
     */
    private boolean initialized = false;

    /**
     * Single consumer of pendingEvents. Once started it never leaves its loop.
     */
    private Thread eventThread = new Thread() {
        @Override
        public void run() {
            super.run();

            // Reused batch buffer, filled under the queue lock and cleared after each dispatch.
            ArrayList<Map.Entry<String, HashMap<String, String>>> events = 
                new ArrayList<Map.Entry<String, HashMap<String, String>>>();
            while (true) {
                try {
                    synchronized (pendingEvents) {
                        events.addAll(pendingEvents);
                        pendingEvents.clear();
                    }
                    if (events.size() > 0) {
                        dispatchEvents(ActivityHolder.getInstance().getApplication(), events);
                        events.clear();
                    }

                    // 等待新的event：仅在队列为空时等待，避免错过处理期间到达的事件
                    synchronized (eventThread) {
                        // The emptiness check runs while this thread holds the eventThread
                        // monitor, and event() takes that same monitor before notifying. An entry
                        // queued after the check therefore cannot signal before wait releases the
                        // monitor.
                        boolean empty;
                        synchronized (pendingEvents) {
                            empty = pendingEvents.isEmpty();
                        }
                        if (empty) {
                            // wait() is called on this Thread object, which is the same object as
                            // eventThread, so it releases the monitor taken just above.
                            wait();
                        }
                    }
                    // The pause after each wake lets events that arrive in quick succession gather
                    // into one batch.
                    Thread.sleep(200);
                } catch (Throwable e) {
                    e.printStackTrace();
                    String err = Base64Decryptor.decodeString(new byte[] {}, 78) + e;
                    Logger2.errorMessage(Base64Decryptor.decodeString(new byte[] {}, 187), err);
                }
            }
        }
    };
    
    /**
     * 发送event到各家统计
     */
    private void dispatchEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> events) {
        // The catch surrounds the whole loop. A throw from any adapter skips the rest of this
        // batch, and the caller then clears it anyway.
        try {
            if (events.isEmpty()) {
                return;
            }

            for (Map.Entry<String, HashMap<String, String>> entry : events) {
                String eventId = entry.getKey();
                HashMap<String, String> params = entry.getValue();

                // 此处对分析参数扩展管理
                sdkExtendParameters(eventId, params);

                // params is the queue's own copy, so extending it above leaves the caller's map
                // untouched. newParams is one further copy, passed to every adapter and to
                // recordBehavior alike.
                HashMap<String, String> newParams = new HashMap<String, String>(params);

                Logger2.debugMessage(Base64Decryptor.decodeString(new byte[] {}, 227),
                        StringDecoder.decodeString(new byte[] {}, 125) + eventId);
                for (AnalyticsAdapter adapter : adapters) {
                    adapter.event(application.getApplicationContext(), eventId, newParams);
                }
                recordBehavior(eventId, newParams);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            String err = Base64Decryptor.decodeString(new byte[] {}, 236) + e;
            Logger2.errorMessage(StringDecoder.decodeString(new byte[] {}, 175), err);
        }
    }
    
    /**
     * 读取配置的xml，将其中的adapter类加载到adapters中
     */
	private void loadAdapters(Context context) {
		// Names are collected and deduplicated first, then loaded after parsing. The try covers
		// the whole parse loop, so a malformed file ends parsing, but names already gathered are
		// still loaded.
		ArrayList<String> adapterClassNames = new ArrayList<String>();
		try {
			// The asset names come from a configuration value. A null or empty result leaves the
			// adapter list unchanged.
			List<String> list = AssetLoader.loadAssetTexts(context,
                    ConfigManager.getManager().getString(StringDecoder.decodeString(new byte[] {}, 85)));
            if (list == null || list.size() == 0) {
                return;
            }
			for (String xml : list) {
				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
				InputStream is = new ByteArrayInputStream(xml.getBytes());
				Document doc = docBuilder.parse(is);
				Element rootElement = doc.getDocumentElement();
				if (rootElement != null) {
					// This local NodeList hides the field of the same name. Only the first
					// matching element in each file counts, and its text is used as a class name.
					// For example, two files naming the same class yield one adapter.
					NodeList adapters = rootElement.getElementsByTagName(
                        Base64Decryptor.decodeString(new byte[] {}, 65));
					Element adapter = (Element) adapters.item(0);
                    if (adapter != null) {
                        if (!adapterClassNames.contains(adapter.getTextContent()))
                            adapterClassNames.add(adapter.getTextContent());
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
		for (String adapterClassName : adapterClassNames) {
            loadAdapter(adapterClassName, context);
        }
	}
    
	private void loadAdapter(String adapterClassName, Context context) {
        if (adapterClassName == null)
            return;
        
        // Uses this class's own loader. A class that cannot be loaded or instantiated is skipped
        // without a log, and a class that is not an AnalyticsAdapter subtype is skipped silently.
        ClassLoader loader = getClass().getClassLoader();
        try {
            Class<?> adapterInterface = AnalyticsAdapter.class;
            Class<?> adapterClass = loader.loadClass(adapterClassName);
            if (adapterInterface.isAssignableFrom(adapterClass)) {
                AnalyticsAdapter adapter = (AnalyticsAdapter) adapterClass.newInstance();
                adapters.add(adapter);
            }
        } catch (Exception ex) {
            // 无法加载的类直接忽略
        }
    }
	
    public static AnalyticsManager getInstance() {
        return (AnalyticsManager) Singleton.getInstance(AnalyticsManager.class);
    }

    /**
     * 
     * 方法 : 记录用户的关键性用户行为数据 <br>
     * 参数 : @param id <br>
     * 参数 : @param params <br>
     * 返回 : void <br>
     */
    public void recordBehavior(String id, HashMap<String, String> params) {
        // The probe runs only while the state is -1. Setting 0 first means a throwing lookup is
        // never retried, and every later call skips forwarding.
        if (keyBehaviorState == -1) {
            keyBehaviorState = 0;
            try {
                EventManager.getInstance();
                keyBehaviorState = 1;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (keyBehaviorState == 1) {
            EventManager.getInstance().keyBehaviorEvent(id, params);
        }
    }

    /**
     * Like the other plain forwarders, this calls adapters in load order, and an exception from
     * one reaches the caller and skips the rest.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.onResume(activity);
        }
    }

    public void applicationAttachBaseContext(Application application, Context context) {
    	// Adapters are loaded here, so this call has to come before init and before the other
    	// forwarders if they are to reach any adapter. Each call appends the instances it loads.
    	loadAdapters(application);
        for (AnalyticsAdapter adapter : adapters) {
            adapter.applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.applicationOnCreate(application);
        }
    }

    public void bonus(double coins, int cash) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.bonus(coins, cash);
        }
    }

    public void bonus(String item, int amount, double price, int cash) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.bonus(item, amount, price, cash);
        }
    }

    public void buy(String item, int amount, double price) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.buy(item, amount, price);
        }
    }

    public void crashUpload(String userCase, HashMap<String, Object> data) {
        // This loop catches adapter failures, so a throwing adapter stops the remaining adapters
        // but not the caller.
        try {
            for (AnalyticsAdapter adapter : adapters) {
                adapter.crashUpload(userCase, data);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 默认实现event接口
     */
    public void event(Context context, String eventId) {
        // Ids carrying the decoded prefix go through the queue with an empty map and are delivered
        // asynchronously. Other ids go straight to the two-argument adapter call and are recorded
        // with null params.
        if (!TextUtils.isEmpty(eventId) && eventId.startsWith(Base64Decryptor.decodeString(new byte[] {}, 65))) {
            event(context, eventId, new HashMap<String, String>());
        } else {
            for (AnalyticsAdapter adapter : adapters) {
                adapter.event(context, eventId);
            }
            recordBehavior(eventId, null);
        }
    }
    
    public void event(Context context, String eventId, String value) {
    	// A null value falls back to the id-only path. Otherwise the behaviour record gets a
    	// one-entry map from the id to the value, for example the id mapped to "5".
    	if (value == null) {
    		event(context, eventId);
    		return;
    	}
        for (AnalyticsAdapter adapter : adapters) {
            adapter.event(context, eventId, value);
        }
        final HashMap<String, String> map = new HashMap<String, String>(1);
        map.put(eventId, value);
        recordBehavior(eventId, map);
    }

    /**
     * 统一处理event发往各家数据分析平台
     */
    public void event(Context context, String eventId, HashMap<String, String> params) {
        try {
            synchronized (pendingEvents) {
                // The map is copied when it is queued, so later changes by the caller do not reach
                // adapters. A null params makes the copy throw; that throw is only logged, and the
                // event is dropped.
                pendingEvents.add(new AbstractMap.SimpleEntry<String, HashMap<String, String>>(eventId, new HashMap<String, String>(
                        params)));
            }
            // Notifying under the thread's monitor pairs with the guarded wait in run. Before init
            // starts the thread this has no effect, but the entry stays queued and is drained on
            // the first loop pass.
            synchronized (eventThread) {
                eventThread.notify();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            String err = Base64Decryptor.decodeString(new byte[] {}, 12) + e;
            Logger2.errorMessage(StringDecoder.decodeString(new byte[] {}, 208), err);
        }
    }

    /**
     * Bypasses the queue and recordBehavior; params reach every adapter exactly as given.
     */
    public void eventValue(Context context, String eventId, HashMap<String, String> params, int value) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.eventValue(context, eventId, params, value);
        }
    }

    public void failLevel(String stage, String reason) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.failLevel(stage, reason);
        }

        // The behaviour id is a decoded prefix joined to the stage, so stage "3" gives that prefix
        // followed by 3. The reason reaches adapters only.
        recordBehavior(StringDecoder.decodeString(new byte[] {}, 161) + stage, null);
    }

    public void finishLevel(String stage, String reason) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.finishLevel(stage, reason);
        }
        recordBehavior(Base64Decryptor.decodeString(new byte[] {}, 206) + stage, null);
    }

    public void init(Context context) {
        if (!initialized) {
        	initialized = true;

            // The thread starts before the launch events below, so any of them that take the
            // queued path can be delivered at once.
            if (eventThread != null) {
                eventThread.start();
            }
            
        	// Results of adapter init are not checked; an adapter that reports failure stays in
        	// the list.
        	for (AnalyticsAdapter adapter : adapters) {
                 adapter.init(context);
            }

            // The flag is read with a default of 0, so when it is absent the install event below
            // is sent and 1 is stored through putInt3.
            int inited = KvStore.getInt5(Base64Decryptor.decodeString(new byte[] {}, 22), 0);
            if (inited == 0) {
                KvStore.putInt3(StringDecoder.decodeString(new byte[] {}, 1), 1);
                // 安装
                event(context, Base64Decryptor.decodeString(new byte[] {}, 235));
            }
            
            // Sent on the first init call of this manager whether or not the install event was
            // sent.
            event(context, Base64Decryptor.decodeString(new byte[] {}, 213));
        }
    }

    @SuppressWarnings("unchecked")
    public void limitedEvent(Context context, String eventId, HashMap<String, String> params) {
        // Four device readings are written into the map: the Wi-Fi SSID, the music volume and two
        // battery values. A caller's map is therefore modified, and null is replaced by a fresh
        // map. The event goes directly to adapters and skips the queue, sdkExtendParameters and
        // recordBehavior.
        if (params == null) {
            params = new HashMap();
        }
        String ssidStr = DeviceInfo.getWifiSsid();
        params.put(Base64Decryptor.decodeString(new byte[] {}, 112), ssidStr);

        ssidStr = DeviceInfo.getMusicVolume() + "";
        params.put(Base64Decryptor.decodeString(new byte[] {}, 231), ssidStr);

        ssidStr = DeviceInfo.getBatteryLevel2() + "";
        params.put(StringDecoder.decodeString(new byte[] {}, 154), ssidStr);
        
        ssidStr = DeviceInfo.getBatteryLevel() + "";
        params.put(Base64Decryptor.decodeString(new byte[] {}, 215), ssidStr);
        
        for (AnalyticsAdapter adapter : adapters) {
            adapter.event(context, eventId, params);
        }
    }

    public void onPageEnd(String eventId) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.onPageEnd(eventId);
        }
    }

    public void onPageStart(String eventId) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.onPageStart(eventId);
        }
    }

    public void pay(double cash, double coins, int cash2) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.pay(cash, coins, cash2);
        }
    }

    public void pay(double number, String currency, int total, double d, int chanel) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.pay(number, currency, total, d, chanel);
        }
    }

    public void profileSignIn(String provider) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.profileSignIn(provider);
        }
    }

    public void profileSignIn(String uid, String provider) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.profileSignIn(uid, provider);
        }
    }

    public void profileSignOff() {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.profileSignOff();
        }
    }

    public void realTimeUpload(String userCase, HashMap<String, Object> data) {
        try {
            for (AnalyticsAdapter adapter : adapters) {
                adapter.realTimeUpload(userCase, data);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 此处可对分析参数扩展管理
    public void sdkExtendParameters(String eventId, HashMap<String, String> params) {
        try {
            // Only ids with the decoded prefix are extended. A null params makes the put throw,
            // which is printed and ignored.
            if (TextUtils.isEmpty(eventId) || !eventId.startsWith(Base64Decryptor.decodeString(new byte[] {}, 104))) {
                return;
            }

        	int sessionSec = UsageTracker.shared().getSecondsSinceLastSession();
            // Session seconds above 40 are capped at "40" under one key, and a marker is added
            // under another key. The millisecond value uses the uncapped count. For example, 12
            // gives "12" and "12000", while 90 gives "40", the marker and "90000". The product is
            // an int, so it is exact only up to 2147483 seconds.
            if (sessionSec > 40) {
                params.put(StringDecoder.decodeString(new byte[] {}, 113), "40");
            	params.put(StringDecoder.decodeString(new byte[] {}, 163), Base64Decryptor.decodeString(new byte[]{}, 151));
            } else {
                params.put(Base64Decryptor.decodeString(new byte[] {}, 192), "" + sessionSec);
            }
            params.put(StringDecoder.decodeString(new byte[] {}, 45), "" + (sessionSec * 1000));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setAccountId(String accountId) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.setAccountId(accountId);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> eventIds) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.setFirstLaunchEvent(context, eventIds);
        }
    }

    public void setOpenGLContext(GL10 gl10) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.setOpenGLContext(gl10);
        }
    }

    public void setPlayerLevel(int level) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.setPlayerLevel(level);
        }
        // Level 7 is recorded as the decoded prefix followed by 7.
        recordBehavior(Base64Decryptor.decodeString(new byte[] {}, 69) + level, null);
    }

    public void startLevel(String stage) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.startLevel(stage);
        }
        // The stage is appended to a decoded prefix, in the same way as finishLevel and failLevel.
        recordBehavior(Base64Decryptor.decodeString(new byte[] {}, 188) + stage, null);
    }

    public void trackCommonParameter(Map<String, Object> parmas) {
        for (AnalyticsAdapter adapter : adapters) {
            // Adapters that do not override this hook do nothing, because the base class body is
            // empty.
            adapter.trackCommonParameter(parmas);
        }
    }

    public void trackCustomParameter(String key) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.trackCustomParameter(key);
        }
    }

    /**
     * Forwards the item use in load order; an exception from any adapter reaches the caller and
     * skips the later adapters.
     */
    public void use(String item, int amount, double price) {
        for (AnalyticsAdapter adapter : adapters) {
            adapter.use(item, amount, price);
        }
    }
}
