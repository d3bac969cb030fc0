// Stands in for the app's server: the paths of the app's api.client.NewsApi: the user's news of one
// filter ("request": "only" the linked people's, or "except" them) with the time the user last read
// them ("latest_read_at"), and that time set when the news tab has shown them.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class NewsApi {
    private NewsApi() {
    }

    static void register(final Server s) {
        s.get("/news.json", r -> {
            final String userId = r.me().path("id").asText();
            final ObjectNode answer = Server.JSON.createObjectNode();
            answer.put("latest_read_at", time(readAt(s, userId).path("read_at").asLong()));
            for (final JsonNode row : s.state.table("news")) {
                if (row.path("user_id").asText().equals(userId) && row.path("link").asText().equals(r.param("request"))) {
                    answer.withArray("news").addObject().set("news", row);
                }
            }
            answer.withArray("news");
            return answer;
        });
        s.put("/news/read.json", r -> {
            readAt(s, r.me().path("id").asText()).put("read_at", Long.parseLong(r.param("read_millisec_at")));
            return Map.of();
        });
    }

    /** The user's read time row (milliseconds), made at 0 (nothing read) when the user has none. */
    static ObjectNode readAt(final Server s, final String userId) {
        final ObjectNode row = s.state.find("news_reads", "user_id", userId);
        return row != null ? row : s.state.table("news_reads").addObject().put("user_id", userId).put("read_at", 0L);
    }

    /** An API time as the app reads it ("2024-04-01T10:00:00+09:00"). */
    static String time(final long millis) {
        return OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.ofHours(9))
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
    }
}
