// Stand-in for Android-PickerView's second-wheel listener: a new second option refills the third wheel.
package app.picker.view.widget;

import app.picker.view.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class SecondWheelListener implements OnItemSelectedListener {
    private final WheelOptions<?> options;

    public SecondWheelListener(WheelOptions<?> options) {
        this.options = options;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onItemSelected(int index) {
        if (options.mOptions3Items == null) return;
        int first = options.wv_option1.getCurrentItem();
        if (first >= options.mOptions3Items.size() || index >= options.mOptions3Items.get(first).size()) return;
        options.wv_option3.setAdapter(new ArrayWheelAdapter(options.mOptions3Items.get(first).get(index)));
        options.wv_option3.setCurrentItem(0);
    }
}
