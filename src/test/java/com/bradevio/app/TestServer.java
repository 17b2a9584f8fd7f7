/*
 * Serves HTTP on a free loopback port, logging each request's Cookie header before replying with a
 * generated WAV or an empty 404. Callers must close it to stop the server.
 */
package com.bradevio.app;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** A local HTTP server: a path ending in ".wav" is one second of silence, any other is 404. */
final class TestServer implements AutoCloseable {
    /**
     * Port 0 picks a free port, which url() reads back; backlog 0 takes the system default.
     */
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    /** Each request's Cookie header, "" for none. */
    final List<String> cookies = new CopyOnWriteArrayList<>();

    TestServer() throws IOException {
        server.createContext("/", exchange -> {
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            cookies.add(cookie == null ? "" : cookie);
            // wav(8000) is one second at 8 kHz: 44 + 2 × 8000 = 16044 bytes.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".wav") ? wav(8000) : new byte[0];
            // Length -1 declares no body; writing the empty array below then sends nothing.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** A mono 16-bit PCM WAV file of silent samples at 8 kHz. */
    private static byte[] wav(int samples) {
        // The buffer starts zeroed, so the samples after the 44-byte header are silence.
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts all bytes after its own 8: 36 more header bytes plus the data.
        b.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16);
        b.putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        return b.put("data".getBytes()).putInt(2 * samples).array();
    }

    /** Runs the main looper 100 ms at a time, at most 60 s of its clock, until done holds. */
    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // Checked again so a condition met on the last step still counts.
        return done.getAsBoolean();
    }

    @Override
    public void close() {
        // Delay 0 stops at once, without waiting for open exchanges.
        server.stop(0);
    }
}
