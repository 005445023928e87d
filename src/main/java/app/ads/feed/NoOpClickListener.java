/*
 * Click listener whose onClick ignores every event, for views that need one.
 */
package app.ads.feed;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
