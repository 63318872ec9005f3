/*
 * Lists cast targets found in two ways while the page is resumed: UPnP renderers reported through
 * the DeviceListener callbacks, and app devices that a DeviceScanner task adds to devices. Every
 * change rebuilds the adapter's rows from both collections. onResume registers the listener and
 * starts both searches; onPause only unregisters the listener.
 */
package com.tornerix.android.tv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.adapter.TextAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jupnp.model.meta.Device;

import tasks.ActionTask;
import app.upnp.DeviceListener;
import app.upnp.UpnpManager;
import device.DeviceList;
import discovery.DeviceScanner;

/** Home's page 4: the renderers that UPnP finds, then the app's devices on the LAN (ActionTask 21 and 22), by name. */
public class CastFragment extends Fragment implements DeviceListener {
    /**
     * Insertion order keeps rows in discovery order, and the set drops a renderer that is reported
     * twice.
     */
    public final Set<Device> renderers = new LinkedHashSet<>();
    public final TextAdapter adapter = new TextAdapter();
    /**
     * add is overridden so that each device the scan reports redraws the list at once.
     */
    public final DeviceList devices = new DeviceList() {
        @Override
        public void add(com.tornerix.android.tv.bean.Device device) {
            super.add(device);
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered before the search starts, so renderers the search finds reach
        // this fragment.
        UpnpManager.listeners.add(this);
        UpnpManager.searchDevices();
        App.execute(new ActionTask(new DeviceScanner(devices), new ArrayList<>(), 21));
    }

    @Override
    public void onPause() {
        super.onPause();
        UpnpManager.listeners.remove(this);
    }

    @Override
    public void deviceAdded(Device device) {
        renderers.add(device);
        refresh();
    }

    @Override
    public void deviceRemoved(Device device) {
        renderers.remove(device);
        refresh();
    }

    /**
     * Rows are rebuilt from scratch with renderers first: two renderers and one device give three
     * rows, with the device last.
     */
    public void refresh() {
        adapter.items.clear();
        for (Device device : renderers) adapter.items.add(device.getDetails().getFriendlyName());
        for (com.tornerix.android.tv.bean.Device device : devices.devices) adapter.items.add(device.name);
        adapter.notifyDataSetChanged();
    }
}
