/*
 * Holds a single status code that subscribers branch on.
 */
package ads;

/**
 * A rewarded ad's outcome, posted on EventBus: status 0 rewarded, 1 failed, 2 closed.
 */
public class AdEvent {
    public int status;

    public AdEvent(int status) {
        this.status = status;
    }
}
