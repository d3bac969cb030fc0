package androidx.activity.support

import disposables.DisposableBag
import disposables.TaggedDisposableBag
import e9.b_2
import career.cards.MyJobDescription
import navigation.NavigatorHolder

/**
 * Holds card screen query and loading state, with subscriptions kept in a tagged bag.
 */
class CardViewModel(
    val navigatorHolder: NavigatorHolder<MyJobDescription>

) : DisposableBag by TaggedDisposableBag() {

    var query = ""
    val loading: b_2<Boolean> = b_2.T(false)
}
