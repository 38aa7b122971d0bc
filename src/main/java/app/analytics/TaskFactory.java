package app.analytics;

/**
 * Creates tasks by type.
 */
public interface TaskFactory<Token> {
    /**
     * The implementing factory decides which task types it supports.
     */
    com.flurry.sdk.AgentTask<Token> createTask(int taskType);
}
