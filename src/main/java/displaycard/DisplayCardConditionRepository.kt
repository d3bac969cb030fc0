/*
 * Stores display card condition integers from a JSON node in preferences as Gson JSON, and turns
 * them back into ProfileCardSourceType values, once or as a stream.
 */
package displaycard

import app.card.putString
import json.fromJson
import app.person2.ProfileCardSourceType
import app.preferences.AppPreferences
import app.preferences.SharedKey
import io.reactivex.rxjava3.core.Observable
import career.cards.TaltaTiaStore
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode

internal class DisplayCardConditionRepository(
    private val preferences: AppPreferences,
) : TaltaTiaStore {
    override fun save(node: JsonNode) {
        // A missing or non-array field stores an empty list; Jackson's asInt turns a non-numeric
        // element into 0.
        val list = (node.get("display_card_conditions") as? ArrayNode)
            ?.map { it.asInt() }
            ?.toTypedArray() ?: emptyArray()
        preferences.setSetting(SharedKey.SHARED_KEY_DISPLAY_CARD_CONDITION_LIST, preferences.gson.toJson(list))
    }

    override fun get(): List<ProfileCardSourceType> {
        val values = fromJson(preferences.getString(SharedKey.SHARED_KEY_DISPLAY_CARD_CONDITION_LIST, ""),
            preferences.gson, Array<Int>::class.java)
            ?: emptyArray()
        // Integers matching no enum value are dropped, so stored [1, 99] yields one entry if only
        // 1 matches.
        return values.mapNotNull { value -> ProfileCardSourceType.values().firstOrNull { it.value == value } }
    }

    // Emits the stored list first, then reloads it whenever the preferences change.
    override fun read(): Observable<List<ProfileCardSourceType>> {
        return preferences.observeChanges()
            .filter { it.second == SharedKey.SHARED_KEY_DISPLAY_CARD_CONDITION_LIST.name }
            .map { get() }
            .startWithItem(get())
    }
}
