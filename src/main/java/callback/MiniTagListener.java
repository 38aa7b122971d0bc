package callback;

/**
 * The owner of a tag grid (FlMiniTagAdapter); a tap opens the tag's book list.
 */
public interface MiniTagListener {
}
