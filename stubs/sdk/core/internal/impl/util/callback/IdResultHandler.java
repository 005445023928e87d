// Stand-in for the attribution SDK's device-id callback: what its id requester is told.
package sdk.core.internal.impl.util.callback;

import device.id.provider.IdResult;

public interface IdResultHandler {
    void onSuccess(IdResult result);

    void onFailure(String message);
}
