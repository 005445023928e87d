/*
 * Single-method interface whose isEnabled answers whether something is switched on.
 */
package app.net.callback;

public interface Checker {

    boolean isEnabled();
}
