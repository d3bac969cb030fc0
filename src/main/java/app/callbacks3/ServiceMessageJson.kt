package app.callbacks3

import app.mileno.NamePair
import app.model.NotificationRecord
import com.fasterxml.jackson.databind.JsonNode
import json.getInt
import json.getLong
import json.getString

/**
 * The service message list of api.client.NewsItemApi.sync as records to store: each entry of "service_messages"
 * holds its message under "service_message" (the keys app.mapping2.SyncMapper reads into app.model.ServiceMessage);
 * the opening time is kept as the record's date and the location as its priority. Missing texts become "".
 */
fun JsonNode.serviceMessagesList(): List<NotificationRecord> =
    get("service_messages").map {
        val message = it.get("service_message")
        NotificationRecord(
            getLong(message, "id"),
            getString(message, "title", ""),
            getString(message, "body", ""),
            getString(message, "opening_datetime", ""),
            getInt(message, "location", 0),
            message.get("read")?.asBoolean() ?: false,
            getString(message, "deep_link", ""),
        )
    }

/**
 * One service message of api.client.NewsItemApi.getNewsItem as the detail screen shows it: title, HTML body and
 * opening time, read from "service_message" as app.rx.dispatch.IndexedMapper does; missing texts become "".
 */
val JsonNode.newsItem: NamePair
    get() {
        val message = get("service_message")
        return NamePair(
            getString(message, "title", ""),
            getString(message, "body", ""),
            getString(message, "opening_datetime", ""),
        )
    }
