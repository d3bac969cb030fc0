package skilltag

import app.person.detail2.ReadOnlyBooleanFlow
import app.webview.MutableValue

/**
 * Whether the my page shows all of the own skill tags: [showAll] opens the section (the skill tag
 * header's "show all"), [flow] is what the section's rows follow.
 */
class SkillTagShowAllRepository(private val storage: MutableValue<Boolean>) {
    val flow: ReadOnlyBooleanFlow get() = ReadOnlyBooleanFlow(storage)

    fun showAll() = storage.accept(true)
}
