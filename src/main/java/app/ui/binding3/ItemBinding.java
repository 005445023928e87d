package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** R.layout.hi2 as my cities' edit rows name its views: a title, the place's name and its action. */
public abstract class ItemBinding extends ConfirmBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView actionView;

    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout,
            TextView titleText, TextView messageText, TextView cancelButton, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount, contentLayout, titleText, messageText, cancelButton, confirmButton);
        this.titleView = titleText;
        this.nameView = messageText;
        this.actionView = confirmButton;
    }
}
