package app.ui.wheel.task;

import com.contrarywind.view.WheelView;

/**
 * Runnable that reports a WheelView's current item to its selection listener.
 */
public class ItemSelectedRunnable implements Runnable{

    public final WheelView view;

    public ItemSelectedRunnable(WheelView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Reads getCurrentItem when the task runs, not when it was created.
        this.view.oOoOOooO.onItemSelected(this.view.getCurrentItem());
    }
}
