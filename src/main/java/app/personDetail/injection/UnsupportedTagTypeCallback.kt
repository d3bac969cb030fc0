/*
 * Implements both tag-type callbacks by throwing UnsupportedOperationException, so any call to
 * open the tag editor or show all tags fails at once.
 */
package app.personDetail.injection

import app.colleague.ProfileItem
import app.listeners.CardListView

class UnsupportedTagTypeCallback : CardListView.CardListViewFactory {
    override fun openTagEditor(tagType: ProfileItem.TagItem.TagType) {
        throw UnsupportedOperationException()
    }

    override fun onShowAllTapped(tagType: ProfileItem.TagItem.TagType) {
        throw UnsupportedOperationException()
    }
}
