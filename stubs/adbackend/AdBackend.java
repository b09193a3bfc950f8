package adbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Stand-in for the ad backend, an outside ad service that is not rebuilt. It serves, on this
 * machine, the "navigation" entry the splash asks for ({"bg-image": its own ad image, "hyperlink":
 * a link}) and that image, a plain PNG. route() is the setting of a run that points the app's
 * HTTP client at it: requests for the backend's host (the base URL in the app stays as written)
 * go to this server instead.
 */
public final class AdBackend implements AutoCloseable {
    public static final String HOST = "ads-backend.example";
    public static final String LINK = "https://" + HOST + "/landing";

    private final HttpServer server;
    private final byte[] image = image();
    private int navigationRequests;

    public AdBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/navigation", exchange -> {
            synchronized (this) {
                navigationRequests++;
            }
            String json = "{\"bg-image\": \"" + imageUrl() + "\", \"hyperlink\": \"" + LINK + "\"}";
            respond(exchange, "application/json", json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/ad.png", exchange -> respond(exchange, "image/png", image));
        server.start();
    }

    public String imageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png";
    }

    public synchronized int navigationRequests() {
        return navigationRequests;
    }

    /**
     * The client with requests for HOST sent to this server over plain HTTP.
     */
    public OkHttpClient route(OkHttpClient client) {
        int port = server.getAddress().getPort();
        return client.newBuilder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            if (!HOST.equals(url.host())) {
                return chain.proceed(chain.request());
            }
            HttpUrl local = url.newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(chain.request().newBuilder().url(local).build());
        }).build();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static void respond(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] image() {
        BufferedImage picture = new BufferedImage(320, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(0x3F51B5));
        g.fillRect(0, 0, 320, 480);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
