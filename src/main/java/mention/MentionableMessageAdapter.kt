/*
 * Decodes a message as the list of elements found in its ELEMENTS array. Each entry goes through
 * the ValueDecoder as a MentionElement when one is given, or through MentionElementAdapter
 * otherwise. Entries that decode to null are dropped instead of failing the whole message.
 */
package mention

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type
import json.value.JsonValue2
import json.value.TypedDecoder
import json.value.ValueDecoder
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionableMessage

class MentionableMessageAdapter : TypedDecoder<MentionableMessage> {

    override fun deserialize(o: JsonElement?, type: Type, m: JsonDeserializationContext?): MentionableMessage? {
        return super.deserialize(o, type, m)
    }

    override fun decodeWith(g: JsonValue2?, type: Type, b: ValueDecoder?): MentionableMessage? {
        // Null or missing input returns null rather than an empty message.
        if (g == null || g.isNull() || g.isMissing()) return null
        val readElement = fun(g: JsonValue2): MentionElement? {
            return if (b != null) b.decode(g, MentionElement::class.java) as MentionElement?
            else MentionElementAdapter().readElement(g, null)
        }

        return g["ELEMENTS"].iterator()
            .asSequence()
            .mapNotNull { e -> readElement(e) }
            .toCollection(ArrayList())
            .let { MentionableMessage(it) }
    }
}
