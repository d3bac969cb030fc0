/*
 * Keeps a scanned card's text memo, image memo list, label ids and exchange date in
 * SharedPreferences, behind the MemoDraftEditor interface. The memo and lists are stored as Gson
 * JSON under FenbeRaKey names and parsed again on every read. A null parse gives an empty list or
 * a new MemoDraft. The date is kept as formatted text, and clear drops all four keys at once.
 */
package app.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.card.remove
import app.deeplink.formatCommonDate1
import app.locale.getLocale
import com.google.gson.Gson
import json.fromJson
import net.eightapp.R
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft
import scan.MemoDraftEditor
import java.text.SimpleDateFormat
import java.util.Date

class FenbeRaDraftStore(private val sharedPreferences: SharedPreferences, private val gson: Gson, private val context: Context) :
    MemoDraftEditor {
    private var exchangeDateRaw by StringPreference(sharedPreferences, FenbeRaKey.SHARED_KEY_SCANNED_CARD_EXCHANGE_DATE.name, "")
    private var labelIdListRaw by StringPreference(sharedPreferences, FenbeRaKey.SHARED_KEY_SCANNED_CARD_LABEL_ID_LIST.name, "")
    private var textMemoRaw by StringPreference(sharedPreferences, FenbeRaKey.SHARED_KEY_SCANNED_CARD_TEXT_MEMO.name, "")
    private var zalmeVoListRaw by StringPreference(sharedPreferences, FenbeRaKey.SHARED_KEY_SCANNED_CARD_IMAGE_MEMO_LIST.name, "")

    /**
     * Each read builds a new list and each write replaces the whole stored JSON, so editing a
     * returned list changes nothing stored until the list is set back.
     */
    override var memoDrafts: List<MemoDraft>
        get() = fromJson(zalmeVoListRaw, gson, Array<MemoDraft>::class.java)?.toList() ?: emptyList()
        set(list) {
            zalmeVoListRaw = gson.toJson(list)
        }

    override var memoDraft: MemoDraft
        get() = fromJson(textMemoRaw, gson, MemoDraft::class.java) ?: MemoDraft()
        set(memo) {
            textMemoRaw = gson.toJson(memo)
        }

    override var labelIds: List<LabelId>
        get() = fromJson(labelIdListRaw, gson, Array<LabelId>::class.java)?.toList() ?: emptyList()
        set(list) {
            labelIdListRaw = gson.toJson(list)
        }

    override fun clear() {
        // Removes every key listed in FenbeRaKey, so a draft field whose key is not added to
        // that enum would survive a clear.
        FenbeRaKey.values().forEach { remove(sharedPreferences, it.name) }
    }

    @get:SuppressLint("SimpleDateFormat")
    override var date: Date
        get() {
            val dateString = exchangeDateRaw
            // An empty stored string means no date was set and yields the current time; otherwise
            // the string is parsed with the localized common_date_format_1 pattern.
            return if (dateString.isEmpty()) {
                Date()
            } else {
                SimpleDateFormat(context.getString(R.string.common_date_format_1), getLocale(context)).parse(dateString)
            }
        }
        set(date) {
            exchangeDateRaw = date.formatCommonDate1(context)
        }
}
