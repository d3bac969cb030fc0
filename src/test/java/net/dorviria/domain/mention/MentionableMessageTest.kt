package net.dorviria.domain.mention

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pr.MentionMessageBuilder
import pr.MentionPlaceHolderResolver

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MentionableMessageTest {

    private val person = MentionPerson(Mention(Mention.Kind.PERSON, 7), "Taro")

    @Test
    fun insertedTextMergesIntoNeighbouringString() {
        val message = MentionableMessage(listOf(MentionString("ab"), person))
        message.insertElement(1, MentionString("c"))
        message.insertElement(message.lastIndex + 1, MentionString("!"))
        assertEquals(3, message.elements.size)
        assertEquals("abc<@p[7]>!", message.toString())
        assertEquals(listOf(Mention(Mention.Kind.PERSON, 7)), message.getMentions())
    }

    @Test
    fun rangeOfSkipsEmptyPlaceholders() {
        val placeHolder = MentionPlaceHolder(Mention(Mention.Kind.PERSON, 1))
        val message = MentionableMessage(listOf(MentionString("ab"), placeHolder, person))
        assertNull(message.rangeOf(placeHolder))
        val range = message.rangeOf(person)!!
        assertEquals(2, range.start)
        assertEquals(5, range.endInclusive)
    }

    @Test
    fun builderKeepsPlaceholdersWithoutAMentionAsText() {
        val resolver = object : MentionPlaceHolderResolver {
            override fun resolve(placeHolder: MentionPlaceHolder) = person
        }
        val message = MentionMessageBuilder().setText("hi <@p[7]> there").setResolver(resolver).build()
        assertEquals(listOf<Mention>(), message.getMentions())
        assertEquals("hi <@p[7]> there", message.toString())
    }

    @Test(expected = IllegalStateException::class)
    fun builderNeedsAResolver() {
        MentionMessageBuilder().setText("x").build()
    }
}
