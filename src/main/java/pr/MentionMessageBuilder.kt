/*
 * Turns text with "<@p[id]>" placeholders into a MentionableMessage of plain-string runs and
 * resolved mention elements. Callers set the text and resolver with the chaining setters, may
 * assign mentions, and then call build(). Person mentions are used up in list order, and a
 * placeholder that does not match the next unused one stays as literal text.
 */
package pr

import java.util.regex.Pattern
import net.dorviria.domain.mention.Mention
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionPlaceHolder
import net.dorviria.domain.mention.MentionString
import net.dorviria.domain.mention.MentionableMessage

class MentionMessageBuilder {
    private var text: String = ""
    var mentions: List<Mention> = emptyList()
    private var resolver: MentionPlaceHolderResolver? = null

    /**
     * テキスト内のプレースホルダをresolverを使って解決します。
     * Mentionの存在しないプレースホルダは解決しません。
     */
    fun build(): MentionableMessage {
        // build() fails unless setResolver was called first.
        val resolver = resolver ?: throw IllegalStateException("Must set an instance of MentionPlaceHolderResolver.")

        val text = text
        var __placeHolders = mentions.filter { it.kind == Mention.Kind.PERSON }
        var head = 0
        val elements = mutableListOf<MentionElement>()
        with(PLACEHOLDER_PATTERN.matcher(text)) {

            // With text "Hi <@p[7]> <@p[9]>" and one mention with id 9, the first placeholder
            // stays literal because 7 is not the next id, and the second resolves.
            while (find()) {
                val id = group(1)
                // Text between the previous match and this one becomes a plain-string element, and
                // adjacent placeholders add none.
                if (head < start()) {
                    elements += MentionString(text.substring(head, start()))
                }
                val target = __placeHolders.firstOrNull()
                // Only the next pending mention can match, so "<@p[7]>" needs its id to be 7. An
                // empty id, as in "<@p[]>", never matches.
                if (target != null && target.id == id.toLongOrNull()) {
                    val stringSpan = resolver.resolve(MentionPlaceHolder(target)).element<MentionElement>()
                    elements += stringSpan
                    __placeHolders = __placeHolders.drop(n = 1)
                } else {
                    // bypass
                    elements += MentionString(text.substring(start(), end()))
                }
                head = end()
            }
        }
        // Keeps any text after the last match; empty text gives a message with no elements.
        if (head < text.length) {
            elements += MentionString(text.substring(startIndex = head, endIndex = text.length))
        }
        val message = MentionableMessage()
        elements.forEach {
            message.insertElement(message.lastIndex + 1, it)
        }
        return message
    }

    fun setText(text: String): MentionMessageBuilder {
        this.text = text
        return this
    }

    fun setResolver(resolver: MentionPlaceHolderResolver): MentionMessageBuilder {
        this.resolver = resolver
        return this
    }

    companion object {
        /**
         * Accepts only digits between the brackets, including none.
         */
        private val PLACEHOLDER_PATTERN = Pattern.compile("""<@p\[([0-9]*)]>""")!!
    }
}
