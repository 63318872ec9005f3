package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ParcelInfo's creator: reads name, title, tag and source in the order writeToParcel writes them.
 */
public final class ParcelInfoCreator implements Parcelable.Creator<ParcelInfo> {
    @Override
    public ParcelInfo createFromParcel(Parcel in) {
        return new ParcelInfo(in.readString(), in.readString(), in.readString(), in.readString(), 0);
    }

    @Override
    public ParcelInfo[] newArray(int size) {
        return new ParcelInfo[size];
    }
}
