/*
 * Exposes a mixed set of settings and view state: flags with setters, a count, a display mode and
 * a search tag kind, plus load and refresh calls. Several values, the count among them, also come
 * as Observable streams for watching changes. ItemCountLimit reads count and observeCount to
 * decide whether the count is below its limit.
 */
package user.settings

import app.post.display.DisplayMode
import app.requirement.ActionLogCategory
import searchtag.SearchTagKind
import io.reactivex.rxjava3.core.Observable
interface UserSettings {

    val blocked: Boolean

    fun clearFilters()

    fun markQuickScanTooltipDisplayed()

    /** Whether the card camera has been opened before on this install. */
    fun hasLaunchedCamera(): Boolean

    /** Records that the card camera has been opened. */
    fun markCameraLaunched()

    fun load()

    fun refresh()

    /**
     * ItemCountLimit compares this value with its limit of ten.
     */
    val count: Int

    var viewType: ActionLogCategory?

    var sortOrder: DisplayMode

    fun isSelected(): Boolean

    var selectedSearchTagKind: SearchTagKind

    fun setSelected(selected: Boolean)

    fun isVisible(): Boolean

    fun setVisible(visible: Boolean)

    fun observeVisible(): Observable<Boolean>

    fun isToggled(): Boolean

    fun isEditable(): Boolean

    fun observeEditable(): Observable<Boolean>

    fun setNotificationEnabled(enabled: Boolean)

    fun isNotificationEnabled(): Boolean

    fun closeCreateCompanyAccountAppeal()

    fun isFollowing(): Boolean

    fun isLoading(): Boolean

    fun observeLoading(): Observable<Boolean>

    fun clearSelection()

    fun isExpanded(): Boolean

    fun setEditable(editable: Boolean)

    fun observeExpanded(): Observable<Boolean>

    fun isBlocked(): Boolean

    fun setBlocked(blocked: Boolean)

    /**
     * ItemCountLimit maps each emitted count to whether it is below ten and passes on only the
     * changes.
     */
    fun observeCount(): Observable<Int>
}
