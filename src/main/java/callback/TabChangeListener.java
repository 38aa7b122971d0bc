package callback;

/**
 * The owner of a SwitchAdapter: the settings choice dialog whose rows the adapter shows.
 */
public interface TabChangeListener {
}
