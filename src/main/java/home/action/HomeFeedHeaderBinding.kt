package home.action

import app.view.TextViewHelper
import net.dorviria.component.main.ui.main.home.HomeFeedHeaderViewHolder
import net.eightapp.R

private const val HEADER_TAG = "feed_header"

/**
 * Binds the home feed header (HomeItemsAdapter's FEED_HEADER row): the post button and the
 * following counts open their screens, and the followed-people count (cardRepository, the Realm
 * count that the home refresh's header loader reloads) is shown as it is stored and on each change.
 * A rebind replaces the previous binding's subscription.
 */
internal fun HomeFeedDisposables.bind(viewHolder: HomeFeedHeaderViewHolder) {
    viewHolder.postButton.setOnClickListener { home.createPost() }
    viewHolder.followingPersonCount.setOnClickListener { home.openFeedFollowingPersonList() }
    viewHolder.followingCompanyCount.setOnClickListener { home.openFeedFollowingCompanyList() }
    dispose(HEADER_TAG)
    add(cardRepository.observeChanges().subscribe { count ->
        TextViewHelper.setPluralText(viewHolder.followingPersonCount, R.plurals.feed_title_following_user, count)
    }, HEADER_TAG)
}
