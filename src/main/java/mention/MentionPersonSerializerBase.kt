/*
 * Writes any mention resolution as an object with a nested MENTION object that holds the kind
 * number and, for a person, the PID. This is the same shape the placeholder reader expects, so the
 * output decodes back as a placeholder.
 */
package mention

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import pr.MentionResolution
import net.dorviria.domain.mention.Mention

abstract class MentionPersonSerializerBase<T : MentionResolution> : JsonSerializer<T> {

    /**
     * Being final keeps subclasses from changing the output format. A null value becomes JSON
     * null.
     */
    final override fun serialize(o: T?, type: Type, s: JsonSerializationContext?): JsonElement {
        val i = o
        if (i == null) return JsonNull.INSTANCE
        return JsonObject().apply {
            val mention = JsonObject().apply {
                addProperty("KIND", i.mention.kind.value)
                when (i.mention.kind) {
                    Mention.Kind.PERSON -> {
                        addProperty("PID", i.mention.id)
                    }
                }
            }

            add("MENTION", mention)
        }
    }
}
