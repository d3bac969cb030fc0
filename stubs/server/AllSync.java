// Stands in for the app's server: the full download that the app's full sync
// (net.dorviria.common.utils.AllSync) asks for: a reservation, its inquiry, the addresses of the
// download files, and the files themselves (gzipped TSV, a header line first, the columns in the
// order AllSync's imports and company.list.CompanyLocalStore read them), all computed from the
// user's own person, contacts, cards (the friend cards too), labels and memos and the companies.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

final class AllSync {
    private AllSync() {
    }

    private static final String[] FILES = {"cards", "people", "labels", "labellings", "memos", "companies", "image_memos"};

    static void register(final Server s) {
        s.get("/downloads/reserve.json", r -> {
            final ObjectNode reservation = s.state.table("download_reservations").addObject();
            reservation.put("code", Long.toString(s.state.nextId()));
            reservation.put("user_id", r.me().path("id").asText());
            reservation.put("created_at", System.currentTimeMillis());
            return Map.of("reservation_code", reservation.path("code").asText());
        });
        s.get("/downloads/inquiry.json", r -> reservation(s, r.param("reservation_code"), r.me()) == null ? null : Map.of());
        s.get("/downloads/access.json", r -> {
            final String code = r.param("reservation_code");
            if (reservation(s, code, r.me()) == null) return null;
            final ObjectNode downloads = Server.JSON.createObjectNode();
            for (final String file : FILES) {
                downloads.put(file + "_url", s.url() + "downloads/" + code + "/" + file + ".gz");
            }
            return Map.of("downloads", downloads);
        });
        // The files are fetched without the API's headers or token: the reservation code names the user.
        s.get("/downloads/{code}/{file}.gz", r -> {
            final JsonNode reservation = s.state.find("download_reservations", "code", r.path("code"));
            if (reservation == null) return null;
            final ObjectNode user = s.state.find("users", "id", reservation.path("user_id").asText());
            final List<List<Object>> rows = rows(s, user, r.path("file"));
            return rows == null ? null : new Server.Answer(200, "application/gzip", gzip(rows));
        });
    }

    private static JsonNode reservation(final Server s, final String code, final ObjectNode user) {
        final JsonNode reservation = s.state.find("download_reservations", "code", code);
        return reservation != null && reservation.path("user_id").asText().equals(user.path("id").asText()) ? reservation : null;
    }

    /** The user's own person id followed by the person ids of the user's contacts. */
    static List<Long> personIds(final State state, final ObjectNode user) {
        final List<Long> ids = new ArrayList<>();
        ids.add(user.path("person_id").asLong());
        for (final JsonNode contact : state.table("contacts")) {
            if (contact.path("user_id").asText().equals(user.path("id").asText())) {
                ids.add(contact.path("person_id").asLong());
            }
        }
        return ids;
    }

    private static List<List<Object>> rows(final Server s, final ObjectNode user, final String file) {
        final State state = s.state;
        final String userId = user.path("id").asText();
        final long me = user.path("person_id").asLong();
        final List<Long> people = personIds(state, user);
        final List<List<Object>> rows = new ArrayList<>();
        switch (file) {
            case "cards":
                for (final JsonNode card : state.table("cards")) {
                    final long person = card.path("person_id").asLong();
                    if (!people.contains(person)) continue;
                    // own cards are of kind 0 (profile), the contacts' of kind 1 (their own cards)
                    rows.add(cardRow(card, person, person == me ? 0 : 1));
                }
                // the user's friend cards, of kind 3, each under its contact's person
                for (final JsonNode card : state.table("friend_cards")) {
                    if (card.path("person_id").asLong() == me) rows.add(cardRow(card, card.path("object_person_id").asLong(), 3));
                }
                return rows;
            case "people":
                for (final long person : people) {
                    final JsonNode row = state.find("people", "person_id", person);
                    final JsonNode contact = contact(state, userId, person);
                    rows.add(List.of(person, person == me ? 0 : 1,
                        contact == null ? "" : contact.path("exchanged_at").asText(),
                        row == null ? 0 : row.path("premium_status").asInt(), Images.icon(s, person)));
                }
                for (final JsonNode card : state.table("friend_cards")) {
                    if (card.path("person_id").asLong() == me) {
                        rows.add(List.of(card.path("object_person_id").asLong(), 3,
                            card.path("contact_datetime_from").isTextual() ? card.get("contact_datetime_from").asText() : "", 0, ""));
                    }
                }
                return rows;
            case "labels":
                for (final JsonNode label : state.table("labels")) {
                    if (label.path("user_id").asText().equals(userId)) {
                        rows.add(List.of(label.path("id").asLong(), label.path("name").asText()));
                    }
                }
                return rows;
            case "labellings":
                for (final JsonNode labelling : state.table("labellings")) {
                    final JsonNode label = state.find("labels", "id", labelling.path("label_id").asText());
                    if (label != null && label.path("user_id").asText().equals(userId)) {
                        rows.add(List.of(labelling.path("label_id").asLong(), labelling.path("person_id").asLong()));
                    }
                }
                return rows;
            case "memos":
                for (final JsonNode memo : state.table("memos")) {
                    if (memo.path("user_id").asText().equals(userId)) {
                        rows.add(List.of(memo.path("id").asLong(), memo.path("person_id").asLong(),
                            URLEncoder.encode(memo.path("text").asText(), StandardCharsets.UTF_8), "",
                            memo.path("updated_at").asText()));
                    }
                }
                return rows;
            case "companies":
                for (final JsonNode company : state.table("companies")) {
                    final String id = company.path("id").asText();
                    rows.add(List.of(id, company.path("name").asText(), "", company.path("name_reading").asText(), "",
                        company.path("address").asText(), company.path("full_address").asText(),
                        company.path("url").asText(), "", Images.logo(s, id),
                        URLEncoder.encode(company.path("description").asText(), StandardCharsets.UTF_8),
                        company.path("has_account").asBoolean(), false, false,
                        company.path("followers_count").asInt(), company.path("is_hiring_service_enabled").asBoolean()));
                }
                return rows;
            case "image_memos":
                return rows;
            default:
                return null;
        }
    }

    /** A card's row of the cards file, for its person and of its kind. */
    private static List<Object> cardRow(final JsonNode card, final long person, final int kind) {
        return List.of(person, card.path("id").asLong(), kind,
            card.path("front_full_name").asText(), card.path("front_full_name_reading").asText(),
            card.path("front_email").asText(), card.path("front_company_name").asText(),
            card.path("front_company_name_reading").asText(), card.path("front_department").asText(),
            card.path("front_title").asText(), card.path("front_postal_code").asText(),
            card.path("front_address").asText(), card.path("front_company_phone_number").asText(),
            card.path("front_department_number").asText(), card.path("front_direct_line_number").asText(),
            card.path("front_company_fax_number").asText(), card.path("front_mobile_phone_number").asText(),
            card.path("front_url1").asText(), card.path("display_order").asInt(1),
            card.path("career_date_from").asText(), card.path("career_date_to").asText(),
            card.path("created_at").asText(), card.path("updated_at").asText(),
            card.path("entry_status").asInt(40), "", "", "", 0, 0, card.path("company_id").asText(),
            card.path("job_status").asText("current_job"), card.path("is_primary").asInt(1),
            card.path("is_activated").asInt(1));
    }

    private static JsonNode contact(final State state, final String userId, final long person) {
        for (final JsonNode contact : state.table("contacts")) {
            if (contact.path("user_id").asText().equals(userId) && contact.path("person_id").asLong() == person) {
                return contact;
            }
        }
        return null;
    }

    private static byte[] gzip(final List<List<Object>> rows) throws IOException {
        final StringBuilder tsv = new StringBuilder("header\n");
        for (final List<Object> row : rows) {
            for (int i = 0; i < row.size(); i++) {
                tsv.append(i == 0 ? "" : "\t").append(row.get(i));
            }
            tsv.append('\n');
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(tsv.toString().getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
