// Stand-in for the reader's top-100 and version server (not reachable from here): a small HTTP
// server on 127.0.0.1 that computes its answers from a data file, read anew for each request.
//
// Data file, UTF-8, one report a line (other lines are skipped):
//   opened|Author|Title    someone opened this book
//   favor|Author|Title     someone marked this book a favourite
//   version|1.2.3          the version that GET /version serves (the last such line counts)
//
// GET /top100?type=N   bit 0 of N: books (else authors), bit 1: favourites (else opened).
//                      Reply text/plain UTF-8: at most 100 entries, count descending (ties by name),
//                      each entry ending in "\n"; an author entry is "Author", a book entry
//                      "Author \u2022 Title". 400 without a numeric N.
// GET /version         Reply text/plain UTF-8: the version, no line end; 404 when the data has none.
//
// Start: java -cp target/classes com.obrovex.server.Top100Server PORT DATAFILE
// (PORT 0 picks a free port; the port is printed). Tests: new Top100Server(file).start(0), stop().
package com.obrovex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Top100Server {
    private final File data;
    private HttpServer server;

    public Top100Server(File data) {
        this.data = data;
    }

    // Returns the port it listens on.
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/top100", this::top100);
        server.createContext("/version", this::version);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void top100(HttpExchange ex) throws IOException {
        int type = -1;
        String q = ex.getRequestURI().getQuery();
        for (String p : q == null ? new String[0] : q.split("&")) {
            if (p.matches("type=\\d+")) type = Integer.parseInt(p.substring(5));
        }
        if (type < 0) {
            reply(ex, 400, "bad type\n");
            return;
        }
        String kind = (type & 2) != 0 ? "favor" : "opened";
        Map<String, Integer> counts = new HashMap<>();
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|", -1);
            if (f.length == 3 && f[0].equals(kind)) {
                counts.merge((type & 1) != 0 ? f[1] + " \u2022 " + f[2] : f[1], 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> list = new ArrayList<>(counts.entrySet());
        list.sort((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size() && i < 100; i++) sb.append(list.get(i).getKey()).append('\n');
        reply(ex, 200, sb.toString());
    }

    private void version(HttpExchange ex) throws IOException {
        String version = null;
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            if (line.startsWith("version|")) version = line.substring(8);
        }
        if (version == null) reply(ex, 404, "");
        else reply(ex, 200, version);
    }

    private static void reply(HttpExchange ex, int code, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new Top100Server(new File(args[1])).start(Integer.parseInt(args[0]));
        System.out.println("listening on 127.0.0.1:" + port);
    }
}
