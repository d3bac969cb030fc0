// Stands in for the app's server (see Server): the paths of the app's api.CardImageRotateApi, a card
// image's side turned (target F / B) by an angle: the user's own card ("cards", by the user's
// person) or one of the user's friend cards ("friend_cards", by owner); the turns add up on the
// card's row ("front_rotation" / "back_rotation", degrees), by which Images serves that side.
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class CardImageRotateApi {
    private CardImageRotateApi() {
    }

    static void register(final Server s) {
        s.post("/my_card_images/{id}/rotate.json", r -> turn(s.state.find("cards", "id", r.path("id")), r));
        s.post("/personal_card_images/{id}/rotate.json", r -> turn(s.state.find("friend_cards", "id", r.path("id")), r));
    }

    private static Object turn(final ObjectNode card, final Server.Request r) {
        if (card == null || card.path("person_id").asLong() != r.me().path("person_id").asLong()) return null;
        final String target = r.param("target");
        final int angle = r.param("angle") == null ? -1 : Integer.parseInt(r.param("angle"));
        if (!("F".equals(target) || "B".equals(target)) || angle % 90 != 0 || angle < 0) {
            return Server.Answer.error(400, Map.of("error", "target_or_angle"));
        }
        final String field = ("F".equals(target) ? "front" : "back") + "_rotation";
        card.put(field, (card.path(field).asInt() + angle) % 360);
        return Map.of();
    }
}
