// Stand-in for Android-PickerView's PickerOptions (under the package the app imports): what a picker shows and whom it tells.
package app.picker.view.config;

import android.content.Context;

import java.util.Calendar;

import app.picker.view.listener.CustomListener;
import app.picker.view.listener.OnOptionsSelectListener;
import app.picker.view.listener.OnTimeSelectListener;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int type;
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;
    public Calendar date, startDate, endDate;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 5;

    public PickerOptions(int type) {
        this.type = type;
    }
}
