// Stand-in for Android-PickerView's OnOptionsSelectListener (under the app's picker package).
package app.picker.view.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
