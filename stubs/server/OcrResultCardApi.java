// Stands in for the app's server (see Server): the path of the app's api.client.OcrResultCardApi
// that the scan calls. A card photo is kept (State.files) as an OCR result ("ocr_result_cards":
// its id, the person id it will stand for, its fields); the service reads cards by hand, so the
// fields stay empty and the photo needs no turning (rotation_angle 0).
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
    }
}
