// Stand-in for Android-PickerView's WheelOptions: up to three linked wheels of options.
package app.picker.view.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class WheelOptions<T> {
    public List<T> mOptions1Items;
    public List<List<T>> mOptions2Items;
    public List<List<List<T>>> mOptions3Items;
    public final WheelView wv_option1, wv_option2, wv_option3;
    public OnItemSelectedListener wheelListener_option1, wheelListener_option2;

    public WheelOptions(Context context, LinearLayout container) {
        wv_option1 = new WheelView(context);
        wv_option2 = new WheelView(context);
        wv_option3 = new WheelView(context);
        for (WheelView w : new WheelView[]{wv_option1, wv_option2, wv_option3}) {
            container.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public int[] getCurrentItems() {
        return new int[]{wv_option1.getCurrentItem(), wv_option2.getCurrentItem(), wv_option3.getCurrentItem()};
    }
}
