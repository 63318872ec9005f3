/*
 * Rebuilds flexbox layout params (kind 8) or a flexbox saved state (any other kind) from a Parcel.
 * Fields are read one by one in a fixed order. The writer must use the same order and types, or
 * every later field is read shifted.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import ui.flexbox.FlexLayoutParams;
import ui.flexbox.SavedState;

/**
 * Parcelable creator by kind: 8 reads a FlexLayoutParams, 9 a flexbox SavedState, each in the
 * order that its writeToParcel writes.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 8) {
            // The last two reads overwrite the width and height given here.
            FlexLayoutParams params = new FlexLayoutParams(0, 0);
            params.flexGrow = in.readFloat();
            params.flexShrink = in.readFloat();
            params.alignSelf = in.readInt();
            params.flexBasisPercent = in.readFloat();
            params.minWidth = in.readInt();
            params.minHeight = in.readInt();
            params.maxWidth = in.readInt();
            params.maxHeight = in.readInt();
            // The flag travels as one byte, and any nonzero byte reads as true.
            params.wrapBefore = in.readByte() != 0;
            params.bottomMargin = in.readInt();
            params.leftMargin = in.readInt();
            params.rightMargin = in.readInt();
            params.topMargin = in.readInt();
            params.height = in.readInt();
            params.width = in.readInt();
            return params;
        }
        SavedState state = new SavedState();
        state.anchorPosition = in.readInt();
        state.anchorOffset = in.readInt();
        return state;
    }

    @Override
    public Object[] newArray(int size) {
        // The array type follows the kind, so it matches what createFromParcel returns.
        return kind == 8 ? new FlexLayoutParams[size] : new SavedState[size];
    }
}
