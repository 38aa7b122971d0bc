package app.callback;

/**
 * The owner of the featured page's picks list (ManBookAdapter); a tap opens the book's details.
 */
public interface SuperBookView {
}
