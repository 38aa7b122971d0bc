package app.analytics;

/**
 * A report that the report frame carries as it is.
 */
public final class ReaderView {
}
