/*
 * Robolectric tests for HomeActivity started the way the launcher starts it. launch() asserts that
 * the manifest's launch intent points at HomeActivity and returns the controller, so tests can
 * pause, resume or recreate the activity. The tests cover page switching from the bottom
 * navigation, the splash theme handoff, the App's tracking of the front activity, and the two-step
 * back exit.
 */
package com.tornerix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.window.SplashScreenView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static ActivityController<HomeActivity> launch() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the launcher entry is some other activity, which would make every test
        // here exercise the wrong screen.
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    @Test
    public void launcherOpensHomeAndNavigationSwitchesPages() {
        ActivityController<HomeActivity> home = launch();
        HomeActivity activity = home.get();
        assertSame(App.get(), App.instance);
        assertEquals(0, activity.pageSwitcher.current);
        // Pages are fragments tagged "page_" plus their index, and page 0 is shown on launch.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("page_0"));

        // The setting item maps to page 1.
        activity.binding.navigation.setSelectedItemId(R.id.setting);
        assertEquals(1, activity.pageSwitcher.current);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("page_1"));
        // A recreate keeps the page that the kept navigation item shows.
        activity = home.recreate().get();
        // After recreate, the restored selection and the page switcher still agree on page 1.
        assertEquals(R.id.setting, activity.binding.navigation.getSelectedItemId());
        assertEquals(1, activity.pageSwitcher.current);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("page_1").isVisible());

        // The live item opens LiveActivity instead of a page, and the selection stays on setting.
        activity.binding.navigation.setSelectedItemId(R.id.live);
        Intent started = shadowOf(App.get()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.id.setting, activity.binding.navigation.getSelectedItemId());

        // navigate switches by page index directly, without going through a navigation item.
        activity.navigate(3);
        assertEquals(3, activity.pageSwitcher.current);
    }

    @Test
    public void splashThemeGivesWayAndListenerCatchesSplashView() {
        HomeActivity activity = launch().get();
        // After launch, the splash theme has been swapped for AppTheme.
        assertEquals(R.style.AppTheme, activity.getThemeResId());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();

        // An ordinary child leaves the hierarchy listener installed, and only a SplashScreenView
        // makes it remove itself; the private field is read by reflection.
        decor.addView(new View(activity));
        assertNotNull(ReflectionHelpers.getField(decor, "mOnHierarchyChangeListener"));
        decor.addView(new SplashScreenView(activity));
        assertNull(ReflectionHelpers.getField(decor, "mOnHierarchyChangeListener"));
    }

    @Test
    public void trackerKeepsTheActivityInFront() {
        ActivityController<HomeActivity> home = launch();
        // currentActivity follows the resume and pause of the front activity.
        assertSame(home.get(), App.instance.currentActivity);
        home.pause();
        assertNull(App.instance.currentActivity);
        home.resume();
        assertSame(home.get(), App.instance.currentActivity);

        ActivityController<LiveActivity> live = Robolectric.buildActivity(LiveActivity.class).setup();
        // LiveActivity was resumed last, so pausing and stopping home must not clear it;
        // destroying live then leaves no current activity.
        home.pause().stop();
        assertSame(live.get(), App.instance.currentActivity);
        live.pause().stop().destroy();
        assertNull(App.instance.currentActivity);
    }

    @Test
    public void backAsksOnceThenCloses() {
        // Robolectric's manifest reader leaves out android:enableOnBackInvokedCallback="true".
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        HomeActivity activity = launch().get();
        // Calls the top OnBackInvokedCallback from the view root's dispatcher, as a system back
        // gesture would.
        Runnable back = () -> activity.getWindow().getDecorView().getViewRootImpl()
                .getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
        // The first back only arms exitPending, and the second finishes the activity.
        back.run();
        assertTrue(activity.exitPending);
        assertFalse(activity.isFinishing());
        back.run();
        assertTrue(activity.isFinishing());
    }
}
