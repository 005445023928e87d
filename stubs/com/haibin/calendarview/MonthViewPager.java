// Stand-in for com.haibin:calendarview's MonthViewPager: one page per month of the range, each the app's month view.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import oooOOoo0.oo0oOO0O.o00o0Oo.o00o0Oo;

public class MonthViewPager extends ViewPager {
    public boolean oOoooO0O, ooOOO0Oo_2;
    public CalendarViewDelegate oo0oOOO0;
    public CalendarLayout ooOO0O00;

    public MonthViewPager(Context context, CalendarViewDelegate delegate) {
        super(context);
        oo0oOOO0 = delegate;
        setAdapter(new Pages());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                oo0oOOO0.O000OO0 = position;
            }
        });
    }

    /** Rebuilds the pages after the range changed. */
    public void o00o0Oo() {
        getAdapter().notifyDataSetChanged();
    }

    /** Redraws the month pages that exist with the current selection. */
    public void oo0oOOO0() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof o00o0Oo) {
                ((o00o0Oo) v).setSelectedCalendar(oo0oOOO0.ooOO0Oo0);
                v.invalidate();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (56 * 6 * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return oo0oOOO0.monthCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            o00o0Oo view;
            try {
                view = (o00o0Oo) Class.forName(oo0oOOO0.monthViewClass).getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("month_view " + oo0oOOO0.monthViewClass, e);
            }
            int months = oo0oOOO0.oO0000OO - 1 + position;
            view.setup(oo0oOOO0, oo0oOOO0.o0oOo0OO + months / 12, months % 12 + 1);
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
