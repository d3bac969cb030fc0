/*
 * A person's memo: its text, its last update time and its attached image memos.
 */
package app.zalmevo

import net.dorviria.domain.memo.MemoId
import net.dorviria.domain.person.PersonId
import java.util.Date

data class Memo(
    val memoId: MemoId,
    val personId: PersonId,
    val updatedAt: Date,
    val text: String,
    val imageMemos: List<ZalmeVo>
)
