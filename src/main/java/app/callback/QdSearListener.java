package app.callback;

/**
 * The owner of the search suggestions (QdSearAdapter); a tap searches for the suggestion.
 */
public interface QdSearListener {
}
