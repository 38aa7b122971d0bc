/*
 * Stands in for the book site https://www.bookserver.example that app/net/BookApi and RankApi call
 * (the app reaches it by setting QD_REAL_DEST to localhost:PORT). It serves search, suggestions,
 * category and tag lists, book info, catalogues, chapter text, update checks and the reader's
 * fonts from books.json and the files next to it, over HTTPS with a certificate that
 * keytool makes on the first start.
 */
package bookserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves book data, read once from books.json in the data folder, over HTTPS on the loopback
 * address. handle() routes each request by its path to a method that builds the reply as nested
 * LinkedHashMaps through map(), then writes it out with json() and send(). The constructor loads
 * the data, makes or loads the keys and prepares TLS before it starts the server. After that the
 * handler threads only read the books list.
 */
public class BookServer {

    /** The host the app's URLs name; chapter and font links keep it so the app's rewrite applies. */
    public static final String HOST = "https://www.bookserver.example";
    public static final String PASSWORD = "changeit";

    static class Chapter {
        String t, body;
    }

    static class Book {
        String _id, bookName, author, gender, bigClass, subClass, intro, firstTime, lastTime;
        List<String> tag;
        double star;
        int amount, per, isFinish;
        List<Chapter> chapters;
    }

    public final File dataDir;
    /** A PKCS12 file (password PASSWORD) holding the server's certificate, for javax.net.ssl.trustStore. */
    public final File trustStore;
    final List<Book> books;
    final HttpsServer server;
    final Gson gson = new Gson();

    /**
     * Starts on localhost; port 0 picks a free port. The key and trust stores live in keyDir and are
     * made there by keytool when missing.
     */
    public BookServer(int port, File dataDir, File keyDir) throws Exception {
        this.dataDir = dataDir;
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(new File(dataDir, "books.json")), StandardCharsets.UTF_8)) {
            books = gson.fromJson(in, new TypeToken<List<Book>>() {}.getType());
        }
        File keys = new File(keyDir, "server.p12");
        trustStore = new File(keyDir, "truststore.p12");
        if (!keys.exists() || !trustStore.exists()) {
            makeKeys(keys);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        // The JDK's own TLS provider, whatever provider the hosting JVM put first.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        // SunJSSE builds its tables from the first provider's EC parameters on first use, which
        // fails when the hosting JVM put another provider first (Robolectric puts Conscrypt there):
        // that first use is made here, with the JDK's providers alone.
        Provider first = Security.getProviders()[0];
        // The first provider is taken out only for the single createSSLEngine() call. The finally
        // block puts it back at position 1, so the hosting JVM's provider order comes back even
        // when that call throws.
        boolean other = !first.getName().equals("SUN");
        if (other) {
            Security.removeProvider(first.getName());
        }
        try {
            ssl.createSSLEngine();
        } finally {
            if (other) {
                Security.insertProviderAt(first, 1);
            }
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bookserver");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts with the data in stubs/bookserver and the keys in target/bookserver. */
    public static BookServer start(int port) throws Exception {
        return new BookServer(port, new File("stubs/bookserver"), new File("target/bookserver"));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: [port] [data folder] [key folder]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BookServer s = args.length > 1
                ? new BookServer(port, new File(args[1]), new File(args.length > 2 ? args[2] : "target/bookserver"))
                : start(port);
        System.out.println("Book server on https://localhost:" + s.port() + "  (QD_REAL_DEST=localhost:" + s.port() + ")");
        System.out.println("Trust it with -Djavax.net.ssl.trustStore=" + s.trustStore.getAbsolutePath()
                + " -Djavax.net.ssl.trustStorePassword=" + PASSWORD);
        Thread.currentThread().join();
    }

    /** A self-signed key for localhost made by the JDK's keytool, and a trust store with its certificate. */
    static void makeKeys(File keys) throws Exception {
        keys.getParentFile().mkdirs();
        keys.delete();
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "bookserver", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + new String(out));
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("bookserver", keyStore.getCertificate("bookserver"));
        try (OutputStream o = new FileOutputStream(new File(keys.getParentFile(), "truststore.p12"))) {
            trust.store(o, PASSWORD.toCharArray());
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            // For "/chapter/7/3", split gives ["", "chapter", "7", "3"], so id is "7", parts[3] is
            // "3" and parts.length is 4.
            String[] parts = path.split("/");
            String id = parts.length > 2 ? parts[2] : "";
            if (path.equals("/search/result")) {
                json(ex, 200, map("books", search(q.get("query"))));
            } else if (path.equals("/search/suggest")) {
                json(ex, 200, map("keywords", suggest(q.get("query"))));
            } else if (path.equals("/class/result")) {
                json(ex, 200, map("books", page(list(q, "major"), q)));
            } else if (path.equals("/tag/result")) {
                json(ex, 200, map("books", page(list(q, "tags"), q)));
            } else if (path.equals("/book/checknew")) {
                json(ex, 200, checkNew(q.get("id")));
            } else if (path.startsWith("/fonts/") && parts.length == 3 && new File(dataDir, "fonts/" + id).isFile()) {
                send(ex, 200, "font/ttf", Files.readAllBytes(new File(dataDir, "fonts/" + id).toPath()));
            } else if ((path.startsWith("/cover/") || path.startsWith("/banner/")) && parts.length == 3) {
                // Every cover and banner path gets the same cover.png, whatever id it names.
                send(ex, 200, "image/png", Files.readAllBytes(new File(dataDir, "cover.png").toPath()));
            } else if (path.startsWith("/info/") && find(id) != null) {
                json(ex, 200, map("ok", true, "data", info(find(id))));
            } else if (path.startsWith("/catalog/") && find(id) != null) {
                json(ex, 200, map("ok", true, "msg", "", "data", catalog(find(id))));
            } else if (path.startsWith("/chapter/") && parts.length == 4 && chapter(find(id), parts[3]) != null) {
                Chapter c = chapter(find(id), parts[3]);
                json(ex, 200, map("id", id, "chapter", map("title", c.t, "body", c.body)));
            } else {
                json(ex, 404, map("ok", false, "msg", "Not found: " + path));
            }
        } catch (RuntimeException e) {
            // Runtime errors become a 400 reply that carries the exception's message. Examples are
            // a non-numeric start or limit in page(), or a book with no chapters in info().
            json(ex, 400, map("ok", false, "msg", String.valueOf(e.getMessage())));
        }
    }

    Book find(String id) {
        for (Book b : books) {
            if (b._id.equals(id)) {
                return b;
            }
        }
        return null;
    }

    /** Chapters are numbered from 1 in their links. */
    static Chapter chapter(Book b, String l) {
        if (b == null || !l.matches("\\d{1,6}")) {
            return null;
        }
        int n = Integer.parseInt(l);
        return n >= 1 && n <= b.chapters.size() ? b.chapters.get(n - 1) : null;
    }

    static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    List<Object> search(String query) {
        List<Object> out = new ArrayList<>();
        if (query == null || query.trim().isEmpty()) {
            return out;
        }
        for (Book b : books) {
            if (contains(b.bookName, query.trim()) || contains(b.author, query.trim())) {
                out.add(map("_id", b._id, "bookName", b.bookName, "author", b.author, "cover", cover(b),
                        "intro", b.intro, "star", b.star, "subClass", b.subClass, "type", b.bigClass));
            }
        }
        return out;
    }

    /** Titles and authors holding the typed text, at most ten. */
    List<String> suggest(String query) {
        Set<String> out = new LinkedHashSet<>();
        if (query != null && !query.trim().isEmpty()) {
            for (Book b : books) {
                for (String word : Arrays.asList(b.bookName, b.author)) {
                    if (contains(word, query.trim()) && out.size() < 10) {
                        out.add(word);
                    }
                }
            }
        }
        return new ArrayList<>(out);
    }

    /**
     * The books of one gender (0 "m", 1 "f") in one category (major) or with one tag (tags), in the
     * order of type: hot by readers, star by score, new by last update, finish the finished ones by
     * readers.
     */
    List<Book> list(Map<String, String> q, String key) {
        String gender = "1".equals(q.get("gender")) ? "f" : "0".equals(q.get("gender")) ? "m" : null;
        String value = q.get(key), minor = q.get("minor"), type = q.getOrDefault("type", "hot");
        List<Book> out = new ArrayList<>();
        for (Book b : books) {
            if ((gender == null || gender.equals(b.gender))
                    && (value == null || value.isEmpty() || (key.equals("major") ? value.equals(b.bigClass) : b.tag.contains(value)))
                    && (minor == null || minor.isEmpty() || minor.equals(b.subClass))
                    && (!type.equals("finish") || b.isFinish == 1)) {
                out.add(b);
            }
        }
        Comparator<Book> order = type.equals("star") ? Comparator.comparingDouble(b -> b.star)
                : type.equals("new") ? Comparator.comparing(b -> b.lastTime) : Comparator.comparingInt(b -> b.per);
        // The order is reversed, so the book with the largest per, star or lastTime comes first.
        out.sort(order.reversed());
        return out;
    }

    /** The app sends start 0 for the first page and then 1 + the count it holds: start <= 1 is the first book. */
    List<Object> page(List<Book> list, Map<String, String> q) {
        // With start=21 and limit=20, from is 20 and the page holds the books at indexes 20 to 39.
        // Start 0 and start 1 both give from 0.
        int from = Math.max(0, Integer.parseInt(q.getOrDefault("start", "0")) - 1);
        int limit = Integer.parseInt(q.getOrDefault("limit", "20"));
        List<Object> out = new ArrayList<>();
        for (int i = from; i < list.size() && i < from + limit; i++) {
            Book b = list.get(i);
            out.add(map("_id", b._id, "bookName", b.bookName, "author", b.author, "cover", cover(b), "intro", b.intro,
                    "star", b.star, "bigClass", b.bigClass, "subClass", b.subClass, "tag", b.tag));
        }
        return out;
    }

    Map<String, Object> info(Book b) {
        return map("_id", b._id, "bookName", b.bookName, "author", b.author, "cover", cover(b), "intro", b.intro,
                "gender", b.gender, "subClass", b.subClass, "isFinish", b.isFinish, "star", b.star, "amount", b.amount,
                "tag", b.tag, "lastChapter", b.chapters.get(b.chapters.size() - 1).t, "lastTime", b.lastTime,
                "firstTime", b.firstTime, "chapterSum", b.chapters.size(), "chapterNum", b.chapters.size(),
                "isBookNative", false);
    }

    Map<String, Object> catalog(Book b) {
        List<Object> chapters = new ArrayList<>();
        for (int i = 0; i < b.chapters.size(); i++) {
            chapters.add(map("t", b.chapters.get(i).t, "l", i + 1));
        }
        return map("_id", b._id, "firstTime", b.firstTime, "chapterUrl", HOST + "/chapter/" + b._id + "/",
                "chapters", chapters);
    }

    /** Update facts for the comma-separated ids; unknown ids are left out. */
    List<Object> checkNew(String ids) {
        List<Object> out = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            Book b = find(id.trim());
            if (b != null) {
                out.add(map("_id", b._id, "lastZj", b.chapters.get(b.chapters.size() - 1).t, "upTime", b.lastTime,
                        "firstTime", b.firstTime, "zjCount", b.chapters.size()));
            }
        }
        return out;
    }

    static String cover(Book b) {
        return HOST + "/cover/" + b._id + ".png";
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
