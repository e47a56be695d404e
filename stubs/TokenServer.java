// Stand-in for the site's push-token endpoint, a server that can't be had here. Run: java stubs/TokenServer.java
// It listens on localhost:8089; each POST to /push-token prints its body (token and platform) and Cookie, gets 204.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class TokenServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/push-token", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            System.out.println(exchange.getRequestMethod() + " " + body + " cookie=" + (cookie == null ? "none" : cookie));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
    }
}
