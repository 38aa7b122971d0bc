package app.callback;

/**
 * The owner of the shelf's rows; the row listeners take it as the shelf fragment.
 */
public interface QdSaveListener {
}
