package app.camera.dispatch;

import com.journeyapps.barcodescanner.Size;

import java.util.Comparator;

public final class ChildDistanceComparator implements Comparator {
    public final DistanceCalculator distanceCalculator;
    public final Size anchor;

    public ChildDistanceComparator(DistanceCalculator distanceCalculator, Size anchor) {
        this.distanceCalculator = distanceCalculator;
        this.anchor = anchor;
    }

    // Orders children by descending distance to the anchor.
    @Override
    public final int compare(Object first, Object second) {
        Size firstChild = (Size) first;
        Size secondChild = (Size) second;
        float firstDistance = distanceCalculator.distance(firstChild, anchor);
        float secondDistance = distanceCalculator.distance(secondChild, anchor);

        return Float.compare(secondDistance, firstDistance);
    }
}
