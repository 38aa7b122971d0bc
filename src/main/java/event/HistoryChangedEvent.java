package event;

/**
 * Posted when the reading history is written or cleared, so its lists reload.
 */
public class HistoryChangedEvent {
}
