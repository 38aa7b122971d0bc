package app.view;

/**
 * Told by SpeedScroller as the categories page scrolls, so the section in view is highlighted.
 */
public interface MiniTagScrollListener {
}
