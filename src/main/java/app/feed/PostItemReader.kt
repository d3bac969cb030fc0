/*
 * Finds one post by the item's id and maps its changeset stream through a ChangesetItemsLoader
 * built for that same item.
 */
package app.feed

import app.model5.RealmQueries
import io.realm.Realm

class PostItemReader(val item: PostItemChangesetObservable) : (RealmQueries, Realm) -> Any? {
    override fun invoke(read: RealmQueries, realm: Realm): Any {
        return read.findPost(realm, item.postId).asChangesetObservable().map(ChangesetItemsLoader(item))
    }
}
