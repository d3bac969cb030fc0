/*
 * Writes a plain text mention as an object with a single VALUE entry, which is the form
 * MentionStringAdapter and MentionElementAdapter read back.
 */
package mention

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import net.dorviria.domain.mention.MentionString

class MentionStringSerializer : JsonSerializer<MentionString> {

    fun writeString(string: MentionString?): JsonElement {
        if (string == null) return JsonNull.INSTANCE
        return JsonObject().apply {
            // Converting with toString makes the entry a JSON string whatever type text has.
            addProperty("VALUE", string.text.toString())
        }
    }

    override fun serialize(o: MentionString?, type: Type, s: JsonSerializationContext?): JsonElement {
        return writeString(o)
    }
}
