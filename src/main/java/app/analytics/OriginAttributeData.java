package app.analytics;

/**
 * Asks for the origin attribute frame to be sent.
 */
public final class OriginAttributeData {
}
