/*
 * Chooses a view type for an item; results must be zero or greater.
 */
package app.binding.core;

import androidx.annotation.IntRange;

public interface ViewTypeProvider<T> {
  @IntRange(from = 0L)
  int getViewType(int itemPosition, T model);
}
