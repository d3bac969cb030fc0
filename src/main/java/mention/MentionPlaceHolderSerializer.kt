/*
 * Writes a placeholder mention as an object with a nested MENTION object that holds the kind
 * number and, for a person, the PID. This is the shape MentionPlaceHolderAdapter reads, so a
 * written placeholder reads back with the same kind and id.
 */
package mention

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import net.dorviria.domain.mention.Mention
import net.dorviria.domain.mention.MentionPlaceHolder

class MentionPlaceHolderSerializer : JsonSerializer<MentionPlaceHolder> {

    fun writePlaceHolder(holder: MentionPlaceHolder?): JsonElement {
        // A null holder becomes JSON null, not an empty object.
        if (holder == null) return JsonNull.INSTANCE
        return JsonObject().apply {
            val mention = JsonObject().apply {
                addProperty("KIND", holder.mention.kind.value)
                when (holder.mention.kind) {
                    Mention.Kind.PERSON -> {
                        addProperty("PID", holder.mention.id)
                    }
                }
            }

            add("MENTION", mention)
        }
    }

    override fun serialize(o: MentionPlaceHolder?, type: Type, s: JsonSerializationContext?): JsonElement {
        return writePlaceHolder(o)
    }
}
