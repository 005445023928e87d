// Stand-in for Android-PickerView's wheelview WheelAdapter (com.contrarywind).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
