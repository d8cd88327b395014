// Stand-in for the YouTube Data API v3 server (www.googleapis.com can't be reached here): a small
// loopback HTTP server on a free port answering the two calls YoutubeUtils makes, playlistItems
// and videos, from the playlists and videos of a data file (stubs/server/youtube-data.tsv).
// Point the app at it with the system property youtube.api set to baseUrl().
package com.lorvinia.englishvideo.stubs;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoutubeDataServer {
    private final Map<String, List<String>> playlists = new HashMap<>();
    /** Video id to {duration, view count, title}. */
    private final Map<String, String[]> videos = new HashMap<>();
    private final HttpServer server;

    public YoutubeDataServer(Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields[0].equals("playlist")) {
                playlists.put(fields[1], Arrays.asList(fields[2].split(" ")));
            } else if (fields[0].equals("video")) {
                videos.put(fields[1], new String[]{fields[2], fields[3], fields[4]});
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/youtube/v3/playlistItems", this::playlistItems);
        server.createContext("/youtube/v3/videos", this::videos);
        server.start();
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/youtube/v3/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * playlistItems?playlistId=P&maxResults=N: the playlist's first N videos; 404 if unknown. A
     * video with no data is a deleted one, listed as "Deleted video".
     */
    private void playlistItems(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        // The part and key parameters are ignored, while the real API requires part and fills only
        // the parts it names.
        List<String> ids = playlists.get(query.get("playlistId"));
        if (ids == null) {
            respond(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"playlistNotFound\"}}");
            return;
        }
        // As in the real API, maxResults defaults to 5, but no cap of 50 applies and no
        // nextPageToken is sent, so the list ends after one page.
        int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
        List<String> items = new ArrayList<>();
        for (String id : ids.subList(0, Math.min(max, ids.size()))) {
            String title = videos.containsKey(id) ? videos.get(id)[2] : "Deleted video";
            items.add("{\"snippet\":{\"title\":" + quote(title)
                    + ",\"resourceId\":{\"videoId\":" + quote(id) + "}}}");
        }
        respond(exchange, 200, "{\"items\":[" + String.join(",", items) + "]}");
    }

    /** videos?id=a,b,c: details of the known ids, in the order asked. */
    private void videos(HttpExchange exchange) throws IOException {
        List<String> items = new ArrayList<>();
        for (String id : query(exchange).getOrDefault("id", "").split(",")) {
            String[] video = videos.get(id);
            if (video != null) {
                items.add("{\"id\":" + quote(id) + ",\"contentDetails\":{\"duration\":" + quote(video[0])
                        + "},\"statistics\":{\"viewCount\":" + quote(video[1]) + "}}");
            }
        }
        respond(exchange, 200, "{\"items\":[" + String.join(",", items) + "]}");
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
