/*
 * Writes a mention element to JSON. When a Gson context is supplied, the element's runtime class
 * is used; otherwise the matching local serializer writes it. A person element is written in
 * placeholder form, so MentionElementAdapter reads it back as a placeholder, not as a person.
 */
package mention

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionPerson
import net.dorviria.domain.mention.MentionPlaceHolder
import net.dorviria.domain.mention.MentionString

class MentionElementSerializer : JsonSerializer<MentionElement> {

    fun writeElement(element: MentionElement?, s: JsonSerializationContext?): JsonElement {
        if (element == null) return JsonNull.INSTANCE
        return if (s != null) {
            // The concrete class is passed, not MentionElement, so the context looks up the
            // serializer for the element's own subtype.
            val c = element::class.java
            s.serialize(element, c)
        } else when (element) {
            is MentionString -> MentionStringSerializer().writeString(element)
            is MentionPlaceHolder -> MentionPlaceHolderSerializer().writePlaceHolder(element)
            // MentionPersonはMentionPlaceHolderに変換してからシリアライズする
            is MentionPerson -> MentionPlaceHolderSerializer().writePlaceHolder(MentionPlaceHolder(element.mention))
        }
    }

    override fun serialize(o: MentionElement?, type: Type, s: JsonSerializationContext?): JsonElement {
        return writeElement(o, s)
    }
}
