/*
 * Each create() call builds a new ContainerValueHolder over the stored provider and returns it as
 * a CountStream.
 */
package app.realm2

import app.model5.RealmProvider
import stream.CountStream
import stream.TagMarker

class RealmManagerFactory(private val realmManager: RealmProvider) : TagMarker {
    fun create(): CountStream = ContainerValueHolder(realmManager)
}
