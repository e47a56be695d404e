/*
 * Checks the activity and token registration against a local HTTP server that stands in for the
 * site's push-token endpoint. Each test starts the server, which queues each request's Cookie
 * header and body as one string, and stops it afterwards; the tests then poll that queue to see
 * what was sent.
 */
package com.zenterel.app;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final BlockingQueue<String> posts = new LinkedBlockingQueue<>();
    /**
     * Set by a test thread and read by the server's handler thread, hence volatile; 204 unless a
     * test changes it.
     */
    private volatile int status = 204;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/push-token", exchange -> {
            // With no Cookie header, getFirst gives null, which the concatenation writes as
            // "null".
            posts.add(exchange.getRequestHeaders().getFirst("Cookie") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void startShowsSiteAndRegistersTokenWithSession() throws Exception {
        CookieManager.getInstance().setCookie("http://localhost:8089/", "session=abc");
        WebView webView = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.webView);
        assertEquals("http://localhost:8089/", shadowOf(webView).getLastLoadedUrl());
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals("session=abc {\"token\":\"" + token + "\",\"platform\":\"android\"}", posts.poll(10, SECONDS));
        // A second post within 500 ms would mean the token was sent more than once per start.
        assertNull(posts.poll(500, MILLISECONDS));
    }

    @Test
    public void sendTokenRules() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        status = 500;
        TokenRegistrar.sendToken(context, null);
        TokenRegistrar.sendToken(context, "");
        TokenRegistrar.sendToken(context, "a\"b");
        // Only the third call posts: null and empty tokens send nothing, and the quote arrives
        // escaped as \".
        assertEquals("null {\"token\":\"a\\\"b\",\"platform\":\"android\"}", posts.poll(10, SECONDS));
        assertNull(posts.poll(500, MILLISECONDS));
        Launch.awaitOutcome();
        // The 500 status is reported through the log, not thrown.
        assertEquals("Push token registration failed, HTTP 500", ShadowLog.getLogsForTag("TokenRegistrar").get(0).msg);
    }
}
