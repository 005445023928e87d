package app.binding.core;

public interface ClassResolver<T> {
  Class<? extends AdDislikeListener<T, ?>> resolveClass(int itemPosition, T model);
}
