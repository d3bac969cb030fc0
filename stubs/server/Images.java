// Stands in for the app's server's image host: the people's icons and the companies' logos that
// the other answers link to, and the card images (eight_api:///my_card_images/{id}, the user's primary one /my_card_images/display_card,
// /p/{person}/career_images/{id}.json, the person's primary one
// /p/{person}/display_career_image.json; a friend card's, /people/{person}/personal_cards/display_card_image (without one, the person's primary card)
// and /personal_card_images/{id}.json, which answers a person's card too), and an image memo's (/personal_memos/image_memos/{id}/image). An image the app uploaded
// (State.files, by path; an own card's at each of its addresses, by its /my_card_images/{id}; a friend card's side by friend_cards/{id}/front or back) is served
// as it was uploaded; any other is one plain placeholder image, a card's in a card's shape (91:55), an icon's or a logo's square. A card's side is served turned by the
// quarter turns its row holds ("front_rotation" / "back_rotation", CardImageRotateApi).
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Images {
    private Images() {
    }

    static void register(final Server s) {
        s.get("/images/{name}", r -> {
            final byte[] uploaded = s.state.files.get(r.path);
            return new Server.Answer(200, "image/png", uploaded != null ? uploaded : placeholder(64, 64));
        });
        // the card images: the user's own cards, and the cards of a person
        s.get("/my_card_images/{id}", r -> {
            final com.fasterxml.jackson.databind.JsonNode card = s.state.find("cards", "id", r.path("id"));
            return card == null ? null : card(s, r, card.path("person_id").asText(), r.path("id"));
        });
        // the user's primary card (eight_api:///my_card_images/display_card, MyProfile)
        s.get("/my_card_images/display_card", r -> {
            final com.fasterxml.jackson.databind.JsonNode card = MyCardApi.primaryCard(s.state, r.me().path("person_id").asLong());
            return card == null ? null : card(s, r, card.path("person_id").asText(), card.path("id").asText());
        });
        s.get("/p/{person}/career_images/{id}.json", r -> card(s, r, r.path("person"), r.path("id")));
        final Server.Handler primary = r -> {
            final com.fasterxml.jackson.databind.JsonNode card = MyCardApi.primaryCard(s.state, Long.parseLong(r.path("person")));
            return card == null ? null : card(s, r, r.path("person"), card.path("id").asText());
        };
        s.get("/p/{person}/display_career_image.json", primary);
        // a person's friend card, or where there is none (a person on the service) the person's primary card
        s.get("/people/{person}/personal_cards/display_card_image", r -> {
            final com.fasterxml.jackson.databind.JsonNode friend = s.state.find("friend_cards", "object_person_id", r.path("person"));
            return friend != null ? friendCard(s, r, friend) : primary.answer(r);
        });
        s.get("/personal_card_images/{id}.json", r -> {
            final com.fasterxml.jackson.databind.node.ObjectNode card = s.state.find("friend_cards", "id", r.path("id"));
            if (card != null) return friendCard(s, r, card);
            // a person's card (a card update post's)
            final com.fasterxml.jackson.databind.JsonNode own = s.state.find("cards", "id", r.path("id"));
            return own == null ? null : card(s, r, own.path("person_id").asText(), r.path("id"));
        });
        s.get("/personal_memos/image_memos/{id}/image", r -> {
            final byte[] image = s.state.files.get("image_memos/" + r.path("id"));
            return image == null ? null : new Server.Answer(200, "image/webp", image);
        });
    }

    private static Object card(final Server s, final Server.Request r, final String personId, final String cardId) throws IOException {
        final com.fasterxml.jackson.databind.JsonNode card = s.state.find("cards", "id", cardId);
        if (card == null || !card.path("person_id").asText().equals(personId)) return null;
        final byte[] uploaded = s.state.files.get("/my_card_images/" + cardId);
        final String side = "B".equals(r.param("target")) ? "back" : "front";
        return new Server.Answer(200, "image/png", turned(uploaded != null ? uploaded : placeholder(728, 440), card.path(side + "_rotation").asInt()));
    }

    /** The friend card's side that the request asks for (its upload), or null where there is no card. */
    private static Object friendCard(final Server s, final Server.Request r, final com.fasterxml.jackson.databind.JsonNode card) throws IOException {
        if (card == null) return null;
        final String side = "B".equals(r.param("target")) ? "back" : "front";
        final byte[] uploaded = s.state.files.get("friend_cards/" + card.path("id").asText() + "/" + side);
        return new Server.Answer(200, "image/png", turned(uploaded != null ? uploaded : placeholder(728, 440), card.path(side + "_rotation").asInt()));
    }

    /** The image turned clockwise by [degrees] (a multiple of 90), as PNG; unturned as it is. */
    private static byte[] turned(final byte[] image, final int degrees) throws IOException {
        if (degrees % 360 == 0) return image;
        final BufferedImage from = ImageIO.read(new java.io.ByteArrayInputStream(image));
        if (from == null) return image;
        final boolean across = degrees % 180 != 0;
        final BufferedImage to = new BufferedImage(across ? from.getHeight() : from.getWidth(), across ? from.getWidth() : from.getHeight(), BufferedImage.TYPE_INT_RGB);
        final java.awt.Graphics2D g = to.createGraphics();
        g.translate(to.getWidth() / 2.0, to.getHeight() / 2.0);
        g.rotate(Math.toRadians(degrees));
        g.drawImage(from, -from.getWidth() / 2, -from.getHeight() / 2, null);
        g.dispose();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(to, "png", out);
        return out.toByteArray();
    }

    /** The address of the person's icon. */
    static String icon(final Server s, final long personId) {
        return s.url() + "images/person_" + personId + ".png";
    }

    /** The address of the company's logo. */
    static String logo(final Server s, final String companyId) {
        return s.url() + "images/company_" + companyId + ".png";
    }

    /** A plain grey image of that size. */
    private static byte[] placeholder(final int width, final int height) throws IOException {
        final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        final java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, width, height);
        g.dispose();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
