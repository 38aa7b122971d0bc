package app.callback;

/**
 * The settings tab as the owner of its book strips' adapters; item taps reach it through
 * AdapterItemClickListener.
 */
public interface QdCFListener {
}
