// Stand-in for Android-PickerView's TimePickerView: date wheels in the app's layout; returnData reports the date.
package app.picker.view.widget;

import android.widget.LinearLayout;

import java.text.ParseException;
import java.util.Calendar;

import app.picker.view.config.PickerOptions;

public class TimePickerView extends BasePickerView {
    public final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        // The library's timepicker container, which the app's layout names c04.
        LinearLayout container = contentView.findViewById(com.veldedex.weather.R.id.c04);
        wheelTime = new WheelTime(options.context, container);
        wheelTime.style(options.textSizeContent, options.lineSpacingMultiplier, options.itemsVisibleCount);
        wheelTime.setRangDate(options.startDate, options.endDate);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        wheelTime.setPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
        customLayout();
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) return;
        try {
            mPickerOptions.timeSelectListener.onTimeSelect(WheelTime.dateFormat.parse(wheelTime.getTime()), contentView);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
