/*
 * Picks the ItemViewDelegate class for an item from its position and model.
 */
package app.binding.core;

public interface ClassResolver<T> {
  Class<? extends com.drakeet.multitype.ItemViewDelegate<T, ?>> resolveClass(int itemPosition, T model);
}
