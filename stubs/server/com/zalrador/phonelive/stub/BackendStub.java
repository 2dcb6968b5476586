/*
 * Stand-in for the app's backend (which can't be had here), for tests and the start: an HTTP
 * server on 127.0.0.1. A request is answered with the file <data folder>/<request path>.json,
 * else with the app's success envelope and an empty result, {"list":[]} (an object that both
 * BaseParser and BaseListParser read); a path of the magic part (/api/...) gets the magic envelope,
 * code 100 with empty data. The data folder is stubs/server/data, or the folder the
 * system property phonelive.stub.data names (read at each request). Each request (method, path,
 * form and query fields, headers) is kept for tests. start() sets the system property
 * phonelive.host, which BaseApi reads once, and binds the port of the previous start if it is free
 * again, so the host the program read stays right.
 */
package com.zalrador.phonelive.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStub {

    public static final String HOST_PROPERTY = "phonelive.host";
    public static final String DATA_PROPERTY = "phonelive.stub.data";
    public static final String EMPTY_REPLY = "{\"code\":1,\"msg\":\"\",\"result\":{\"list\":[]}}";
    /** The magic part's success envelope with no data, for its paths (/api/...). */
    public static final String MAGIC_EMPTY_REPLY = "{\"code\":100,\"message\":\"\",\"data\":[]}";

    private static int lastPort;

    private final HttpServer server;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    /** One request as the server received it. Header names are matched ignoring case. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }
    }

    public static synchronized BackendStub start() throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", lastPort), 0);
        } catch (BindException e) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        BackendStub stub = new BackendStub(server);
        server.start();
        lastPort = server.getAddress().getPort();
        System.setProperty(HOST_PROPERTY, stub.url());
        return stub;
    }

    private BackendStub(HttpServer server) {
        this.server = server;
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), path);
        for (String name : exchange.getRequestHeaders().keySet()) {
            request.headers.put(name, exchange.getRequestHeaders().getFirst(name));
        }
        readUrlEncoded(exchange.getRequestURI().getRawQuery(), request.fields);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readUrlEncoded(new String(body, StandardCharsets.UTF_8), request.fields);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9), request.fields);
        }
        requests.add(request);

        File file = new File(System.getProperty(DATA_PROPERTY, "stubs/server/data"), path + ".json");
        byte[] reply = file.isFile() ? Files.readAllBytes(file.toPath())
                : (path.startsWith("/api/") ? MAGIC_EMPTY_REPLY : EMPTY_REPLY).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    private static void readUrlEncoded(String text, Map<String, String> fields) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text parts keep their value, file parts their file name. */
    private static void readMultipart(byte[] body, String boundary, Map<String, String> fields) {
        Pattern name = Pattern.compile("; name=\"([^\"]*)\"");
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = utf8(part.substring(0, end));
            Matcher n = name.matcher(head);
            if (!n.find()) {
                continue;
            }
            Matcher f = fileName.matcher(head);
            String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            fields.put(n.group(1), f.find() ? f.group(1) : utf8(value));
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
