/*
 * Adapts a Kotlin two-argument function to a raw ClassResolver. resolveClass passes the position
 * and model to the function and casts whatever it returns to Class.
 */
package app.binding.core;

import kotlin.jvm.functions.Function2;

public final class FunctionClassResolver implements ClassResolver {
  public final Function2 function;

  public FunctionClassResolver(Function2 function) {
    this.function = function;
  }

  @Override
  public Class resolveClass(int itemPosition, Object model) {
    //noinspection unchecked
    return (Class) function.invoke(itemPosition, model);
  }
}
