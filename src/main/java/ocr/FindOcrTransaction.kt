/*
 * Read query for the first Session whose userId equals the OcrId value, passed through
 * queries.copyFromRealm before it is returned, or null when no row matches.
 */
package ocr

import app.model5.RealmQueries
import io.realm.Realm
import app.model.Session
import net.dorviria.domain.friendCardScan.OcrId

internal class FindOcrTransaction(
  private val ocrId: OcrId,
) : (RealmQueries, Realm) -> Session? {
  override fun invoke(queries: RealmQueries, realm: Realm): Session? {
    return realm.where(Session::class.java)
      .equalTo(Session::userId.name, ocrId.value)
      .findFirst()
      ?.let {
        queries.copyFromRealm(it, realm)
      }
  }
}
