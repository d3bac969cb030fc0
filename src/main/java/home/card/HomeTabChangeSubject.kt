/*
 * Holds a relay that sends tab changes to current subscribers only, with no replay.
 */
package home.card

import com.jakewharton.rxrelay3.PublishRelay

class HomeTabChangeSubject {
    val tabChanges: PublishRelay<HomeTab> = PublishRelay.create()
}
