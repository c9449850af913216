// Stands in for the game's ranking server and for the update server (https://apps.example, reached through a CONNECT
// tunnel that the JVM's HTTPS proxy settings point at, with the self-signed certificate in stubs/standin.p12).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Ranking: GET /user and /score?score= (token= required, else 401; an unseen token makes a user) and
 * /rank?page=&size= answer JSON; GET /avatar/ID.png answers a PNG (plain HTTP on port()). Update, over TLS only: UPDATE_PATH
 * answers the update JSON and /apk/tuzi3.apk the file it names, on an HttpsServer reached through the CONNECT tunnel
 * on tunnelPort(); its certificate (CN and SAN apps.example) is in stubs/standin.p12, password "standin", which
 * socketFactory() trusts.
 */
public class StandInServer {
    /** The update answer's "f": "1" offers the download, "0" does not. */
    public static volatile String offer = "1";
    /** When set, the update answer carries an md5 that does not match the APK. */
    public static volatile boolean wrongMd5 = false;
    /** Tokens the ranking server refuses with 401, as it would an unknown or expired one. */
    public static final java.util.Set<String> refused = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /**
     * This path is registered only on the TLS server, so the plain HTTP port answers HttpServer's
     * default 404 for it.
     */
    public static final String UPDATE_PATH = "/apituzi/index/p/tuzi3-generic/v";
    /**
     * Sent as the update answer's url. Whatever host the client names, connect() relays it to the
     * tls server, whose /apk/tuzi3.apk context serves apk.
     */
    public static final String APK_URL = "https://apps.example/apk/tuzi3.apk";

    /**
     * One ranking player. Rank is not stored but computed by json() from every user's score, and
     * time stays empty until the first score that raises the stored one.
     */
    static class User {
        /**
         * Numbered from 1 in creation order, taken by user() from the map size. It also picks the
         * avatar colour.
         */
        int id;
        String nickName;
        long score;
        String time = "";
    }

    private final HttpServer server;
    /**
     * Bound to a free loopback port. In this class it is reached only through the CONNECT relay in
     * connect().
     */
    private final HttpsServer tls;
    private final ServerSocket tunnel;
    /**
     * Built once from stubs/standin.p12 and shared by the tls server and socketFactory(), so
     * sockets from that factory accept this server's certificate.
     */
    private final SSLContext ssl;
    /**
     * Keyed by token, in creation order. It is read and changed only under this object's monitor,
     * in handle()'s synchronized block and in reset().
     */
    private final Map<String, User> users = new LinkedHashMap<>();
    /**
     * A fixed body served as the APK. The constructor fills it the same way on every run, so
     * apkMd5 never varies between runs.
     */
    private final byte[] apk = new byte[600];
    private final String apkMd5;

    private StandInServer(int port) throws IOException, GeneralSecurityException {
        // Byte i holds the low 8 bits of i*7+3; for example, byte 40 holds 283-256 = 27, so
        // neither the content nor its md5 needs a file.
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 7 + 3);
        }
        apkMd5 = md5(apk);
        // A backlog of 0 lets the system choose the queue length.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/user", ex -> handle(ex, "user"));
        server.createContext("/rank", ex -> handle(ex, "rank"));
        server.createContext("/score", ex -> handle(ex, "score"));
        server.createContext("/avatar/", ex -> handle(ex, "avatar"));
        server.start();

        // One keystore gives the server its key and the client its trust.
        KeyStore keys = KeyStore.getInstance(new File("stubs/standin.p12"), "standin".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "standin".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        // A null SecureRandom makes SSLContext use its default source.
        ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Port 0 takes any free port, and connect() reads the real one from tls.getAddress().
        tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(ssl));
        tls.createContext(UPDATE_PATH, ex -> handle(ex, "update"));
        tls.createContext("/apk/tuzi3.apk", ex -> handle(ex, "apk"));
        tls.start();

        // Also bound to a free loopback port, with a backlog of 50; tunnelPort() reports it.
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // Hands each accepted socket to its own thread. accept() throws once stop() closes tunnel,
        // and that ends this loop.
        Thread accepter = new Thread(() -> {
            try {
                while (true) {
                    Socket client = tunnel.accept();
                    new Thread(() -> connect(client)).start();
                }
            } catch (IOException closed) {
            }
        });
        // Daemon so that this loop does not keep the JVM running. The per-connection threads it
        // starts are not daemons.
        accepter.setDaemon(true);
        accepter.start();
    }

    /** Answers a CONNECT, whatever host it names, and pipes its bytes to and from the HttpsServer. */
    private void connect(Socket client) {
        // Try-with-resources closes both sockets once the downstream copy below ends, which also
        // breaks off the upstream copy if it is still reading.
        try (client; Socket upstream = new Socket("127.0.0.1", tls.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            // last4 holds the last four bytes read, one per octet of the int. The loop stops when
            // they are CR LF CR LF, the blank line that ends the CONNECT headers, or at end of
            // stream. The request line and headers are dropped unread, and reading one byte at a
            // time from the raw stream leaves the client's first TLS bytes in it.
            int last4 = 0;
            for (int b; last4 != 0x0d0a0d0a && (b = in.read()) != -1; ) {
                last4 = last4 << 8 | b;
            }
            // This reply is sent even if the stream ended before the blank line. After it, the
            // client starts its TLS handshake on the same socket, and the bytes pass unchanged to
            // tls, which handles the TLS.
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            // The client-to-server copy runs on its own thread while this thread copies
            // server-to-client. shutdownOutput passes the client's end of stream on to the tls
            // server.
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(upstream.getOutputStream());
                    upstream.shutdownOutput();
                } catch (IOException ignored) {
                }
            });
            up.start();
            upstream.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    /**
     * Wraps checked failures, such as a port already in use or an unreadable keystore, in a
     * RuntimeException.
     */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException | GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The bound port, which differs from the requested one when start(0) was used. json() builds
     * avatar links from it.
     */
    public int port() {
        return server.getAddress().getPort();
    }

    /** The port of the CONNECT tunnel to the TLS side, for https.proxyPort. */
    public int tunnelPort() {
        return tunnel.getLocalPort();
    }

    /** Sockets that trust the stand-in's certificate. */
    public SSLSocketFactory socketFactory() {
        return ssl.getSocketFactory();
    }

    /**
     * stop(0) closes at once without waiting for exchanges in progress. Closing tunnel ends the
     * accept loop, but relays already open keep their sockets until their peers close.
     */
    public void stop() {
        server.stop(0);
        tls.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
    }

    /** Forgets every user. */
    public synchronized void reset() {
        users.clear();
    }

    public static void main(String[] args) {
        // With no argument, the ranking port is 18080.
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("StandInServer listening on 127.0.0.1:" + s.port() + ", CONNECT tunnel on 127.0.0.1:" + s.tunnelPort());
    }

    /**
     * Avatar requests arrive only from the plain server, and update and APK requests only from the
     * tls contexts; these three skip the token check. Rank needs no token either, while user and
     * score need a non-empty token that is not in refused. Any RuntimeException, such as a
     * malformed number or an avatar name that is not an integer, becomes a 400 whose body is the
     * exception text; an IOException propagates to the server.
     */
    private void handle(HttpExchange ex, String what) throws IOException {
        try {
            // The query is parsed for every request, so a malformed percent escape in any query is
            // answered with 400.
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            switch (what) {
            case "avatar":
                avatar(ex, path.substring("/avatar/".length()));
                return;
            case "update":
                // f comes from offer, and md5 is apkMd5 unless wrongMd5 swaps in a constant
                // digest. Both fields are read per request, so a change takes effect on the next
                // call.
                send(ex, 200, "application/json", ("{\"f\":\"" + offer + "\",\"desc\":\"Tuzi3 login app\",\"url\":\""
                        + APK_URL + "\",\"vname\":\"3.1.3\",\"vcode\":\"313\",\"md5\":\""
                        + (wrongMd5 ? "00000000000000000000000000000000" : apkMd5) + "\"}").getBytes(StandardCharsets.UTF_8));
                return;
            case "apk":
                send(ex, 200, "application/vnd.android.package-archive", apk);
                return;
            }
            // A missing token reads as empty and gets the same 401 as a refused one.
            String token = q.getOrDefault("token", "");
            if (!what.equals("rank") && (token.isEmpty() || refused.contains(token))) {
                send(ex, 401, "text/plain", "no token".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body;
            // This uses the same monitor as reset(), so users cannot be cleared while a rank page
            // or a user record is being built.
            synchronized (this) {
                if (what.equals("rank")) {
                    int page = Integer.parseInt(q.getOrDefault("page", "1"));
                    int size = Integer.parseInt(q.getOrDefault("size", "10"));
                    List<User> sorted = sorted();
                    // count is the total number of users, not the number of entries on this page.
                    StringBuilder sb = new StringBuilder("{\"status\":\"1\",\"count\":\"" + sorted.size() + "\",\"list\":[");
                    // Page numbers start at 1. With 23 users, page=3&size=10 starts at 20 and
                    // stops at min(23, 30), giving three entries; page=0 starts at 0 and stops at
                    // 0, giving an empty list.
                    int from = Math.max(0, (page - 1) * size);
                    for (int i = from; i < Math.min(sorted.size(), page * size); i++) {
                        // A comma goes before every entry on the page except the first.
                        sb.append(i > from ? "," : "").append(json(sorted.get(i)));
                    }
                    body = sb.append("]}").toString();
                } else {
                    // An unseen token creates a user here, so even a GET /user registers a player
                    // with score 0.
                    User user = user(token);
                    if (what.equals("score")) {
                        // The score is parsed as a decimal and truncated toward zero, so 12.9
                        // keeps 12. The score and time change only when the new score beats the
                        // stored one, so a lower or equal submit just returns the current record.
                        long score = (long) Double.parseDouble(q.getOrDefault("score", "0"));
                        if (score > user.score) {
                            user.score = score;
                            // The time is kept to the minute, in the JVM's default time zone.
                            user.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                        }
                    }
                    body = json(user);
                }
            }
            send(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Ids follow the map size, which only grows until reset(), so they run 1, 2, 3 in creation
     * order.
     */
    private User user(String token) {
        User user = users.get(token);
        if (user == null) {
            user = new User();
            user.id = users.size() + 1;
            user.nickName = "Player" + user.id;
            users.put(token, user);
        }
        return user;
    }

    private List<User> sorted() {
        List<User> list = new ArrayList<>(users.values());
        // Highest score first, with equal scores ordered by id. For example, scores 50 (id 2), 50
        // (id 1) and 30 sort as id 1, then id 2, then the 30.
        list.sort((a, b) -> a.score != b.score ? Long.compare(b.score, a.score) : Integer.compare(a.id, b.id));
        return list;
    }

    private String json(User u) {
        // Rank is 1 plus the count of users with a strictly higher score, so ties share a rank:
        // scores 50, 50 and 30 get ranks 1, 1 and 3. Each call scans all users, so a rank page
        // costs its size times the user count.
        int rank = 1;
        for (User other : users.values()) {
            if (other.score > u.score) {
                rank++;
            }
        }
        // Every value, score and rank included, is written as a JSON string. nickName is inserted
        // unescaped, and user() builds it only from letters and digits. The avatar link uses the
        // plain HTTP port from port().
        return "{\"nickName\":\"" + u.nickName + "\",\"score\":\"" + u.score + "\",\"rank\":\"" + rank
                + "\",\"avatar\":\"http://127.0.0.1:" + port() + "/avatar/" + u.id + ".png\",\"time\":\"" + u.time + "\"}";
    }

    private void avatar(HttpExchange ex, String name) throws IOException {
        // Strips .png and parses the rest, so 7.png gives 7. Any integer works even when no such
        // user exists; other names throw NumberFormatException, which handle() answers with 400.
        int id = Integer.parseInt(name.replace(".png", ""));
        BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        // The hue steps by 0.37 per id and wraps at 1 for positive ids: id 1 gives 0.37 and id 3
        // gives 1.11 mod 1 = 0.11, so neighbouring ids get different colours.
        g.setColor(Color.getHSBColor((id * 0.37f) % 1f, 0.6f, 0.9f));
        g.fillRect(0, 0, 50, 50);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    /**
     * Splits the query on & and keeps only pairs with a non-empty name before '='. Only the value
     * is percent-decoded, with + read as a space; a repeated name keeps its last value, and a null
     * query gives an empty map.
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The length is the exact body size. HttpServer would treat 0 as chunked, but every body
        // sent here is non-empty.
        ex.sendResponseHeaders(code, body.length);
        // Closing the response body completes the exchange.
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Lowercase hex, two digits per byte even for negative bytes, so the result is always 32
     * characters. This is the digest the update answer carries unless wrongMd5 is set.
     */
    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
