/*
 * Runnable that passes its stored Session to SessionManager.updateSession whenever it runs.
 */
package app.activityresult;

import app.strings.codec.base64.Base64Decryptor;

public final class ResultRunnable implements Runnable {

    /**
     * The Session handed to SessionManager.updateSession on each run.
     */
    public final Session owner;

    public ResultRunnable(final Session owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SessionManager.updateSession(owner, Base64Decryptor.decrypt(new byte[]{}, 115));
    }
}
