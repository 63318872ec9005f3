/*
 * Checks VodBinding under Robolectric in three roles. First, as an inflated row whose fields must
 * be the views with matching ids. Second, as an info dialog whose root becomes a DialogBinding
 * holding URL, title and header text. Third, as a lookup from drawable ids to colour state lists.
 * Each test builds a fresh HomeActivity through home(), so inflaters, the clipboard and theme
 * attributes come from a real activity context.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import tint.ThemeColors;

@RunWith(RobolectricTestRunner.class)
public class VodBindingTest {

    /**
     * setup() takes the activity through creation to resume, so its theme and layout inflater are
     * ready for inflation and theme attribute lookups.
     */
    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void vodRowBindsItsViewsAndAMissingViewThrows() {
        HomeActivity activity = home();
        VodBinding row = VodBinding.inflate(activity.getLayoutInflater(), null);
        // assertSame compares by identity, so each field must be the very view that findViewById
        // on the root returns.
        assertSame(row.getRoot().findViewById(R.id.image), row.image);
        assertSame(row.getRoot().findViewById(R.id.name), row.name);
        assertSame(row.getRoot().findViewById(R.id.year), row.year);

        // A cloned inflater with a Factory2 replaces one view: the element whose android:id is
        // year becomes a bare View, and null for every other element leaves normal inflation in
        // place. That View is built without attrs, so it carries no id, the binding's lookup of
        // year fails, and inflate must throw a NullPointerException naming the resource.
        LayoutInflater noYear = activity.getLayoutInflater().cloneInContext(activity);
        noYear.setFactory2(new LayoutInflater.Factory2() {
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // The default 0 is returned for elements with no id attribute, so they also fall
                // through to null.
                int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0);
                return id == R.id.year ? new View(context) : null;
            }
            public View onCreateView(String name, Context context, AttributeSet attrs) { return null; }
        });
        try {
            VodBinding.inflate(noYear, null);
            // This is reached only if inflate returns normally; the NullPointerException handler
            // below does not catch an AssertionError, so the test fails.
            throw new AssertionError("no throw");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.tornerix.android.tw:id/year", e.getMessage());
        }
    }

    @Test
    public void infoDialogShowsHeaderTitleAndUrlThatOpensAndCopies() {
        HomeActivity activity = home();
        VodBinding info = new VodBinding(activity);
        // The URL is "data:" plus 300 x's, 305 characters in all, long enough that the dialog
        // shows only its first 128 characters followed by "...".
        String url = "data:" + "x".repeat(300);
        info.setTruncatedUrl(url);
        info.remark = "Channel 1";
        // A LinkedHashMap keeps insertion order, so the header is expected as "ua : tv" then
        // "referer : home", one pair per line.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("ua", "tv");
        map.put("referer", "home");
        info.setInfoText(map);
        info.showInfoDialog();
        // After showInfoDialog the root field holds the dialog binding, and getRoot returns that
        // dialog's own root view.
        DialogBinding dialog = (DialogBinding) info.root;
        assertSame(dialog.root, info.getRoot());
        assertEquals(url.substring(0, 128) + "...", dialog.url.getText().toString());
        assertEquals("Channel 1", dialog.title.getText().toString());
        assertEquals("ua : tv\nreferer : home", dialog.header.getText().toString());

        // A click must start an ACTION_VIEW intent and a long click must copy to the clipboard;
        // both are compared with the year field rather than with the URL passed in.
        dialog.url.performClick();
        Intent opened = shadowOf(App.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(info.year, opened.getDataString());
        dialog.url.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(info.year, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With a null URL the url view is hidden with GONE.
        VodBinding plain = new VodBinding(activity);
        plain.setTruncatedUrl(null);
        plain.remark = "Channel 2";
        plain.showInfoDialog();
        assertEquals(View.GONE, ((DialogBinding) plain.root).url.getVisibility());
    }

    @Test
    public void tintHelpersGiveTheStateColours() {
        HomeActivity activity = home();
        // The pressed-and-enabled colour is expected to be colorControlHighlight composited over
        // the base colour, while the enabled-only state keeps the base colour.
        int highlight = ThemeColors.getThemeAttrColor(activity, androidx.appcompat.R.attr.colorControlHighlight);
        ColorStateList tint = VodBinding.createButtonTint(activity, Color.BLUE);
        assertEquals(ColorUtils.compositeColors(highlight, Color.BLUE), tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, 0));
        assertEquals(Color.BLUE, tint.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        // The no-argument constructor gives a binding with no root, used here only for its
        // drawable-to-tint lookup. The borderless button maps to a list with a transparent
        // default, the copy icon maps to some list, and the star drawable maps to none.
        VodBinding tables = new VodBinding();
        ColorStateList borderless = tables.getColorStateList(activity, R.drawable.abc_btn_borderless_material);
        assertEquals(Color.TRANSPARENT, borderless.getDefaultColor());
        assertTrue(tables.getColorStateList(activity, R.drawable.abc_ic_menu_copy_mtrl_am_alpha) != null);
        assertNull(tables.getColorStateList(activity, R.drawable.abc_star_black_48dp));
        assertNull(tables.getRoot());
    }
}
