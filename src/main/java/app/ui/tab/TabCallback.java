/*
 * Declares one callback method that receives a Material TabLayout tab.
 */
package app.ui.tab;

import com.google.android.material.tabs.TabLayout;

public interface TabCallback {
    void onTabBound(TabLayout.Tab tab);
}
