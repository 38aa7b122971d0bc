package bookserver;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The book server answers over HTTPS that a client trusting the platform's default trust store
 * accepts under Robolectric (Conscrypt), once javax.net.ssl.trustStore names the server's store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookServerTest {
    static BookServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BookServer.start(0);
        System.setProperty("javax.net.ssl.trustStore", server.trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", BookServer.PASSWORD);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The _id values of the books in the answer, from a client set up like RetrofitFactory's. */
    static List<String> ids(String path) throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
        SSLContext ssl = SSLContext.getInstance("SSL");
        ssl.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        OkHttpClient client = new OkHttpClient.Builder().sslSocketFactory(ssl.getSocketFactory(), trustManager).build();
        Request request = new Request.Builder().url("https://localhost:" + server.port() + path).build();
        try (Response response = client.newCall(request).execute()) {
            List<String> ids = new ArrayList<>();
            new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonArray("books")
                    .forEach(book -> ids.add(book.getAsJsonObject().get("_id").getAsString()));
            return ids;
        }
    }

    @Test
    public void listsAreFilteredSortedAndPagedAsTheAppAsks() throws Exception {
        // The first page starts at 0, the next at 1 + the books already shown.
        assertEquals(Arrays.asList("book-f05", "book-f01"), ids("/class/result?gender=1&type=star&start=0&limit=2"));
        assertEquals(Arrays.asList("book-f02", "book-f03"), ids("/class/result?gender=1&type=star&start=3&limit=2"));
        assertEquals(Arrays.asList("book-f04"), ids("/class/result?gender=1&type=finish&major=现代言情&start=0&limit=20"));
        assertEquals(Arrays.asList("book-m06", "book-m01", "book-m04"), ids("/tag/result?gender=0&type=new&tags=热血&start=0&limit=20"));
        assertEquals(Arrays.asList("book-f03"), ids("/search/result?query=林&language=zh_cn"));
    }
}
