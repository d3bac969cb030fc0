// Stands in for the app's server (see Server): the paths of the app's api.client.OcrResultCardApi
// that the scans call. A card photo is kept (State.files) as an OCR result ("ocr_result_cards":
// its id, the person id it will stand for, its fields); the service reads cards by hand, so the
// fields stay empty and the photo needs no turning (rotation_angle 0). Its link check answers the
// person whose card has the result's e-mail address (as the person page shows the person), or null.
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class OcrResultCardApi {
    private OcrResultCardApi() {
    }

    static void register(final Server s) {
        s.post("/ocr_result_cards.json", r -> {
            final ObjectNode user = r.user();
            final Server.Part image = r.parts().get("front_image[data_multipart]");
            if (user == null) return Server.Answer.error(401, Map.of("error", "unauthorized"));
            if (image == null) return Server.Answer.error(422, Map.of("error", "front_image_missing"));
            final ObjectNode card = s.state.table("ocr_result_cards").addObject();
            card.put("id", s.state.nextId());
            card.put("person_id", s.state.nextId());
            card.put("owner_id", user.path("id").asText());
            for (final String field : FriendCardApi.FIELDS) card.put(field, "");
            card.put("rotation_angle", 0);
            card.put("image", "ocr_result_cards/" + card.path("id").asText());
            s.state.files.put(card.path("image").asText(), image.bytes);
            return card.deepCopy();
        });
        s.get("/ocr_result_cards/{id}/link_check.json", r -> {
            final ObjectNode card = s.state.find("ocr_result_cards", "id", r.path("id"));
            if (card == null || !card.path("owner_id").asText().equals(r.me().path("id").asText())) return null;
            final String email = card.path("front_email").asText();
            final ObjectNode known = email.isEmpty() ? null : s.state.find("cards", "front_email", email);
            return known != null ? PeopleApi.person(s, r.me(), known.path("person_id").asText())
                : new Server.Answer(200, "application/json; charset=utf-8", "null".getBytes());
        });
    }
}
