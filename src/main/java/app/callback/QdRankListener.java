package app.callback;

/**
 * The owner of a ranking's book list (QdRankAdapter); a tap opens the book's details.
 */
public interface QdRankListener {
}
