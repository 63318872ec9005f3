package app.permission;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.OoOo0Oo0OoOoO0O0_2;
import androidx.core.app.OoOoO0O0o0oOoO0O;
import androidx.fragment.app.OoO0oOo0Oo0oOo0o_2;
import androidx.fragment.app.OoOo0OoO0OoO0oO0_2;
import androidx.fragment.app.oOoOo0o0O0o0O0o0_2;
import androidx.fragment.app.oOoOoOoOoOoOoO0o_2;

import com.bumptech.glide.manager.oOoOoO0oOo0oO0O0_2;
import com.bumptech.glide.oOoOoOo0O0O0oO0o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import callback.ResultCallback;
import collection.ItemMap;
import compat.CompatActivity;
import compat.CompatDelegate;
import lang.UnitValue;
import menu.CompatMenuItem;
import request.PermissionSession;
import signal.OperationSignal;
import wrapper.MenuItemWrapper;

public abstract class PermissionRequester {

    public Object owner;

    public Object target;

    public PermissionRequester(Context context) {
        target = context;
    }

    public PermissionRequester(OoO0oOo0Oo0oOo0o_2 operation, OperationSignal signal) {
        this.target = operation;
        this.owner = signal;
    }

    public PermissionRequester(CompatDelegate delegate) {
        this.owner = delegate;
    }

    public PermissionRequester(int size) {
        owner = new ArrayList<Slot>();
        for (int i = 0; i < size; i++) {
            ((ArrayList) owner).add(new Slot());
        }
    }

    public PermissionRequester() {}

    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof CompatMenuItem) {
            CompatMenuItem sourceItem = (CompatMenuItem) item;
            if (owner == null) {
                owner = new ItemMap(0);
            }
            MenuItem result = (MenuItem) ((ItemMap) owner).get(sourceItem);
            if (result == null) {
                result = new MenuItemWrapper((Context) target, sourceItem);
                ((ItemMap) owner).put(sourceItem, result);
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

    public void registerReceiver() {
        unregisterReceiver();
        IntentFilter filter = createFilter();
        if (filter.countActions() == 0) {
            return;
        }
        if (target == null) {
            target = new oOoOoO0oOo0oO0O0_2(2, this);
        }
        ((CompatDelegate) owner).context.registerReceiver((oOoOoO0oOo0oO0O0_2) target, filter);
    }

    public void unregisterReceiver() {
        oOoOoO0oOo0oO0O0_2 receiver = (oOoOoO0oOo0oO0O0_2) target;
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

    public boolean isOperationVisible() {
        OoO0oOo0Oo0oOo0o_2 operation = (OoO0oOo0Oo0oOo0o_2) target;
        View view = operation.oOoOoOo0oOo0o0oO.oOoOoO0O0o0O0o0o_3;
        int currentState = oOoOoOo0O0O0oO0o_2.oOoOoOoOoOoOoO0o(view);
        int finalState = operation.oOoOoOoOoOoOoO0o;
        // Same state, or neither state is 2
        return currentState == finalState || currentState != 2 && finalState != 2;
    }

    public void removeFromSet() {
        OoO0oOo0Oo0oOo0o_2 operation = (OoO0oOo0Oo0oOo0o_2) target;
        OperationSignal signal = (OperationSignal) this.owner;
        Set signals = operation.oOoO0o0oOo0oO0Oo_2;
        if (signals.remove(signal)
                && signals.isEmpty()) {
            operation.oOo0oOo0Oo0oO0Oo();
        }
    }

    public void requestPermissions() {
        UnitValue result = null;
        if (owner != null) {
            PermissionRequester requester = (PermissionRequester) owner;
            requester.registerCallback();
            result = UnitValue.INSTANCE;
        }
        // No further requester: collect what was not granted and report it
        if (result == null) {
            ArrayList<String> list = new ArrayList<>();
            PermissionSession session = (PermissionSession) target;
            list.addAll(session.deniedPermissions);
            list.addAll(session.permanentlyDeniedPermissions);
            list.addAll(session.skippedPermissions);
            if (session.specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                if (OoOoO0O0o0oOoO0O.oOoOoOoOoOoOoO0o(session.getActivity(),
                        "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                    session.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                } else {
                    list.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
            }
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
                if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                    session.grantedPermissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                } else {
                    list.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                }
            }
            if (session.specialPermissions.contains("android.permission.REQUEST_INSTALL_PACKAGES")) {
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
                CompatActivity activity = session.getActivity();
                if (new OoOo0Oo0OoOoO0O0_2(activity).oOoOoOoOoOoOoO0o()) {
                    session.grantedPermissions.add("android.permission.POST_NOTIFICATIONS");
                } else {
                    list.add("android.permission.POST_NOTIFICATIONS");
                }
            }
            if (session.specialPermissions.contains("android.permission.BODY_SENSORS_BACKGROUND")) {
                if (OoOoO0O0o0oOoO0O.oOoOoOoOoOoOoO0o(session.getActivity(),
                        "android.permission.BODY_SENSORS_BACKGROUND") == 0) {
                    session.grantedPermissions.add("android.permission.BODY_SENSORS_BACKGROUND");
                } else {
                    list.add("android.permission.BODY_SENSORS_BACKGROUND");
                }
            }
            ResultCallback callback = session.callback;
            if (callback != null) {
                boolean empty = list.isEmpty();
                new ArrayList<>(session.grantedPermissions);
                callback.onResult(empty);
            }
            // Remove the helper fragment, if it is still attached
            OoOo0OoO0OoO0oO0_2 fragment = session.getFragmentManager().OoOo0o0oOoO0oOo0("InvisibleFragment");
            if (fragment != null) {
                oOoOo0o0O0o0O0o0_2 fragmentManager = session.getFragmentManager();
                oOoOoOoOoOoOoO0o_2 transaction = new oOoOoOoOoOoOoO0o_2(fragmentManager);
                transaction.OoOo0oO0o0o0oOo0(fragment);
                if (transaction.oOoOo0O0Oo0o0OoO) {
                    throw new IllegalStateException("This transaction is already being added to the back stack");
                }
                transaction.OoOoO0O0o0oOoO0O = false;
                transaction.OoOo0oOoO0Oo0Oo0.OoOoOo0oO0oOoO0O(transaction, true);
            }
            // Restore the saved orientation, except on API 26
            if (Build.VERSION.SDK_INT != 26) {
                session.getActivity().setRequestedOrientation(session.originalOrientation);
            }
        }
    }
}
