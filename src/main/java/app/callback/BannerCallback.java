package app.callback;

/**
 * The owner of a featured rank list (SuperRankAdapter); a tap opens the book's details.
 */
public interface BannerCallback {
}
