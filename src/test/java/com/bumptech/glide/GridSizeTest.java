/*
 * Robolectric tests for MiscUtils grid sizing and component tags. Each @Config fixes the screen in
 * dp at mdpi, where one dp is one pixel, so the expected card widths and heights follow from plain
 * arithmetic on the qualifier width. style() builds a Style with only type and ratio set; a rect
 * with ratio 0 gets the portrait 3:4 card.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ComponentName;

import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class GridSizeTest {

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static Style style(String type, float ratio) {
        Style style = new Style();
        style.type = type;
        style.ratio = ratio;
        return style;
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-port-mdpi")
    public void portraitCardsAndTheSizePreference() {
        HomeActivity activity = home();
        assertEquals(3, MiscUtils.oOoOoOo0oO0oO0o0(activity));
        // 320 less 32 and two 16 dp gaps, over three columns, at 3:4.
        assertArrayEquals(new int[]{85, 113}, MiscUtils.itemSize(activity, style("rect", 0)));
        // The size preference is read on each call, so setting it to 0 raises the same activity's
        // column count from 3 to 5.
        Prefs.put(0, "size");
        assertEquals(5, MiscUtils.oOoOoOo0oO0oO0o0(activity));
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public void landscapeWideAndOvalCards() {
        HomeActivity activity = home();
        // Sizes truncate toward zero: 880 / 4 = 220 and 220 / 1.5 = 146.7 give 220 by 146, and 784
        // / 5 = 156.8 gives 156.
        assertEquals(5, MiscUtils.oOoOoOo0oO0oO0o0(activity));
        // A wide card takes one column less: (960 - 32 - 48) / 4 at 3:2.
        assertArrayEquals(new int[]{220, 146}, MiscUtils.itemSize(activity, style("rect", 1.5f)));
        // Oval cards leave 16 dp more per column: (960 - 32 - 64 - 80) / 5.
        assertArrayEquals(new int[]{156, 156}, MiscUtils.itemSize(activity, style("oval", 1f)));
    }

    @Test
    @Config(qualifiers = "sw600dp-w1280dp-h800dp-land-mdpi")
    public void wideScreenHasOneColumnMore() {
        // A 1280 dp wide sw600dp screen gets 6 columns, one more than the 960 dp landscape case.
        assertEquals(6, MiscUtils.oOoOoOo0oO0oO0o0(home()));
    }

    @Test
    public void shortActivityName() {
        // The tag follows the class name: MainActivity maps to "mitv" and PlayerService maps to
        // "player".
        assertEquals("mitv", MiscUtils.componentTag(new ComponentName("p", "com.a.MainActivity")));
        assertEquals("player", MiscUtils.componentTag(new ComponentName("p", "com.a.PlayerService")));
    }
}
