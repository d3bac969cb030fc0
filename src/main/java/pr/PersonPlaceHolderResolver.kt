/*
 * Resolves person placeholders into MentionPerson elements that carry the person's name, which it
 * looks up through the Stringifier's repository. resolve handles one placeholder. resolveAll walks
 * a deep copy of a message and writes each resolved placeholder into the original message at the
 * same index.
 */
package pr

import android.text.SpannableStringBuilder
import net.dorviria.domain.mention.Mention
import net.dorviria.domain.mention.MentionPerson
import net.dorviria.domain.mention.MentionPlaceHolder
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId

class PersonPlaceHolderResolver(
    private val stringifier: Stringifier,
) : MentionPlaceHolderResolver {

    override fun resolve(placeHolder: MentionPlaceHolder): MentionResolution {
        return with(placeHolder.mention) {
            when (kind) {
                Mention.Kind.PERSON -> {
                    // An unknown person id gives an empty name rather than failing.
                    val name = stringifier.storage.findPerson(PersonId(id))?.name ?: ""
                    MentionPerson(
                        Mention.copyOf(placeHolder.mention),
                        SpannableStringBuilder(name)
                    )
                }
            }
        }

    }

    /**
     * [resolve]を使用してメッセージ内のすべてのプレースホルダをMentionPersonに差し替えます。
     */
    fun resolveAll(message: MentionableMessage): MentionableMessage {
        // The loop reads a deep copy while it writes into message.elements at the same index.
        message.deepCopy().forEachIndexed { index, element ->
            val target = element as? MentionPlaceHolder ?: return@forEachIndexed
            // resolve above builds only MentionPerson, so this cast holds.
            val replacement = resolve(target) as MentionPerson
            message.elements[index] = replacement
        }
        return message
    }
}
