/*
 * Buffers analytics events in three SQLite stores (log, cache and upload helpers) and sends them
 * to a server as gzipped JSON batches. uploadLogEvents first asks isUploadBlocked, sets the shared
 * uploading flag, then reads log rows on a background task. Rows whose recorded network values
 * changed go to the upload table; the rest are reshaped by prepareEventForUpload into one report,
 * and the rows read are deleted before the post. A failed post writes the batch back to a table; a
 * success lets applyRemoteConfig store server values. initDatabases must run first, or inserts are
 * skipped and log uploads stay blocked.
 */
package app.db.helper;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qds.h.StringDecoder;

import java.util.Map;

import okhttp3.Response;

import app.analytics.reporter.ReportBuilder;
import app.analytics.reporter.StatsReporter;
import app.config4.ActivityHolder;
import app.device.util.KvStore;
import app.device.util.Logger2;
import app.device.util.StringConstants;
import app.device.util.TimeSync;
import app.event.http.HttpClientManager;
import app.event.http.HttpTask;
import app.settings.holder.SettingsHolder;
import app.settings.store.AnalyticsStore;
import app.settings.store.HttpClient;
import app.settings.store.TaskExecutor;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;
import stats.device.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One process-wide instance, reached through getInstance, holds the three database helpers and the
 * upload flag shared by the background tasks it schedules.
 */
public class EventReporter {
    /**
     * Log store: filled by insertLogRow and saveLogEntries, drained by uploadLogEvents, counted by
     * getRowCount; null until initDatabases runs.
     */
    private SecondaryDatabaseHelper logHelper;
    /**
     * Cache store: filled by insertCacheRow and saveUploadEntries, drained by uploadCachedEvents.
     */
    private CalendarDatabaseHelper cacheHelper;
    /**
     * Upload store: filled by insertUploadRow, saveEntries and handleUpdateEvent, drained by
     * retryUploadRows.
     */
    private BackupDatabaseHelper uploadHelper;
    /**
     * 1 while a log upload started by uploadLogEvents is in progress, 0 otherwise; every exit path
     * inside that task, and sendBatch, sets it back to 0.
     */
    public int uploading;
    private static EventReporter instance;

    private EventReporter() {
        this.uploading = 0;
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static EventReporter getInstance() {
        if (EventReporter.instance == null) {
            EventReporter.instance = new EventReporter();
        }
        return EventReporter.instance;
    }

    // Moves the event to the upload table when its recorded values differ from the current device values.
    private boolean handleUpdateEvent(final JSONObject jsonObject, final String s) {
        // Needs both recorded values non-empty and at least one of them different from
        // DeviceInfo's current ipAddress or networkType. Example: recorded network type differs
        // and recorded address matches, so the row is copied to the upload table and true is
        // returned. The getString lookup throws when its key is absent, so such an event falls
        // through to the catch and returns false, keeping it in the normal batch.
        try {
            final JSONObject jsonObject2 = new JSONObject(s);
            final String storedDeviceId = DeviceInfo.getInstance().ipAddress;
            final String optString = jsonObject2.optString(StringDecoder.decodeString(new byte[0], 205));
            final String networkType = DeviceInfo.getInstance().networkType;
            final String optString2 = jsonObject2.optString(StringDecoder.decodeString(new byte[0], 27));
            final String string = jsonObject2.getString(StringDecoder.decodeString(new byte[0], 222));
            if (!TextUtils.isEmpty(optString) && !TextUtils.isEmpty(optString2) && (!TextUtils.equals(storedDeviceId, optString) || !TextUtils.equals(networkType, optString2))) {
                this.insertUploadRow(string, s);
                return true;
            }
        }
        catch (Throwable t) {
            // Any failure here only logs and returns false, so the caller still adds the event to
            // the outgoing report.
            t.printStackTrace();
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 29), StringDecoder.decodeString(new byte[0], 99) + t);
        }
        return false;
    }

    /**
     * Drains the cache table on a TaskExecutor task. The row limit comes from readSecondsPref
     * appended to the decoded query; it expects initDatabases to have created cacheHelper.
     */
    public void uploadCachedEvents() {
        TaskExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                final StringBuffer sb = new StringBuffer();
                // The cursor is opened outside the try, so the finally block closes it however the
                // upload ends.
                final Cursor rawQuery = cacheHelper.getWritableDatabase().rawQuery(StringDecoder.decodeString(new byte[0], 158) + AnalyticsStore.getInstance().readSecondsPref(), null);
                try {
                    final int count = rawQuery.getCount();
                    // An empty table ends the task with a log line and sends nothing.
                    if (count == 0) {
                        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 140), StringDecoder.decodeString(new byte[0], 174));
                    }
                    else {
                        // Every batch shares one report object: device provider id, screen
                        // resolution, synced time and row count are set once, and events are
                        // appended to the array it already holds.
                        final JSONObject buildReport = ReportBuilder.getInstance().buildReport();
                        buildReport.put(StringDecoder.decodeString(new byte[0], 169), DeviceInfo.getInstance().getProviderId());
                        buildReport.put(StringDecoder.decodeString(new byte[0], 90), DeviceInfo.getInstance().getScreenResolution());
                        buildReport.put(Base64Decryptor.decodeString(new byte[0], 81), TimeSync.getInstance().currentDate().getTime());
                        buildReport.put(Base64Decryptor.decodeString(new byte[0], 171), count);
                        final JSONArray jsonArray = buildReport.getJSONArray(Base64Decryptor.decodeString(new byte[0], 202));
                        while (rawQuery.moveToNext()) {
                            // Each row's id is collected so the whole batch can be deleted in one
                            // statement after reading.
                            final int int1 = rawQuery.getInt(rawQuery.getColumnIndex(Base64Decryptor.decodeString(new byte[0], 59)));
                            final String string = rawQuery.getString(rawQuery.getColumnIndex(StringDecoder.decodeString(new byte[0], 93)));
                            jsonArray.put(prepareEventForUpload(buildReport, string));
                            sb.append(int1 + Base64Decryptor.decodeString(new byte[0], 78));
                        }
                        // Closing here releases the cursor before the delete and the network call;
                        // the finally block closes it again on every path.
                        rawQuery.close();
                        // Drops the final character appended after the last id, so the list does
                        // not end with a separator.
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        // Rows are deleted before the post; on a failed post saveUploadEntries
                        // writes the batch back into the cache table.
                        deleteCacheRows(sb.toString());
                        final String string2 = buildReport.toString();
                        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 113), StringDecoder.decodeString(new byte[0], 155) + string2);
                        // The report is gzipped and posted to the address held by getStoredValue;
                        // getTag carries the response body, logged alongside that address.
                        final byte[] gzip = AnalyticsStore.getInstance().gzip(string2);
                        final String storedDeviceId = AnalyticsStore.getInstance().getStoredValue();
                        final HttpTask postBinary = HttpClientManager.getInstance().postBinary(storedDeviceId, gzip);
                        final String tag = postBinary.getTag();
                        Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 71), Base64Decryptor.decodeString(new byte[0], 121) + storedDeviceId + StringDecoder.decodeString(new byte[0], 228) + tag);
                        // The response body is only parsed when the decoded constant matches
                        // getTimeout as text; any other value counts as a failed send.
                        if (StringDecoder.decodeString(new byte[0], 47).equals("" + postBinary.getTimeout())) {
                            final JSONObject jsonObject = new JSONObject(tag);
                            final int optInt = jsonObject.optInt(Base64Decryptor.decodeString(new byte[0], 126));
                            final String optString = jsonObject.optString(StringDecoder.decodeString(new byte[0], 109));
                            // Only a code of 200 inside the response JSON counts as success; any
                            // other code, including a missing one read as 0, saves the batch back.
                            if (optInt == 200) {
                                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 62), StringDecoder.decodeString(new byte[0], 198) + optInt + Base64Decryptor.decodeString(new byte[0], 23) + optString);
                            }
                            else {
                                saveUploadEntries(jsonArray);
                            }
                        }
                        else {
                            saveUploadEntries(jsonArray);
                        }
                    }
                }
                catch (Throwable t) {
                    // Parse, database or network errors are logged only; rows already deleted
                    // before the error are not written back.
                    t.printStackTrace();
                    Logger2.debugMessage(StringDecoder.decodeString(new byte[0], 193), StringDecoder.decodeString(new byte[0], 242) + t);
                }
                finally {
                    if (rawQuery != null) {
                        rawQuery.close();
                    }
                }
            }
        });
    }

    /**
     * Inserts one row into the cache table with bind arguments: s is the event type and s2 the
     * event JSON. Without initDatabases the row is dropped after a log line.
     */
    public void insertCacheRow(final String s, final String s2) {
        Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 41), Base64Decryptor.decodeString(new byte[0], 182) + s);
        if (this.cacheHelper == null) {
            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 213), Base64Decryptor.decodeString(new byte[0], 122));
            return;
        }
        try {
            // Passing both values as bind arguments lets any characters in the JSON go in
            // unchanged.
            this.cacheHelper.getWritableDatabase().execSQL(Base64Decryptor.decodeString(new byte[0], 95), new String[] { s, s2 });
        }
        catch (Throwable t) {
            t.printStackTrace();
            Logger2.debugMessage(StringDecoder.decodeString(new byte[0], 17), t.getMessage());
        }
    }

    /**
     * Deletes cache rows whose ids appear in s, a separated id list built by the upload task.
     */
    private void deleteCacheRows(final String s) {
        if (this.cacheHelper == null) {
            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 41), StringDecoder.decodeString(new byte[0], 43));
            return;
        }
        try {
            // The id list is placed between two decoded SQL fragments, so s must hold only ids and
            // separators as built by the caller.
            this.cacheHelper.getWritableDatabase().execSQL(StringDecoder.decodeString(new byte[0], 101) + s + Base64Decryptor.decodeString(new byte[0], 114));
            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 159), Base64Decryptor.decodeString(new byte[0], 118) + s + Base64Decryptor.decodeString(new byte[0], 170));
        }
        catch (Throwable t) {
            t.printStackTrace();
            Logger2.debugMessage(StringDecoder.decodeString(new byte[0], 121), t.getMessage());
        }
    }

    /**
     * Writes each element of a failed batch back into the cache table with a decoded fixed type.
     * The elements are the objects already reshaped by prepareEventForUpload, so the next pass
     * reshapes them again.
     */
    private void saveUploadEntries(final JSONArray jsonArray) {
        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 68), StringDecoder.decodeString(new byte[0], 65));
        try {
            // A non-object element makes getJSONObject throw and ends the loop there; elements
            // after it are not written back.
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                this.insertCacheRow(Base64Decryptor.decodeString(new byte[0], 9), jsonObject.toString());
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 207), Base64Decryptor.decodeString(new byte[0], 184) + t);
        }
    }

    /**
     * Writes each element of a failed retry batch back into the upload table under a decoded fixed
     * type, so retryUploadRows picks them up on its next run.
     */
    private void saveEntries(final JSONArray jsonArray) {
        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 120), StringDecoder.decodeString(new byte[0], 18));
        try {
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                this.insertUploadRow(StringDecoder.decodeString(new byte[0], 192), jsonObject.toString());
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 21), StringDecoder.decodeString(new byte[0], 214) + t);
        }
    }

    /**
     * Writes each element of a failed log batch back into the log table; sendBatch calls it when
     * its own fallback post fails.
     */
    public void saveLogEntries(final JSONArray jsonArray) {
        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 181), StringDecoder.decodeString(new byte[0], 209));
        try {
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                this.insertLogRow(StringDecoder.decodeString(new byte[0], 9), jsonObject.toString());
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 128), StringDecoder.decodeString(new byte[0], 8) + t);
        }
    }

    // Returns true (after logging the reason) when an upload must not start now.
    public boolean isUploadBlocked() {
        // The branches are checked in order and the first match decides: an upload already
        // running, no network, clock not yet synced, missing device info (version 0, or version
        // within 60,000 ms of now), then a missing log helper. Only when every check passes and
        // logHelper exists does it return false without logging.
        String s = null;
        String s2 = null;
        if (this.uploading == 1) {
            s = StringDecoder.decodeString(new byte[0], 247);
            s2 = StringDecoder.decodeString(new byte[0], 187);
        }
        else if (!AnalyticsStore.getInstance().isNetworkAvailable(StatsReporter.getInstance().context)) {
            s = Base64Decryptor.decodeString(new byte[0], 208);
            s2 = StringDecoder.decodeString(new byte[0], 111);
        }
        else if (!TimeSync.getInstance().synced) {
            // Starts a time sync but still blocks this attempt, so a later call can go ahead once
            // synced is true.
            TimeSync.getInstance().syncWithServers();
            s = StringDecoder.decodeString(new byte[0], 81);
            s2 = StringDecoder.decodeString(new byte[0], 214);
        }
        else {
            // version is read as a millisecond timestamp against the wall clock. Example: version
            // at T and now at T plus 30,000 gives 30,000, within 60,000, so an empty resolution or
            // provider id blocks; at T plus 61,000 the check no longer blocks.
            final long currentTimeMillis = System.currentTimeMillis();
            final long version = SettingsHolder.getInstance().version;
            if (version == 0L && (TextUtils.isEmpty(DeviceInfo.getInstance().getScreenResolution()) || TextUtils.isEmpty(DeviceInfo.getInstance().getProviderId()))) {
                s = Base64Decryptor.decodeString(new byte[0], 65);
                final StringBuilder sb = new StringBuilder();
                StringBuilderHelper.appendTimestamp(new byte[0], 67, sb, version);
                s2 = StringBuilderHelper.decodeInto(new byte[0], 111, sb);
            }
            else if (currentTimeMillis - version <= 60000L && (TextUtils.isEmpty(DeviceInfo.getInstance().getScreenResolution()) || TextUtils.isEmpty(DeviceInfo.getInstance().getProviderId()))) {
                s = Base64Decryptor.decodeString(new byte[0], 131);
                s2 = StringDecoder.decodeString(new byte[0], 48);
            }
            else {
                // The success path lives inside this last branch: with all earlier checks passed,
                // a created log helper is the only remaining condition.
                if (this.logHelper != null) {
                    return false;
                }
                s = StringDecoder.decodeString(new byte[0], 240);
                s2 = StringDecoder.decodeString(new byte[0], 26);
            }
        }
        Logger2.debugMessageChecked(s, s2);
        return true;
    }

    /**
     * Drains the upload table on a TaskExecutor task in the same way uploadCachedEvents drains the
     * cache table, but reshapes rows with mergeEventFields and writes failed batches back through
     * saveEntries.
     */
    public void retryUploadRows() {
        TaskExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                final StringBuffer sb = new StringBuffer();
                final Cursor rawQuery = uploadHelper.getWritableDatabase().rawQuery(StringDecoder.decodeString(new byte[0], 7) + AnalyticsStore.getInstance().readSecondsPref(), null);
                try {
                    // An empty upload table ends the task with a log line.
                    final int count = rawQuery.getCount();
                    if (count == 0) {
                        Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 153), Base64Decryptor.decodeString(new byte[0], 45));
                    }
                    else {
                        final JSONObject buildReport = ReportBuilder.getInstance().buildReport();
                        buildReport.put(Base64Decryptor.decodeString(new byte[0], 157), DeviceInfo.getInstance().getProviderId());
                        buildReport.put(StringDecoder.decodeString(new byte[0], 196), DeviceInfo.getInstance().getScreenResolution());
                        buildReport.put(StringDecoder.decodeString(new byte[0], 213), TimeSync.getInstance().currentDate().getTime());
                        buildReport.put(StringDecoder.decodeString(new byte[0], 115), count);
                        final JSONArray jsonArray = buildReport.getJSONArray(Base64Decryptor.decodeString(new byte[0], 94));
                        while (rawQuery.moveToNext()) {
                            final int int1 = rawQuery.getInt(rawQuery.getColumnIndex(StringDecoder.decodeString(new byte[0], 83)));
                            final String string = rawQuery.getString(rawQuery.getColumnIndex(Base64Decryptor.decodeString(new byte[0], 226)));
                            // mergeEventFields also copies fields from each event into the shared
                            // report, so those report fields end up holding the values of the last
                            // row read.
                            jsonArray.put(mergeEventFields(buildReport, string));
                            sb.append(int1 + Base64Decryptor.decodeString(new byte[0], 140));
                        }
                        rawQuery.close();
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        // The static pass-through reaches the private delete on the outer
                        // instance; the rows go before the post and come back through saveEntries
                        // on failure.
                        EventReporter.deleteUploadRows(EventReporter.this, sb.toString());
                        final String string2 = buildReport.toString();
                        Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 202), Base64Decryptor.decodeString(new byte[0], 193) + string2);
                        final byte[] gzip = AnalyticsStore.getInstance().gzip(string2);
                        final String storedDeviceId = AnalyticsStore.getInstance().getStoredValue();
                        final HttpTask postBinary = HttpClientManager.getInstance().postBinary(storedDeviceId, gzip);
                        final String tag = postBinary.getTag();
                        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 31), Base64Decryptor.decodeString(new byte[0], 97) + storedDeviceId + StringDecoder.decodeString(new byte[0], 19) + tag);
                        // As in the other upload paths, the body is parsed only when the decoded
                        // constant matches getTimeout as text.
                        if (Base64Decryptor.decodeString(new byte[0], 84).equals("" + postBinary.getTimeout())) {
                            final JSONObject jsonObject = new JSONObject(tag);
                            final int optInt = jsonObject.optInt(StringDecoder.decodeString(new byte[0], 133));
                            final String optString = jsonObject.optString(StringDecoder.decodeString(new byte[0], 11));
                            if (optInt == 200) {
                                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 185), Base64Decryptor.decodeString(new byte[0], 92) + optInt + StringDecoder.decodeString(new byte[0], 83) + optString);
                            }
                            else {
                                saveEntries(jsonArray);
                            }
                        }
                        else {
                            saveEntries(jsonArray);
                        }
                    }
                }
                catch (Throwable t) {
                    // Failures are logged only; rows deleted before the failure are not restored.
                    t.printStackTrace();
                    Logger2.debugMessage(StringDecoder.decodeString(new byte[0], 126), Base64Decryptor.decodeString(new byte[0], 166) + t);
                }
                finally {
                    if (rawQuery != null) {
                        rawQuery.close();
                    }
                }
            }
        });
    }

    /**
     * Second attempt for a log batch, using HttpClient and the stored channel instead of
     * HttpClientManager. Every outcome sets uploading back to 0, releasing isUploadBlocked.
     */
    public void sendBatch(final byte[] array, final JSONArray jsonArray) {
        try {
            final Response httpPost = HttpClient.getInstance().httpPost(AnalyticsStore.getInstance().getStoredChannel(), array);
            final int code = httpPost.code();
            // Success here is the HTTP status code 200, not a code inside a JSON body as in the
            // first attempt.
            if (code == 200) {
                this.uploading = 0;
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 22), StringDecoder.decodeString(new byte[0], 19));
            }
            else {
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 84), Base64Decryptor.decodeString(new byte[0], 239) + code + StringDecoder.decodeString(new byte[0], 8) + httpPost.message());
                this.uploading = 0;
                // The same JSON array that was gzipped goes back into the log table, so the events
                // are tried again on the next uploadLogEvents.
                this.saveLogEntries(jsonArray);
            }
        }
        catch (Throwable t) {
            // An exception only resets the flag and logs; the batch is not written back to any
            // table.
            this.uploading = 0;
            t.printStackTrace();
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 120), StringDecoder.decodeString(new byte[0], 81) + t);
        }
    }

    /**
     * Deletes log rows whose ids are listed in s; called by the log upload task with the ids it
     * just read.
     */
    public void delete(final String s) {
        if (this.logHelper == null) {
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 253), StringDecoder.decodeString(new byte[0], 186));
            return;
        }
        try {
            // The id list sits between two decoded SQL fragments, so s must contain only ids and
            // separators.
            this.logHelper.getWritableDatabase().execSQL(StringDecoder.decodeString(new byte[0], 254) + s + StringDecoder.decodeString(new byte[0], 104));
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 193), Base64Decryptor.decodeString(new byte[0], 117) + s + Base64Decryptor.decodeString(new byte[0], 226));
        }
        catch (Throwable t) {
            t.printStackTrace();
            Logger2.debugMessage(Base64Decryptor.decodeString(new byte[0], 194), t.getMessage());
        }
    }

    /**
     * Sends one event right away on a TaskExecutor task without reading any table; on failure the
     * event is stored in the log table for a later uploadLogEvents.
     */
    public void uploadEvent(final String s, final Map<String, Object> map) {
        TaskExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject buildReport = ReportBuilder.getInstance().buildReport();
                    buildReport.put(StringDecoder.decodeString(new byte[0], 16), DeviceInfo.getInstance().getProviderId());
                    buildReport.put(StringDecoder.decodeString(new byte[0], 199), DeviceInfo.getInstance().getScreenResolution());
                    buildReport.put(Base64Decryptor.decodeString(new byte[0], 17), TimeSync.getInstance().currentDate().getTime());
                    // A decoded fixed value is put in the report in place of the row count used by
                    // the batch paths.
                    buildReport.put(Base64Decryptor.decodeString(new byte[0], 221), StringDecoder.decodeString(new byte[0], 134));
                    // Writes s into the caller's map, so the map the caller passed gains this
                    // entry.
                    map.put(Base64Decryptor.decodeString(new byte[0], 225), s);
                    buildReport.getJSONArray(Base64Decryptor.decodeString(new byte[0], 246)).put(new JSONObject(map));
                    final String string = buildReport.toString();
                    Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 74), StringDecoder.decodeString(new byte[0], 250) + string);
                    final byte[] gzip = AnalyticsStore.getInstance().gzip(string);
                    final String storedDeviceId = AnalyticsStore.getInstance().getStoredValue();
                    final HttpTask postBinary = HttpClientManager.getInstance().postBinary(storedDeviceId, gzip);
                    final String tag = postBinary.getTag();
                    Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 9), Base64Decryptor.decodeString(new byte[0], 61) + storedDeviceId + Base64Decryptor.decodeString(new byte[0], 12) + tag);
                    // Same success test as the batch paths: the decoded constant must match
                    // getTimeout as text, then the JSON code must be 200.
                    if (StringDecoder.decodeString(new byte[0], 22).equals("" + postBinary.getTimeout())) {
                        final JSONObject jsonObject = new JSONObject(tag);
                        final int optInt = jsonObject.optInt(StringDecoder.decodeString(new byte[0], 142));
                        final String optString = jsonObject.optString(StringDecoder.decodeString(new byte[0], 154));
                        if (optInt == 200) {
                            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 112), StringDecoder.decodeString(new byte[0], 100) + optInt + StringDecoder.decodeString(new byte[0], 200) + optString);
                        }
                        else {
                            // Stores the map, which now holds s, as the event JSON, with s as its
                            // type.
                            EventReporter.getInstance().insertLogRow(s, new JSONObject(map).toString());
                            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 31), StringDecoder.decodeString(new byte[0], 98) + optInt + Base64Decryptor.decodeString(new byte[0], 117) + optString);
                        }
                    }
                    else {
                        EventReporter.getInstance().insertLogRow(s, new JSONObject(map).toString());
                        Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 55), Base64Decryptor.decodeString(new byte[0], 148));
                    }
                }
                catch (Throwable t) {
                    // An exception here is only logged; the event is not stored in the log table.
                    t.printStackTrace();
                    Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 179), StringDecoder.decodeString(new byte[0], 154) + t);
                }
            }
        });
    }

    /**
     * Creates each helper only when it is still null, all at schema version 1, so repeated calls
     * keep the first helpers and the Context they were given.
     */
    public void initDatabases(final Context context) {
        if (this.logHelper == null) {
            this.logHelper = new SecondaryDatabaseHelper(context, StringDecoder.decodeString(new byte[0], 129), null, 1);
        }
        if (this.cacheHelper == null) {
            this.cacheHelper = new CalendarDatabaseHelper(context, Base64Decryptor.decodeString(new byte[0], 118), null, 1);
        }
        if (this.uploadHelper == null) {
            this.uploadHelper = new BackupDatabaseHelper(context, Base64Decryptor.decodeString(new byte[0], 32), null, 1);
        }
    }

    /**
     * Runs a decoded query on the log database and returns the integer in the first column of the
     * first row. Any failure, including logHelper not yet created, returns -1.
     */
    public synchronized int getRowCount() {
        Cursor rawQuery = null;
        int int1;
        try {
            rawQuery = this.logHelper.getWritableDatabase().rawQuery(Base64Decryptor.decodeString(new byte[0], 112), null);
            rawQuery.moveToFirst();
            int1 = rawQuery.getInt(0);
        }
        catch (Throwable t) {
            Logger2.debugMessage(StringDecoder.decodeString(new byte[0], 208), StringDecoder.decodeString(new byte[0], 28) + t.getMessage());
            int1 = -1;
        }
        finally {
            if (rawQuery != null) {
                rawQuery.close();
            }
        }
        return int1;
    }

    /**
     * Because the method is synchronized, the isUploadBlocked check and setting uploading to 1
     * happen together for callers of this method, so two callers cannot both start a log upload.
     */
    public synchronized void uploadLogEvents() {
        if (this.isUploadBlocked()) {
            return;
        }
        this.uploading = 1;
        TaskExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                final StringBuffer sb = new StringBuffer();
                // The row limit comes from readSecondsPref appended to the decoded query text.
                final Cursor rawQuery = logHelper.getWritableDatabase().rawQuery(StringDecoder.decodeString(new byte[0], 70) + AnalyticsStore.getInstance().readSecondsPref(), null);
                try {
                    final int count = rawQuery.getCount();
                    if (count == 0) {
                        // With no rows, the flag is reset here because no later step will reset
                        // it.
                        uploading = 0;
                        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 47), Base64Decryptor.decodeString(new byte[0], 8));
                    }
                    else {
                        final JSONObject buildReport = ReportBuilder.getInstance().buildReport();
                        buildReport.put(StringDecoder.decodeString(new byte[0], 29), DeviceInfo.getInstance().getProviderId());
                        buildReport.put(StringDecoder.decodeString(new byte[0], 183), DeviceInfo.getInstance().getScreenResolution());
                        buildReport.put(StringDecoder.decodeString(new byte[0], 217), TimeSync.getInstance().currentDate().getTime());
                        buildReport.put(StringDecoder.decodeString(new byte[0], 30), count);
                        final JSONArray jsonArray = buildReport.getJSONArray(StringDecoder.decodeString(new byte[0], 19));
                        while (rawQuery.moveToNext()) {
                            final int int1 = rawQuery.getInt(rawQuery.getColumnIndex(Base64Decryptor.decodeString(new byte[0], 13)));
                            final String string = rawQuery.getString(rawQuery.getColumnIndex(StringDecoder.decodeString(new byte[0], 44)));
                            // An event that handleUpdateEvent moved to the upload table is left
                            // out of this report, yet its id is still added below, so it is
                            // removed from the log table too.
                            if (!handleUpdateEvent(buildReport, string)) {
                                jsonArray.put(prepareEventForUpload(buildReport, string));
                            }
                            sb.append(int1 + StringDecoder.decodeString(new byte[0], 150));
                        }
                        rawQuery.close();
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        // The log rows read are deleted before sending; on failure sendBatch
                        // writes the batch back through saveLogEntries.
                        delete(sb.toString());
                        // When every row was moved to the upload table, nothing is sent and the
                        // flag is reset.
                        if (jsonArray.length() == 0) {
                            uploading = 0;
                            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 198), StringDecoder.decodeString(new byte[0], 91));
                        }
                        else {
                            final String string2 = buildReport.toString();
                            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 151), Base64Decryptor.decodeString(new byte[0], 8) + string2);
                            final byte[] gzip = AnalyticsStore.getInstance().gzip(string2);
                            final String storedDeviceId = AnalyticsStore.getInstance().getStoredValue();
                            final HttpTask postBinary = HttpClientManager.getInstance().postBinary(storedDeviceId, gzip);
                            final String tag = postBinary.getTag();
                            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 220), Base64Decryptor.decodeString(new byte[0], 198) + storedDeviceId + StringDecoder.decodeString(new byte[0], 49) + tag);
                            // The body is parsed only when the decoded constant matches getTimeout
                            // as text; otherwise sendBatch makes a second attempt with the same
                            // gzipped bytes.
                            if (StringDecoder.decodeString(new byte[0], 12).equals("" + postBinary.getTimeout())) {
                                final JSONObject jsonObject = new JSONObject(tag);
                                final int optInt = jsonObject.optInt(Base64Decryptor.decodeString(new byte[0], 166));
                                final String optString = jsonObject.optString(Base64Decryptor.decodeString(new byte[0], 2));
                                if (optInt == 200) {
                                    // Server values are applied only after a successful batch,
                                    // before the flag is cleared.
                                    applyRemoteConfig(jsonObject);
                                    uploading = 0;
                                    Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 54), StringDecoder.decodeString(new byte[0], 192) + optInt + Base64Decryptor.decodeString(new byte[0], 203) + optString);
                                }
                                else {
                                    sendBatch(gzip, jsonArray);
                                }
                            }
                            else {
                                sendBatch(gzip, jsonArray);
                            }
                        }
                    }
                }
                catch (Throwable t) {
                    t.printStackTrace();
                    // Resetting the flag on any exception keeps later uploadLogEvents calls from
                    // staying blocked.
                    uploading = 0;
                    Logger2.debugMessage(StringDecoder.decodeString(new byte[0], 108), StringDecoder.decodeString(new byte[0], 206) + t);
                }
                finally {
                    if (rawQuery != null) {
                        rawQuery.close();
                    }
                }
            }
        });
    }

    /**
     * Parses a stored event, fills in a wall-clock time when needed, copies five of its fields
     * into the shared report, then strips fields before it is added to the array. Returns null
     * when s does not parse, and a partly edited object when a later step throws.
     */
    public JSONObject mergeEventFields(final JSONObject jsonObject, final String s) {
        JSONObject jsonObject2 = null;
        try {
            jsonObject2 = new JSONObject(s);
            if (jsonObject2.optInt(Base64Decryptor.decodeString(new byte[0], 79)) == 0) {
                final long optLong = jsonObject2.optLong(StringDecoder.decodeString(new byte[0], 223));
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                // Converts a stored elapsed-realtime value into synced wall time. Example: synced
                // now 1,000,000,000, elapsedRealtime 500,000, stored 200,000 gives 1,000,000,000
                // minus 300,000, which is 999,700,000. A value at or above the current elapsed
                // time cannot be mapped and is left unchanged.
                if (optLong > 0L && optLong < elapsedRealtime) {
                    final long n = TimeSync.getInstance().currentDate().getTime() - (elapsedRealtime - optLong);
                    jsonObject2.put(Base64Decryptor.decodeString(new byte[0], 95), n);
                }
            }
            jsonObject2.remove(StringDecoder.decodeString(new byte[0], 156));
            jsonObject2.remove(Base64Decryptor.decodeString(new byte[0], 102));
            // These puts go into the report shared by the whole batch; optString gives an empty
            // string for a missing key, so an event without a field clears that report field.
            jsonObject.put(StringDecoder.decodeString(new byte[0], 229), jsonObject2.optString(StringDecoder.decodeString(new byte[0], 192)));
            jsonObject.put(StringDecoder.decodeString(new byte[0], 115), jsonObject2.optString(Base64Decryptor.decodeString(new byte[0], 13)));
            jsonObject.put(StringDecoder.decodeString(new byte[0], 230), jsonObject2.optString(StringDecoder.decodeString(new byte[0], 142)));
            jsonObject.put(StringDecoder.decodeString(new byte[0], 49), jsonObject2.optString(StringDecoder.decodeString(new byte[0], 138)));
            jsonObject.put(Base64Decryptor.decodeString(new byte[0], 166), jsonObject2.optString(StringDecoder.decodeString(new byte[0], 169)));
            jsonObject2.remove(Base64Decryptor.decodeString(new byte[0], 118));
            jsonObject2.remove(StringDecoder.decodeString(new byte[0], 102));
            jsonObject2.remove(Base64Decryptor.decodeString(new byte[0], 78));
            jsonObject2.remove(Base64Decryptor.decodeString(new byte[0], 104));
            jsonObject2.remove(StringDecoder.decodeString(new byte[0], 44));
        }
        catch (Throwable t) {
            t.printStackTrace();
            Logger2.debugMessage(Base64Decryptor.decodeString(new byte[0], 115), StringDecoder.decodeString(new byte[0], 71) + t);
        }
        return jsonObject2;
    }

    // Stores values from the server response that are not stored yet.
    public void applyRemoteConfig(final JSONObject jsonObject) {
        // For each of three KvStore keys, a server value is stored only when the local value is
        // empty and the server value is non-empty, so the first value received stays for good.
        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 104), Base64Decryptor.decodeString(new byte[0], 231));
        final String const7 = StringConstants.CONST_7;
        if (TextUtils.isEmpty(KvStore.getString6(const7, ""))) {
            final String optString = jsonObject.optString(Base64Decryptor.decodeString(new byte[0], 162));
            if (!TextUtils.isEmpty(optString)) {
                KvStore.putString3(const7, optString);
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 90), Base64Decryptor.decodeString(new byte[0], 110) + optString);
            }
        }
        final String const8 = StringConstants.CONST_6;
        if (TextUtils.isEmpty(KvStore.getString6(const8, ""))) {
            final String optString2 = jsonObject.optString(Base64Decryptor.decodeString(new byte[0], 106));
            if (!TextUtils.isEmpty(optString2)) {
                KvStore.putString3(const8, optString2);
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 143), Base64Decryptor.decodeString(new byte[0], 1) + optString2);
            }
        }
        final String const9 = StringConstants.CONST_8;
        if (TextUtils.isEmpty(KvStore.getString6(const9, ""))) {
            final String optString3 = jsonObject.optString(Base64Decryptor.decodeString(new byte[0], 50));
            if (!TextUtils.isEmpty(optString3)) {
                KvStore.putString3(const9, optString3);
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 89), Base64Decryptor.decodeString(new byte[0], 220) + optString3);
            }
        }
        // The next block runs only while readBoolPref is false, and only when both response fields
        // are non-empty; it then sets a KvStore int to 1, passes the two values to
        // ActivityHolder.setEntry, and sets a KvStore boolean to true.
        if (!AnalyticsStore.getInstance().readBoolPref()) {
            final String optString4 = jsonObject.optString(StringDecoder.decodeString(new byte[0], 179));
            final String optString5 = jsonObject.optString(StringDecoder.decodeString(new byte[0], 118));
            if (!TextUtils.isEmpty(optString4) && !TextUtils.isEmpty(optString5)) {
                KvStore.putInt3(StringDecoder.decodeString(new byte[0], 89), 1);
                ActivityHolder.getInstance().setEntry(optString4, optString5, 0);
                KvStore.putBoolean3(StringDecoder.decodeString(new byte[0], 63), true);
                final String decodeString = StringDecoder.decodeString(new byte[0], 232);
                final StringBuilder sb = new StringBuilder();
                StringBuilderHelper.appendEncoded(new byte[0], 197, sb, optString5);
                Logger2.debugMessageChecked(decodeString, sb.append(StringDecoder.decodeString(new byte[0], 75)).append(optString4).toString());
            }
        }
    }

    /**
     * Inserts one row into the log table with bind arguments: s is the event type and s2 the event
     * JSON. Without initDatabases the event is dropped after a log line.
     */
    public void insertLogRow(final String s, final String s2) {
        Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 151), Base64Decryptor.decodeString(new byte[0], 76) + s);
        if (this.logHelper == null) {
            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 153), Base64Decryptor.decodeString(new byte[0], 71));
            return;
        }
        try {
            this.logHelper.getWritableDatabase().execSQL(StringDecoder.decodeString(new byte[0], 165), new String[] { s, s2 });
        }
        catch (Throwable t) {
            t.printStackTrace();
            Logger2.debugMessage(Base64Decryptor.decodeString(new byte[0], 53), t.getMessage());
        }
    }

    /**
     * Inserts one row into the upload table with the same type and JSON bind arguments;
     * handleUpdateEvent and saveEntries write through it.
     */
    public void insertUploadRow(final String s, final String s2) {
        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[0], 149), StringDecoder.decodeString(new byte[0], 23) + s);
        if (this.uploadHelper == null) {
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 144), Base64Decryptor.decodeString(new byte[0], 22));
            return;
        }
        try {
            this.uploadHelper.getWritableDatabase().execSQL(Base64Decryptor.decodeString(new byte[0], 192), new String[] { s, s2 });
        }
        catch (Throwable t) {
            t.printStackTrace();
            Logger2.debugMessage(Base64Decryptor.decodeString(new byte[0], 20), t.getMessage());
        }
    }

    /**
     * Static pass-throughs give code outside the instance access to the private helpers and
     * private methods.
     */
    public static BackupDatabaseHelper getUploadHelper(final EventReporter eventReporter) {
        return eventReporter.uploadHelper;
    }

    public static CalendarDatabaseHelper getCacheHelper(final EventReporter eventReporter) {
        return eventReporter.cacheHelper;
    }

    public static boolean handleUpdateEventFor(final EventReporter eventReporter, final JSONObject jsonObject, final String s) {
        return eventReporter.handleUpdateEvent(jsonObject, s);
    }

    public static void deleteUploadRows(final EventReporter eventReporter, final String s) {
        eventReporter.deleteUploadRowsOf(s);
    }

    public static void deleteCacheRowsFor(final EventReporter eventReporter, final String s) {
        eventReporter.deleteCacheRows(s);
    }

    /**
     * Deletes upload rows whose ids are in s, placing the list between two decoded SQL fragments;
     * s must hold only ids and separators.
     */
    private void deleteUploadRowsOf(final String s) {
        if (this.uploadHelper == null) {
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 229), Base64Decryptor.decodeString(new byte[0], 16));
            return;
        }
        try {
            this.uploadHelper.getWritableDatabase().execSQL(StringDecoder.decodeString(new byte[0], 149) + s + StringDecoder.decodeString(new byte[0], 68));
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[0], 69), StringDecoder.decodeString(new byte[0], 190) + s + Base64Decryptor.decodeString(new byte[0], 224));
        }
        catch (Throwable t) {
            t.printStackTrace();
            Logger2.debugMessage(Base64Decryptor.decodeString(new byte[0], 92), t.getMessage());
        }
    }

    public static void saveUploadEntriesFor(final EventReporter eventReporter, final JSONArray jsonArray) {
        eventReporter.saveUploadEntries(jsonArray);
    }

    public static void saveEntriesFor(final EventReporter eventReporter, final JSONArray jsonArray) {
        eventReporter.saveEntries(jsonArray);
    }

    public static SecondaryDatabaseHelper getLogHelper(final EventReporter eventReporter) {
        return eventReporter.logHelper;
    }

    /**
     * Parses a stored event, fills in a wall-clock time when needed, and strips seven fields
     * before it joins the report; unlike mergeEventFields it never writes into the shared report.
     * Returns null when s does not parse.
     */
    public JSONObject prepareEventForUpload(final JSONObject jsonObject, final String s) {
        JSONObject jsonObject2 = null;
        try {
            jsonObject2 = new JSONObject(s);
            if (jsonObject2.optInt(StringDecoder.decodeString(new byte[0], 215)) == 0) {
                final long optLong = jsonObject2.optLong(StringDecoder.decodeString(new byte[0], 137));
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                // Same conversion as in mergeEventFields: synced now minus the time elapsed since
                // the stored elapsed-realtime value, applied only when that value is positive and
                // below the current elapsed time.
                if (optLong > 0L && optLong < elapsedRealtime) {
                    final long n = TimeSync.getInstance().currentDate().getTime() - (elapsedRealtime - optLong);
                    jsonObject2.put(Base64Decryptor.decodeString(new byte[0], 26), n);
                }
            }
            jsonObject2.remove(Base64Decryptor.decodeString(new byte[0], 149));
            jsonObject2.remove(Base64Decryptor.decodeString(new byte[0], 39));
            jsonObject2.remove(Base64Decryptor.decodeString(new byte[0], 182));
            jsonObject2.remove(Base64Decryptor.decodeString(new byte[0], 184));
            jsonObject2.remove(Base64Decryptor.decodeString(new byte[0], 247));
            jsonObject2.remove(Base64Decryptor.decodeString(new byte[0], 179));
            jsonObject2.remove(StringDecoder.decodeString(new byte[0], 192));
        }
        catch (Throwable t) {
            t.printStackTrace();
            Logger2.debugMessage(Base64Decryptor.decodeString(new byte[0], 111), StringDecoder.decodeString(new byte[0], 180) + t);
        }
        return jsonObject2;
    }
}
