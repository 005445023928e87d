/*
 * Keeps a per-tracker map from AdItem id to a result object and forwards lifecycle events to the
 * AdItem, logging each one under the subclass name. onSuccess stores a non-null result under the
 * item id, getItem reads it back, and applyResult or onFinish remove it. Each event method returns
 * early when its AdItem is null and otherwise delegates the notification to the item. Two fields
 * carry state across calls: onResume records the item type and onSuspend sets a suspended flag,
 * which onFinish consults and getItem clears when the last resumed type matches a fixed value.
 */
package app.tracker.task;

import android.util.SparseArray;

import com.qds.h.StringDecoder;

import app.device.util.Logger2;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.SettingRecord;
import app.ad.model.AdRequest;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

public class ItemTracker {
    private String currentType;
    private String logTag;
    /**
     * Sparse map keyed by AdItem id; values are whatever non-null result object onSuccess was
     * given.
     */
    private SparseArray<Object> items;
    /**
     * Set by onSuspend; while true, onFinish skips its event report for items of the one special
     * type.
     */
    private boolean suspended;

    public ItemTracker() {
        this.logTag = ItemTracker.class.getSimpleName();
        suspended = false;
        currentType = "";
        items = new SparseArray<>();
    }

    /**
     * A key that is not present is not an error; it only produces a different log line, which
     * reports the key itself.
     */
    public void removeItem(int i) {
        String str;
        StringBuilder sb;
        if (items != null && items.get(i) != null) {
            items.remove(i);
            str = logTag;
            sb = new StringBuilder();
            sb.append(getClass().getSimpleName());
            StringBuilderHelper.appendRemovedKey(new byte[]{}, 9, sb, i);
            sb.append(StringDecoder.decodeString(new byte[]{}, 196));
            // After a removal the remaining count is reported instead of the key
            i = items.size();
        } else {
            str = logTag;
            sb = new StringBuilder();
            sb.append(getClass().getSimpleName());
            sb.append(Base64Decryptor.decodeString(new byte[]{}, 61));
        }
        StringBuilderHelper.appendAndLog(sb, i, str);
    }

    public Object getItem(int i) {
        if (currentType.equals(Base64Decryptor.decodeString(new byte[]{}, 120))) {
            // Reading any item after resuming an item of this type clears the flag, so a later
            // onFinish reports again; the lookup below runs either way.
            suspended = false;
        }
        if (items != null) {
            return items.get(i);
        }
        return null;
    }

    public void handleTask(AdRequest data) {
        AdItem adItem = data.getAdItem();
        if (adItem == null) {
            return;
        }
        Logger2.debugMessageChecked(logTag, getClass().getSimpleName() + StringDecoder.decodeString(new byte[]{}, 70));
        adItem.handleTask(data);
    }

    public void onSuccess(AdItem adItem, Object obj) {
        if (adItem == null) {
            return;
        }
        Logger2.debugMessageChecked(logTag, getClass().getSimpleName() + StringDecoder.decodeString(new byte[]{}, 57));
        if (obj != null) {
            putItem(adItem.getId(), obj);
        }
        adItem.notifySuccess();
    }

    public void onCancel(AdItem adItem) {
        if (adItem == null) {
            return;
        }
        Logger2.debugMessageChecked(logTag, getClass().getSimpleName() + StringDecoder.decodeString(new byte[]{}, 184));
        adItem.notifyCancel();
    }

    public void applyResult(AdItem adItem, SettingRecord record) {
        if (adItem == null) {
            return;
        }
        // The stored result for this id is dropped before the record is applied to the item.
        removeItem(adItem.getId());
        adItem.applyRecord(record);
    }

    public void onPause(AdItem adItem) {
        if (adItem == null) {
            return;
        }
        Logger2.debugMessageChecked(logTag, getClass().getSimpleName() + StringDecoder.decodeString(new byte[]{}, 205));
        adItem.notifyPause();
    }

    public void onFinish(AdItem adItem) {
        if (adItem == null) {
            return;
        }
        Logger2.debugMessageChecked(logTag,getClass().getSimpleName() + StringDecoder.decodeString(new byte[]{}, 76));
        String type = adItem.getType();
        // Items of every other type are closed here; the one matching type gets an event report
        // instead, unless onSuspend already closed it and set the flag.
        if (!StringDecoder.decodeString(new byte[]{}, 101).equals(type)) {
            adItem.notifyClose();
        } else if (!suspended) {
            adItem.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 38), StringDecoder.decodeString(new byte[]{}, 69));
        }
        // Finish is notified for every type, and only then is the stored result for the id
        // removed.
        adItem.notifyFinish();
        removeItem(adItem.getId());
    }

    public void onResume(AdItem adItem) {
        if (adItem == null) {
            return;
        }
        // Remembered so that a later getItem can clear the suspended flag when this type matches.
        currentType = adItem.getType();
        Logger2.debugMessageChecked(logTag, getClass().getSimpleName() + StringDecoder.decodeString(new byte[]{}, 117));
        adItem.notifyResume();
    }

    public void putItem(int i, Object obj) {
        // Replaces any earlier value for the same id; the log line ends with the new item count.
        items.put(i, obj);
        String str = logTag;
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        StringBuilderHelper.appendPutKey(new byte[]{}, 136, sb, i);
        Logger2.debugMessageChecked(str, sb.append(Base64Decryptor.decodeString(new byte[]{}, 120)).append(items.size()).toString());
    }

    public void onSuspend(AdItem adItem) {
        if (adItem == null) {
            return;
        }
        Logger2.debugMessageChecked(logTag, getClass().getSimpleName() + Base64Decryptor.decodeString(new byte[]{}, 12));
        adItem.notifyClose();
        // Set after the close so that onFinish of a matching-type item skips its event report.
        suspended = true;
    }

    public void onUpdate(AdItem adItem, SettingRecord record) {
        if (adItem == null) {
            return;
        }
        Logger2.debugMessageChecked(logTag, getClass().getSimpleName() + StringDecoder.decodeString(new byte[]{}, 94) + record.getKey() + StringDecoder.decodeString(new byte[]{}, 77) + record.getValue());
        adItem.applyRecord(record);
        // The record is applied before the update is notified, passing along its source and tag.
        adItem.notifyUpdate(record.getSource(), record.tag);
    }
}
