// Stand-in for Android-PickerView's OnTimeSelectListener (under the app's picker package).
package app.picker.view.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
