package app.ui.base2;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.common.util.AppContext;
import app.di.AppDelegate;
import com.google.gson.Gson;

/** For tests on a plain Application: hands the app holders this test's application, as the app's start does. */
public final class TestApp {
    private TestApp() {
    }

    public static void install() {
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
        AppProvider.INSTANCE.setDelegate(new AppDelegate() {
            @Override
            public Application getApplication() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public Gson gson() {
                return new Gson();
            }
        });
    }
}
