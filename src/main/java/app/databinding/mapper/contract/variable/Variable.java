/*
 * Reports through isVisible whether the implementing object is visible.
 */
package app.databinding.mapper.contract.variable;

public interface Variable {
    boolean isVisible();
}
