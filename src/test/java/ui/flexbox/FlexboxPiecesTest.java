/*
 * Builds a real FlexboxLayoutManager inside a measured and laid-out RecyclerView under
 * Robolectric. It then checks that AnchorInfo is reset and anchored at the padding edge that
 * matches the manager's direction, wrap mode and layout direction. It also checks that
 * FlexLayoutParams and SavedState round trip through a Parcel. Each anchor case builds a new
 * activity and manager, so no state carries between them.
 */
package ui.flexbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlexboxPiecesTest {

    private static FlexboxLayoutManager laidOut(int direction, int wrap, int layoutDirection) {
        // Android resolves a view's layout direction to LTR unless the application declares RTL
        // support, so the RTL case needs this flag.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        activity.setContentView(recycler);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(recycler.getContext(), direction, wrap);
        recycler.setLayoutManager(manager);
        // An empty adapter leaves no child views; every expected anchor coordinate is a padding or
        // the width less a padding.
        recycler.setAdapter(new ConcatAdapter());
        recycler.setLayoutDirection(layoutDirection);
        // Left 40, top 10, right 20, bottom 30 on a 1080 by 600 view.
        recycler.setPadding(40, 10, 20, 30);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 600);
        return manager;
    }

    private static AnchorInfo anchor(int direction, int wrap, int layoutDirection) {
        AnchorInfo anchor = new AnchorInfo(laidOut(direction, wrap, layoutDirection));
        anchor.position = 5;
        anchor.valid = true;
        // reset must undo the position 5 and the valid flag set just before, giving position -1
        // and valid false.
        AnchorInfo.reset(anchor);
        assertEquals(-1, anchor.position);
        assertFalse(anchor.valid);
        AnchorInfo.assignCoordinate(anchor);
        return anchor;
    }

    @Test
    public void anchorResetsAndTakesTheEdgeOfTheManagersOrientation() {
        AnchorInfo anchor = anchor(FlexDirection.ROW, FlexWrap.NOWRAP, View.LAYOUT_DIRECTION_LTR);
        assertFalse(anchor.layoutFromEnd);
        // A row laid out left to right starts at the left padding, 40, and lays out from the
        // start.
        assertEquals(40, anchor.coordinate);
        anchor = anchor(FlexDirection.ROW_REVERSE, FlexWrap.NOWRAP, View.LAYOUT_DIRECTION_LTR);
        assertTrue(anchor.layoutFromEnd);
        // A reversed row lays out from the end: 1080 less the right padding of 20 gives 1060.
        assertEquals(1080 - 20, anchor.coordinate);
        // A wrapping row lays lines out vertically: the anchor takes the top padding.
        assertEquals(10, anchor(FlexDirection.ROW, FlexWrap.WRAP, View.LAYOUT_DIRECTION_LTR).coordinate);
        // A wrapping column right to left mirrors the start edge.
        anchor = anchor(FlexDirection.COLUMN, FlexWrap.WRAP, View.LAYOUT_DIRECTION_RTL);
        assertFalse(anchor.layoutFromEnd);
        // 1040 is the width of 1080 less the 40 given as left padding, and the anchor still lays
        // out from the start.
        assertEquals(1080 - 40, anchor.coordinate);
    }

    @Test
    public void layoutParamsAndSavedStateSurviveAParcel() {
        FlexLayoutParams params = new FlexLayoutParams(300, 200);
        params.flexGrow = 1.5f;
        params.flexShrink = 0.5f;
        params.alignSelf = 3;
        params.flexBasisPercent = 0.25f;
        params.minWidth = 11;
        params.minHeight = 12;
        params.maxWidth = 13;
        params.maxHeight = 14;
        params.wrapBefore = true;
        params.setMargins(1, 2, 3, 4);
        Parcel parcel = Parcel.obtain();
        params.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end, so it must be rewound to 0 before
        // createFromParcel reads.
        parcel.setDataPosition(0);
        FlexLayoutParams read = FlexLayoutParams.CREATOR.createFromParcel(parcel);
        assertEquals(0.25f, read.flexBasisPercent, 0f);
        assertEquals(4, read.bottomMargin);
        assertEquals(300, read.width);
        // Everything else comes back too: written again, the bytes are the same.
        Parcel again = Parcel.obtain();
        read.writeToParcel(again, 0);
        // This covers flexGrow, flexShrink, alignSelf, the min and max sizes, wrapBefore and the
        // other margins without asserting each one.
        assertArrayEquals(parcel.marshall(), again.marshall());

        // Only the anchor fields are set; the negative offset must survive the parcel unchanged.
        SavedState state = new SavedState();
        state.anchorPosition = 7;
        state.anchorOffset = -30;
        parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SavedState readState = SavedState.CREATOR.createFromParcel(parcel);
        assertEquals(7, readState.anchorPosition);
        assertEquals(-30, readState.anchorOffset);
    }
}
