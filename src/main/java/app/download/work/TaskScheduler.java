/*
 * Schedules background jobs through WorkManager and routes their progress back to per-task
 * listeners. submit records per-key flags and fills in a default folder name, then enqueue builds
 * the target directory, derives a numeric id from a checksum of the key, stores the TaskInfo under
 * that id and enqueues unique work named and tagged with the id. Progress events arrive over
 * EventBus on the main thread and go to the Callback2 registered for the event's id. removeTask
 * finds the id by key, cancels the work by tag and clears the maps.
 */
package app.download.work;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.qds.h.StringDecoder;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.qds.h.StringDecoder;
import app.strings.builder.StringBuilderHelper;
import app.notify.NotificationHelper;
import app.device.util.Logger2;
import app.device.util.SpCache;

public class TaskScheduler {

    /**
     * Created by the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static TaskScheduler instance;

    /**
     * Context from the first getInstance call, used for WorkManager, cache directories and
     * NotificationHelper.
     */
    private Context context;

    /**
     * TaskInfo per task id, filled by enqueue and searched by key in removeTask.
     */
    private HashMap<Long, TaskInfo> taskInfos;

    /**
     * Wi-Fi-only flag per task key, written in submit and removed in removeTask.
     */
    private HashMap<String, Boolean> wifiOnlyByKey;

    /**
     * Resumable flag per task key; removeTask reads it to decide whether to dismiss the key's
     * notification.
     */
    private HashMap<String, Boolean> resumableByKey;

    /**
     * Listener per task id, fed by onEvent and dropped when its task is cancelled or removed.
     */
    private HashMap<Long, Callback2> callbacks;

    /**
     * Receives each TaskProgress whose id matches the id it was registered under.
     */
    public interface Callback2 {
        void onResult(TaskProgress result);
    }

    /**
     * All maps start empty and are only filled through submit and registerCallback.
     */
    private TaskScheduler(Context context) {
        this.context = context;
        this.taskInfos = new HashMap<>();
        this.wifiOnlyByKey = new HashMap<>();
        this.resumableByKey = new HashMap<>();
        this.callbacks = new HashMap<>();
        // Registers this instance as an event subscriber; annotated methods are looked up once per class and cached
        EventBus.getDefault().register(this);
    }

    public static TaskScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new TaskScheduler(context);
        }
        return instance;
    }

    /**
     * Turns a TaskInfo into a unique WorkManager request and returns the id that tags it, for
     * registerCallback and cancellation.
     */
    private long enqueue(TaskInfo taskInfo) {
        String folderName = TaskInfo.getFolderName(taskInfo);
        String dir = TaskInfo.getDirectory(taskInfo);
        String key = TaskInfo.getKey(taskInfo);
        String folder = "";
        // A subfolder is taken from the key only when it contains the first marker; otherwise
        // folder stays empty and the files go straight into the directory.
        if (key.indexOf(StringDecoder.decode(new byte[]{}, 0)) != -1) {
            // Takes the text after the last occurrence of the second marker; if that marker is
            // absent, lastIndexOf gives -1, so -1 + 1 = 0 keeps the whole key.
            folder = key.substring(key.lastIndexOf(StringDecoder.decodeString(new byte[]{}, 211)) + 1);
        }
        if (folder.contains(StringDecoder.decode(new byte[]{}, 172))) {
            // replaceAll treats its first argument as a regular expression, so each match is
            // stripped from the folder name.
            folder = folder.replaceAll(StringDecoder.decodeString(new byte[]{}, 82), "");
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 130), StringBuilderHelper.concat(new byte[]{}, 57, new StringBuilder(), folder));
        File dirFile = null;
        // TaskInfo.directory defaults to "", so unless setDirectory was called the folder goes
        // under the app cache path.
        if (TextUtils.isEmpty(dir)) {
            dirFile = new File(getCachePath(context), folder);
        } else {
            dirFile = new File(dir, folder);
        }
        if (!dirFile.exists()) {
            // mkdirs also creates any missing parent directories.
            dirFile.mkdirs();
        }
        // The checksum is truncated to 32 bits and sign-extended
        long taskId = (int) (NotificationHelper.getInstance(context).computeChecksum(key.getBytes()) & 0xffffffff);
        // The same key always gives the same id, so resubmitting a key cancels the earlier work
        // and drops its callback before the new TaskInfo replaces the stored one.
        if (taskInfos.containsKey(taskId)) {
            cancelTask(taskId);
        }
        taskInfos.put(taskId, taskInfo);
        Data taskData = new Data.Builder()
                .putString(StringDecoder.decodeString(new byte[]{}, 49), key)
                .putString(StringDecoder.decode(new byte[]{}, 110), dirFile.getPath())
                .putLong(StringDecoder.decode(new byte[]{}, 72), taskId)
                .putBoolean(StringDecoder.decode(new byte[]{}, 226), TaskInfo.isResumable(taskInfo))
                .putInt(StringDecoder.decode(new byte[]{}, 212), TaskInfo.getMaxRetries(taskInfo))
                .putInt(StringDecoder.decode(new byte[]{}, 111), TaskInfo.getPriority(taskInfo))
                .putBoolean(StringDecoder.decode(new byte[]{}, 7), TaskInfo.isWifiOnly(taskInfo))
                .putString(StringDecoder.decodeString(new byte[]{}, 253), folderName)
                .putString(StringDecoder.decodeString(new byte[]{}, 28), TaskInfo.getNote(taskInfo))
                .build();
        // The id tag is what cancelTask and removeTask use to cancel this work.
        OneTimeWorkRequest build = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag(String.valueOf(taskId))
                .setInputData(taskData)
                .build();
        // With KEEP, a request is ignored while unique work of the same name is still pending or
        // running.
        WorkManager.getInstance(context).enqueueUniqueWork(String.valueOf(taskId), ExistingWorkPolicy.KEEP, build);
        // Records the latest enqueued id as a string in SpCache.
        SpCache.putString4(StringDecoder.decodeString(new byte[]{}, 230), StringDecoder.decodeString(new byte[]{}, 171), String.valueOf(taskId));
        return taskId;
    }

    /**
     * Leaves the taskInfos entry in place because enqueue overwrites it right after.
     */
    private void cancelTask(long taskId) {
        WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));
        if (callbacks != null) {
            if (callbacks.containsKey(taskId)) {
                callbacks.remove(taskId);
            }
        }
    }

    /**
     * Falls back to the internal cache directory when external storage is unavailable and
     * getExternalCacheDir returns null.
     */
    private String getCachePath(@NonNull Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        return StringBuilderHelper.appendPath(new byte[]{}, 104, new StringBuilder().append(externalCacheDir == null ? context.getCacheDir().getPath() : externalCacheDir.getPath()));
    }

    /**
     * Replaces any callback already held for the id; use the id returned by submit.
     */
    public void registerCallback(long taskId, Callback2 callback2) {
        callbacks.put(taskId, callback2);
    }

    public void removeTask(String taskKey) {
        try {
            // If no stored key matches, taskId stays 0 and the cancel and removals below run with
            // id 0.
            long taskId = 0;
            if (taskInfos != null) {
                for (Long key : taskInfos.keySet()) {
                    String key2 = TaskInfo.getKey(taskInfos.get(key));
                    if (!TextUtils.isEmpty(key2) && taskKey.equals(key2)) {
                        taskId = key;
                        break;
                    }
                }
            }
            if (resumableByKey != null) {
                // containsKey is checked first so that get never unboxes a missing value into a
                // NullPointerException.
                if (resumableByKey.containsKey(taskKey) && resumableByKey.get(taskKey)) {
                    NotificationHelper.getInstance(context).dismiss(taskKey);
                }
            }
            // Cancellation goes by tag, matching the tag that enqueue set to the id.
            WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));
            if (callbacks != null) {
                if (callbacks.containsKey(taskId)) {
                    callbacks.remove(taskId);
                }
            }
            if (taskInfos != null) {
                if (taskInfos.containsKey(taskId)) {
                    taskInfos.remove(taskId);
                }
            }
            if (wifiOnlyByKey != null) {
                if (wifiOnlyByKey.containsKey(taskKey)) {
                    wifiOnlyByKey.remove(taskKey);
                }
            }
            if (resumableByKey != null) {
                if (resumableByKey.containsKey(taskKey)) {
                    resumableByKey.remove(taskKey);
                }
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Runs on the main thread, so callbacks may update the UI; events whose id has no callback are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskProgress progressData) {
        if (progressData == null) return;
        Callback2 callback = callbacks.get(progressData.getId());
        if (callback != null) {
            callback.onResult(progressData);
        }
    }

    /**
     * Returns 0 for a null TaskInfo; otherwise returns the id from enqueue.
     */
    public long submit(TaskInfo taskInfo) {
        long taskId = 0;
        if (taskInfo != null) {
            String key = TaskInfo.getKey(taskInfo);
            // Flags are stored by key before enqueue, so resubmitting a key overwrites them.
            wifiOnlyByKey.put(key, TaskInfo.isWifiOnly(taskInfo));
            resumableByKey.put(key, TaskInfo.isResumable(taskInfo));
            String folder = TaskInfo.getFolderName(taskInfo);
            if (TextUtils.isEmpty(folder)) {
                // Mutates the caller's TaskInfo, giving it a current-millis folder name when none
                // was set.
                taskInfo.setFolderName(String.valueOf(System.currentTimeMillis()));
            }
            taskId = enqueue(taskInfo);
        }
        return taskId;
    }

    /**
     * Defaults are an empty directory and note, one retry, priority 1, not resumable, not
     * Wi-Fi-only and a null folder name until submit fills it; setters return this for chaining.
     */
    public static class TaskInfo {
        private boolean resumable;
        private String key;

        private String directory = "";
        private String folderName;
        private String note = "";
        private int maxRetries = 1;
        private int priority = 1;
        private boolean wifiOnly;

        public TaskInfo(String key) {
            this.key = key;
        }

        public static String getKey(TaskInfo taskInfo) {
            return taskInfo.key;
        }

        public static int getPriority(TaskInfo taskInfo) {
            return taskInfo.priority;
        }

        public static String getNote(TaskInfo taskInfo) {
            return taskInfo.note;
        }

        public static boolean isWifiOnly(TaskInfo taskInfo) {
            return taskInfo.wifiOnly;
        }

        public static String getFolderName(TaskInfo taskInfo) {
            return taskInfo.folderName;
        }

        public static boolean isResumable(TaskInfo taskInfo) {
            return taskInfo.resumable;
        }

        public static int getMaxRetries(TaskInfo taskInfo) {
            return taskInfo.maxRetries;
        }

        public static String getDirectory(TaskInfo taskInfo) {
            return taskInfo.directory;
        }

        public TaskInfo setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public TaskInfo setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public TaskInfo setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public TaskInfo setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public TaskInfo setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        public TaskInfo setNote(String note) {
            this.note = note;
            return this;
        }

        public TaskInfo setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }
    }
}
