/*
 * Forwards a provider's outcome to the requester, which it casts to IdResultHandler. onResult
 * passes on a non-empty identifier wrapped in IdResult, and onError passes on the exception's
 * message. A null listener, an empty identifier or a null exception is dropped without notice.
 */
package device.id.provider;

import android.text.TextUtils;

import sdk.core.internal.impl.util.callback.IdResultHandler;

public class IdProviderCallbackAdapter implements IdResultSink
{
    public final IdRequester listener;
    public IdProviderCallbackAdapter(DeviceIdManager docs, IdRequester idRequester)
    {
        this.listener = idRequester;
    }

    public void onResult(String oaid)
    {
        if(!TextUtils.isEmpty(oaid) && listener != null)
        {
            IdResult resutl = new IdResult(oaid, false);
            ((IdResultHandler)listener).onSuccess(resutl);
        }
    }

    public void onError(Exception e) {
        if(e == null || listener == null)
        {
            return;
        }
        String restult =
                e.getMessage();
        ((IdResultHandler)listener).onFailure(restult);
    }

}
