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
        s.post("/tag_candidate/companies.json", r -> candidates(s, r.param("target_url")));
        s.post("/posts.json", r -> {
            final Map<String, Server.Part> parts = r.parts();
            final ObjectNode post = Server.JSON.createObjectNode();
            post.put("id", String.valueOf(s.state.nextId()));
            post.put("person_id", personId(r.me()));
            post.put("message", text(parts.get("message")));
            post.put("posted_at", now());
            post.put("publicity", ALL);
            post.put("kind", USER_POST);
            final Server.Part image = parts.get("multipart_images[]");
            if (image != null) {
                final String path = "post_images/" + post.get("id").asText() + ".jpg";
                s.state.files.put(path, image.bytes);
                post.putArray("images").addObject().put("path", path);
            }
            if (parts.containsKey("url")) {
                final ObjectNode page = FeedApi.page(s, text(parts.get("url")));
                if (page == null) return Server.Answer.error(422, Map.of("error", "invalid_url"));
                post.put("kind", SHARED_LINK).set("link", page);
                post.put("hiring_post", Boolean.parseBoolean(text(parts.get("hiring_post"))));
            }
            if (parts.containsKey("event_id")) {
                if (s.state.find("onair_events", "id", text(parts.get("event_id"))) == null) return null;
                post.put("kind", EVENT_SHARE).put("event_id", Long.parseLong(text(parts.get("event_id"))));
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
            post.set("mentions", mentions(s, mentions));
            if (!post.has("images") && !post.has("link") && !post.has("original_id") && !post.has("event_id") && post.get("message").asText().isEmpty()) {
                return Server.Answer.error(422, Map.of("error", "message_required"));
            }
            s.state.table("posts").insert(0, post);
            return Map.of("post", json(s, post, r.me()));
        });
        s.put("/posts/{post_id}.json", r -> {
            final ObjectNode post = own(s, r);
            if (post == null) return null;
            post.put("message", r.param("message"));
            post.set("mentions", mentions(s, mentionIds(r)));
            return Map.of("post", json(s, post, r.me()));
        });
        s.delete("/posts/{post_id}.json", r -> {
            if (own(s, r) == null) return null;
            s.state.remove("posts", "id", r.path("post_id"));
            s.state.remove("post_comments", "post_id", r.path("post_id"));
            s.state.remove("post_likes", "post_id", r.path("post_id"));
            return "";
        });
        s.put("/posts/{post_id}/publicity.json", r -> {
            final ObjectNode post = own(s, r);
            if (post == null) return null;
            post.put("publicity", Integer.parseInt(r.param("publicity")));
            return "";
        });
        s.get("/posts/{post_id}.json", r -> {
            final ObjectNode post = visible(s, r);
            return post == null ? null : Map.of("post", json(s, post, r.me()));
        });
        s.post("/posts/{post_id}/comments.json", r -> {
            if (visible(s, r) == null) return null;
            final String message = r.param("message");
            if (message == null || message.trim().isEmpty()) return Server.Answer.error(422, Map.of("error", "message_required"));
            final ObjectNode comment = s.state.table("post_comments").addObject();
            comment.put("id", String.valueOf(s.state.nextId())).put("post_id", r.path("post_id")).put("person_id", personId(r.me()))
                .put("message", message).put("posted_at", now()).set("mentions", mentions(s, mentionIds(r)));
            return Map.of("comment", comment(s, comment, r.me()));
        });
        s.get("/posts/{post_id}/comments.json", r -> {
            if (visible(s, r) == null) return null;
            final ArrayNode comments = Server.JSON.createArrayNode();
            for (final JsonNode c : s.state.table("post_comments")) {
                if (c.path("post_id").asText().equals(r.path("post_id"))) comments.addObject().set("comment", comment(s, c, r.me()));
            }
            return Map.of("comments", comments);
        });
        s.delete("/posts/{post_id}/comments/{comment_id}.json", r -> {
            final ObjectNode comment = s.state.find("post_comments", "id", r.path("comment_id"));
            if (comment == null || !comment.path("post_id").asText().equals(r.path("post_id"))) return null;
            if (comment.path("person_id").asLong() != personId(r.me())) return Server.Answer.error(403, Map.of("error", "forbidden"));
            s.state.remove("post_comments", "id", r.path("comment_id"));
            return "";
        });
        s.post("/posts/{post_id}/likes.json", r -> {
            if (visible(s, r) == null) return null;
            if (like(s, r.path("post_id"), personId(r.me())) == null) {
                s.state.table("post_likes").addObject().put("id", String.valueOf(s.state.nextId())).put("post_id", r.path("post_id"))
                    .put("person_id", personId(r.me())).put("liked_at", now());
            }
            return "";
        });
        s.delete("/posts/{post_id}/likes.json", r -> {
            final ObjectNode like = like(s, r.path("post_id"), personId(r.me()));
            if (like == null) return null;
            s.state.remove("post_likes", "id", like.get("id").asText());
            return "";
        });
        s.get("/posts/{post_id}/likes.json", r -> {
            if (visible(s, r) == null) return null;
            return Map.of("likes", likes(s, r.path("post_id")));
        });
        s.post("/posts/{post_id}/advisories.json", r -> advise(s, r, null));
        s.post("/posts/{post_id}/comments/{comment_id}/advisories.json", r -> advise(s, r, r.path("comment_id")));
    }

    /** The post as the app's parsers read it (post.FeedPostMapper), seen by [viewer]. */
    static ObjectNode json(final Server s, final JsonNode post, final ObjectNode viewer) {
        final String id = post.get("id").asText();
        final ObjectNode json = Server.JSON.createObjectNode();
        json.put("id", id).put("kind", post.get("kind").asInt()).put("message", post.path("message").asText(""))
            .put("posted_at", post.get("posted_at").asText()).put("publicity", post.path("publicity").asInt(ALL))
            .put("is_shareable", post.path("publicity").asInt(ALL) == ALL);
        final ArrayNode likes = likes(s, id);
        json.put("likes_count", likes.size()).put("already_liked", like(s, id, personId(viewer)) != null).set("likes", likes);
        int comments = 0, shares = 0;
        for (final JsonNode c : s.state.table("post_comments")) if (c.path("post_id").asText().equals(id)) comments++;
        for (final JsonNode p : s.state.table("posts")) if (p.path("original_id").asText().equals(id)) shares++;
        json.put("comments_count", comments).put("shares_count", shares);
        if (post.has("company_id")) {
            // the company as the viewer sees it (followed, joined), as its page answers it
            json.putObject("publisher").put("kind", 2).set("profile", CompanyApi.profile(s, post.get("company_id").asText(), viewer));
        } else if (post.has("person_id")) {
            json.putObject("publisher").put("kind", 1).set("profile", person(s, post.get("person_id").asLong()));
        }
        json.set("mentions", post.path("mentions").isArray() ? post.get("mentions") : Server.JSON.createArrayNode());
        if (post.has("detail")) {
            json.set("detail", post.get("detail"));
        } else if (post.has("link")) {
            final ObjectNode detail = post.get("link").deepCopy();
            detail.put("image_size", "S").put("hiring_post", post.path("hiring_post").asBoolean())
                .put("image_width", detail.path("image_width").asInt()).put("image_height", detail.path("image_height").asInt());
            final ArrayNode tags = detail.putObject("company_tag").putArray("companies");
            for (final JsonNode c : post.path("company_ids")) tags.add(tag(s, c.asText()));
            json.set("detail", detail);
        } else if (post.has("original_id")) {
            final ObjectNode original = s.state.find("posts", "id", post.get("original_id").asText());
            final ObjectNode detail = json.putObject("detail");
            if (original != null) detail.set("post", json(s, original, viewer));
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
    static boolean sees(final Server s, final JsonNode post, final ObjectNode viewer) {
        if (post.path("publicity").asInt(ALL) != LINKED) return true;
        final long author = post.path("person_id").asLong(), me = personId(viewer);
        return author == me || linked(s, me, author);
    }

    /** Whether the two persons exchanged cards (one's user holds the other as a contact). */
    static boolean linked(final Server s, final long a, final long b) {
        for (final JsonNode c : s.state.table("contacts")) {
            final ObjectNode user = s.state.find("users", "id", c.path("user_id").asText());
            final long owner = user == null ? 0 : user.path("person_id").asLong();
            if (owner == a && c.path("person_id").asLong() == b || owner == b && c.path("person_id").asLong() == a) return true;
        }
        return false;
    }

    static long personId(final ObjectNode user) {
        return user.path("person_id").asLong();
    }

    /** A person's profile node (ProfileApiMapper.findOrUpsertPerson). */
    static ObjectNode person(final Server s, final long personId) {
        return ProfileApi.person(s, personId);
    }

    /** A company's profile node (ProfileApiMapper.parseCompany) from the companies table. */
    static ObjectNode company(final Server s, final String id) {
        final ObjectNode company = s.state.find("companies", "id", id);
        final ObjectNode node = company == null ? Server.JSON.createObjectNode().put("id", id) : company.deepCopy();
        return node.put("logo_image_url", Images.logo(s, id));
    }

    private static ObjectNode tag(final Server s, final String id) {
        final ObjectNode company = company(s, id);
        return Server.JSON.createObjectNode().put("id", id).put("name", company.path("name").asText())
            .put("tag_name", company.path("name").asText()).put("address", company.path("address").asText())
            .put("logo_image_url", company.path("logo_image_url").asText());
    }

    /** The companies named in the linked page's title or description. */
    private static Object candidates(final Server s, final String url) {
        final ObjectNode page = FeedApi.page(s, url);
        if (page == null) return Server.Answer.error(422, Map.of("error", "invalid_url"));
        final String text = page.path("title").asText() + " " + page.path("description").asText();
        final ArrayNode companies = Server.JSON.createArrayNode();
        for (final JsonNode c : s.state.table("companies")) {
            if (!c.path("name").asText().isEmpty() && text.contains(c.get("name").asText())) companies.add(tag(s, c.get("id").asText()));
        }
        return Map.of("companies", companies);
    }

    private static ObjectNode comment(final Server s, final JsonNode comment, final ObjectNode viewer) {
        final ObjectNode json = Server.JSON.createObjectNode();
        json.put("id", comment.get("id").asText()).put("message", comment.get("message").asText())
            .put("posted_at", comment.get("posted_at").asText()).put("likes_count", 0).put("already_liked", false);
        json.putObject("publisher").put("kind", 1).set("profile", person(s, comment.path("person_id").asLong()));
        json.set("mentions", comment.path("mentions"));
        return json;
    }

    private static ArrayNode likes(final Server s, final String postId) {
        final ArrayNode likes = Server.JSON.createArrayNode();
        for (final JsonNode l : s.state.table("post_likes")) {
            if (!l.path("post_id").asText().equals(postId)) continue;
            likes.addObject().putObject("like").put("id", l.get("id").asText()).put("liked_at", l.get("liked_at").asText())
                .set("owner_person", person(s, l.get("person_id").asLong()));
        }
        return likes;
    }

    private static ObjectNode like(final Server s, final String postId, final long personId) {
        for (final JsonNode l : s.state.table("post_likes")) {
            if (l.path("post_id").asText().equals(postId) && l.path("person_id").asLong() == personId) return (ObjectNode) l;
        }
        return null;
    }

    private static Object advise(final Server s, final Server.Request r, final String commentId) {
        if (visible(s, r) == null || commentId != null && s.state.find("post_comments", "id", commentId) == null) return null;
        s.state.table("post_advisories").addObject().put("post_id", r.path("post_id")).put("comment_id", commentId)
            .put("kind", r.param("kind")).put("person_id", personId(r.me()));
        return "";
    }

    /** The mentions of a message: one per mentioned person, as post.FeedPostMapper reads them. */
    private static ArrayNode mentions(final Server s, final List<String> personIds) {
        final ArrayNode mentions = Server.JSON.createArrayNode();
        for (final String id : personIds) {
            final ObjectNode target = mentions.addObject().put("mention_id", String.valueOf(s.state.nextId())).putObject("target");
            target.put("kind", 1).set("profile", person(s, Long.parseLong(id)));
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

    private static ObjectNode visible(final Server s, final Server.Request r) {
        final ObjectNode post = s.state.find("posts", "id", r.path("post_id"));
        return post != null && sees(s, post, r.me()) ? post : null;
    }

    private static ObjectNode own(final Server s, final Server.Request r) {
        final ObjectNode post = s.state.find("posts", "id", r.path("post_id"));
        return post != null && post.path("person_id").asLong() == personId(r.me()) ? post : null;
    }

    private static String text(final Server.Part part) {
        return part == null ? "" : part.text();
    }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US));
    }
}
