package app.card.edit

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/** Waits for the flow to finish, dropping its items, and then gives Unit; an error passes through. */
internal fun Flowable<*>.toUnitSingle(): Single<Unit> = ignoreElements().toSingleDefault(Unit)
