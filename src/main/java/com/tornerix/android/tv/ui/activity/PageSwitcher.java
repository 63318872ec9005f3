/*
 * Swaps the home container's fragment by page number. Each fragment is tagged page_n, so
 * HomeActivity can read the number back after a recreate.
 */
package com.tornerix.android.tv.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tornerix.android.tv.ui.fragment.CastFragment;
import com.tornerix.android.tv.ui.fragment.SettingFragment;

/** Shows one page of the home screen at a time in its container. */
public final class PageSwitcher {

    private final FragmentManager manager;
    private final int containerId;
    public int current = -1;

    public PageSwitcher(FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    public void show(int page) {
        // Asking for the page already shown does nothing, so its fragment is not rebuilt.
        if (page == current) return;
        current = page;
        // Page 1 is settings, 4 is cast, and any other number an empty Fragment. commitNow applies
        // the swap before returning.
        manager.beginTransaction().replace(containerId, page == 1 ? new SettingFragment() : page == 4 ? new CastFragment() : new Fragment(), "page_" + page).commitNow();
    }
}
