/*
 * Callback for a click on a whole list item, given the MultiTypeAdapter, the view and the
 * position.
 */
package app.binding.callback;

import android.view.View;

import com.drakeet.multitype.MultiTypeAdapter;

public interface ItemClickListener {
    void onItemClick(MultiTypeAdapter item, View view, int position);
}
