/*
 * Declares how int result codes are received, optionally with a message, under a settable key.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

public interface ResultHandler {
    void init();
    void onResultCode(int resultCode);
    void onResultMessage(int resultCode, String message);
    void setResultKey(String key);
    void clearResult();
}
