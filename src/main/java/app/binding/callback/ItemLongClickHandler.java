/*
 * Long-click callback that gets the adapter, the view and the position, and returns a boolean.
 */
package app.binding.callback;

import android.view.View;

import com.drakeet.multitype.MultiTypeAdapter;

public interface ItemLongClickHandler {
	boolean handleLongClick(MultiTypeAdapter item, View view, int position);
}
