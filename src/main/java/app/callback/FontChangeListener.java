package app.callback;

/**
 * Marks what the font list reports a font choice to: the font dialog.
 */
public interface FontChangeListener {
}
