package app.image.glide.loader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.databinding4.imageloader.ImageLoader;

/** Screens load images through ImageLoader: nothing loads until the start module hands it the Glide engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageEngineTest {

    @Test
    public void theStartModuleHandsImageLoadsToGlide() {
        Application app = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(app);
        ImageLoader.getInstance().update(null);
        assertFalse(ImageLoader.getInstance().loadIntoViewSized(view, "http://127.0.0.1:1/icon.png", 0, 0, 0, 0));

        new AppStartupInitializer().onAttach(app, app, true);

        assertTrue(ImageLoader.getInstance().loadIntoViewSized(view, "http://127.0.0.1:1/icon.png", 0, 0, 0, 0));
        // Glide keeps the request on the view it loads into
        assertNotNull(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void aBitmapWithSquareCornersLoads() {
        Application app = RuntimeEnvironment.getApplication();
        // radius 0: square corners
        assertTrue(new GlideImageLoader().loadBitmapSized(app, "http://127.0.0.1:1/icon.png", 0, 10, 10, value -> { }));
    }
}
