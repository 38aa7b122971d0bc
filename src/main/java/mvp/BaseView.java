package mvp;

/**
 * Marks a screen that a presenter can be attached to.
 */
public interface BaseView {
}
