package app.analytics;

/**
 * Creates tasks by type.
 */
public interface TaskFactory<Token> {
    /**
     * The implementing factory decides which task types it supports.
     */
    com.flurry.sdk.x0_2<Token> createTask(int taskType);
}
