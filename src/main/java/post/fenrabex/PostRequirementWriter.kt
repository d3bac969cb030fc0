/*
 * Trims a post's stored tags down to the requirement ids it is given. acceptRequirementIds wraps
 * the post id and ids in a WriteRequirementsAction and hands it to realmManager.writeTransaction.
 */
package post.fenrabex

import app.model5.RealmProvider
import app.model5.RealmQueries
import app.model3.Collection2
import app.post.item.RequirementIdsCallback
import io.realm.Realm
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.post.PostId

class PostRequirementWriter
constructor(val realmManager: RealmProvider) : RequirementIdsCallback {

    class WriteRequirementsAction(
        private val postId: PostId,
        private val requirementIds: List<FenraBexId>
    ) : (RealmQueries, Realm) -> Unit {

        override fun invoke(query: RealmQueries, realm: Realm) {
            val collection = realm.where(Collection2::class.java)
                .equalTo("name", postId.rawValue)
                .findFirst()

            // If no Collection2 has this name, tags is null and nothing changes. Otherwise, with
            // tags created at 1, 2 and 3 and ids [2], only tag 2 stays.
            val tags = collection?.tags

            // Keeps the tags whose ids were linked; an empty id list matches no tag.
            tags?.retainAll(QueryByRequirementIds(requirementIds))
        }
    }

    // All the work runs through realmManager.writeTransaction.
    override fun acceptRequirementIds(postId: PostId, requirementIds: List<FenraBexId>) {
        realmManager.writeTransaction(
            WriteRequirementsAction(postId, requirementIds)
        )
    }

}
