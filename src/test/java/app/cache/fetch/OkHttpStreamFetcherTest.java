/*
 * Drives the fetcher against a local MockWebServer and checks what reaches Glide's DataCallback:
 * the body on success, an HttpException on a bad status, and an IOException when nothing listens.
 * It runs under Robolectric with a plain Application, and every test gets a server started before
 * it and shut down after it. The load helper turns the asynchronous callback into one blocking
 * result, so assertions run in order.
 */
package app.cache.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpStreamFetcherTest {
    /**
     * JUnit 4 creates a new instance per test method, so each test has its own server and queue of
     * responses.
     */
    private final MockWebServer server = new MockWebServer();
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Loads the URL and waits for the callback: the stream's text, or the failure. */
    private static Object load(OkHttpStreamFetcher fetcher) throws Exception {
        // Whichever callback fires completes it; a failure to read the body in onDataReady is
        // returned the same way as a load failure.
        CompletableFuture<Object> result = new CompletableFuture<>();
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                try {
                    result.complete(new String(data.readAllBytes(), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    result.complete(e);
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
                result.complete(e);
            }
        });
        // Waits at most 10 seconds; a callback that never fires makes get throw TimeoutException
        // and fails the test.
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void successHandsOverTheBodyAndSendsTheModelsHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("image bytes"));
        // The X-Ad header on the GlideUrl model must arrive on the HTTP request the server
        // records.
        GlideUrl url = new GlideUrl(server.url("/a.png").toString(), new LazyHeaders.Builder().addHeader("X-Ad", "1").build());
        OkHttpStreamFetcher fetcher = new OkHttpStreamFetcher(client, url);
        assertEquals("image bytes", load(fetcher));
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/a.png", request.getPath());
        assertEquals("1", request.getHeader("X-Ad"));
        // cleanup clears the stored callback; cancel after the call has finished still marks it
        // canceled.
        fetcher.cleanup();
        assertNull(fetcher.callback);
        fetcher.cancel();
        assertTrue(fetcher.call.isCanceled());
    }

    @Test
    public void webSocketUrlsAreFetchedOverHttp() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        // Only the scheme is changed to ws:, keeping host and port, so the server answering shows
        // the request went out over HTTP.
        String ws = server.url("/w").toString().replaceFirst("^http:", "ws:");
        assertEquals("ok", load(new OkHttpStreamFetcher(client, new GlideUrl(ws))));
        assertEquals("/w", server.takeRequest().getPath());
    }

    @Test
    public void failuresReachTheCallback() throws Exception {
        // The custom reason phrase lets the test check that the status line text reaches the
        // exception message along with the code 404.
        server.enqueue(new MockResponse().setResponseCode(404).setStatus("HTTP/1.1 404 Gone Away"));
        Object notFound = load(new OkHttpStreamFetcher(client, new GlideUrl(server.url("/x").toString())));
        assertTrue(notFound instanceof HttpException);
        assertEquals(404, ((HttpException) notFound).getStatusCode());
        assertTrue(((HttpException) notFound).getMessage().contains("Gone Away"));

        String closed = server.url("/y").toString();
        // Shutting the server first leaves a URL whose port refuses connections; that failure must
        // still reach onLoadFailed as an IOException.
        server.shutdown();
        Object refused = load(new OkHttpStreamFetcher(client, new GlideUrl(closed)));
        assertTrue(String.valueOf(refused), refused instanceof java.io.IOException);
    }
}
