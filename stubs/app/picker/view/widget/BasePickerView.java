// Stand-in for Android-PickerView's BasePickerView: shows the picker's layout over the activity's content, at the bottom.
package app.picker.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.picker.view.config.PickerOptions;

public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final FrameLayout rootView;
    protected final View contentView;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> dismiss());
        contentView = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        contentView.setClickable(true);
        rootView.addView(contentView, lp);
    }

    /** Hands the layout to the app's listener once the wheels are in it. */
    protected void customLayout() {
        if (mPickerOptions.customListener != null) mPickerOptions.customListener.customLayout(contentView);
    }

    private ViewGroup decor() {
        Context c = mPickerOptions.context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return ((Activity) c).findViewById(android.R.id.content);
    }

    public void show() {
        if (!isShowing()) decor().addView(rootView);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }
}
