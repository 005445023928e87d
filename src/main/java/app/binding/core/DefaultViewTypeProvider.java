package app.binding.core;

/**
 * Puts every item in view type 0, whatever its position or model.
 */
public final class DefaultViewTypeProvider<T> implements ViewTypeProvider<T> {
  @Override public int getViewType(int itemPosition, T model) {
    return 0;
  }
}
