/*
 * Finds all Collection2 rows whose name equals the post's raw id; PostHiringRequirements reads the
 * first of them.
 */
package post.fenrabex

import app.model5.RealmQueries
import app.model3.Collection2
import io.realm.Realm
import net.dorviria.domain.post.PostId

class QueryByPostId(val postId: PostId) : (RealmQueries, Realm) -> Any? {
    override fun invoke(query: RealmQueries, realm: Realm): Any? = realm
        .where(Collection2::class.java)
        .equalTo("name", postId.rawValue)
        .findAll()
}
