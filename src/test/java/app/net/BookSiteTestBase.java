/*
 * Subclasses get host() once per class, before any test, and the LocalBookSite rule's before() and
 * after() around each test.
 */
package app.net;

import org.junit.BeforeClass;
import org.junit.Rule;

/** A test class whose screens read the book server stand-in, set up by LocalBookSite. */
public abstract class BookSiteTestBase {
    @BeforeClass
    public static void host() throws Exception {
        LocalBookSite.host();
    }

    @Rule
    public final LocalBookSite site = new LocalBookSite();
}
