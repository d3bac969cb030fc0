/*
 * Write-transaction step that sets isActive to the given flag on the first Session whose userId
 * equals the OcrId value; when no row matches, nothing changes.
 */
package ocr

import app.model5.RealmQueries
import io.realm.Realm
import app.model.Session
import net.dorviria.domain.friendCardScan.OcrId

internal class UpdateOcrFlagTransaction(
  private val ocrId: OcrId,
  private val flag: Boolean,
) : (RealmQueries, Realm) -> Unit {
  override fun invoke(queries: RealmQueries, realm: Realm) {
    realm.where(Session::class.java)
      .equalTo(Session::userId.name, ocrId.value)
      .findFirst()
      ?.apply {
        this.isActive = flag
      }
    return
  }
}
