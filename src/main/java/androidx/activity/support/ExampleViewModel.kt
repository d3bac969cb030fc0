/*
 * Holds a screen's state: a navigator holder for ExampleScreenEvent values, a navigator, a query
 * that starts empty and a loading relay seeded with false.
 */
package androidx.activity.support

import com.jakewharton.rxrelay3.BehaviorRelay

import disposables.DisposableBag
import disposables.TaggedDisposableBag
import mypagedata.ExampleScreenEvent
import navigation.NavigatorHolder

class ExampleViewModel(
    val navigatorHolder: NavigatorHolder<ExampleScreenEvent>,
    val navigator: Navigator

) : DisposableBag by TaggedDisposableBag() {

    var query = ""
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    interface Navigator {
        fun openExample()
    }
}
