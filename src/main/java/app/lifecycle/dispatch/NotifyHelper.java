/*
 * Singleton that passes a list size and confirm flag, with the catalog repository's base URL, to
 * ReaderConfig's current host.
 */
package app.lifecycle.dispatch;

import app.auth.model.ShowType;
import app.config2.CatalogRepository;
import app.navigation2.ReaderConfig;

public final class NotifyHelper {
    public static final NotifyHelper INSTANCE = new NotifyHelper();

    private NotifyHelper() {
    }

    public final void showNotification(int listSize, boolean needConfirm) {
        ShowType host = ReaderConfig.getInstance().getHost();
        // With no host set, the call does nothing.
        if (host != null) {
            host.onTypeChanged(listSize, CatalogRepository.getInstance().getBaseUrl(), needConfirm);
        }
    }
}
