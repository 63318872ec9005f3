/*
 * Parcelable pair of an anchor position and offset, written as two ints.
 */
package ui.flexbox;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState implements Parcelable {
    public int anchorPosition;
    public int anchorOffset;

    public static final Creator<SavedState> CREATOR = new creators.ParcelCreator(9);

    @Override
    public final String toString() {
        return "SavedState{"
                + "mAnchorPosition=" + anchorPosition
                + ", mAnchorOffset=" + anchorOffset
                + "}";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position is written before the offset, so CREATOR must read them in that order, and
        // adding a field means changing both.
        parcel.writeInt(anchorPosition);
        parcel.writeInt(anchorOffset);
    }
}
