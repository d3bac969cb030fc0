// Stands in for the app's server (see Server): the paths of the app's api.client.PostApi, posts with
// their likes, comments, advisories and publicity, and the company tag candidates of a link. Posts
// are the "posts" table (a person's by person_id, a company's by company_id; images, link, company_ids,
// original_id or event_id as the post carries them, or a "detail" kept as it is); likes, comments and
// advisories are the "post_likes", "post_comments" and "post_advisories" tables.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PostApi {
    static final int USER_POST = 2001, SHARED_LINK = 2002, POST_SHARE = 2004, EVENT_SHARE = 2005;
    static final int ALL = 1, LINKED = 2;

    private PostApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.post("/tag_candidate/companies.json", r -> candidates(st, r.param("target_url")));
        s.post("/posts.json", r -> {
            final Map<String, Server.Part> parts = r.parts();
            final ObjectNode post = Server.JSON.createObjectNode();
            post.put("id", String.valueOf(st.nextId()));
            post.put("person_id", personId(r.user()));
            post.put("message", text(parts.get("message")));
            post.put("posted_at", now());
            post.put("publicity", ALL);
            post.put("kind", USER_POST);
            final Server.Part image = parts.get("multipart_images[]");
            if (image != null) {
                final String path = "post_images/" + post.get("id").asText() + ".jpg";
                st.files.put(path, image.bytes);
                post.putArray("images").addObject().put("path", path);
            }
            if (parts.containsKey("url")) {
                final ObjectNode page = FeedApi.page(st, text(parts.get("url")));
                if (page == null) return Server.Answer.error(422, Map.of("error", "invalid_url"));
                post.put("kind", SHARED_LINK).set("link", page);
                post.put("hiring_post", Boolean.parseBoolean(text(parts.get("hiring_post"))));
            }
            if (parts.containsKey("original_update_id")) {
                post.put("kind", POST_SHARE).put("original_id", text(parts.get("original_update_id")));
            }
            // Repeated fields ("tag[company_ids][]", "mentions[][kind]"/"mentions[][id]") come as the multipart's raw parts.
            final ArrayNode companies = post.putArray("company_ids");
            final List<String> mentions = new ArrayList<>();
            for (final String[] part : rawParts(r)) {
                if (part[0].equals("tag[company_ids][]")) companies.add(part[1]);
                if (part[0].equals("mentions[][id]")) mentions.add(part[1]);
            }
            post.set("mentions", mentions(st, mentions));
            if (!post.has("images") && !post.has("link") && !post.has("original_id") && post.get("message").asText().isEmpty()) {
                return Server.Answer.error(422, Map.of("error", "message_required"));
            }
            st.table("posts").insert(0, post);
            return Map.of("post", json(st, post, r.user()));
        });
        s.put("/posts/{post_id}.json", r -> {
            final ObjectNode post = own(st, r);
            if (post == null) return null;
            post.put("message", r.param("message"));
            post.set("mentions", mentions(st, mentionIds(r)));
            return Map.of("post", json(st, post, r.user()));
        });
        s.delete("/posts/{post_id}.json", r -> {
            if (own(st, r) == null) return null;
            st.remove("posts", "id", r.path("post_id"));
            st.remove("post_comments", "post_id", r.path("post_id"));
            st.remove("post_likes", "post_id", r.path("post_id"));
            return "";
        });
        s.put("/posts/{post_id}/publicity.json", r -> {
            final ObjectNode post = own(st, r);
            if (post == null) return null;
            post.put("publicity", Integer.parseInt(r.param("publicity")));
            return "";
        });
        s.get("/posts/{post_id}.json", r -> {
            final ObjectNode post = visible(st, r);
            return post == null ? null : Map.of("post", json(st, post, r.user()));
        });
        s.post("/posts/{post_id}/comments.json", r -> {
            if (visible(st, r) == null) return null;
            final String message = r.param("message");
            if (message == null || message.trim().isEmpty()) return Server.Answer.error(422, Map.of("error", "message_required"));
            final ObjectNode comment = st.table("post_comments").addObject();
            comment.put("id", String.valueOf(st.nextId())).put("post_id", r.path("post_id")).put("person_id", personId(r.user()))
                .put("message", message).put("posted_at", now()).set("mentions", mentions(st, mentionIds(r)));
            return Map.of("comment", comment(st, comment, r.user()));
        });
        s.get("/posts/{post_id}/comments.json", r -> {
            if (visible(st, r) == null) return null;
            final ArrayNode comments = Server.JSON.createArrayNode();
            for (final JsonNode c : st.table("post_comments")) {
                if (c.path("post_id").asText().equals(r.path("post_id"))) comments.addObject().set("comment", comment(st, c, r.user()));
            }
            return Map.of("comments", comments);
        });
        s.delete("/posts/{post_id}/comments/{comment_id}.json", r -> {
            final ObjectNode comment = st.find("post_comments", "id", r.path("comment_id"));
            if (comment == null || !comment.path("post_id").asText().equals(r.path("post_id"))) return null;
            if (comment.path("person_id").asLong() != personId(r.user())) return Server.Answer.error(403, Map.of("error", "forbidden"));
            st.remove("post_comments", "id", r.path("comment_id"));
            return "";
        });
        s.post("/posts/{post_id}/likes.json", r -> {
            if (visible(st, r) == null) return null;
            if (like(st, r.path("post_id"), personId(r.user())) == null) {
                st.table("post_likes").addObject().put("id", String.valueOf(st.nextId())).put("post_id", r.path("post_id"))
                    .put("person_id", personId(r.user())).put("liked_at", now());
            }
            return "";
        });
        s.delete("/posts/{post_id}/likes.json", r -> {
            final ObjectNode like = like(st, r.path("post_id"), personId(r.user()));
            if (like == null) return null;
            st.remove("post_likes", "id", like.get("id").asText());
            return "";
        });
        s.get("/posts/{post_id}/likes.json", r -> {
            if (visible(st, r) == null) return null;
            return Map.of("likes", likes(st, r.path("post_id")));
        });
        s.post("/posts/{post_id}/advisories.json", r -> advise(st, r, null));
        s.post("/posts/{post_id}/comments/{comment_id}/advisories.json", r -> advise(st, r, r.path("comment_id")));
    }

    /** The post as the app's parsers read it (post.FeedPostMapper), seen by [viewer]. */
    static ObjectNode json(final State st, final JsonNode post, final ObjectNode viewer) {
        final String id = post.get("id").asText();
        final ObjectNode json = Server.JSON.createObjectNode();
        json.put("id", id).put("kind", post.get("kind").asInt()).put("message", post.path("message").asText(""))
            .put("posted_at", post.get("posted_at").asText()).put("publicity", post.path("publicity").asInt(ALL))
            .put("is_shareable", post.path("publicity").asInt(ALL) == ALL);
        final ArrayNode likes = likes(st, id);
        json.put("likes_count", likes.size()).put("already_liked", like(st, id, personId(viewer)) != null).set("likes", likes);
        int comments = 0, shares = 0;
        for (final JsonNode c : st.table("post_comments")) if (c.path("post_id").asText().equals(id)) comments++;
        for (final JsonNode p : st.table("posts")) if (p.path("original_id").asText().equals(id)) shares++;
        json.put("comments_count", comments).put("shares_count", shares);
        final ObjectNode publisher = json.putObject("publisher");
        if (post.has("company_id")) {
            publisher.put("kind", 2).set("profile", company(st, post.get("company_id").asText()));
        } else {
            publisher.put("kind", 1).set("profile", person(st, post.path("person_id").asLong()));
        }
        json.set("mentions", post.path("mentions").isArray() ? post.get("mentions") : Server.JSON.createArrayNode());
        if (post.has("detail")) {
            json.set("detail", post.get("detail"));
        } else if (post.has("link")) {
            final ObjectNode detail = post.get("link").deepCopy();
            detail.put("image_size", "S").put("hiring_post", post.path("hiring_post").asBoolean());
            final ArrayNode tags = detail.putObject("company_tag").putArray("companies");
            for (final JsonNode c : post.path("company_ids")) tags.add(tag(st, c.asText()));
            json.set("detail", detail);
        } else if (post.has("original_id")) {
            final ObjectNode original = st.find("posts", "id", post.get("original_id").asText());
            final ObjectNode detail = json.putObject("detail");
            if (original != null) detail.set("post", json(st, original, viewer));
        } else if (post.has("event_id")) {
            json.putObject("detail").put("event_id", post.get("event_id").asLong()).put("sub_message", "");
        } else {
            final ArrayNode images = json.putObject("detail").putArray("images");
            for (final JsonNode image : post.path("images")) {
                images.addObject().put("path", image.get("path").asText()).put("thumbnail_width", 640).put("thumbnail_height", 480);
            }
        }
        return json;
    }

    /** Whether [viewer] sees the post: everyone's, or one for linked persons to its author and the persons linked to that author. */
    static boolean sees(final State st, final JsonNode post, final ObjectNode viewer) {
        if (post.path("publicity").asInt(ALL) != LINKED) return true;
        final long author = post.path("person_id").asLong(), me = personId(viewer);
        return author == me || linked(st, me, author);
    }

    /** Whether the two persons exchanged cards (TODO: the server's contacts table once it lands). */
    static boolean linked(final State st, final long a, final long b) {
        return false;
    }

    static long personId(final ObjectNode user) {
        return user == null ? 0 : user.path("person_id").asLong(user.path("id").asLong());
    }

    /** A person's profile node (ProfileApiMapper.findOrUpsertPerson) from the users table. */
    static ObjectNode person(final State st, final long personId) {
        ObjectNode user = st.find("users", "person_id", personId);
        if (user == null) user = st.find("users", "id", personId);
        final ObjectNode profile = Server.JSON.createObjectNode().put("person_id", personId);
        if (user != null) {
            for (final String key : new String[] {"name", "photo_url", "company", "department", "title"}) {
                if (user.has(key)) profile.set(key, user.get(key));
            }
        }
        return profile.put("person_kind", 1);
    }

    /** A company's profile node (ProfileApiMapper.parseCompany) from the companies table. */
    static ObjectNode company(final State st, final String id) {
        final ObjectNode company = st.find("companies", "id", id);
        return company == null ? Server.JSON.createObjectNode().put("id", id) : company.deepCopy();
    }

    private static ObjectNode tag(final State st, final String id) {
        final ObjectNode company = company(st, id);
        return Server.JSON.createObjectNode().put("id", id).put("name", company.path("name").asText())
            .put("tag_name", company.path("name").asText()).put("address", company.path("address").asText())
            .put("logo_image_url", company.path("logo_image_url").asText());
    }

    /** The companies named in the linked page's title or description. */
    private static Object candidates(final State st, final String url) {
        final ObjectNode page = FeedApi.page(st, url);
        if (page == null) return Server.Answer.error(422, Map.of("error", "invalid_url"));
        final String text = page.path("title").asText() + " " + page.path("description").asText();
        final ArrayNode companies = Server.JSON.createArrayNode();
        for (final JsonNode c : st.table("companies")) {
            if (!c.path("name").asText().isEmpty() && text.contains(c.get("name").asText())) companies.add(tag(st, c.get("id").asText()));
        }
        return Map.of("companies", companies);
    }

    private static ObjectNode comment(final State st, final JsonNode comment, final ObjectNode viewer) {
        final ObjectNode json = Server.JSON.createObjectNode();
        json.put("id", comment.get("id").asText()).put("message", comment.get("message").asText())
            .put("posted_at", comment.get("posted_at").asText()).put("likes_count", 0).put("already_liked", false);
        json.putObject("publisher").put("kind", 1).set("profile", person(st, comment.path("person_id").asLong()));
        json.set("mentions", comment.path("mentions"));
        return json;
    }

    private static ArrayNode likes(final State st, final String postId) {
        final ArrayNode likes = Server.JSON.createArrayNode();
        for (final JsonNode l : st.table("post_likes")) {
            if (!l.path("post_id").asText().equals(postId)) continue;
            likes.addObject().putObject("like").put("id", l.get("id").asText()).put("liked_at", l.get("liked_at").asText())
                .set("owner_person", person(st, l.get("person_id").asLong()));
        }
        return likes;
    }

    private static ObjectNode like(final State st, final String postId, final long personId) {
        for (final JsonNode l : st.table("post_likes")) {
            if (l.path("post_id").asText().equals(postId) && l.path("person_id").asLong() == personId) return (ObjectNode) l;
        }
        return null;
    }

    private static Object advise(final State st, final Server.Request r, final String commentId) {
        if (visible(st, r) == null || commentId != null && st.find("post_comments", "id", commentId) == null) return null;
        st.table("post_advisories").addObject().put("post_id", r.path("post_id")).put("comment_id", commentId)
            .put("kind", r.param("kind")).put("person_id", personId(r.user()));
        return "";
    }

    /** The mentions of a message: one per mentioned person, as post.FeedPostMapper reads them. */
    private static ArrayNode mentions(final State st, final List<String> personIds) {
        final ArrayNode mentions = Server.JSON.createArrayNode();
        for (final String id : personIds) {
            final ObjectNode target = mentions.addObject().put("mention_id", String.valueOf(st.nextId())).putObject("target");
            target.put("kind", 1).set("profile", person(st, Long.parseLong(id)));
        }
        return mentions;
    }

    /** The ids of the form's "mentions[N][id]" fields, in order. */
    private static List<String> mentionIds(final Server.Request r) {
        final List<String> ids = new ArrayList<>();
        for (int i = 0; r.param("mentions[" + i + "][id]") != null; i++) ids.add(r.param("mentions[" + i + "][id]"));
        return ids;
    }

    /** The multipart body's text parts in order (name, text), repeated names kept. */
    private static List<String[]> rawParts(final Server.Request r) {
        final List<String[]> parts = new ArrayList<>();
        final java.util.regex.Matcher m = java.util.regex.Pattern
            .compile("name=\"([^\"]*)\"[^\\n]*\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r]*)\\r\\n")
            .matcher(new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1));
        while (m.find()) parts.add(new String[] {m.group(1), m.group(2)});
        return parts;
    }

    private static ObjectNode visible(final State st, final Server.Request r) {
        final ObjectNode post = st.find("posts", "id", r.path("post_id"));
        return post != null && sees(st, post, r.user()) ? post : null;
    }

    private static ObjectNode own(final State st, final Server.Request r) {
        final ObjectNode post = st.find("posts", "id", r.path("post_id"));
        return post != null && post.path("person_id").asLong() == personId(r.user()) ? post : null;
    }

    private static String text(final Server.Part part) {
        return part == null ? "" : part.text();
    }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US));
    }
}
