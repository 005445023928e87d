/*
 * Starts the GDT ad SDK once per process with the given app id, guarded by a static flag. It logs
 * the id and the flag, initializes the SDK without starting it, then starts it with a listener
 * that only logs success or failure. It then turns on multi-process mode, sets the hostname
 * verifier on the shared Apache socket factory, and sets the flag.
 */
package ad.nativead;

import ad.mediation.adapter.AppContext;
import app.device.util.Logger2;
import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

import com.qds.h.StringDecoder;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class LaunchHost {
    private static boolean gdtSdkInitialized;

    public static void initSdk(String id) {
        Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 80)
                        , StringBuilderHelper.appendDecoded(new byte[]{}, 164, new StringBuilder(), id));
        Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 112)
                        , StringDecoder.decodeString(new byte[]{}, 8)
                        + gdtSdkInitialized);
        // A null id skips all setup and leaves the flag false, so a later call with an id can
        // still initialize.
        if (!gdtSdkInitialized && id != null){
            GDTAdSdk.initWithoutStart(AppContext.getManager().getApplication(), id);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {

                @Override
                public void onStartSuccess() {
                    Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 233)
                            , StringDecoder.decode(new byte[]{}, 232)
                    );
                }

                @Override
                public void onStartFailed(Exception e) {
                    Logger2.debugWithThrowable(StringDecoder.decode(new byte[]{}, 79)
                            , StringDecoder.decodeString(new byte[]{}, 106)
                            ,e);
                }
            });
            MultiProcessFlag.setMultiProcess(true);
            SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            // Set as soon as start is requested rather than in onStartSuccess, so a start that
            // later fails is not retried by later calls.
            gdtSdkInitialized = true;
        }
    }
}
