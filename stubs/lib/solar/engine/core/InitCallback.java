// Stand-in for the attribution SDK's init callback: 0 when the SDK is ready.
package lib.solar.engine.core;

public interface InitCallback {
    void onInitComplete(int code);
}
