/*
 * Wraps one loading indicator, possibly null, in an immutable holder that callers pass around.
 */
package support;

import browser.LoadingIndicator;

/**
 * Holds a web page's loading indicator; it is null when the page shows none.
 */
public class IndicatorHolder {
    public final LoadingIndicator indicator;

    public IndicatorHolder(LoadingIndicator indicator) {
        this.indicator = indicator;
    }
}
