package app.base.ui.common.core.util

/**
 * @param value immutable value
 * @param name  immutable name
 * @param T     can be nullable
 *
 * @see NullableValue nullable param support
 * @see NamedRequiredValue non-null name required
 * @see ValueOnly without name
 */
abstract class NamedValue<T> private constructor(
  val value: T? = null,
  val name: String? = null
) {
  abstract val isConstant: Boolean

  abstract val isFixed: Boolean

  abstract val isLocked: Boolean

  open fun hasValue() = value != null

  class ValueOnly<T>(value: T) : NamedValue<T>(value) {
    override val isLocked: Boolean get() = false
    override val isFixed: Boolean get() = false
    override val isConstant: Boolean get() = true
  }

  class NamedRequiredValue<T>(name: String, value: T? = null) : NamedValue<T>(value, name) {
    override val isLocked: Boolean get() = false
    override val isConstant: Boolean get() = false
    override val isFixed: Boolean get() = true
  }

  class NullableValue<T>(value: T? = null) : NamedValue<T>(value) {
    override val isLocked: Boolean get() = true
    override val isConstant: Boolean get() = false
    override val isFixed: Boolean get() = false
  }
}
