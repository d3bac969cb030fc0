/*
 * Writes a message as an object whose ELEMENTS array holds each element in order. Elements go
 * through the Gson context as MentionElement when one is given, and through
 * MentionElementSerializer otherwise, so the output matches what MentionableMessageAdapter reads.
 */
package mention

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionableMessage

class MentionableMessageSerializer : JsonSerializer<MentionableMessage> {

    override fun serialize(o: MentionableMessage?, type: Type, s: JsonSerializationContext?): JsonElement {
        // A null message becomes JSON null.
        val m = o ?: return JsonNull.INSTANCE
        return JsonObject().apply {
            val es = JsonArray().apply {
                m.map { e ->
                    if (s != null) {
                        // Passing MentionElement as the type makes the context use the serializer
                        // registered for the base element type.
                        s.serialize(e, MentionElement::class.java)
                    } else {
                        // Here s is always null, so writeElement also falls back to its local
                        // serializers.
                        MentionElementSerializer().writeElement(e, s)
                    }
                }.forEach {
                    add(it)
                }
            }

            add("ELEMENTS", es)
        }
    }
}
