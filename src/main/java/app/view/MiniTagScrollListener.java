package app.view;

/**
 * What a SpeedScroller tells of its scrolling: the categories page's dispatcher, which holds the
 * page whose tag buttons follow the scroll.
 */
public interface MiniTagScrollListener {
}
