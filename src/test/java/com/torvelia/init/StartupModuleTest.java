package com.torvelia.init;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.didi.drouter.api.DRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.databinding.mapper.layout.BindingEntry;

import static org.junit.Assert.assertTrue;

/** The startup module that opens the app's DRouter table makes the marked tab descriptors reachable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartupModuleTest {

    @Test
    public void moduleOpensServiceTableWithTabDescriptors() {
        Application app = RuntimeEnvironment.getApplication();
        new AppStartupInitializer().onForeground(app, true);

        List<Integer> types = new ArrayList<>();
        for (BindingEntry entry : DRouter.build(BindingEntry.class).getAllService()) types.add(entry.getType());

        assertTrue("weather tab " + types, types.contains(2_502_111));
        assertTrue("feed tab " + types, types.contains(90300));
    }
}
