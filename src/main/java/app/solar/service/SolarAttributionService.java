/*
 * Implements the activity-listener registry by passing each registered listener to SolarChannel as
 * its attribution-result listener.
 */
package app.solar.service;

import com.razerdp.annotations.modules.ServiceImpl;
import com.solrivex.adapter.SolarChannel;

import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.ActivityListenerRegistry;
import app.sdk.core.base.api.callback.ActivityEventListener;

@ServiceImpl
public class SolarAttributionService implements ActivityListenerRegistry {
    @Override
    public void registerListener(ActivityEventListener listener) {
        SolarChannel.setSolarAttributionResultListener(listener);
    }
}
