/*
 * Keeps UI flags, a display count and a few enum choices in one private SharedPreferences file,
 * and exposes them through the UserSettings overrides. Most values go through delegates bound to a
 * key and a default, while a few keys are read with preferences.getX and written with
 * app.card.putBoolean, putString or an editor. observePreferences passes on the file's change
 * stream as (preferences, key) pairs, and each observe* method pairs with the getter that reads
 * the same key. Enum settings are stored as their constant names and parsed back with valueOf.
 * Which flag a UserSettings member touches follows from the key it uses, not from the member's
 * name.
 */
package app.flags

import android.content.Context
import android.content.SharedPreferences
import app.card.putBoolean
import app.card.putString
import app.post.display.DisplayMode
import app.preferences.BooleanPrefDelegate
import app.preferences.IntPrefDelegate
import app.preferences.StringPreference
import app.requirement.ActionLogCategory
import searchtag.SearchTagKind
import user.settings.UserSettings
import io.reactivex.rxjava3.core.Observable

class ApplicationFlagRepository(
    context: Context
) : UserSettings {

    /**
     * Every delegate and every direct read below shares this one instance, so all keys live in
     * this file and observePreferences sees writes to any of them.
     */
    private val preferences = context.getSharedPreferences("ApplicationFlagRepository", Context.MODE_PRIVATE)
    private var isEnablePhoneRingDisplayInfoSetting by BooleanPrefDelegate(preferences, KEY_SHARED_PHONE_RING_DISPLAY_INFO_SETTING, false)
    /**
     * Defaults to true, so isExpanded is true until clearFilters stores false.
     */
    private var isNeedToDisplayZalmeVoTooltip by BooleanPrefDelegate(preferences, KEY_SHARED_DISPLAYED_IMAGE_MEMO_TOOLTIP_FLAG, true)
    /**
     * Only clearSelection writes this, always with true, and isToggled reads it.
     */
    private var haveSeenCreateCompanyAccountAppealBadgeValue by BooleanPrefDelegate(preferences, KEY_SHARED_HAVE_SEEN_CREATE_COMPANY_ACCOUNT_APPEAL_BADGE, false)
    private var closedCreateCompanyAccountAppealValue by BooleanPrefDelegate(preferences, KEY_SHARED_CLOSED_CREATE_COMPANY_ACCOUNT_APPEAL, false)
    /**
     * Starts at 0; load adds one and the count setter overwrites it.
     */
    private var displayedMySkillViewActivityCountValue by IntPrefDelegate(preferences, KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT, 0)

    /**
     * Read and written only through isSelected and setSelected.
     */
    private var isNeedToDisplayOnlineCytaTiaTooltip by BooleanPrefDelegate(preferences, KEY_SHARED_ONLINE_CARD_EXCHANGE_TOOLTIP_FLAG, false)
    /**
     * Holds a DisplayMode name; the default is the name of NO_DISPLAY, so sortOrder parses it on a
     * fresh install.
     */
    private var updateNavigationStateString by StringPreference(preferences, KEY_SHARED_UPDATE_NAVIGATION_STATE, DisplayMode.NO_DISPLAY.name)
    /**
     * Holds a SearchTagKind name, with the name of SKILL as the default, which
     * selectedSearchTagKind parses back.
     */
    private var selectedSearchTagKindString by StringPreference(preferences, KEY_SHARED_SELECTED_SEARCH_TAG_KIND, SearchTagKind.SKILL.name)

    /**
     * refresh sets this key to true through putBoolean rather than through this delegate, and
     * isLoading reads it back from the same key.
     */
    private var isEventReportTooltipDisplayed by BooleanPrefDelegate(preferences, KEY_SHARED_EVENT_REPORT_TOOLTIP_DISPLAYED, false)

    /**
     * キャリアタブ更新マーケティングNTOの表示必要フラグ
     *
     * @property isNeedWelriNorUpdateMarketingNaviDialogDisplay
     * true : NTO表示が必要
     * false : NTO表示が不要
     */
    private var isNeedWelriNorUpdateMarketingNaviDialogDisplay by BooleanPrefDelegate(preferences, KEY_SHARED_NEED_CAREER_TAB_UPDATE_MARKETING_NAVI_DIALOG_DISPLAY, true)

    /**
     * キャリアタブのBadge表示必要フラグ
     *
     * @property isNeedWelriNorBadgeDisplay
     * true : Badge表示が必要
     * false : Badge表示が不要
     */
    private var isNeedWelriNorBadgeDisplay by BooleanPrefDelegate(preferences, KEY_SHARED_NEED_CAREER_TAB_BADGE_DISPLAY, true)

    /**
     * キャリアタブでのマーケティング用ツールチップ表示要否フラグ
     *
     * @property isNeedWelriNorMarketingToolTipDisplay
     * true : ツールチップ表示が必要
     * false : ツールチップ表示が不要
     */
    private var isNeedWelriNorMarketingToolTipDisplay by BooleanPrefDelegate(preferences, KEY_SHARED_NEED_CAREER_TAB_MARKETING_TOOL_TIP_DISPLAY, true)

    /**
     * All observe* methods build on this stream; it carries every key of this file, so a caller
     * that uses it directly must filter by key itself.
     */
    fun observePreferences(): Observable<Pair<SharedPreferences, String>> {
        return app.card.observePreferences(preferences)
    }

    // Each observe* method keeps only the changes of its own key and then re-reads the stored value
    fun observeChanges(): Observable<Boolean> {
        // Emits the same flag that isBlocked returns, and setBlocked writes it.
        return observePreferences()
            .filter { it.second == KEY_SHARED_NEED_CAREER_TAB_BADGE_DISPLAY }
            .map { isNeedWelriNorBadgeDisplay }
    }

    override fun isSelected(): Boolean {
        return isNeedToDisplayOnlineCytaTiaTooltip
    }

    override fun setSelected(isSelected: Boolean) {
        isNeedToDisplayOnlineCytaTiaTooltip = isSelected
    }

    override fun observeEditable(): Observable<Boolean> {
        // Pairs with isEditable and setEditable, which share this key with a default of true.
        return observePreferences().filter { it.second == KEY_SHARED_NEED_CAREER_TAB_UPDATE_MARKETING_NAVI_DIALOG_DISPLAY }.map { isNeedWelriNorUpdateMarketingNaviDialogDisplay }
    }

    override fun isEditable(): Boolean {
        return isNeedWelriNorUpdateMarketingNaviDialogDisplay
    }

    override fun setEditable(isEditable: Boolean) {
        isNeedWelriNorUpdateMarketingNaviDialogDisplay = isEditable
    }

    override var sortOrder: DisplayMode
        get() {
            // An unknown stored name makes valueOf throw IllegalArgumentException, which is
            // caught. For example, the string "FOO" yields NO_DISPLAY, while a name written by the
            // setter parses back to the same constant.
            return try {
                DisplayMode.valueOf(updateNavigationStateString)
            } catch (e: IllegalArgumentException) {
                DisplayMode.NO_DISPLAY
            }
        }
        set(value) {
            updateNavigationStateString = value.name
        }

    override fun observeLoading(): Observable<Boolean> {
        // refresh stores true under this key, after which isLoading returns true.
        return observePreferences().filter { it.second == KEY_SHARED_EVENT_REPORT_TOOLTIP_DISPLAYED }.map { isEventReportTooltipDisplayed }
    }

    override fun isLoading(): Boolean {
        return isEventReportTooltipDisplayed
    }

    override fun observeCount(): Observable<Int> {
        // Both load and the count setter write this key.
        return observePreferences().filter { it.second == KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT }.map { displayedMySkillViewActivityCountValue }
    }

    override var count: Int
        get() {
            return displayedMySkillViewActivityCountValue
        }
        set(value) {
            displayedMySkillViewActivityCountValue = value
        }

    /**
     * Counts one more display of the skill view screen (the screen's mark use case calls this).
     */
    override fun load() {
        // Reads the stored value and writes it back plus one; starting from the default 0, three
        // calls leave 3.
        displayedMySkillViewActivityCountValue += 1
    }

    override fun observeVisible(): Observable<Boolean> {
        // Pairs with isVisible and setVisible on the marketing tooltip flag, which defaults to
        // true.
        return observePreferences().filter { it.second == KEY_SHARED_NEED_CAREER_TAB_MARKETING_TOOL_TIP_DISPLAY }.map { isNeedWelriNorMarketingToolTipDisplay }
    }

    override fun isVisible(): Boolean {
        return isNeedWelriNorMarketingToolTipDisplay
    }

    override fun refresh() {
        // Writes the key that isEventReportTooltipDisplayed is bound to. Nothing in this class
        // writes false to it.
        putBoolean(preferences, KEY_SHARED_EVENT_REPORT_TOOLTIP_DISPLAYED, true)
    }

    override fun clearSelection() {
        // A one-way write; isToggled reads the result.
        haveSeenCreateCompanyAccountAppealBadgeValue = true
    }

    override var viewType: ActionLogCategory?
        get() {
            // Yields null when the key holds nothing. Otherwise the stored enum name is parsed
            // with valueOf.
            return preferences.getString(KEY_SHARED_CURRENT_CAREER_TAB_KIND, null)?.let { ActionLogCategory.valueOf(it) }
        }
        set(value) {
            // A null value passes a null name.
            putString(preferences, KEY_SHARED_CURRENT_CAREER_TAB_KIND, value?.name)
        }

    override fun observeExpanded(): Observable<Boolean> {
        // Pairs with isExpanded; clearFilters writes false under this key.
        return observePreferences().filter { it.second == KEY_SHARED_DISPLAYED_IMAGE_MEMO_TOOLTIP_FLAG }.map { isNeedToDisplayZalmeVoTooltip }
    }

    override fun isExpanded(): Boolean {
        return isNeedToDisplayZalmeVoTooltip
    }

    override fun closeCreateCompanyAccountAppeal() {
        // A one-way write, read back by isFollowing.
        closedCreateCompanyAccountAppealValue = true
    }

    override fun setVisible(isVisible: Boolean) {
        isNeedWelriNorMarketingToolTipDisplay = isVisible
    }

    override val blocked: Boolean
        get() {
            // Read without a delegate; this is false until markQuickScanTooltipDisplayed stores
            // true.
            return preferences.getBoolean(KEY_SHARED_QUICK_SCAN_TOOLTIP_DISPLAYED, false)
        }

    override fun markQuickScanTooltipDisplayed() {
        putBoolean(preferences, KEY_SHARED_QUICK_SCAN_TOOLTIP_DISPLAYED, true)
    }

    /**
     * Follows the same pattern as blocked: false until markCameraLaunched stores true.
     */
    override fun hasLaunchedCamera(): Boolean = preferences.getBoolean(KEY_SHARED_LAUNCHED_CAMERA, false)

    override fun markCameraLaunched() {
        putBoolean(preferences, KEY_SHARED_LAUNCHED_CAMERA, true)
    }

    override var selectedSearchTagKind: SearchTagKind
        get() = SearchTagKind.valueOf(selectedSearchTagKindString)
        set(value) {
            selectedSearchTagKindString = value.name
        }

    override fun clearFilters() {
        // After this call, isExpanded returns false.
        isNeedToDisplayZalmeVoTooltip = false
    }

    override fun isNotificationEnabled(): Boolean {
        // Defaults to false until setNotificationEnabled stores true.
        return isEnablePhoneRingDisplayInfoSetting
    }

    override fun setNotificationEnabled(isEnabled: Boolean) {
        isEnablePhoneRingDisplayInfoSetting = isEnabled
    }

    override fun isBlocked(): Boolean {
        // Maps to the badge flag, which defaults to true; observeChanges emits after writes to it.
        return isNeedWelriNorBadgeDisplay
    }

    override fun setBlocked(isBlocked: Boolean) {
        isNeedWelriNorBadgeDisplay = isBlocked
    }

    override fun isFollowing(): Boolean {
        // Reads the flag that only closeCreateCompanyAccountAppeal sets.
        return closedCreateCompanyAccountAppealValue
    }

    override fun isToggled(): Boolean {
        return haveSeenCreateCompanyAccountAppealBadgeValue
    }

    /**
     * Whether the phone ring navigation (PhoneRingNaviActivity) is still to be offered; the screen
     * clears it once it has been shown.
     */
    fun setShowPhoneRingNavi(show: Boolean) {
        // Uses an editor with apply, which updates the in-memory preferences at once and writes to
        // disk in the background. No getter in this class reads this key.
        preferences.edit().putBoolean(KEY_SHARED_SHOW_PHONE_RING_NAVI, show).apply()
    }

    /**
     * Each value equals its constant's name. These strings are the stored keys, so changing one
     * leaves the value saved under the old key unread.
     */
    companion object {
        private const val KEY_SHARED_PHONE_RING_DISPLAY_INFO_SETTING = "KEY_SHARED_PHONE_RING_DISPLAY_INFO_SETTING"
        private const val KEY_SHARED_DISPLAYED_IMAGE_MEMO_TOOLTIP_FLAG = "KEY_SHARED_DISPLAYED_IMAGE_MEMO_TOOLTIP_FLAG"
        private const val KEY_SHARED_HAVE_SEEN_CREATE_COMPANY_ACCOUNT_APPEAL_BADGE = "KEY_SHARED_HAVE_SEEN_CREATE_COMPANY_ACCOUNT_APPEAL_BADGE"
        private const val KEY_SHARED_CLOSED_CREATE_COMPANY_ACCOUNT_APPEAL = "KEY_SHARED_CLOSED_CREATE_COMPANY_ACCOUNT_APPEAL"
        private const val KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT = "KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT"
        private const val KEY_SHARED_ONLINE_CARD_EXCHANGE_TOOLTIP_FLAG = "KEY_SHARED_ONLINE_CARD_EXCHANGE_TOOLTIP_FLAG"
        private const val KEY_SHARED_UPDATE_NAVIGATION_STATE = "KEY_SHARED_UPDATE_NAVIGATION_STATE"
        private const val KEY_SHARED_SELECTED_SEARCH_TAG_KIND = "KEY_SHARED_SELECTED_SEARCH_TAG_KIND"
        private const val KEY_SHARED_EVENT_REPORT_TOOLTIP_DISPLAYED = "KEY_SHARED_EVENT_REPORT_TOOLTIP_DISPLAYED"
        private const val KEY_SHARED_NEED_CAREER_TAB_UPDATE_MARKETING_NAVI_DIALOG_DISPLAY = "KEY_SHARED_NEED_CAREER_TAB_UPDATE_MARKETING_NAVI_DIALOG_DISPLAY"
        private const val KEY_SHARED_NEED_CAREER_TAB_BADGE_DISPLAY = "KEY_SHARED_NEED_CAREER_TAB_BADGE_DISPLAY"
        private const val KEY_SHARED_NEED_CAREER_TAB_MARKETING_TOOL_TIP_DISPLAY = "KEY_SHARED_NEED_CAREER_TAB_MARKETING_TOOL_TIP_DISPLAY"
        private const val KEY_SHARED_CURRENT_CAREER_TAB_KIND = "KEY_SHARED_CURRENT_CAREER_TAB_KIND"
        private const val KEY_SHARED_QUICK_SCAN_TOOLTIP_DISPLAYED = "KEY_SHARED_QUICK_SCAN_TOOLTIP_DISPLAYED"
        private const val KEY_SHARED_LAUNCHED_CAMERA = "KEY_SHARED_LAUNCHED_CAMERA"
        private const val KEY_SHARED_SHOW_PHONE_RING_NAVI = "KEY_SHARED_SHOW_PHONE_RING_NAVI"
    }
}
