/*
 * Navigation actions for tags: create one, or open a tag's detail or menu.
 */
package app.tag

import app.label.select.LabelledContent

interface TagNavigator {
    fun createMyTag()
    fun openTagDetail(tag: LabelledContent.Content)
    fun openTagMenu(tag: LabelledContent.Content)
}
