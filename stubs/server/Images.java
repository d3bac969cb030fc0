// Stands in for the app's server's image host: the people's icons and the companies' logos that
// the other answers link to, and the card images (eight_api:///my_card_images/{id},
// /p/{person}/career_images/{id}.json, the person's primary one
// /p/{person}/display_career_image.json; a friend card's, /people/{person}/personal_cards/display_card_image). An image the app uploaded (State.files, by path) is served
// as it was uploaded; any other is one plain placeholder image.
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
            return new Server.Answer(200, "image/png", uploaded != null ? uploaded : placeholder());
        });
        // the card images: the user's own cards, and the cards of a person
        s.get("/my_card_images/{id}", r -> {
            final com.fasterxml.jackson.databind.JsonNode card = s.state.find("cards", "id", r.path("id"));
            return card == null ? null : card(s, r, card.path("person_id").asText(), r.path("id"));
        });
        s.get("/p/{person}/career_images/{id}.json", r -> card(s, r, r.path("person"), r.path("id")));
        s.get("/p/{person}/display_career_image.json", r -> {
            final com.fasterxml.jackson.databind.JsonNode card = MyCardApi.primaryCard(s.state, Long.parseLong(r.path("person")));
            return card == null ? null : card(s, r, r.path("person"), card.path("id").asText());
        });
        s.get("/people/{person}/personal_cards/display_card_image", r -> {
            if (s.state.find("friend_cards", "object_person_id", r.path("person")) == null) return null;
            final byte[] uploaded = s.state.files.get(r.path);
            return new Server.Answer(200, "image/png", uploaded != null ? uploaded : placeholder());
        });
    }

    private static Object card(final Server s, final Server.Request r, final String personId, final String cardId) throws IOException {
        final com.fasterxml.jackson.databind.JsonNode card = s.state.find("cards", "id", cardId);
        if (card == null || !card.path("person_id").asText().equals(personId)) return null;
        final byte[] uploaded = s.state.files.get(r.path);
        return new Server.Answer(200, "image/png", uploaded != null ? uploaded : placeholder());
    }

    /** The address of the person's icon. */
    static String icon(final Server s, final long personId) {
        return s.url() + "images/person_" + personId + ".png";
    }

    /** The address of the company's logo. */
    static String logo(final Server s, final String companyId) {
        return s.url() + "images/company_" + companyId + ".png";
    }

    private static byte[] placeholder() throws IOException {
        final BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        final java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
