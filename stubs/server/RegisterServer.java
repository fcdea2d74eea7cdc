/*
 * Stand-in for the registration server's register.php, which can't be had here. It listens on
 * 127.0.0.1 only, takes the form that RegisterUser posts (sname, semail, sphone, scity), appends
 * each registration to a file as one tab-separated line and answers with who was registered.
 * A POST that lacks a field gets 400; any other method gets 405.
 *
 * Run: java stubs/server/RegisterServer.java PORT [FILE]   (FILE defaults to registrations.txt)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

public class RegisterServer {

    public static final String PATH = "/android_app/register.php";
    static final String[] FIELDS = {"sname", "semail", "sphone", "scity"};

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path file = Paths.get(args.length > 1 ? args[1] : "registrations.txt");
        start(port, file);
        System.out.println("Registration stand-in on http://127.0.0.1:" + port + PATH + ", writing " + file);
    }

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> handle(exchange, file));
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange, Path file) throws IOException {
        int status = 200;
        String answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            answer = "Only POST is accepted";
        } else {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            StringJoiner line = new StringJoiner("\t");
            String missing = null;
            for (String field : FIELDS) {
                if (!form.containsKey(field)) {
                    missing = field;
                    break;
                }
                line.add(form.get(field));
            }
            if (missing != null) {
                status = 400;
                answer = "Missing field " + missing;
            } else {
                synchronized (RegisterServer.class) {
                    Files.writeString(file, line + "\n", StandardCharsets.UTF_8,
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                answer = "Registered " + form.get("sname") + " <" + form.get("semail") + ">";
            }
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads an application/x-www-form-urlencoded body; empty pairs (a trailing '&') are skipped. */
    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
