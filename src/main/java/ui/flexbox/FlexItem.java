/*
 * Marker interface that makes flex items parcelable without adding methods.
 */
package ui.flexbox;

import android.os.Parcelable;

public interface FlexItem extends Parcelable {
}
