/*
 * Carries per-child flex settings on top of RecyclerView layout parameters. It writes them into a
 * Parcel, followed by the margins and size. Reading back goes through CREATOR, which has to
 * consume the values in exactly the order writeToParcel writes them.
 */
package ui.flexbox;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class FlexLayoutParams extends RecyclerView.LayoutParams implements FlexItem {
    public static final Parcelable.Creator<FlexLayoutParams> CREATOR =
            new creators.ParcelCreator(8);

    public int minWidth;
    public float flexBasisPercent;
    public float flexShrink;
    public int minHeight;
    public int maxWidth;
    public float flexGrow;
    public int alignSelf;
    public int maxHeight;
    public boolean wrapBefore;

    /**
     * The base reads the attributes; the flex fields keep their defaults of 0 and false, since
     * nothing here sets them.
     */
    public FlexLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.flexGrow);
        parcel.writeFloat(this.flexShrink);
        parcel.writeInt(this.alignSelf);
        parcel.writeFloat(this.flexBasisPercent);
        parcel.writeInt(this.minWidth);
        parcel.writeInt(this.minHeight);
        parcel.writeInt(this.maxWidth);
        parcel.writeInt(this.maxHeight);
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        parcel.writeByte(this.wrapBefore ? (byte) 1 : (byte) 0);
        // Margins and size come from the base params and follow the flex fields.
        parcel.writeInt(this.bottomMargin);
        parcel.writeInt(this.leftMargin);
        parcel.writeInt(this.rightMargin);
        parcel.writeInt(this.topMargin);
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets only width and height; every flex field stays 0 or false.
     */
    public FlexLayoutParams(int width, int height) {
        super(width, height);
    }
}
