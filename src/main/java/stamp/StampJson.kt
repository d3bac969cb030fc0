package stamp

import app.model.StampImage
import app.model.StampPackage
import com.fasterxml.jackson.databind.JsonNode
import io.realm.RealmList

/**
 * Reads the stamp API's package list: each entry needs id, name and image_url; its stamps are
 * optional, and a package without them keeps an empty list.
 */
fun JsonNode.toStampPackages(): List<StampPackage> = map { node ->
    StampPackage().apply {
        id = node.get("id").asText()
        title = node.get("name").asText()
        url = node.get("image_url").asText()
        stamps = RealmList()
        node.get("stamps")?.forEach { stamps.add(StampImage.fromJson(it)) }
    }
}

/** The stamps of one package as the API returns it; none when the package has no stamps key. */
fun JsonNode.toStamps(): List<StampImage> = get("stamps")?.map { StampImage.fromJson(it) } ?: emptyList()
