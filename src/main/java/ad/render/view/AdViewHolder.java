/*
 * Declares how an ad view is built or bound into a parent ViewGroup for a CardItem, stored and
 * read back, and how a Boolean outcome is reported to a consumer.
 */
package ad.render.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.binding2.CardItem;
import app.state.BooleanConsumer;

public interface AdViewHolder {
    View createView(Context context, ViewGroup viewGroup, CardItem cardItem);

    View getView();

    void registerView(Context context, ViewGroup viewGroup, CardItem cardItem);

    void setView(View view);

    void showConsumer(ViewGroup viewGroup, BooleanConsumer<Boolean> consumer);
}
