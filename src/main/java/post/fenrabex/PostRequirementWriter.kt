package post.fenrabex

import app.model5.RealmProvider
import app.model5.RealmQueries
import app.model3.Collection2
import app.post.item.RequirementIdsCallback
import app.collections.l_2
import io.realm.Realm
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.post.PostId

class PostRequirementWriter
constructor(val realmManager: RealmProvider) : RequirementIdsCallback {

    class WriteRequirementsAction(
        private val postId: PostId,
        private val requirementIds: List<FenraBexId>
    ) : (RealmQueries<Any>, Realm) -> Unit {

        override fun invoke(query: RealmQueries<Any>, realm: Realm) {
            // If no Collection2 matches the post id, collection is null and nothing is written.
            val collection = realm.where(Collection2::class.java)
                .g("postId", postId.rawValue)
                .i() as Collection2?

            val tags = collection?.tags

            // Passes the collection's tags and the id-matching predicate to l_2.M; an empty id
            // list matches no tag.
            tags?.let { l_2.M(it, QueryByRequirementIds(requirementIds)) }
        }
    }

    // All the work runs through realmManager.writeTransaction.
    override fun acceptRequirementIds(postId: PostId, requirementIds: List<FenraBexId>) {
        realmManager.writeTransaction(
            WriteRequirementsAction(postId, requirementIds)
        )
    }

}
