/*
 * Callback pair fired when an item is attached and later detached.
 */
package app.listener.api;

public interface ItemListener {
    public void onAttach(Object item);
    public void onDetach(Object item);
}
