// Stands in for the app's server (see Server): the paths of the app's api.client.FeedApi, the home
// feed (the posts the user sees, newest first, one thread each, a page at a time from the cursor,
// the "pickup_post" first; a page past the end is empty) and the link scraper, which reads the page of a URL from the "web_pages"
// table (the web that the server would fetch: url, title, site_name, description, image_url).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FeedApi {
    private FeedApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/feed.json", r -> {
            final List<JsonNode> posts = new ArrayList<>();
            for (final JsonNode post : st.table("posts")) {
                if (PostApi.sees(st, post, r.user())) posts.add(post);
            }
            posts.sort((a, b) -> b.get("posted_at").asText().compareTo(a.get("posted_at").asText()));
            final String pickup = r.param("pickup_post");
            posts.sort((a, b) -> Boolean.compare(b.get("id").asText().equals(pickup), a.get("id").asText().equals(pickup)));
            final int from = r.param("cursor") == null ? 0 : Integer.parseInt(r.param("cursor"));
            final int to = Math.min(posts.size(), from + Integer.parseInt(r.param("limit")));
            final ObjectNode feed = Server.JSON.createObjectNode();
            final ArrayNode threads = feed.putArray("threads");
            for (final JsonNode post : posts.subList(Math.min(from, to), to)) {
                final ObjectNode thread = threads.addObject().putObject("thread");
                thread.put("delivered_at", post.get("posted_at").asText());
                thread.putArray("posts").addObject().set("post", PostApi.json(st, post, r.user()));
            }
            // The app reads an empty page as the feed's end, so a cursor always follows.
            feed.put("cursor", String.valueOf(to));
            return Map.of("feed", feed);
        });
        s.get("/feed/links/scraper.json", r -> {
            final ObjectNode page = page(st, r.param("url"));
            return page == null ? Server.Answer.error(422, Map.of("error", "invalid_url")) : page;
        });
    }

    /** The page at that URL (web_pages), as the scraper reads it, or null. */
    static ObjectNode page(final State st, final String url) {
        final ObjectNode page = url == null ? null : st.find("web_pages", "url", url.trim());
        return page == null ? null : page.deepCopy();
    }
}
