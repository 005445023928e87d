package app.ui.wheel;

/**
 * Callback that receives the index of the item selected on a wheel.
 */
public interface WheelScrollListener {
    void onItemSelected(int index);
}
