/*
 * Parcelable carrier of four nullable strings, written to a Parcel in a fixed order: name, title,
 * tag, source.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelInfo implements Parcelable {

    public static final ParcelInfoCreator CREATOR = new ParcelInfoCreator();
    public String name;
    public String title;
    public String tag;
    public String source;

    /**
     * Each set bit in mask turns one argument into null: 1 name, 2 title, 4 tag, 8 source; for
     * example, mask 5 keeps only title and source.
     */
    public ParcelInfo(String name, String title, String tag, String source, int mask) {

        String name1 = (mask & 1) != 0 ? null : name;
        String title1 = (mask & 2) != 0 ? null : title;
        String tag1 = (mask & 4) != 0 ? null : tag;

        String source1 = (mask & 8) != 0 ? null : source;
        this.name = name1;
        this.title = title1;
        this.tag = tag1;
        this.source = source1;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        // Anything that reads this parcel must take the strings back in this same order.
        parcel.writeString(name);
        parcel.writeString(title);
        parcel.writeString(tag);

        parcel.writeString(source);
    }
}
