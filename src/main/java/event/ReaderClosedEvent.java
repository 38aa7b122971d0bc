package event;

/**
 * Posted when the shelf's books may have changed, so the shelf reloads.
 */
public class ReaderClosedEvent {
}
