package app.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.app.main.CoreApplication;
import com.home.main.MainActivity;
import com.c.h.PageActivity;
import com.veldedex.weather.R;
import com.jaltara.widget.WidgetLaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.Unit;

import ad.config.model.AdController;
import ad.config.model.SdkConfig;
import app.binder.model.ItemModel;
import app.binder.model.ListResponse;
import app.binder.model.TabItem2;
import app.binder.pager.PagerStateAdapter;
import app.blur.qr.AgreementHelper;
import app.calendar.fragment.CalendarFragment;
import app.common.util.FragmentNavigator;
import app.config.remote.AppConfig;
import app.consent.ui.AgreementDialogFragment;
import app.databinding3.TabsFragment;
import app.core.common.data.PrivacyManager;
import app.databinding.generated2.settings.MmkvSettings;
import app.fragment.loader.FragmentFactoryRegistry;
import app.fragment.loader.FragmentLoader;
import app.network.model.ApiResponse;
import app.sync.api.AppViewModels;
import app.ui.dialog.confirm.LoadingDialogFragment;
import app.ui.base2.AppProvider;
import app.ui.dialog.confirm.TipDialogFragment;
import app.ui.tab.store.TabStore;
import app.ui.tabs.TabRepository;
import sdk.base.device.common.event.Analytics;
import sdk.widget.alarm.WidgetStatsReporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start through its own code: the application and its modules, the launcher's steps, consent, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /** The manifest's application starts and its startup modules run (the tab module registers the tab kinds). */
    @Test
    public void applicationRunsItsStartupModules() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CoreApplication);
        assertTrue(TabStore.INSTANCE.getTabMap().containsKey(2502112)); // the calendar tab's service
    }

    /**
     * A returning user (agreement given before) is not asked again; the splash steps run through to the
     * last one, the splash ad, which opens the ad page (its placement name is hidden, so the page can't answer).
     */
    @Test
    public void returningUserRunsSplashStepsToSplashAd() throws InterruptedException {
        MmkvSettings.Companion.getInstance().setLongFourth(System.currentTimeMillis() - 1000L); // agreed on an earlier start
        FragmentActivity launcher = Robolectric.buildActivity(WidgetLaunchActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) { // the last step waits ~10 s of real time before the ad
            idle(1);
            assertNull(launcher.getSupportFragmentManager().findFragmentByTag("consent"));
            next = shadowOf(launcher).getNextStartedActivity();
            if (next == null) Thread.sleep(200);
        }
        assertNotNull("the splash steps reach the splash ad", next);
        assertEquals(PageActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(launcher.isFinishing());
    }

    /** A widget tap that reaches the running launch screen reports the new tap's launch type, not the first launch's. */
    @Test
    public void relaunchReportsTheNewLaunchType() {
        ActivityController<WidgetLaunchActivity> launch = Robolectric.buildActivity(WidgetLaunchActivity.class).setup();
        WidgetStatsReporter.lastLaunchTime = 0; // past the reporter's five-second window
        Analytics.instance.events.clear();
        launch.newIntent(new Intent().putExtra("launchType", "widget_launch"));
        assertTrue(Analytics.instance.events.toString(), Analytics.instance.events.toString().contains("launchType=widget_launch"));
    }

    /** The first run asks for the agreement; agreeing with the box unticked stores nothing and keeps asking. */
    @Test
    public void firstRunAsksForAgreement() {
        MmkvSettings.Companion.getInstance().setLongFourth(0L); // not agreed yet
        FragmentActivity launcher = Robolectric.buildActivity(WidgetLaunchActivity.class).setup().get();
        AgreementDialogFragment dialog = waitForAgreement(launcher, null);
        assertNotNull("the agreement dialog shows", dialog);
        click(dialog, R.id.start_agree);
        idle(2);
        assertEquals(launcher.getString(R.string.zro), ShadowToast.getTextOfLatestToast());
        assertFalse(PrivacyManager.getState().isAgreed());
        assertTrue(dialog.isAdded());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    /** A declined agreement is asked once more; declined again, the launch leaves without opening anything. */
    @Test
    public void declineAsksAgainThenLeaves() {
        MmkvSettings.Companion.getInstance().setLongFourth(0L);
        FragmentActivity launcher = Robolectric.buildActivity(WidgetLaunchActivity.class).setup().get();
        AgreementDialogFragment first = waitForAgreement(launcher, null);
        click(first, R.id.start_decline);
        AgreementDialogFragment again = waitForAgreement(launcher, first);
        assertNotNull("asked once more", again);
        assertFalse(launcher.isFinishing());
        click(again, R.id.start_decline);
        idle(4);
        assertTrue("the launch leaves", launcher.isFinishing());
        assertFalse(PrivacyManager.getState().isAgreed());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    /** With no location yet, the first check asks to locate and waits; once located, the tip dialog shows. */
    @Test
    public void firstLocationCheckShowsTipOnceLocated() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean[] wentOn = {false};
        AgreementHelper.INSTANCE.checkAgreement(main.getSupportFragmentManager(), () -> {
            wentOn[0] = true;
            return Unit.INSTANCE;
        });
        idle(1);
        LoadingDialogFragment locating = find(main, LoadingDialogFragment.class);
        assertNotNull("asks to locate", locating);
        assertNull(find(main, TipDialogFragment.class));
        locating.setResultCode(Activity.RESULT_OK);
        idle(1);
        assertNotNull("the tip shows once located", find(main, TipDialogFragment.class));
        assertFalse(wentOn[0]);
    }

    /**
     * The main screen's tabs page shows each tab the tab list names, its page made through the router from the
     * tab descriptor's route (the list and the home route are hidden strings: the test hands the repository the
     * list the app would parse and hosts the tabs page itself).
     */
    @Test
    public void listedCalendarTabShowsItsPage() {
        TabRepository.currentSource = new ListResponse(0, 0, List.of(new ItemModel(2502112, null, 0, 0)));
        try {
            FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TabsFragment tabs = new TabsFragment();
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
            idle(1);
            assertEquals(1, tabs.getViewPager().getAdapter().getItemCount());
            assertNotNull(find(tabs.getChildFragmentManager().getFragments(), CalendarFragment.class));
        } finally {
            TabRepository.currentSource = null;
        }
    }

    /** With no tab list (it is a hidden string here), the tabs page shows no tab bar and closes cleanly. */
    @Test
    public void tabsPageWithoutTabListShowsNoTabs() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabsFragment tabs = new TabsFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        idle(1);
        assertEquals(0, tabs.getViewPager().getAdapter().getItemCount());
        assertEquals(View.GONE, tabs.getTabLayout().getVisibility());
        main.getSupportFragmentManager().beginTransaction().remove(tabs).commitNow();
        assertFalse(tabs.isAdded());
    }

    /** A tab page paged out of the pager's range and back is made anew: a new page of its tab's kind, not the one let go. */
    @Test
    public void tabPagePagedBackIsMadeAnew() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PagerStateAdapter adapter = new PagerStateAdapter(main.getSupportFragmentManager(), main.getLifecycle());
        for (int i = 0; i < 8; i++) adapter.items.add(new TabItem2(i, 0, i, "tab" + i, "", "", new Page()));
        ViewPager2 pager = new ViewPager2(main);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(pager);
        pager.setAdapter(adapter);
        idle(1);
        Fragment first = main.getSupportFragmentManager().findFragmentByTag("f0");
        assertNotNull(first);
        for (int page : new int[]{2, 4, 6, 0}) {
            pager.setCurrentItem(page, false);
            idle(1);
        }
        Fragment again = main.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(again instanceof Page && again.isAdded());
        assertNotSame(first, again);
        assertFalse("the first page was let go", first.isAdded());
    }

    /** A fragment put in place with an enter and an exit animation enters with the given animation. */
    @Test
    public void replacedFragmentEntersWithGivenAnimation() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Page page = new Page();
        FragmentNavigator.INSTANCE.replaceFragment(main.getSupportFragmentManager(), page, android.R.id.content, "",
                android.R.anim.fade_in, android.R.anim.fade_out);
        idle(1);
        assertTrue(page.isAdded());
        assertEquals(android.R.anim.fade_in, page.enterAnim);
    }

    /** On the main screen, back once warns, back again within two seconds leaves. */
    @Test
    public void backTwiceLeavesMainScreen() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** A second back press after the two-second window only warns again. */
    @Test
    public void lateSecondBackOnlyWarns() throws InterruptedException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Thread.sleep(2100); // the window is measured in wall-clock time
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
    }

    /** An SDK tab's page is made from the remote config's SDK settings (its AdController) by the registered factory. */
    @Test
    public void sdkTabPageComesFromRemoteConfig() {
        Fragment page = new Fragment();
        Object[] made = new Object[2];
        AdController sdk = loadSdkTab(false, new SdkConfig.TabConfig(), (index, args) -> {
            made[0] = index;
            made[1] = args.getConfig();
            return page;
        }, loaded -> assertEquals(page, loaded.blockingFirst()));
        assertEquals(0, made[0]);
        assertEquals(sdk, made[1]);
    }

    /** A debuggable build (the first of the tab helpers' checks) gets no SDK tab: the factory is never asked. */
    @Test
    public void sdkTabRefusedInDebuggableBuild() {
        boolean[] asked = {false};
        loadSdkTab(true, new SdkConfig.TabConfig(), (index, args) -> {
            asked[0] = true;
            return new Fragment();
        }, loaded -> loaded.test().assertError(IllegalStateException.class));
        assertFalse(asked[0]);
    }

    /** A tab request of a type the loader doesn't serve gets an error: the factory is never asked. */
    @Test
    public void sdkTabOfUnservedTypeRefused() {
        SdkConfig.TabConfig request = new SdkConfig.TabConfig();
        request.setType("video");
        boolean[] asked = {false};
        loadSdkTab(false, request, (index, args) -> {
            asked[0] = true;
            return new Fragment();
        }, loaded -> loaded.test().assertError(IllegalStateException.class));
        assertFalse(asked[0]);
    }

    /** Loads an SDK tab on the main screen, the remote config naming an SDK; returns that SDK's settings. */
    private static AdController loadSdkTab(boolean debuggable, SdkConfig.TabConfig request, BiFunction<Integer, FragmentFactoryRegistry.FragmentArgs, Fragment> factory,
                                           Consumer<Observable<Fragment>> check) {
        AdController sdk = new AdController();
        sdk.setSdkType("feed");
        AppConfig config = new AppConfig();
        config.setBaiduConfig(sdk);
        AppViewModels.getInstance().getUserListData().setValue(ApiResponse.Companion.success(config));
        FragmentFactoryRegistry.INSTANCE.setFactory(factory);
        try {
            FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // the app the app's own code reads (AppProvider keeps the first test's)
            if (debuggable) AppProvider.INSTANCE.application().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            check.accept(new FragmentLoader(request, main, false, true, false, false).loadFragment());
        } finally {
            AppProvider.INSTANCE.application().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
            FragmentFactoryRegistry.INSTANCE.setFactory(null);
            AppViewModels.getInstance().getUserListData().setValue(null);
        }
        return sdk;
    }

    /** A plain page that notes the animation it enters with. */
    public static class Page extends Fragment {
        int enterAnim;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
            if (enter) enterAnim = nextAnim;
            return null;
        }
    }

    private static AgreementDialogFragment waitForAgreement(FragmentActivity activity, Fragment not) {
        for (int i = 0; i < 40; i++) {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("consent");
            if (f instanceof AgreementDialogFragment && f != not && f.isAdded() && !f.isRemoving()) return (AgreementDialogFragment) f;
            idle(1);
        }
        return null;
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        }
        return null;
    }

    private static void click(AgreementDialogFragment dialog, int id) {
        dialog.requireDialog().getWindow().getDecorView().findViewById(id).performClick();
    }

    private static void idle(int halfSeconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500L * halfSeconds));
    }
}
