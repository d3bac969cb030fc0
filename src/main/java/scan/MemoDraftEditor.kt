/*
 * Exposes read-write memo drafts, the current draft, label ids and a date, plus a clear()
 * operation.
 */
package scan

import java.util.Date
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft

interface MemoDraftEditor {
  var memoDrafts: List<MemoDraft>
  var memoDraft: MemoDraft
  var labelIds: List<LabelId>
  var date: Date

  fun clear()
}
