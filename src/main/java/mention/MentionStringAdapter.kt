/*
 * Reads a plain text mention element from the VALUE entry of a JSON object, and returns null for
 * null or missing input.
 */
package mention

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type
import json.value.JsonValue2
import json.value.TypedDecoder
import json.value.ValueDecoder
import net.dorviria.domain.mention.MentionString

class MentionStringAdapter : TypedDecoder<MentionString> {

    fun readString(g: JsonValue2): MentionString? {
        return if (g.isMissing() || g.isNull()) null
        else MentionString(g["VALUE"].asString())
    }

    override fun deserialize(o: JsonElement?, type: Type, m: JsonDeserializationContext?): MentionString? {
        return super.deserialize(o, type, m)
    }

    override fun decodeWith(g: JsonValue2?, type: Type, b: ValueDecoder?): MentionString? {
        // A null argument returns null before readString is reached.
        return readString(g ?: return null)
    }
}
