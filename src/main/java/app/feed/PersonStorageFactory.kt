/*
 * Hands out a RealmPostCommentPersonStorage for each post id, all sharing this factory's Realm
 * provider and contact person source.
 */
package app.feed

import net.dorviria.domain.post.PostId
import app.post.item.PostSource
import app.post.item.PostSourceProvider
import pr.PersonSource
import app.model5.RealmProvider

class PersonStorageFactory(
    private val realmManager: RealmProvider,
    private val contactPersonStorage: PersonSource
) : PostSourceProvider {

    override fun getSource(id: PostId): PostSource {
        return RealmPostCommentPersonStorage(id, realmManager, contactPersonStorage)
    }
}
