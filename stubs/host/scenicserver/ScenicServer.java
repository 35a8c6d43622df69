// Stand-in for the scenic-spot server behind NRequestManager: countries and spots from scenic.tsv over HTTP.
package scenicserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScenicServer {
    public static final int PORT = 18080;

    private final HttpServer server;
    private final List<String[]> countries = new ArrayList<>();
    private final List<String[]> spots = new ArrayList<>();
    private String chinaId;

    public static ScenicServer start(int port) throws IOException {
        return new ScenicServer(port);
    }

    private ScenicServer(int port) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ScenicServer.class.getResourceAsStream("/scenicserver/scenic.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t");
                if (f[0].equals("C")) {
                    countries.add(f);
                    if (f[2].equals("中国")) {
                        chinaId = f[1];
                    }
                } else {
                    spots.add((spots.size() + 1 + "\t" + line).split("\t"));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/country/list", this::countryList);
        server.createContext("/scenic/list", this::scenicList);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void countryList(HttpExchange exchange) throws IOException {
        StringBuilder json = new StringBuilder("[");
        for (String[] c : countries) {
            json.append(json.length() > 1 ? "," : "").append("{\"id\":").append(c[1])
                    .append(",\"name\":").append(quote(c[2])).append('}');
        }
        reply(exchange, json.append(']').toString());
    }

    private void scenicList(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        boolean international = Boolean.parseBoolean(p.get("international"));
        long countryId = Long.parseLong(p.get("countryId"));
        String userUpload = Boolean.parseBoolean(p.get("userUpload")) ? "1" : "0";
        List<String[]> hits = new ArrayList<>();
        for (String[] s : spots) {
            if (s[2].equals(p.get("tag")) && s[5].contains(p.get("keyword"))
                    && s[1].equals(chinaId) != international
                    && (countryId == 0 || s[1].equals(String.valueOf(countryId)))
                    && s[4].equals(userUpload)) {
                hits.add(s);
            }
        }
        int pageSize = Integer.parseInt(p.get("pageSize"));
        int from = Math.min(Integer.parseInt(p.get("pageIndex")) * pageSize, hits.size());
        StringBuilder json = new StringBuilder("[");
        for (String[] s : hits.subList(from, Math.min(from + pageSize, hits.size()))) {
            json.append(json.length() > 1 ? "," : "").append("{\"id\":").append(s[0])
                    .append(",\"name\":").append(quote(s[5]))
                    .append(",\"desc\":").append(quote(s[6]))
                    .append(",\"url\":\"https://example.com/s/").append(s[0]).append('"')
                    .append(",\"vip\":").append(s[3].equals("1")).append('}');
        }
        reply(exchange, json.append(']').toString());
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
