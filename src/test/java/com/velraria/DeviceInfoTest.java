package com.velraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import app.ui.base2.TestApp;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.common.util.AppContext;
import app.network.ServerAddress;

/** What the ad and analytics code reads from DeviceInfo: server addresses, debug mode, the install id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoTest {

    @Before
    public void setUp() {
        TestApp.install();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication()); // as the start's ScreenAdaptStartup does
    }

    @Test
    public void urlsGoToTheServerSettingUntilTheDebugConfigNamesAnother() {
        assertEquals(ServerAddress.or(null) + "z/info", DeviceInfo.invokeAppMethod("c", "z/info"));
        DeviceInfo.setStoredString("http://10.0.2.2:9000/");
        assertEquals("http://10.0.2.2:9000/z/info", DeviceInfo.getEndpoint("c", "z/info"));
    }

    @Test
    public void debugModeAndInstallIdAreKept() {
        assertEquals(0, DeviceInfo.getStoredInt());
        DeviceInfo.saveInt(1);
        assertEquals(1, DeviceInfo.getStoredInt());

        String id = DeviceInfo.getPersistedDeviceId();
        assertFalse(id.isEmpty());
        assertEquals(id, DeviceInfo.getUserId());
    }
}
