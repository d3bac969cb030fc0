/*
 * Deletes the file at each Session row's bio path, then deletes all the rows; the files go first
 * because the paths are read from those rows.
 */
package ocr

import app.model5.RealmQueries
import io.realm.Realm
import java.io.File
import app.model.Session

internal object DeleteAllOcrTransaction : (RealmQueries, Realm) -> Unit {
  override fun invoke(queries: RealmQueries, realm: Realm) {
    realm.where(Session::class.java)
      .findAll()
      .also {
        it.forEach { ocr ->
          File(ocr.bio).delete()
        }
      }
      .deleteAllFromRealm()
  }
}
