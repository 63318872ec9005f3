/*
 * Converts one value per call, as a Guava Function whose kind is fixed at construction. Kinds 0 to
 * 17 pick one conversion: serializing a Label, StreamKey, SubtitleConfiguration,
 * TrackSelectionOverride, Tracks.Group or Cue to a Bundle, or rebuilding those types, Timeline
 * windows and periods, and Formats from a Bundle. A few kinds instead extract a field or return a
 * constant. The final kind is the object's only state.
 */
package androidx.media3.common;

import android.os.Bundle;
import androidx.media3.common.text.Cue;
import androidx.media3.extractor.mp4.Track;
import com.google.common.base.Function;

public final class BundleFunction implements Function {
    // Selects which conversion apply() performs.
    public final int kind;

    /**
     * Any int is accepted; a kind outside 0 to 17 falls to the default branch.
     */
    public BundleFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch casts obj to the type its kind expects, so passing an object of another type
        // makes apply throw ClassCastException.
        Object bundle;
        switch (kind) {
            case 0:
                bundle = ((Label) obj).toBundle();
                break;
            case 1:
                bundle = Label.fromBundle((Bundle) obj);
                break;
            case 2:
                // Joins the Label's two fields with a colon and returns a String, not a Bundle:
                // language "en" and value "Main" give "en:Main".
                bundle = ((Label) obj).language + ":" + ((Label) obj).value;
                break;
            case 3:
                bundle = ((StreamKey) obj).toBundle();
                break;
            case 4:
                bundle = ((MediaItem.SubtitleConfiguration) obj).toBundle();
                break;
            case 5:
                bundle = StreamKey.fromBundle((Bundle) obj);
                break;
            case 6:
                bundle = MediaItem.SubtitleConfiguration.fromBundle((Bundle) obj);
                break;
            case 7:
                bundle = Timeline.Window.fromBundle((Bundle) obj);
                break;
            case 8:
                bundle = Timeline.Period.fromBundle((Bundle) obj);
                break;
            case 9:
                bundle = Format.fromBundle((Bundle) obj);
                break;
            case 10:
                bundle = ((TrackSelectionOverride) obj).toBundle();
                break;
            case 11:
                bundle = TrackSelectionOverride.fromBundle((Bundle) obj);
                break;
            case 12:
                bundle = ((Tracks.Group) obj).toBundle();
                break;
            case 13:
                bundle = Tracks.Group.fromBundle((Bundle) obj);
                break;
            // Ignores obj entirely, so every call with this kind returns the same boxed value.
            case 14:
                // The default gain of DefaultGainProvider.Builder: unset for any (position, rate) pair.
                bundle = -Float.MAX_VALUE;
                break;
            case 15:
                // Returns the Cue's zIndex field boxed, not a Bundle, despite the variable's name.
                bundle = ((Cue) obj).zIndex;
                break;
            case 16:
                bundle = Cue.fromBundle((Bundle) obj);
                break;
            case 17:
                bundle = ((Cue) obj).toBinderBasedBundle();
                break;
            default:
                // Converts nothing: it returns obj itself once the cast to Track succeeds, and a
                // null obj passes through unchanged.
                bundle = (Track) obj;
                break;
        }
        return bundle;
    }
}
