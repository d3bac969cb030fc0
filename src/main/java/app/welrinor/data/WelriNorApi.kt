/*
 * Contract for the data of one tab kind. sync fetches and stores it, and the observe methods
 * stream the stored data as requirement lists, an optional report list and optional on-air
 * content.
 */
package app.welrinor.data

import app.syvabex.WelriNorHiringRequirements
import app.requirement.ActionLogCategory
import app.requirement.WelriNorReport
import app.requirement.OnAirTabContent
import core.option.Option
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface WelriNorApi {

    fun sync(tabKind: ActionLogCategory): Single<Unit>

    fun observeTabs(tabKind: ActionLogCategory): Flowable<List<WelriNorHiringRequirements>>

    fun observeEvents(tabKind: ActionLogCategory): Flowable<Option<List<WelriNorReport>>>

    fun observeHolder(tabKind: ActionLogCategory): Flowable<Option<OnAirTabContent>>

}
