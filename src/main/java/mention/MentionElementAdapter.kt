/*
 * Decodes one mention element from JSON by checking which key it carries. A VALUE key gives a
 * plain text element and a MENTION key gives a placeholder. When a ValueDecoder is given, decoding
 * of the chosen type is handed to it; otherwise the matching local reader builds the element. Null
 * or missing input, or input with neither key, gives null.
 */
package mention

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type
import json.value.JsonValue2
import json.value.TypedDecoder
import json.value.ValueDecoder
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionPlaceHolder
import net.dorviria.domain.mention.MentionString

class MentionElementAdapter : TypedDecoder<MentionElement> {

    fun readElement(g: JsonValue2, b: ValueDecoder?): MentionElement? {
        if (g.isMissing() || g.isNull()) return null
        // VALUE is checked first, so an object that has both keys decodes as text.
        if (!g["VALUE"].isNull() && !g["VALUE"].isMissing()) return readElementOfType(g, MentionString::class.java, b)
        if (!g["MENTION"].isNull() && !g["MENTION"].isMissing()) return readElementOfType(g, MentionPlaceHolder::class.java, b)
        return null
    }

    fun readElementOfType(g: JsonValue2, type: Type, b: ValueDecoder?): MentionElement? {
        // The nullable cast lets a null result from the decoder pass through as null.
        if (b != null) return b.decode(g, type) as MentionElement?
        return when (type) {
            MentionString::class.java -> {
                if (g.isMissing() || g.isNull()) null
                else MentionString(g["VALUE"].asString())
            }

            // A new placeholder adapter is created on each call, so nothing is shared between
            // reads.
            MentionPlaceHolder::class.java -> MentionPlaceHolderAdapter().readPlaceHolder(g)
            else -> null
        }
    }

    override fun deserialize(o: JsonElement?, type: Type, m: JsonDeserializationContext?): MentionElement? {
        return super.deserialize(o, type, m)
    }

    override fun decodeWith(g: JsonValue2?, type: Type, b: ValueDecoder?): MentionElement? {
        // A null input returns null before readElement is reached.
        return readElement(g ?: return null, b)
    }
}
