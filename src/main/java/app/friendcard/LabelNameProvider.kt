/*
 * Turns the selected label ids into a display name: a single label's name is looked up in the
 * label DAO, and a fixed string is used when two or more labels are selected. The lookup runs on a
 * new thread, and the result is cached on the main thread for getValue.
 */
package app.friendcard

import android.content.Context
import app.sqlite.LabelDao
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.eightapp.R
import scan.StringStore

class LabelNameProvider(
    private val context: Context,
    private val labelDao: LabelDao,
    private val storage: LabelIdListStorage,
) : StringStore {
    /**
     * Returns the name last cached by a subscribed observeChanges stream, and stays empty until
     * such a stream emits.
     */
    override fun getValue(): String = labelName

    override fun observeChanges(): Observable<String> =
        storage
            .observeChanges()
            .observeOn(Schedulers.newThread())
            .map {
                // Two or more ids take the fixed string, while zero or one id falls through to the
                // lookup.
                if (it.count() > 1) {
                    context.getString(R.string.more_than_one_label)
                } else {
                    // No label (a cleared selection) or an unknown label id yields an empty name.
                    it.firstOrNull()?.let { labelId -> labelDao.get(labelId)?.name }.orEmpty()
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { labelName = it }
            .map { labelName }

    /**
     * This is written only on the main thread by doOnNext in observeChanges.
     */
    private var labelName = ""
}
