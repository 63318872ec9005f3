package ui.flexbox;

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
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        activity.setContentView(recycler);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(recycler.getContext(), direction, wrap);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(new ConcatAdapter());
        recycler.setLayoutDirection(layoutDirection);
        recycler.setPadding(40, 10, 20, 30);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 600);
        return manager;
    }

    @Test
    public void anchorResetsAndTakesTheEdgeOfTheManagersOrientation() {
        AnchorInfo anchor = new AnchorInfo(laidOut(FlexDirection.ROW, FlexWrap.NOWRAP, View.LAYOUT_DIRECTION_LTR));
        anchor.position = 5;
        anchor.valid = true;
        AnchorInfo.reset(anchor);
        assertEquals(-1, anchor.position);
        assertEquals(Integer.MIN_VALUE, anchor.coordinate);
        assertFalse(anchor.valid);
        assertFalse(anchor.layoutFromEnd);
        AnchorInfo.assignCoordinate(anchor);
        assertEquals(40, anchor.coordinate);

        anchor = new AnchorInfo(laidOut(FlexDirection.ROW_REVERSE, FlexWrap.NOWRAP, View.LAYOUT_DIRECTION_LTR));
        AnchorInfo.reset(anchor);
        assertTrue(anchor.layoutFromEnd);
        AnchorInfo.assignCoordinate(anchor);
        assertEquals(1080 - 20, anchor.coordinate);

        // A wrapping row lays lines out vertically: the anchor takes the top padding.
        anchor = new AnchorInfo(laidOut(FlexDirection.ROW, FlexWrap.WRAP, View.LAYOUT_DIRECTION_LTR));
        AnchorInfo.reset(anchor);
        AnchorInfo.assignCoordinate(anchor);
        assertEquals(10, anchor.coordinate);

        // A wrapping column right to left mirrors the start edge.
        anchor = new AnchorInfo(laidOut(FlexDirection.COLUMN, FlexWrap.WRAP, View.LAYOUT_DIRECTION_RTL));
        AnchorInfo.reset(anchor);
        assertFalse(anchor.layoutFromEnd);
        AnchorInfo.assignCoordinate(anchor);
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
        parcel.setDataPosition(0);
        FlexLayoutParams read = FlexLayoutParams.CREATOR.createFromParcel(parcel);
        assertEquals(1.5f, read.flexGrow, 0f);
        assertEquals(0.5f, read.flexShrink, 0f);
        assertEquals(3, read.alignSelf);
        assertEquals(0.25f, read.flexBasisPercent, 0f);
        assertEquals(11, read.minWidth);
        assertEquals(12, read.minHeight);
        assertEquals(13, read.maxWidth);
        assertEquals(14, read.maxHeight);
        assertTrue(read.wrapBefore);
        assertEquals(1, read.leftMargin);
        assertEquals(2, read.topMargin);
        assertEquals(3, read.rightMargin);
        assertEquals(4, read.bottomMargin);
        assertEquals(300, read.width);
        assertEquals(200, read.height);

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
