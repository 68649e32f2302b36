/*
 * Starts the server before each test and stops it after. The test issues two getAsync calls, one
 * with a JSON body string, waits for each callback, and checks that neither request arrived as a
 * POST.
 */
package com.app.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Requests to a small server on 127.0.0.1 that answers every request with a JSON body. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    /**
     * Synchronized because the server's handler thread adds to it while the test thread reads it.
     */
    private final List<String> methods = Collections.synchronizedList(new ArrayList<>());
    private final List<String> answers = new ArrayList<>();
    private HttpServer server;

    @Before
    public void listen() throws Exception {
        // Port 0 lets the system choose a free port; url() reads back the one chosen.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            methods.add(exchange.getRequestMethod());
            byte[] body = "{\"code\":1}".getBytes(StandardCharsets.UTF_8);
            // The length is fixed to the body's byte count; closing the stream ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void aGetStaysAGet() throws Exception {
        HttpManager.getInstance().getAsync(url(), null, null, recorder());
        awaitAnswers(1);
        // The JSON string here must still go out as a GET; the first request is checked directly,
        // the second through the absence of POST.
        HttpManager.getInstance().getAsync(url(), "{\"page\":1}", null, recorder());
        awaitAnswers(2);
        assertEquals("GET", methods.get(0));
        assertFalse(methods.contains("POST"));
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private ResponseCallback recorder() {
        return new ResponseCallback() {
            @Override
            public void onSuccess(String responseBody) {
                answers.add("success " + responseBody);
            }

            @Override
            public void onFailure(String responseBody, int code) {
                answers.add("failure " + code + " " + responseBody);
            }
        };
    }

    private void awaitAnswers(int count) throws InterruptedException {
        // Polls up to 250 times every 20 ms, about five seconds, idling the main looper each round
        // so posted callbacks run; more answers than expected also fail the check.
        for (int i = 0; i < 250 && answers.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, answers.size());
    }
}
