package callback;

/**
 * The owner of the category grid (FlMainMiniAdapter); a tap opens the category's book list.
 */
public interface MiniItemListener {
}
