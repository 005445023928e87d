/*
 * Collects analytics events in a queue that a background thread drains, passing each event to
 * EventCallback listeners, to StatsManager through keyBehaviorEvent, and to ConfigBridge. Setup
 * follows the Android application order. applicationAttachBaseContext or applicationOnCreate
 * stores the Application. applicationOnCreate parses XML asset texts into two static lists of
 * class names and loads the extra classes at once. init then starts the thread and loads the
 * listener classes. Lifecycle and pay calls go to every registered listener on the caller's
 * thread, while query and registration methods delegate to ConfigBridge.
 */
package app.analytics.event;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ad.util.AdConfigManager;
import com.qds.h.StringDecoder;

import java.io.ByteArrayInputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.base.singleton.Singleton;
import app.device.util.AssetLoader;
import app.device.util.KvStore;
import app.device.util.Logger2;
import app.config4.ActivityHolder;
import app.sdk.core.config.manager.ConfigManager;
import app.config.remote2.SplashConfig;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EventManager extends Singleton {
  /**
   * Class names taken from the first listener tag of each config. loadConfig fills this list, and
   * init loads the classes through loadListeners.
   */
  private static final List<String> listenerNames = new ArrayList<>();
  /**
   * Class names taken from the second tag. They are loaded during applicationOnCreate rather than
   * in init.
   */
  private static final List<String> extraListenerNames = new ArrayList<>();
  /**
   * Queue of event names paired with a copy of their parameters. It is guarded by its own monitor,
   * filled by event(String, HashMap) and drained by eventThread.
   */
  private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList<>();
  /**
   * getActiveFlag returns this only when reading the remote or stored value throws.
   */
  private int activeFlag = 0;
  /**
   * Holds only callbacks whose init returned true. The caller's thread reads it for lifecycle and
   * pay calls, and the event thread reads it in dispatchEvents.
   */
  private final List<EventCallback> listeners = new ArrayList<>();
  private boolean initialized = false;
  private Application application = null;
  /**
   * Single consumer thread that init starts once. It waits on its own monitor, which event()
   * notifies.
   */
  private Thread eventThread = new Thread() {

    @Override
    public void run() {

      super.run();

      // Reused batch buffer, so the queue lock is held only while copying and not during dispatch.
      ArrayList<Map.Entry<String, HashMap<String, String>>> tempList = new ArrayList<Map.Entry<String, HashMap<String, String>>>();
      while (true) {
        try {
          synchronized (pendingEvents) {
            tempList.addAll(pendingEvents);
            pendingEvents.clear();
          }
          if (tempList.size() > 0) {
            dispatchEvents(ActivityHolder.getInstance().getApplication(), tempList);
            tempList.clear();
          }
          // The emptiness check and the wait both run while this thread holds eventThread's
          // monitor. event() enqueues and then notifies under that same monitor, so a notify
          // cannot fall between the check and the wait.
          synchronized (eventThread) {
            // 仅在队列为空时等待，避免错过处理期间到达的事件
            boolean empty;
            synchronized (pendingEvents) {
              empty = pendingEvents.isEmpty();
            }
            if (empty) {
              wait();
            }
          }
          // Pauses 200 ms after each pass, so events that arrive close together are drained as one
          // batch.
          Thread.sleep(200);
        } catch (Throwable e) {
          e.printStackTrace();
          Logger2.debugMessage(StringDecoder.decodeString(new byte[]{},222), Base64Decryptor.decodeString(new byte[]{},14) + e);
        }
      }
    }
  };

  /**
   * For each entry, copies the parameters into a new map and passes it to every listener, then to
   * keyBehaviorEvent and ConfigBridge.reportEvent. If a listener throws, the remaining listeners
   * miss that event, because the inner catch wraps the whole loop. The StatsManager and
   * ConfigBridge steps still run.
   */
  private void dispatchEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> list) {

    try {

      if (list.isEmpty()) {
        return;
      }

      Iterator<Map.Entry<String, HashMap<String, String>>> it = list.iterator();
      while (it.hasNext()) {
        Map.Entry<String, HashMap<String, String>> entry = it.next();
        String eventName = entry.getKey();
        HashMap<String, String> params = entry.getValue();
        HashMap<String, String> mapParams = new HashMap<String, String>();

        // 调试输出
        Logger2.traceMessage(Base64Decryptor.decodeString(new byte[]{},8), Base64Decryptor.decodeString(new byte[]{},230) + eventName);

        try {

          // 复制事件参数
          if (params.size() > 0) {
            mapParams.putAll(params);
          }

          // 通知事件到所有监听器
          for (EventCallback listener : listeners) {
            listener.event(this.getApplication(), eventName, mapParams);
          }

        } catch (Throwable e) {
          e.printStackTrace();
        }


        this.keyBehaviorEvent(eventName, mapParams);
        ConfigBridge.getInstance().reportEvent(eventName, mapParams);

      }
    } catch (Throwable e) {
      e.printStackTrace();
      Logger2.debugMessage(StringDecoder.decodeString(new byte[]{},78), Base64Decryptor.decodeString(new byte[]{},238) + e);
    }
  }

  /**
   * Returns the instance that Singleton keeps for this class.
   */
  public static EventManager getInstance() {
    return (EventManager) Singleton.getInstance(EventManager.class);
  }

  /**
   * Rebuilds both name lists. The asset name comes from ConfigManager, each asset text is parsed
   * as XML, and the first element with each of two tag names adds its text unless that text is
   * already listed. The lists are cleared first, so a missing Application or an early failure
   * leaves them empty, and a failure inside the loop leaves them partly filled.
   */
  private void loadConfig() {

    listenerNames.clear();
    extraListenerNames.clear();

    // 检查应用
    if (application == null) {
      return;
    }

    // 加载配置变量名称
    String configName = null;
    try {
      configName = ConfigManager.getManager().getString(Base64Decryptor.decodeString(new byte[]{},44));
    } catch (Throwable e) {
      e.printStackTrace();
      return;
    }

    // 加载所有配置
    List<String> configs = null;
    try {
      Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{},158), StringDecoder.decodeString(new byte[]{},215) + configName);
      configs = AssetLoader.loadAssetTexts(application, configName);
    } catch (Throwable e) {
      e.printStackTrace();
      return;
    }

    try {


      Logger2.traceMessage(Base64Decryptor.decodeString(new byte[]{},12),StringDecoder.decodeString(new byte[]{},229) + configs.size());

      // 加载配置
      for (int i = 0; i < configs.size(); ++i) {

        String configTxt = configs.get(i);
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        try {
          // Turns off external general and parameter entity resolution for the parsed text.
          builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
          builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
          // 解析器不支持时沿用默认设置
        }
        DocumentBuilder builder = builderFactory.newDocumentBuilder();
        // getBytes encodes with the platform default charset.
        Document doc = builder.parse(new ByteArrayInputStream(configTxt.getBytes()));
        Element elem = doc.getDocumentElement();
        if (elem == null) {
          continue;
        }

        // Only the first matching element counts. item(0) returns null when there is none, and the
        // null check skips that case.
        Element listener = (Element) elem.getElementsByTagName(StringDecoder.decodeString(new byte[]{},116)).item(0);
        if (listener != null && !listenerNames.contains(listener.getTextContent())) {
          listenerNames.add(listener.getTextContent());
        }


        Element extra = (Element) elem.getElementsByTagName(StringDecoder.decodeString(new byte[]{},178)).item(0);
        if (extra != null && !extraListenerNames.contains(extra.getTextContent())) {
          extraListenerNames.add(extra.getTextContent());
        }

      }
    } catch (Exception e) {
      e.printStackTrace();
      return;
    } catch (Throwable e) {
      e.printStackTrace();
    }

    return;
  }

  /**
   * Reads listenerNames, so applicationOnCreate must have run loadConfig first, or nothing is
   * loaded.
   */
  private void loadListeners() {
    for (String listenerName : listenerNames) {
      this.loadListenerClass(listenerName);
    }
  }

  /**
   * Creates the named class with its no-argument constructor. An EventCallback is kept only if
   * init(application) returns true, but the method returns true either way. An InitTask is
   * executed once and not kept. Any other type, or a reflection failure, returns false.
   */
  private boolean loadListenerClass(String classname) {
    if (classname == null) {
      return false;
    }
    Logger2.debugMessage(StringDecoder.decodeString(new byte[]{},47), classname);
    try {
      Class<EventCallback> superClass = EventCallback.class;
      Class<?> subClass = Class.forName(classname);
      if (superClass.isAssignableFrom(subClass)) {
        EventCallback lis = (EventCallback) subClass.newInstance();
        if (lis.init(application)) {
          listeners.add(lis);
        }
        return true;
      }

      Class<InitTask> superClass3 = InitTask.class;
      if (superClass3.isAssignableFrom(subClass)) {
        InitTask lis = (InitTask) subClass.newInstance();
        lis.execute(application);
        return true;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * The lifecycle methods call listeners in registration order. onCreate, onDestroy, onPause and
   * onResume then also make one StatsManager call each.
   */
  public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (EventCallback listener : listeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  public void activityOnCreate(Activity activity) {
    for (EventCallback listener : listeners) {
      listener.onCreate(activity);
    }
    Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{},244), Base64Decryptor.decodeString(new byte[]{},56));
    StatsManager.getDefaultInstance().destroyTasks();
  }

  public void activityOnDestroy(Activity activity) {
    for (EventCallback listener : listeners) {
      listener.onDestroy(activity);
    }
    StatsManager.getDefaultInstance().onActivityChanged(activity);
  }

  public void activityOnPause(Activity activity) {
    for (EventCallback listener : listeners) {
      listener.onPause(activity);
    }
    Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{},27), Base64Decryptor.decodeString(new byte[]{},84));
    StatsManager.getDefaultInstance().resumeTasks();
  }

  public void activityOnResume(Activity activity) {
    for (EventCallback listener : listeners) {
      listener.onResume(activity);
    }
    Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{},180), StringDecoder.decodeString(new byte[]{},19));
    StatsManager.getDefaultInstance().pauseTasks();
  }

  /**
   * Stores the Application early, and applicationOnCreate sets it again.
   */
  public void applicationAttachBaseContext(Application application, Context base) {
    this.application = application;
    Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{},35), Base64Decryptor.decodeString(new byte[]{},118));
  }

  /**
   * Must run before init, because it fills the listenerNames that init reads. The extra classes
   * load here, so any InitTask named there runs during application creation.
   */
  public void applicationOnCreate(Application application) {
    this.application = application;

    // 加载配置
    loadConfig();

    // 加载所有初始化任务
    for (String extraName : extraListenerNames) {
      this.loadListenerClass(extraName);
    }

    String msg = StringDecoder.decodeString(new byte[]{},183) + extraListenerNames.size()
        + StringDecoder.decodeString(new byte[]{},88) + listenerNames.size();
    Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{},14), msg);

  }

  /**
   * 处理不带参数事件
   *
   * @param event 事件名称
   * @param value 事件描叙
   */
  public void event(String event, String value) {
    // Unlike the map overload, this runs on the caller's thread and skips the queue, StatsManager
    // and ConfigBridge.
    for (EventCallback listener : listeners) {
      listener.event(this.getApplication(), event, value);
    }
  }

  /**
   * 处理带参数的事件
   *
   * @param event      事件名称
   * @param parameters 事件参数
   */
  public void event(String event, HashMap<String, String> parameters) {

    // A null map becomes an empty one, so listeners and StatsManager never receive null.
    if (null == parameters) {
      parameters = new HashMap<String, String>();
    }

    StringBuilder builder = new StringBuilder();
    StringBuilderHelper.appendEncoded(new byte[]{},16,builder,event);
    String logInfo = builder
        .append(StringDecoder.decodeString(new byte[]{},31)).append(parameters).toString();
    Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{},1), logInfo);

    try {

      synchronized (pendingEvents) {
        // Enqueues a copy, so later changes by the caller do not alter what is dispatched.
        pendingEvents.add(new AbstractMap.SimpleEntry(event, new HashMap<String, String>(parameters)));
      }
      // The entry is added before notifying, so the woken thread finds it on its next drain.
      synchronized (eventThread) {
        eventThread.notify();
      }

    } catch (Throwable e) {
      e.printStackTrace();
      Logger2.debugMessage(StringDecoder.decodeString(new byte[]{},5),
          Base64Decryptor.decodeString(new byte[]{},161) + e);
    }

  }

  /**
   * Prefers the remote splash parameter: a non-empty value is parsed, recorded in StatsManager and
   * returned, so "3" gives 3. An empty value falls back to the stored int, with a default of 0. A
   * non-numeric value throws NumberFormatException, which is caught here, and the field set by
   * setActiveFlag is returned instead.
   */
  public int getActiveFlag() {
    try {
      String strParam = SplashConfig.getInstance().getParamOrEmpty(Base64Decryptor.decodeString(new byte[]{},128));
      if (!TextUtils.isEmpty(strParam)) {
        int iParam = Integer.parseInt(strParam);
        StatsManager.getDefaultInstance().recordStatus(iParam);
        return iParam;
      } else {
        return KvStore.getInt5(Base64Decryptor.decodeString(new byte[]{},219), 0);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      Logger2.debugMessage(Base64Decryptor.decodeString(new byte[]{},29), StringDecoder.decodeString(new byte[]{},223) + throwable);
    }
    return activeFlag;
  }

  public Application getApplication() {
    return application;
  }

  /**
   * Runs its setup once, and later calls only log. The flag also keeps eventThread from being
   * started twice, which would throw IllegalThreadStateException. Events queued before this call
   * wait until the thread starts.
   */
  public void init() {

    // 调试输出
    Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{},179), StringDecoder.decodeString(new byte[]{},255));

    // 检查是否已经初始化
    if (initialized) {
      return;
    }
    initialized = true;

    // 启动事件处理线程
    if (null != eventThread) {
      eventThread.start();
    }

    AdConfigManager.initialize();

    // 加载监听器
    this.loadListeners();

    StatsManager.getDefaultInstance().init();

  }

  public boolean isQueryEventTrigger(String key) {
    return ConfigBridge.getInstance().getBoolean(key);
  }

  /**
   * Logs the event and passes it straight to StatsManager.event on the calling thread, without the
   * listeners. dispatchEvents calls it on the event thread for each queued event.
   */
  public void keyBehaviorEvent(String event, HashMap<String, String> parameters) {

    if (null == parameters) {
      parameters = new HashMap<String, String>();
    }


    StringBuilder builder = new StringBuilder();
    StringBuilderHelper.LogFormatter(new byte[]{},24,builder,event);
    String logInfo = builder
        .append(Base64Decryptor.decodeString(new byte[]{},146)).append(parameters).toString();
    Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{},168), logInfo);

    StatsManager.getDefaultInstance().event(event, parameters);

  }

  /**
   * Passes the arguments straight to the listeners. Nothing is queued.
   */
  public void pay(double amount, double amountReal, int count) {
    for (EventCallback listener : listeners) {
      listener.pay(amount, amountReal, count);
    }
  }

  /**
   * Arguments are passed by position to EventCallback's pay(amount, external, count, amountReal,
   * iapFlag).
   */
  public void pay(double price, String cid, int item, double stage, int speed) {
    for (EventCallback listener : listeners) {
      listener.pay(price, cid, item, stage, speed);
    }
  }

  /**
   * This method and the query and registration methods after it delegate to ConfigBridge without
   * changing anything.
   */
  public int queryAdTypeDisPlayCount(String ktotalcnt) {
    return ConfigBridge.getInstance().getCounter(ktotalcnt);
  }

  public int queryAdTypeDisPlayIgnoreAdOutsideCount(String ktotalcnt) {
    return ConfigBridge.getInstance().getInt(ktotalcnt);
  }


  /***
   * 查询更新时间
   * @param ktoday 获取更新时间 key
   * @return 返回最新更新时间
   */
  public long queryEventTriggerNewTime(String ktoday) {
    return ConfigBridge.getInstance().getLong(ktoday);
  }

  public void registerMonitorEvent(ArrayList<String> keys) {
    ConfigBridge.getInstance().registerKeys(keys);
  }

  /**
   * Updates the fallback and records it in StatsManager. getActiveFlag still prefers the remote or
   * stored value over this field.
   */
  public void setActiveFlag(int activeFlag) {
    this.activeFlag = activeFlag;
    StatsManager.getDefaultInstance().recordStatus(this.activeFlag);
  }

  public void setAppointEventListener(ConfigBridge.Listener listener) {
    ConfigBridge.getInstance().addListener(listener);
  }


}
