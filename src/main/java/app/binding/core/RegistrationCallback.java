/*
 * Receives a Kotlin function that maps an item's position and model to the KClass of its delegate.
 */
package app.binding.core;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public interface RegistrationCallback<T> {
  void register(Function2<? super Integer, ? super T, ? extends KClass<? extends com.drakeet.multitype.ItemViewDelegate<T, ?>>> mapping);
}
