/*
 * Hands each hostname check to HttpsURLConnection's default verifier. That verifier is looked up
 * on every call, so a later setDefaultHostnameVerifier change takes effect.
 */
package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Verifies the host name with the platform's default verifier
 */

public final class TrustAllHostnameVerifier implements HostnameVerifier {

	/**
	 * Holds no state, so one shared instance serves all callers.
	 */
	public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

	@Override
	public final boolean verify(String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);

	}

}
