/*
 * Merges nine callback interfaces of the my page screen, from header clicks, link, card and tag
 * actions to user list taps, into one type and adds onTapProfile; MyPageNavigator implements it.
 */
package androidx.activity.support

import app.listeners.CardListView
import careeractions.CardImageListener
import careeractions.CareerSummaryListener
import profileheader.ProfileHeader
import sections.CardSection
import sections.LinkSection
import app.tag.ui.TagItemBinder as TagSection
import app.ui3.UserItemRenderer as UserListAdapter

interface MyPageEventHandler :
    ProfileHeader.ClickCallback,
    LinkSection.ContextMenuActions,
    CardSection.CardMenuActions,
    CareerSummaryListener,
    CardImageListener,
    TagSection.TagActions,
    CardListView.CardListViewFactory,
    MyPageLinkNavigator,
    UserListAdapter.TapListener {
    fun onTapProfile()
}
