package app.coordinator;

public interface BehaviorProvider {
    CoordinatorBehavior getBehavior();
}
