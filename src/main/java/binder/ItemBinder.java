package binder;

/**
 * Binds one row of a file list to an item of type T.
 */
public interface ItemBinder<T> {
}
