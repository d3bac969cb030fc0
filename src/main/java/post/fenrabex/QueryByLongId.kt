package post.fenrabex

import android.support.v4.media.session.h_2
import app.model5.RealmQueries
import app.model.Booking
import io.realm.Realm

/**
 * Looks up Booking by its numeric id field through h_2.d.
 */
class QueryByLongId(private val id: Long) : (RealmQueries<Any>, Realm) -> Any? {
    override fun invoke(query: RealmQueries<Any>, realm: Realm): Any? =
        h_2.d(id, realm.where(Booking::class.java), "id")
}
