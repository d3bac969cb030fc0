package app.memo.lookup

import app.sqlite.MemoStore
import app.sqlite.SQLiteMemo
import app.sqlite.ZalmeVoDao
import app.zalmevo.Memo
import app.zalmevo.MemoSource
import app.zalmevo.ZalmeVo
import app.zalmevo.ZalmeVoId
import core.option.Option
import core.option.toOption
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.memo.MemoId
import net.dorviria.domain.person.PersonId
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The memos of the local database as the memo screens show them: each memo row of [memoStore]
 * with its image memos ([zalmeVoDao]). One memo by its id (MemoDetailFragment, MemoEditActivity)
 * or all memos of a person, newest first (the person detail memo list).
 */
class MemoLookup(
    private val memoStore: MemoStore,
    private val zalmeVoDao: ZalmeVoDao
) {

    /**
     * The memo [memoId] now and after each change of the stored memos; with no id (a memo still to
     * be written) it is always None.
     */
    fun getMemo(memoId: MemoId?): MemoSource = StoredMemo(memoId)

    /** The memo [memoId], or null when no memo has that id. */
    fun find(memoId: MemoId): Memo? = memoStore.getMemo(memoId.value)?.let(::toMemo)

    /** The memos of [personId], newest first. */
    fun findByPersonId(personId: PersonId): List<Memo> = memoStore.getMemos(personId.value).map(::toMemo)

    /** The changes of the stored memos (MemoStore's events). */
    fun observe(): Observable<MemoStore.MemoEvent> = memoStore.observe()

    private fun toMemo(memo: SQLiteMemo): Memo = Memo(
        MemoId(memo.id),
        PersonId(memo.personId),
        parseUpdatedAt(memo.date),
        memo.text,
        zalmeVoDao.getImageMemos(memo.id).map {
            ZalmeVo(ZalmeVoId(it.imageId), MemoId(it.memoId), it.thumbnailWidth, it.thumbnailHeight)
        }
    )

    /**
     * The memo's update time as MemoStore writes it ("yyyy-MM-dd'T'HH:mm:ssZ"); the API's ISO 8601
     * offsets with a colon are read as well.
     */
    private fun parseUpdatedAt(text: String): Date = try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(text)!!
    } catch (e: ParseException) {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(text)!!
    }

    /**
     * One memo: read from the database on each change that may touch it (its update or deletion, a
     * save, or the memos cleared); the first value on subscribing is the stored one. Values arrive
     * on the main thread.
     */
    private inner class StoredMemo(private val memoId: MemoId?) : MemoSource {

        override fun getValue(): Option<out Memo> = memoId?.let(::find).toOption()

        override fun observeChanges(): Observable<Option<out Memo>> = memoStore.observe()
            .filter {
                val id = memoId?.value
                when (it) {
                    is MemoStore.MemoEvent.Updated -> it.memo.id == id
                    is MemoStore.MemoEvent.Deleted -> it.memo.id == id
                    is MemoStore.MemoEvent.Added -> it.memos.any { memo -> memo.id == id }
                    MemoStore.MemoEvent.MemoCleared -> id != null
                }
            }
            .map { Unit }
            .startWithItem(Unit)
            .observeOn(Schedulers.io())
            .map { getValue() }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
