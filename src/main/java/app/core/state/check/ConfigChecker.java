/*
 * Two checks that decide from a Context whether something may be shown.
 */
package app.core.state.check;

import android.content.Context;

public interface ConfigChecker {

    boolean checkShow(Context context, boolean flag);

    boolean canShow(Context context);

}
