/*
 * Exercises MentionableMessage, a list of text and mention elements, and MentionMessageBuilder,
 * which parses text and turns placeholders into elements through a resolver. The string form
 * writes a person mention as <@p[id]>, while getMentions lists only the mentions. The tests
 * therefore check both views, along with the element count, after each insert or build.
 */
package net.dorviria.domain.mention

import org.junit.Assert.assertEquals
import org.junit.Test
import pr.MentionMessageBuilder
import pr.MentionPlaceHolderResolver

class MentionableMessageTest {

    private val person = MentionPerson(Mention(Mention.Kind.PERSON, 7), "Taro")

    @Test
    fun insertedTextMergesIntoNeighbouringString() {
        val message = MentionableMessage(listOf(MentionString("ab"), person))
        // Inserting "c" right after "ab" joins that string instead of adding an element, while "!"
        // after the mention starts a new one, which leaves three elements.
        message.insertElement(1, MentionString("c"))
        message.insertElement(message.lastIndex + 1, MentionString("!"))
        assertEquals(3, message.elements.size)
        assertEquals("abc<@p[7]>!", message.toString())
        assertEquals(listOf(Mention(Mention.Kind.PERSON, 7)), message.getMentions())
    }

    @Test
    fun textBeforeAMentionPrependsToTheNextString() {
        val message = MentionableMessage(listOf(person, MentionString("b")))
        // Text inserted before "b" is prepended to it, giving "ab", while the placeholder at index
        // 0 stays an element of its own.
        message.insertElement(1, MentionString("a"))
        message.insertElement(0, MentionPlaceHolder(Mention(Mention.Kind.PERSON, 1)))
        assertEquals("<@p[1]><@p[7]>ab", message.toString())
        assertEquals(3, message.elements.size)
    }

    @Test
    fun builderKeepsPlaceholdersWithoutAMentionAsText() {
        val resolver = object : MentionPlaceHolderResolver {
            override fun resolve(placeHolder: MentionPlaceHolder) = person
        }
        val message = MentionMessageBuilder().setText("hi <@p[7]> there").setResolver(resolver).build()
        // No mentions list is given, so even a resolvable placeholder stays plain text and
        // getMentions is empty.
        assertEquals(listOf<Mention>(), message.getMentions())
        assertEquals("hi <@p[7]> there", message.toString())
    }

    @Test
    fun builderKeepsAPlaceholderWithoutAnIdAsText() {
        val resolver = object : MentionPlaceHolderResolver {
            override fun resolve(placeHolder: MentionPlaceHolder) = person
        }
        val builder = MentionMessageBuilder().setText("<@p[]> <@p[7]>").setResolver(resolver)
        // Only id 7 is listed, so <@p[]> stays text while <@p[7]> becomes a mention.
        builder.mentions = listOf(Mention(Mention.Kind.PERSON, 7))
        val message = builder.build()
        assertEquals("<@p[]> <@p[7]>", message.toString())
        assertEquals(listOf(Mention(Mention.Kind.PERSON, 7)), message.getMentions())
    }

    @Test(expected = IllegalStateException::class)
    fun builderNeedsAResolver() {
        // Building without setResolver is expected to throw IllegalStateException.
        MentionMessageBuilder().setText("x").build()
    }
}
