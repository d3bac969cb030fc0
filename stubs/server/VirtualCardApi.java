// Stands in for the app's server (see Server): the paths of the app's api.client.VirtualCardApi.
// One's own exchange code ("virtual_cards": a code per person, its QR code and URL built on the
// server's web address, which the app's web end point is pointed at; the QR code's address serves
// a PNG of that QR code, which the app shares), and the virtual cards that a
// partner service shares by a link ("welrerio_virtual_cards": exchange code and identifier of the
// link, the sender and the card's fields); receiving one records an exchange token
// ("welrerio_virtual_card_tokens") and makes the sender a contact, returning the own card marks it returned.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Base64;
import java.util.Map;
import java.util.UUID;

final class VirtualCardApi {
    private VirtualCardApi() {
    }

    static void register(final Server s) {
        s.get("/my_virtual_card.json", r -> urls(s, code(s.state, r.user(), false)));
        s.post("/my_virtual_card/token/refresh.json", r -> urls(s, code(s.state, r.user(), true)));
        s.get("/p/{person_id}", r -> {
            final ObjectNode user = s.state.find("users", "person_id", r.path("person_id"));
            final ObjectNode code = user == null ? null : s.state.find("virtual_cards", "user_id", user.path("id").asText());
            if (code == null || !code.path("code").asText().equals(r.param("exchange_code"))) return null;
            // the QR code of the address asked for (the answer's qr_code_url), at the size the app loads it in
            final com.google.zxing.common.BitMatrix qr = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(s.url() + r.path.substring(1) + "?exchange_code=" + code.path("code").asText(), com.google.zxing.BarcodeFormat.QR_CODE, 268, 268);
            final java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(qr.getWidth(), qr.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < qr.getWidth(); x++) for (int y = 0; y < qr.getHeight(); y++) image.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xFFFFFF);
            final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return new Server.Answer(200, "image/png", out.toByteArray());
        });
        s.post("/welrerio_virtual_cards.json", r -> {
            final JsonNode body = r.json();
            final ObjectNode card = s.state.find("welrerio_virtual_cards", "exchange_code",
                body.path("welrerio_virtual_card_exchange_code").asText());
            if (r.user() == null || card == null
                || !card.path("identifier").asText().equals(body.path("welrerio_virtual_card_identifier").asText())) {
                return Server.Answer.error(404, Map.of("error", "not_found"));
            }
            final ObjectNode token = s.state.table("welrerio_virtual_card_tokens").addObject();
            token.put("id", s.state.nextId());
            token.put("exchange_code", card.path("exchange_code").asText());
            token.put("receiver_id", r.user().path("id").asText());
            token.put("returned", false);
            SmartExchangeApi.exchange(s.state, r.user(), card.path("person_id").asLong());
            final ObjectNode answer = Server.JSON.createObjectNode();
            answer.put("person_id", card.path("person_id").asLong());
            answer.put("person_kind", card.path("person_kind").asInt());
            answer.put("exchange_token_id", token.path("id").asLong());
            final ObjectNode shown = answer.putObject("welrerio_virtual_card");
            for (final String field : new String[] {"full_name", "company_name", "department", "title"}) {
                shown.put(field, card.path(field).asText());
            }
            shown.put("front_card_image", Base64.getEncoder().encodeToString(image(s.state, card.path("front_card_image").asText())));
            return answer;
        });
        s.post("/welrerio_virtual_cards/{token}/returned_card.json", r -> {
            final ObjectNode token = s.state.find("welrerio_virtual_card_tokens", "id", r.path("token"));
            if (r.user() == null || token == null || !token.path("receiver_id").asText().equals(r.user().path("id").asText())) {
                return Server.Answer.error(404, Map.of("error", "not_found"));
            }
            token.put("returned", true);
            return Server.JSON.createObjectNode();
        });
    }

    /** The user's exchange code ("virtual_cards" row), made on first ask or anew on refresh. */
    static ObjectNode code(final State state, final ObjectNode user, final boolean refresh) {
        if (user == null) return null;
        ObjectNode row = state.find("virtual_cards", "user_id", user.path("id").asText());
        if (row == null) {
            row = state.table("virtual_cards").addObject();
            row.put("user_id", user.path("id").asText());
        }
        if (refresh || !row.has("code")) {
            row.put("code", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        }
        return row;
    }

    /** The uploaded file at that path, else one plain placeholder image (a grey PNG). */
    static byte[] image(final State state, final String path) throws java.io.IOException {
        final byte[] uploaded = state.files.get(path);
        if (uploaded != null) return uploaded;
        final java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(91, 55, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 91; x++) for (int y = 0; y < 55; y++) image.setRGB(x, y, 0xDDDDDD);
        final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Object urls(final Server s, final ObjectNode code) {
        if (code == null) return Server.Answer.error(401, Map.of("error", "unauthorized"));
        final ObjectNode user = s.state.find("users", "id", code.path("user_id").asText());
        final ObjectNode answer = Server.JSON.createObjectNode();
        answer.put("qr_code_url", s.url() + "p/" + user.path("person_id").asText() + "?exchange_code=" + code.path("code").asText());
        answer.put("virtual_card_url", s.url() + "virtual_cards/" + code.path("code").asText());
        return answer;
    }
}
