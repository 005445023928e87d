package app.consent;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.home.main.MainActivity;
import com.veldedex.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.consent.ui.NoticeDialogFragment;
import app.consent.ui.PrivacyDialog;
import app.core.common.data.PrivacyManager;
import app.ui.fragment.result.BaseDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notice and privacy dialogs, shown over the main screen, answer with their result codes. */
@RunWith(RobolectricTestRunner.class)
public class ConsentDialogsTest {

    /** The notice lists the two documents; closing it answers -2 and gives no consent. */
    @Test
    public void noticeListsDocumentsAndCloseDeclines() {
        FragmentActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoticeDialogFragment notice = NoticeDialogFragment.newInstance();
        List<Integer> results = show(host, notice);
        RecyclerView menu = notice.requireDialog().findViewById(R.id.start_notice_menu_list);
        assertEquals(2, menu.getAdapter().getItemCount());
        click(notice, R.id.start_notice_close);
        assertEquals(List.of(-2), results);
        assertFalse(notice.isAdded());
        assertFalse(PrivacyManager.getState().isAgreed());
    }

    /** The privacy dialog asks for the box first; declining answers -2. */
    @Test
    public void privacyNeedsTheBoxAndDeclineAnswers() {
        FragmentActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivacyDialog privacy = PrivacyDialog.newInstance();
        List<Integer> results = show(host, privacy);
        click(privacy, R.id.start_privacy_agree);
        assertEquals(host.getString(R.string.zro), ShadowToast.getTextOfLatestToast());
        assertTrue(privacy.isAdded());
        assertTrue(results.isEmpty());
        click(privacy, R.id.start_privacy_decline);
        assertEquals(List.of(-2), results);
        assertFalse(PrivacyManager.getState().isAgreed());
    }

    private static List<Integer> show(FragmentActivity host, BaseDialogFragment dialog) {
        List<Integer> results = new ArrayList<>();
        dialog.showAsDialog(host.getSupportFragmentManager(), "consent").subscribe(results::add);
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    private static void click(BaseDialogFragment dialog, int id) {
        dialog.requireDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
