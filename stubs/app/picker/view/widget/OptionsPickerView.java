// Stand-in for Android-PickerView's OptionsPickerView: option wheels in the app's layout; returnData reports the picks.
package app.picker.view.widget;

import android.view.View;
import android.widget.LinearLayout;

import app.picker.view.config.PickerOptions;

public class OptionsPickerView<T> extends BasePickerView {
    public final WheelOptions<T> wheelOptions;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        // The library's optionspicker container, which the app's layout names the same.
        LinearLayout container = contentView.findViewById(com.veldedex.weather.R.id.optionspicker);
        wheelOptions = new WheelOptions<>(options.context, container);
        customLayout();
    }

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] items = wheelOptions.getCurrentItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(items[0], items[1], items[2], contentView);
        }
    }
}
