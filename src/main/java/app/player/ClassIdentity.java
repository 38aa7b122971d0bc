/*
 * Makes every instance of the same concrete class equal, with a constant hash code that matches.
 */
package app.player;

public abstract class ClassIdentity {
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
