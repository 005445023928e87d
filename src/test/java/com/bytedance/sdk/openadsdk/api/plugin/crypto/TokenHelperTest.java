package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenHelperTest {
    // The cipher can't be set up here (its transformation name is hidden and reads empty), so AesEncryptor gives null:
    // the text is no message then, and encryptJson sends the body as plain, not a "3" message without cipher text.
    @Test
    public void aFailedEncryptionGivesNoMessage() {
        assertNull(TokenHelper.encryptText("weather"));
    }
}
