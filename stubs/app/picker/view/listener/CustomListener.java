// Stand-in for Android-PickerView's CustomListener (under the app's picker package): sets up a picker's own layout.
package app.picker.view.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
