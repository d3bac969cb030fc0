package app.contacts.shared

import app.contacts.ContactSortOrder
import com.fasterxml.jackson.databind.JsonNode
import core.option.Option

interface OrderedItems {
    val items: List<SharedContactGroup>
    val count: Int
    val hasMore: Boolean
    val position: Int
    val countState: Option<Int>
    /**
     * Both the incoming JSON and the sort order are passed in; the JSON may be null.
     */
    fun bind(json: JsonNode?, order: ContactSortOrder)
    var order: ContactSortOrder
}
