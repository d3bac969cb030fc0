/*
 * Write-transaction step that sets isActive to the given flag on every Session row whose profile
 * field is null.
 */
package ocr

import app.model5.RealmQueries
import io.realm.Realm
import app.model.Session

internal class ClearOcrPersonTransaction(
  private val flag: Boolean,
) : (RealmQueries, Realm) -> Unit {
  override fun invoke(queries: RealmQueries, realm: Realm) {
    realm.where(Session::class.java)
      .isNull(Session::profile.name)
      .findAll()
      .map {
        it.isActive = flag
      }
  }
}
