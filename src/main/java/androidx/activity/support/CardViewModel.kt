/*
 * Holds a screen's state: a navigator holder for MyJobDescription values, an editable query that
 * starts empty, and a loading relay seeded with false.
 */
package androidx.activity.support

import com.jakewharton.rxrelay3.BehaviorRelay

import app.rx.dispatch.AutoDisposable as DisposableBag
import app.rx.dispatch.AutoDisposeDelegate as TaggedDisposableBag
import career.cards.MyJobDescription
import app.webview.ValueSource as NavigatorHolder

class CardViewModel(
    val navigatorHolder: NavigatorHolder<MyJobDescription>

) : DisposableBag by TaggedDisposableBag() {

    var query = ""
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
}
