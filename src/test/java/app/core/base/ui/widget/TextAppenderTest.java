package app.core.base.ui.widget;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextAppenderTest {

    @Test
    public void noContentAddsNoText() {
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());

        TextAppender.append(null, parent);
        TextAppender.appendSegments(null, parent);

        assertEquals(0, parent.getChildCount());
    }
}
