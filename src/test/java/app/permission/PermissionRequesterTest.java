/*
 * Runs a stub requester through a permission session on a Robolectric activity. The session gets a
 * fragment tagged "InvisibleFragment" and a callback that records its three result values into
 * results. requestPermissions is expected to report through that callback, remove the fragment and
 * restore the orientation. When another requester is set as owner, control passes to that one and
 * nothing is reported. A second test checks that wrapMenuItem keeps one wrapper per menu item.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.view.MenuItem;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import request.PermissionSession;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    /**
     * Each report appends three entries in order (the allGranted flag, the granted list, the
     * denied list), so one whole report compares equal to a three-element list.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * Every lifecycle and abstract hook is a no-op, so only the base class's flow runs.
     * registerCallback only records that it was reached, which the chain check reads.
     */
    private static class Requester extends PermissionRequester {
        boolean requested;

        Requester() { }

        Requester(Context context) {
            super(context);
        }

        @Override public void onCreate() { }
        @Override public void onDestroy() { }
        @Override public void onStart() { }
        @Override public void onStop() { }
        @Override public void onResume() { }
        @Override public void onPause() { }
        @Override public void onResult(PermissionResult result) { }
        @Override public IntentFilter createFilter() { return new IntentFilter(); }
        @Override public void registerCallback() { requested = true; }
        @Override public void checkPermissions(List permissionsToRequest) { }
        @Override public int getPermissionCount() { return 0; }
    }

    private PermissionSession session(FragmentActivity activity) {
        // commitNow adds the fragment synchronously, so it already exists when the session is
        // built and the flow can later find it and remove it by tag.
        activity.getSupportFragmentManager().beginTransaction().add(new Fragment(), "InvisibleFragment").commitNow();
        PermissionSession session = new PermissionSession(activity);
        session.callback = (allGranted, granted, denied) -> {
            results.add(allGranted);
            results.add(granted);
            results.add(denied);
        };
        return session;
    }

    @Test
    public void flowReportsTheResultAndRemovesItsFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionSession session = session(activity);
        // The orientation is changed after the session is built, so the last assertion shows that
        // the flow put back session.originalOrientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        session.deniedPermissions.add("android.permission.CAMERA");
        session.specialPermissions.add("android.permission.BODY_SENSORS_BACKGROUND");
        Requester requester = new Requester();
        requester.target = session;
        requester.requestPermissions();
        // On the first run the camera permission is already denied and the special permission is
        // not granted. So allGranted is false, granted is empty, and both names land in denied,
        // camera first.
        assertEquals(List.of(false, List.of(),
                List.of("android.permission.CAMERA", "android.permission.BODY_SENSORS_BACKGROUND")), results);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("InvisibleFragment"));
        assertEquals(session.originalOrientation, activity.getRequestedOrientation());

        results.clear();
        // A fresh session is needed because the first one finished and lost its fragment. With the
        // special permission now granted in the shadow application, it moves to granted and
        // allGranted becomes true.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.BODY_SENSORS_BACKGROUND");
        session = session(activity);
        session.specialPermissions.add("android.permission.BODY_SENSORS_BACKGROUND");
        requester.target = session;
        requester.requestPermissions();
        assertEquals(List.of(true, List.of("android.permission.BODY_SENSORS_BACKGROUND"), List.of()), results);

        // With a next requester in the chain, that one runs and nothing is reported yet.
        results.clear();
        Requester next = new Requester();
        // With owner set, requestPermissions hands off to the next requester's registerCallback
        // instead of invoking the session callback.
        requester.owner = next;
        requester.requestPermissions();
        assertTrue(next.requested);
        assertTrue(results.isEmpty());
    }

    @Test
    public void menuItemWrapperIsCachedPerItem() {
        Context context = RuntimeEnvironment.getApplication();
        Requester requester = new Requester(context);
        ActionMenuItem item = new ActionMenuItem(context, 0, 1, 0, 0, "One");
        MenuItem wrapper = requester.wrapMenuItem(item);
        assertNotSame(item, wrapper);
        assertEquals("One", wrapper.getTitle());
        // Wrapping the same item twice returns the identical wrapper, a different item gets its
        // own wrapper, and passing a wrapper back returns it unchanged rather than wrapping it
        // again.
        assertSame(wrapper, requester.wrapMenuItem(item));
        assertFalse(wrapper == requester.wrapMenuItem(new ActionMenuItem(context, 0, 2, 0, 0, "Two")));
        assertSame(wrapper, requester.wrapMenuItem(wrapper));
    }
}
