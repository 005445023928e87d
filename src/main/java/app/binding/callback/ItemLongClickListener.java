/*
 * Long-click callback on a list item, given the adapter, the view and the position, and returning
 * a boolean.
 */
package app.binding.callback;

import android.view.View;

import com.drakeet.multitype.MultiTypeAdapter;

public interface ItemLongClickListener {
    boolean onItemLongClick(MultiTypeAdapter item, View view, int position);
}
