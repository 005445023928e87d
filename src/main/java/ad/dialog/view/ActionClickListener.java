/*
 * Forwards a click on whichever view it is attached to into the presenter's ad session, reported
 * as an action click along with that view.
 */
package ad.dialog.view;

import android.view.View;

import app.ad.core.nativead.click.ClickReport;

public final class ActionClickListener implements View.OnClickListener {
    public final NativeAdDialogView adPresenter;

    public ActionClickListener(NativeAdDialogView adPresenter) {
        this.adPresenter = adPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.adPresenter.adSession.handleClick(ClickReport.Type.CLICK_ACTION, view);
    }
}
