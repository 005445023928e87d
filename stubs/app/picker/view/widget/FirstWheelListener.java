// Stand-in for Android-PickerView's first-wheel listener: a new first option refills the second wheel.
package app.picker.view.widget;

import app.picker.view.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class FirstWheelListener implements OnItemSelectedListener {
    private final WheelOptions<?> options;

    public FirstWheelListener(WheelOptions<?> options) {
        this.options = options;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onItemSelected(int index) {
        if (options.mOptions2Items == null || index >= options.mOptions2Items.size()) return;
        options.wv_option2.setAdapter(new ArrayWheelAdapter(options.mOptions2Items.get(index)));
        options.wv_option2.setCurrentItem(0);
        if (options.wheelListener_option2 != null) options.wheelListener_option2.onItemSelected(0);
    }
}
