/*
 * Reads a placeholder mention from JSON. The KIND number under MENTION picks the kind, and for a
 * person the PID becomes the mention id. Null or missing input gives null, but an unknown kind
 * number throws an exception instead of being skipped.
 */
package mention

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type
import json.value.JsonValue2
import json.value.TypedDecoder
import json.value.ValueDecoder
import net.dorviria.domain.mention.Mention
import net.dorviria.domain.mention.MentionPlaceHolder

class MentionPlaceHolderAdapter : TypedDecoder<MentionPlaceHolder> {

    fun readPlaceHolder(g: JsonValue2): MentionPlaceHolder? {
        return if (g.isNull() || g.isMissing()) null
        else {
            val mentionObj = g["MENTION"]
            val kindNum = mentionObj["KIND"].intValue()
            // The kind is matched by its numeric value; for example, a KIND equal to
            // Mention.Kind.PERSON.value selects PERSON, and any other number throws
            // IllegalArgumentException.
            val kind = Mention.Kind.values().find { it.value == kindNum }
                ?: throw IllegalArgumentException("kind $kindNum is not found")

            // This when produces the result, so it must cover every kind, and a new kind needs a
            // branch here.
            when (kind) {
                Mention.Kind.PERSON -> {
                    val pid = mentionObj["PID"].longValue2()
                    MentionPlaceHolder(Mention(kind, pid))
                }
            }

        }
    }

    override fun deserialize(o: JsonElement?, type: Type, m: JsonDeserializationContext?): MentionPlaceHolder? {
        return super.deserialize(o, type, m)
    }

    override fun decodeWith(g: JsonValue2?, type: Type, b: ValueDecoder?): MentionPlaceHolder? {
        // A null argument returns null before readPlaceHolder is reached.
        return readPlaceHolder(g ?: return null)
    }
}
