package app.device.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The device helpers the tools use: deleting files and calling methods by name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceUtilTest {

    @Test
    public void deletingADirectoryRemovesItAndSaysSo() throws Exception {
        File dir = Files.createTempDirectory("logs").toFile();
        new File(dir, "nested").mkdir();
        Files.write(new File(dir, "nested/a.log").toPath(), new byte[]{1});

        assertTrue(FileUtils.deleteFile(dir.getPath()));
        assertFalse(dir.exists());
    }

    @Test
    public void aMethodTakingAPrimitiveIsCalledWithItsBoxedArgument() {
        assertEquals(42, ReflectUtils.invokeMethod(new Target(), "twice", 21));
    }

    static class Target {
        private int twice(int value) {
            return value * 2;
        }
    }
}
