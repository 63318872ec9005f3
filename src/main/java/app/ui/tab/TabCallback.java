package app.ui.tab;

/**
 * Implementers receive each TabEntry when it is bound.
 */
public interface TabCallback {
    void onTabBound(TabEntry tab);
}
