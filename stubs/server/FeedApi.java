// Stands in for the app's server (see Server): the paths of the app's api.client.FeedApi, the home
// feed (the posts the user sees, newest first, one thread each, a page at a time from the cursor,
// the "pickup_post" first; a page past the end is empty) and the link scraper, which reads the page of a URL from the "web_pages"
// table (the web that the server would fetch: url, title, site_name, description, image_url), or the OGP of the
// replacement's own requirement pages (RequirementApi), as it would read them from the fetched page.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FeedApi {
    private FeedApi() {
    }

    static void register(final Server s) {
        s.get("/feed.json", r -> {
            final List<JsonNode> posts = new ArrayList<>();
            for (final JsonNode post : s.state.table("posts")) {
                if (PostApi.sees(s, post, r.me())) posts.add(post);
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
                thread.putArray("posts").addObject().set("post", PostApi.json(s, post, r.me()));
            }
            // The app reads an empty page as the feed's end, so a cursor always follows.
            feed.put("cursor", String.valueOf(to));
            return Map.of("feed", feed);
        });
        s.get("/feed/links/scraper.json", r -> {
            final ObjectNode page = page(s, r.param("url"));
            return page == null ? Server.Answer.error(422, Map.of("error", "invalid_url")) : page;
        });
    }

    /** The page at that URL (web_pages, or the replacement's own requirement page), as the scraper reads it, or null. */
    static ObjectNode page(final Server s, final String url) {
        final ObjectNode page = url == null ? null : s.state.find("web_pages", "url", url.trim());
        if (page != null) return page.deepCopy();
        final Matcher own = Pattern.compile(Pattern.quote(s.url()) + "(?:c/([^/]+)/)?requirements/([^/?#]+)").matcher(url == null ? "" : url.trim());
        final Server.Answer html = own.matches() ? RequirementApi.page(s, own.group(1), own.group(2)) : null;
        if (html == null) return null;
        // its OGP: og:title, og:site_name, og:description, og:url and og:image (as image_url)
        final ObjectNode ogp = Server.JSON.createObjectNode().put("url", url.trim());
        final Matcher meta = Pattern.compile("<meta property=\"og:(\\w+)\" content=\"([^\"]*)\">").matcher(new String(html.body, StandardCharsets.UTF_8));
        while (meta.find()) {
            ogp.put(meta.group(1).equals("image") ? "image_url" : meta.group(1), meta.group(2).replace("&quot;", "\"")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        }
        return ogp;
    }
}
