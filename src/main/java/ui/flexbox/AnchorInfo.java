package ui.flexbox;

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

        // When OoOo0oOoO0Oo0Oo0 is 0, only a reversed flex direction decides layoutFromEnd:
        // ROW_REVERSE on this branch, COLUMN_REVERSE on the other. Any other value is compared
        // with WRAP_REVERSE instead.
        if (anchor.layoutManager.OoO0oO0OoOoO0Oo0()) {
            if (anchor.layoutManager.OoOo0oOoO0Oo0Oo0 == 0) {
                anchor.layoutFromEnd =
                        anchor.layoutManager.oOoOo0O0Oo0O0o0o == FlexDirection.ROW_REVERSE;
            } else {
                anchor.layoutFromEnd = anchor.layoutManager.OoOo0oOoO0Oo0Oo0 == FlexWrap.WRAP_REVERSE;
            }
        } else if (anchor.layoutManager.OoOo0oOoO0Oo0Oo0 == 0) {
            anchor.layoutFromEnd =
                    anchor.layoutManager.oOoOo0O0Oo0O0o0o == FlexDirection.COLUMN_REVERSE;
        } else {
            anchor.layoutFromEnd = anchor.layoutManager.OoOo0oOoO0Oo0Oo0 == FlexWrap.WRAP_REVERSE;
        }
    }

    /**
     * Puts the anchor at the start or end edge from OoO0oOoO0o0OoOo0, depending on layoutFromEnd.
     */
    public static void assignCoordinate(AnchorInfo anchor) {
        // Only in this case is the start coordinate mirrored as OoOoOo0O0Oo0o0oO minus the start
        // edge, e.g. 1080 - 40 = 1040.
        if (!anchor.layoutManager.OoO0oO0OoOoO0Oo0()
                && anchor.layoutManager.oOoOoO0Oo0oO0o0O) {
            anchor.coordinate = anchor.layoutFromEnd
                    ? anchor.layoutManager.OoO0oOoO0o0OoOo0.oOo0oO0o0O0O0Oo0()
                    : anchor.layoutManager.OoOoOo0O0Oo0o0oO
                            - anchor.layoutManager.OoO0oOoO0o0OoOo0.OoOoO0o0oO0O0O0O();
        } else {
            anchor.coordinate = anchor.layoutFromEnd
                    ? anchor.layoutManager.OoO0oOoO0o0OoOo0.oOo0oO0o0O0O0Oo0()
                    : anchor.layoutManager.OoO0oOoO0o0OoOo0.OoOoO0o0oO0O0O0O();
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
