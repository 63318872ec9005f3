/*
 * Orders preview sizes for PreviewScaling.getBestPreviewOrder by scoring both sizes of each pair
 * against the fixed anchor. Scores are not cached, so a size is rescored in every comparison it
 * enters.
 */
package app.camera;

import com.journeyapps.barcodescanner.Size;

import java.util.Comparator;

public final class PreviewSizeComparator implements Comparator {
    public final PreviewScaling scaling;
    public final Size anchor;

    public PreviewSizeComparator(PreviewScaling scaling, Size anchor) {
        this.scaling = scaling;
        this.anchor = anchor;
    }

    // Orders sizes by descending score: the one that best suits the anchor first.
    @Override
    public final int compare(Object first, Object second) {
        Size firstSize = (Size) first;
        Size secondSize = (Size) second;
        float firstScore = scaling.score(firstSize, anchor);
        float secondScore = scaling.score(secondSize, anchor);

        // Scores 0.9 and 0.4 give -1, putting the 0.9 size first. Equal scores give 0 and keep
        // their order, since Collections.sort is stable.
        return Float.compare(secondScore, firstScore);
    }
}
