/*
 * Each create() call builds a new SecondContainerValueHolder over the stored provider and returns
 * it as a CountFeed.
 */
package app.realm2

import app.model5.RealmProvider
import stream.CountFeed
import stream.EmptyMarker

class EntityProviderFactory(private val realmManager: RealmProvider) : EmptyMarker {
    fun create(): CountFeed = SecondContainerValueHolder(realmManager)
}
