package app.camera.dispatch;

import app.routing.CoordinatorChild;

import java.util.Comparator;

public final class ChildDistanceComparator implements Comparator {
    public final DistanceCalculator distanceCalculator;
    public final CoordinatorChild anchor;

    public ChildDistanceComparator(DistanceCalculator distanceCalculator, CoordinatorChild anchor) {
        this.distanceCalculator = distanceCalculator;
        this.anchor = anchor;
    }

    // Orders children by descending distance to the anchor.
    @Override
    public final int compare(Object first, Object second) {
        CoordinatorChild firstChild = (CoordinatorChild) first;
        CoordinatorChild secondChild = (CoordinatorChild) second;
        float firstDistance = distanceCalculator.distance(firstChild, anchor);
        float secondDistance = distanceCalculator.distance(secondChild, anchor);

        return Float.compare(secondDistance, firstDistance);
    }
}
