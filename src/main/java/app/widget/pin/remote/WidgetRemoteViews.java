/*
 * Builds the remote views for one widget entry from layout jw6. updateItem picks one of two modes.
 * With no usable item, it shows a status text in nnk. Otherwise it shows row kdc with a numbered
 * hot word, a marker only on the first row, and a fill-in intent that carries the hot word. Each
 * mode hides the other's view.
 */
package app.widget.pin.remote;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import app.auth.model.NewsItem;
import app.common.util.AppContext;
import app.strings.codec.base64.Base64Decryptor;

/**
 * 功能：屏幕远程窗口管理类.
 */
public final class WidgetRemoteViews extends RemoteViews {

    public WidgetRemoteViews() {
        // AppContext must already hold a context, because its package name is read here.
        super(AppContext.INSTANCE.getContext().getPackageName(), R.layout.jw6);
    }

    /**
     * 显示指定状态.
     */
    private final void showStatus(int status) {
        setViewVisibility(R.id.kdc, View.GONE);
        setViewVisibility(R.id.nnk, View.VISIBLE);
        // Status 1 and 2 each pick a decoded message; any other value, such as 0, clears the text.
        setTextViewText(R.id.nnk, status == 1 ? StringDecoder.decodeString(new byte[]{}, 202) : status == 2 ? Base64Decryptor.decodeString(new byte[]{}, 151) : "");
    }

    /**
     * 显示指定条目.
     */
    private final void showItem(int index, NewsItem item) {
        setViewVisibility(R.id.kdc, View.VISIBLE);
        setViewVisibility(R.id.nnk, View.GONE);
        // Index 0 is shown as 1, followed by a decoded separator and the hot word.
        CharSequence charSequence = (index + 1) + StringDecoder.decodeString(new byte[]{}, 4) + item.getHotWord();
        setTextViewText(R.id.px7, charSequence);
        setViewVisibility(R.id.xt_, index == 0 ? View.VISIBLE : View.GONE);
        Intent launchIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(Base64Decryptor.decodeString(new byte[]{}, 163), item.getHotWord());
        launchIntent.putExtras(bundle);
        // When kdc is tapped, the fill-in intent is merged with the collection's PendingIntent
        // template.
        setOnClickFillInIntent(R.id.kdc, launchIntent);
    }

    /**
     * 更新指定条目，无数据时显示状态.
     */
    public final void updateItem(int itemId, NewsItem itemData, int format) {
        // TextUtils.isEmpty treats null as empty, so a missing item or hot word both show the
        // status given by format.
        if (itemData == null || TextUtils.isEmpty(itemData.getHotWord())) {
            showStatus(format);
        } else {
            showItem(itemId, itemData);
        }
    }
}
