/*
 * Takes the delegates for an item type; per @CheckResult, the returned callback should be used.
 */
package app.binding.core;

import androidx.annotation.CheckResult;

public interface MapperRegistry<T> {
  @CheckResult RegistrationCallback<T> withMappers(com.drakeet.multitype.ItemViewDelegate<T, ?>... actionTypes);
}
