/*
 * Runs a minimal HTTP server. start binds a socket, and a daemon listener thread accepts
 * connections, giving each its own thread; that thread reads only the request line, skips the
 * headers and passes an HttpSession to the subclass's serve. Whatever serve returns goes back as a
 * 200 with a UTF-8 byte length, and the connection is then closed. stop closes the server socket,
 * which makes accept throw and ends the listener loop.
 */
package com.bradenor.dalbetro.util.Quiz;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A small HTTP server for pages served to a WebView on this device. Each GET is handed to
 * {@link #serve(Session)} on a worker thread; the answer is sent back with status 200.
 */
public abstract class NanoHTTPServer {

    public interface Session {
    }

    public static class HTTPSession implements Session {
        public String method;
        public String uri;
        public String query;
    }

    /** The session type handed to serve; it is both an HttpSession and an HTTPSession. */
    public static class HttpSession extends HTTPSession {
    }

    public static class Response {
        public final String mimeType;
        public final String body;

        public Response(String mimeType, String body) {
            this.mimeType = mimeType;
            // A null body becomes "", so handle can call getBytes on any response.
            this.body = body == null ? "" : body;
        }
    }

    public final String host;
    public final int port;
    private ServerSocket serverSocket;
    private Thread listener;

    public NanoHTTPServer(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public abstract Response serve(Session session);

    public static Response newResponse(String content) {
        return htmlResponse(content);
    }

    public static Response htmlResponse(String content) {
        return new Response("text/html", content);
    }

    /** Binds host:port and starts answering; throws if the port is taken. */
    public void start() throws IOException {
        serverSocket = new ServerSocket();
        // This must be set before bind; it lets a restart bind the port again while earlier
        // connections linger in TIME_WAIT.
        serverSocket.setReuseAddress(true);
        // With a null host the socket listens on port at every local address; otherwise it listens
        // only on that host.
        serverSocket.bind(host == null ? new InetSocketAddress(port) : new InetSocketAddress(host, port));
        listener = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                handle(socket);
                            }
                        }).start();
                    } catch (IOException e) {
                        // An IOException from accept, as when stop closes the socket, ends the
                        // listener thread.
                        return;
                    }
                }
            }
        });
        // As a daemon, the listener does not keep the process alive.
        listener.setDaemon(true);
        listener.start();
    }

    public void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void handle(Socket socket) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = in.readLine();
            if (requestLine == null) {
                return;
            }
            String[] parts = requestLine.split(" ");
            HttpSession session = new HttpSession();
            session.method = parts[0];
            // For example, "GET /quiz?id=5 HTTP/1.1" gives method "GET", uri "/quiz" and query
            // "id=5"; a line with no target falls back to "/".
            String target = parts.length > 1 ? parts[1] : "/";
            int q = target.indexOf('?');
            session.uri = q < 0 ? target : target.substring(0, q);
            session.query = q < 0 ? null : target.substring(q + 1);
            String line;
            // Reads up to the blank line that ends the headers and discards their values.
            while ((line = in.readLine()) != null && line.length() > 0) {
                // headers are not used
            }
            Response response = serve(session);
            // Content-Length counts UTF-8 bytes rather than characters, so a body of "é" is sent
            // with length 2.
            byte[] body = response.body.getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + response.mimeType + "; charset=utf-8\r\nContent-Length: "
                    + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The socket is closed on every path, which matches the Connection: close header.
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
