/*
 * Builds Retrofit instances that return RxJava2 Observables and parse bodies with Gson, all
 * sharing one OkHttp client. The client is created on the first createRetrofit call and stored in
 * sharedClient. It trusts the platform's default CAs, sets each timeout to 15 seconds, speaks only
 * HTTP/1.1 and runs HeaderInterceptor on each call.
 */
package app.net;

import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * desc   :  Retrofit + Okhttp 请求网络
 */
public class RetrofitFactory {

    // 网络请求客户端
    public static OkHttpClient sharedClient;

    /**
     * A new Retrofit is built on every call, but the OkHttp client and its connection pool are
     * reused.
     */
    public Retrofit createRetrofit(String url) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                ;
        // The class lock lets only one thread build the client; later callers get the stored one.
        synchronized (RetrofitFactory.class) {
            if (sharedClient == null) {
                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(ConnectionSpec.MODERN_TLS);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                // CLEARTEXT lets plain http URLs through alongside the two TLS specs.
                specs.add(ConnectionSpec.CLEARTEXT);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // NO_PROXY makes connections ignore any system proxy.
                clientBuilder.proxy(Proxy.NO_PROXY);
                clientBuilder.connectTimeout(15,TimeUnit.SECONDS);
                clientBuilder.writeTimeout(15,TimeUnit.SECONDS);
                clientBuilder.readTimeout(15,TimeUnit.SECONDS);
                clientBuilder.retryOnConnectionFailure(true);
                SSLSocketFactory sslSocketFactory = null;
                X509TrustManager trustManager = null;

                try {
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                            TrustManagerFactory.getDefaultAlgorithm());
                    // A null KeyStore makes the factory use the platform's default trust store,
                    // and the loop keeps the first X509TrustManager it returns.
                    trustManagerFactory.init((KeyStore) null);
                    for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                        if (tm instanceof X509TrustManager) {
                            trustManager = (X509TrustManager) tm;
                            break;
                        }
                    }
                    Objects.requireNonNull(trustManager, "trustManager == null");
                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                    sslSocketFactory = sslContext.getSocketFactory();
                } catch (Exception e) {
                    // A setup failure leaves sharedClient null, so the exception reaches the
                    // caller and the next call tries again.
                    throw new RuntimeException(e);
                }

                Objects.requireNonNull(sslSocketFactory, "sslSocketFactory == null");
                Objects.requireNonNull(trustManager, "trustManager == null");

                // OkHttp takes the trust manager together with the socket factory so it can build
                // certificate chains.
                clientBuilder.sslSocketFactory(sslSocketFactory,trustManager);
                clientBuilder.followRedirects(true);
                clientBuilder.followSslRedirects(true);

                clientBuilder.connectionSpecs(specs);
                clientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));


                HeaderInterceptor headerInterceptor = new HeaderInterceptor();

                // Added with addInterceptor, it runs once per call, before OkHttp's own retry and
                // redirect handling.
                clientBuilder.addInterceptor(headerInterceptor);
                sharedClient = clientBuilder.build();


            }
        }



        return builder.client(sharedClient).build();
    }
}
