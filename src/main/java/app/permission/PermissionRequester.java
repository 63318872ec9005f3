/*
 * Gives one base class several unrelated roles, each set up by its own constructor: a menu-item
 * wrapper cache, a broadcast-receiver holder, a fragment special-effect operation helper, a slot
 * list, and a step in a permission request chain. The two untyped fields, owner and target, hold
 * different objects in each role, and every method casts them to the types its role expects.
 * Calling a method from another role fails on the cast. In the chain, requestPermissions either
 * hands off to the next requester or, at the end, sorts special permissions into granted and
 * denied and reports the result.
 */
package app.permission;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.SpecialEffectsController;

import com.bumptech.glide.manager.ChangeReceiver;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import compat.CompatDelegate;
import kotlin.Unit;
import request.PermissionSession;

public abstract class PermissionRequester {

    /**
     * Second role object: the wrapper cache map, the CancellationSignal, the CompatDelegate, the
     * slot list, or the next requester in the chain, depending on the constructor used.
     */
    public Object owner;

    /**
     * First role object: the Context, the Operation, the ChangeReceiver (null while unregistered),
     * or the PermissionSession.
     */
    public Object target;

    public PermissionRequester(Context context) {
        target = context;
    }

    public PermissionRequester(SpecialEffectsController.Operation operation, CancellationSignal signal) {
        this.target = operation;
        this.owner = signal;
    }

    public PermissionRequester(CompatDelegate delegate) {
        this.owner = delegate;
    }

    /**
     * Fills owner with exactly size fresh Slot instances.
     */
    public PermissionRequester(int size) {
        owner = new ArrayList<Slot>();
        for (int i = 0; i < size; i++) {
            ((ArrayList) owner).add(new Slot());
        }
    }

    public PermissionRequester() {}

    /**
     * Wraps a SupportMenuItem only once and caches the wrapper keyed by the source item, so
     * repeated calls return the same wrapper. The map is created on first use, and any other item
     * is returned as is.
     */
    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem sourceItem = (SupportMenuItem) item;
            if (owner == null) {
                owner = new SimpleArrayMap(0);
            }
            MenuItem result = (MenuItem) ((SimpleArrayMap) owner).get(sourceItem);
            if (result == null) {
                result = new MenuItemWrapperICS((Context) target, sourceItem);
                ((SimpleArrayMap) owner).put(sourceItem, result);
            }
            return result;
        }
        return item;
    }

    public abstract void onCreate();

    public abstract void onDestroy();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onResult(PermissionResult result);

    /**
     * Unregistering first keeps at most one receiver registered. An empty filter leaves nothing
     * registered and target null.
     */
    public void registerReceiver() {
        unregisterReceiver();
        IntentFilter filter = createFilter();
        if (filter.countActions() == 0) {
            return;
        }
        if (target == null) {
            // The receiver is built lazily and reused while target still holds it.
            target = new ChangeReceiver(2, this);
        }
        ((CompatDelegate) owner).context.registerReceiver((ChangeReceiver) target, filter);
    }

    /**
     * An IllegalArgumentException from a receiver that was never registered is swallowed. Clearing
     * target makes the next registerReceiver build a fresh receiver.
     */
    public void unregisterReceiver() {
        ChangeReceiver receiver = (ChangeReceiver) target;
        if (receiver != null) {
            try {
                ((CompatDelegate) owner).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // ignore no registration exception
            }
            target = null;
        }
    }

    public abstract IntentFilter createFilter();

    public abstract void registerCallback();

    public abstract void checkPermissions(List permissionsToRequest);

    public abstract int getPermissionCount();

    /**
     * True when the view's current state already matches the final state, or when neither is
     * VISIBLE. For example, GONE going to INVISIBLE gives true, but VISIBLE going to GONE gives
     * false.
     */
    public boolean isOperationVisible() {
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) target;
        View view = operation.getFragment().getView();
        SpecialEffectsController.Operation.State currentState =
                SpecialEffectsController.Operation.State.Companion.asOperationState(view);
        SpecialEffectsController.Operation.State finalState = operation.getFinalState();
        // Same state, or neither state is VISIBLE
        return currentState == finalState || currentState != SpecialEffectsController.Operation.State.VISIBLE
                && finalState != SpecialEffectsController.Operation.State.VISIBLE;
    }

    public void removeFromSet() {
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) target;
        // Removes the signal and completes the operation when it was the last one
        operation.completeSpecialEffect((CancellationSignal) this.owner);
    }

    /**
     * If owner holds a next requester, this call only triggers that requester's registerCallback
     * and reports nothing. The result is gathered only at the end of the chain.
     */
    public void requestPermissions() {
        Unit result = null;
        if (owner != null) {
            PermissionRequester requester = (PermissionRequester) owner;
            requester.registerCallback();
            result = Unit.INSTANCE;
        }
        // No further requester: collect what was not granted and report it
        if (result == null) {
            // The not-granted list starts with the denied, permanently denied and skipped
            // permissions in that order, and special permissions are appended below.
            ArrayList<String> list = new ArrayList<>();
            PermissionSession session = (PermissionSession) target;
            list.addAll(session.deniedPermissions);
            list.addAll(session.permanentlyDeniedPermissions);
            list.addAll(session.skippedPermissions);
            // Each special permission is checked live and goes either into the session's granted
            // set or into the not-granted list.
            if (session.specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                if (ContextCompat.checkSelfPermission(session.getActivity(),
                        "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    session.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                } else {
                    list.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
            }
            // When the device or the target SDK is below 23, this permission lands in neither
            // collection. The same holds for WRITE_SETTINGS below.
            if (session.specialPermissions.contains("android.permission.SYSTEM_ALERT_WINDOW")
                    && Build.VERSION.SDK_INT >= 23 && session.getTargetSdkVersion() >= 23) {
                if (Settings.canDrawOverlays(session.getActivity())) {
                    session.grantedPermissions.add("android.permission.SYSTEM_ALERT_WINDOW");
                } else {
                    list.add("android.permission.SYSTEM_ALERT_WINDOW");
                }
            }
            if (session.specialPermissions.contains("android.permission.WRITE_SETTINGS")
                    && Build.VERSION.SDK_INT >= 23 && session.getTargetSdkVersion() >= 23) {
                if (Settings.System.canWrite(session.getActivity())) {
                    session.grantedPermissions.add("android.permission.WRITE_SETTINGS");
                } else {
                    list.add("android.permission.WRITE_SETTINGS");
                }
            }
            if (session.specialPermissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                // Before API 30 this always counts as not granted.
                if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                    session.grantedPermissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                } else {
                    list.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                }
            }
            if (session.specialPermissions.contains("android.permission.REQUEST_INSTALL_PACKAGES")) {
                // Below API 26 on the device or in the target SDK, the install permission counts
                // as not granted without any check.
                if (Build.VERSION.SDK_INT >= 26 && session.getTargetSdkVersion() >= 26) {
                    if (session.getActivity().getPackageManager().canRequestPackageInstalls()) {
                        session.grantedPermissions.add("android.permission.REQUEST_INSTALL_PACKAGES");
                    } else {
                        list.add("android.permission.REQUEST_INSTALL_PACKAGES");
                    }
                } else {
                    list.add("android.permission.REQUEST_INSTALL_PACKAGES");
                }
            }
            if (session.specialPermissions.contains("android.permission.POST_NOTIFICATIONS")) {
                FragmentActivity activity = session.getActivity();
                // Notifications are judged by whether they are enabled, not by a runtime
                // permission check.
                if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    session.grantedPermissions.add("android.permission.POST_NOTIFICATIONS");
                } else {
                    list.add("android.permission.POST_NOTIFICATIONS");
                }
            }
            if (session.specialPermissions.contains("android.permission.BODY_SENSORS_BACKGROUND")) {
                if (ContextCompat.checkSelfPermission(session.getActivity(),
                        "android.permission.BODY_SENSORS_BACKGROUND") == PackageManager.PERMISSION_GRANTED) {
                    session.grantedPermissions.add("android.permission.BODY_SENSORS_BACKGROUND");
                } else {
                    list.add("android.permission.BODY_SENSORS_BACKGROUND");
                }
            }
            // The all-granted flag is true only when the not-granted list is empty, and the
            // granted set is passed as a new list copy. Without a callback, the cleanup below
            // still runs.
            ResultCallback callback = session.callback;
            if (callback != null) {
                boolean empty = list.isEmpty();
                callback.onResult(empty, new ArrayList<>(session.grantedPermissions), list);
            }
            // Remove the helper fragment, if it is still attached
            Fragment fragment = session.getFragmentManager().findFragmentByTag("InvisibleFragment");
            if (fragment != null) {
                // Committing now and allowing state loss removes the fragment at once, even after
                // the activity has saved its state.
                session.getFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
            // Restore the saved orientation, except on API 26
            if (Build.VERSION.SDK_INT != 26) {
                session.getActivity().setRequestedOrientation(session.originalOrientation);
            }
        }
    }
}
