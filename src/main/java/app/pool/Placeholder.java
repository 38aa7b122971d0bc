/*
 * Declares a marker interface whose EMPTY constant is a shared, memberless anonymous instance.
 */
package app.pool;

public interface Placeholder {
    static final Placeholder EMPTY = new Placeholder() {};
}
