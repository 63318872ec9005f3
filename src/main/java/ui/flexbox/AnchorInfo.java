package ui.flexbox;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public final class AnchorInfo {
    public final FlexboxLayoutManager layoutManager;
    public int position;
    public int flexLinePosition;
    public int coordinate;
    public int perpendicularCoordinate;
    public boolean layoutFromEnd;
    public boolean valid;
    public boolean assignedFromSavedState;

    public AnchorInfo(FlexboxLayoutManager manager) {
        layoutManager = manager;
        perpendicularCoordinate = 0;
    }

    /**
     * Position -1, line -1 and coordinate Integer.MIN_VALUE mark the anchor as not yet chosen.
     */
    public static void reset(AnchorInfo anchor) {
        anchor.position = -1;
        anchor.flexLinePosition = -1;
        anchor.coordinate = Integer.MIN_VALUE;
        anchor.valid = false;
        anchor.assignedFromSavedState = false;

        // When the flex wrap is NOWRAP, only a reversed flex direction decides layoutFromEnd:
        // ROW_REVERSE on this branch, COLUMN_REVERSE on the other. Any other value is compared
        // with WRAP_REVERSE instead.
        FlexboxLayoutManager manager = anchor.layoutManager;
        if (manager.isMainAxisDirectionHorizontal()) {
            if (manager.getFlexWrap() == FlexWrap.NOWRAP) {
                anchor.layoutFromEnd = manager.getFlexDirection() == FlexDirection.ROW_REVERSE;
            } else {
                anchor.layoutFromEnd = manager.getFlexWrap() == FlexWrap.WRAP_REVERSE;
            }
        } else if (manager.getFlexWrap() == FlexWrap.NOWRAP) {
            anchor.layoutFromEnd = manager.getFlexDirection() == FlexDirection.COLUMN_REVERSE;
        } else {
            anchor.layoutFromEnd = manager.getFlexWrap() == FlexWrap.WRAP_REVERSE;
        }
    }

    /**
     * Puts the anchor at the start or end edge of the manager's main orientation, depending on
     * layoutFromEnd.
     */
    public static void assignCoordinate(AnchorInfo anchor) {
        FlexboxLayoutManager manager = anchor.layoutManager;
        // The manager's orientation helper: horizontal when a horizontal main axis does not wrap
        // or a vertical one wraps.
        OrientationHelper helper = OrientationHelper.createOrientationHelper(manager,
                manager.isMainAxisDirectionHorizontal() == (manager.getFlexWrap() == FlexWrap.NOWRAP)
                        ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
        // Only in this case (a vertical main axis laid out right to left) is the start coordinate
        // mirrored as the width minus the start edge, e.g. 1080 - 40 = 1040.
        if (!manager.isMainAxisDirectionHorizontal()
                && manager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            anchor.coordinate = anchor.layoutFromEnd
                    ? helper.getEndAfterPadding()
                    : manager.getWidth() - helper.getStartAfterPadding();
        } else {
            anchor.coordinate = anchor.layoutFromEnd
                    ? helper.getEndAfterPadding()
                    : helper.getStartAfterPadding();
        }
    }

    @Override
    public String toString() {
        return "AnchorInfo{"
                + "mPosition=" + position
                + ", mFlexLinePosition=" + flexLinePosition
                + ", mCoordinate=" + coordinate
                + ", mPerpendicularCoordinate=" + perpendicularCoordinate
                + ", mLayoutFromEnd=" + layoutFromEnd
                + ", mValid=" + valid
                + ", mAssignedFromSavedState=" + assignedFromSavedState
                + '}';
    }
}
