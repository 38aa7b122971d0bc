/*
 * Registers a data provider of ClassIdentity under one of two names, chosen by kind.
 */
package app.analytics;

import app.player.ClassIdentity;

import com.flurry.sdk.DataProvider;

import java.util.HashMap;

public final class AttributeProvider extends DataProvider<ClassIdentity> {
    public AttributeProvider(final int kind) {
        // kind 1 names it OriginAttributeProvider, and any other value, including 0, names it
        // ConsentProvider.
        super(kind == 1 ? "OriginAttributeProvider" : "ConsentProvider");
        if (kind == 1) {
            new HashMap<>();
        }
    }
}
