/*
 * Routes each received value to one of many targets, chosen by an integer kind fixed at
 * construction. Each branch casts the target to the type it expects, so a target and kind that
 * don't match fail with ClassCastException on the first value. Many branches store the value in a
 * field on the target. Others ignore the value and only reset or rebuild state on the target. Any
 * kind outside 0–18 treats the target as an activity and the value as a string resource id.
 */
package app.dispatch5

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.functions.Consumer
import card.display.CardDisplaySettings
import card.display.DefaultCardStyle
import carddetail.CardDetailState
import cardimage.CardImageItem
import cardlist.CardListState
import com.fasterxml.jackson.databind.JsonNode
import company.session.CompanyLoader
import cursorlist.CursorListLoader
import form.FieldValuesState
import java.io.File
import list.PagedListState
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.usecase.OAuthUseCase
import net.dorviria.ui.login.LoginActivity
import net.dorviria.ui.myProfile.edit.educationalRecords.EditEducationalRecordActivity
import profile.ProfileEditState
import profile.model.ProfileData
import request.RequestHolder
import scan.ScanPreviewState
import section.SectionFilterState
import section.SectionItemsBuilder
import section.SectionListState
import section.model.SectionItem
import settings.SettingsLoader
import settings.model.UserSettings
import status.StatusUpdateObserver
import status.model.StatusUpdate
import tracking.ErrorReporter
import tracking.UptimeTracker

/**
 * Shared consumer; [kind] selects the action applied to [target] for each received value.
 */
class ActionConsumer(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val useCase = target as OAuthUseCase
                // The received value is ignored; any emission turns loading off.
                useCase.loadingState.setLoading(false)
            }
            1 -> {
                val loader = target as CompanyLoader
                // The key is the loader's own companyId, not anything read from the JSON, so each
                // node that arrives is filed under the company this loader was built with.
                loader.companyDetailStore.update(loader.companyId, value as JsonNode, false)
            }
            2 -> {
                val loader = target as SettingsLoader
                loader.preferences.saveSettings(value as UserSettings)
            }
            3 -> {
                val observer = target as StatusUpdateObserver
                // Only a true flag is passed on; a false update leaves the flag unchanged, so this
                // branch can set it but never clear it.
                if ((value as StatusUpdate).isUpdated) {
                    observer.updateFlag.setUpdated(true)
                }
            }
            4 -> {
                val state = target as PagedListState
                // The element types are unchecked casts: lists of the wrong items pass here and
                // fail only where the lists are read.
                val pair = value as Pair<*, *>
                state.primaryItems = pair.first as List<Nothing>
                state.secondaryItems = pair.second as List<Nothing>
            }
            5 -> {
                val state = target as ProfileEditState
                state.profileData = value as ProfileData
            }
            6 -> {
                val state = target as FieldValuesState
                // The value is ignored; each source's current value is copied to the same index,
                // so values needs at least as many slots as valueSources.
                state.valueSources.forEachIndexed { index, source ->
                    state.values[index] = source.value
                }
            }
            7 -> {
                val state = target as CardListState
                state.displaySettings = value as CardDisplaySettings
            }
            8 -> {
                val builder = target as SectionItemsBuilder
                // Example: 5 sections with 3 visible gives a header, 3 items and a footer. 3 of 3
                // visible gives a header and 3 items with no footer. No sections gives an empty
                // list with no header.
                val items: List<SectionItem> = if (builder.allSections.value.isEmpty()) {
                    emptyList()
                } else if (builder.allSections.value.size > builder.visibleSections.value.size) {
                    listOf(
                        SectionItem.Header.Default,
                        *builder.visibleSections.value.toTypedArray(),
                        SectionItem.Footer.Default
                    )
                } else {
                    listOf(
                        SectionItem.Header.Default,
                        *builder.visibleSections.value.toTypedArray()
                    )
                }
                builder.items = items
            }
            9 -> {
                val state = target as SectionListState
                state.sections = value as List<Nothing>
            }
            10 -> {
                val state = target as SectionFilterState
                state.sections = value as List<Nothing>
            }
            11 -> {
                val state = target as CardDetailState
                state.displaySettings = value as CardDisplaySettings
            }
            12 -> {
                val holder = target as RequestHolder
                holder.pendingRequest = null
            }
            13 -> {
                val state = target as ScanPreviewState
                val images = state.scannedImages
                // A null list and an empty list both leave image null, which clears the preview
                // below.
                val image = if (images != null) images.firstOrNull() else null
                var preview: CardImageItem? = null
                if (image != null) {
                    val path = image.localPath
                    // A blank path (empty or whitespace) becomes NoImage; any other path is turned
                    // into a file URI string.
                    val cardImage = if (path.isBlank()) {
                        CardImage.NoImage
                    } else {
                        CardImage.Url(Uri.fromFile(File(path)).toString())
                    }
                    preview = CardImageItem(cardImage, DefaultCardStyle)
                }
                state.preview = preview
            }
            14 -> {
                val loader = target as CursorListLoader
                // The cursor is closed before it is dropped; with no cursor held, only the null
                // assignment happens.
                loader.cursor?.close()
                loader.cursor = null
            }
            15 -> LoginActivity.handleSuccessEvent(
                target as LoginActivity,
                value as UseCase.UseCaseEvent.Success
            )
            16 -> EditEducationalRecordActivity.handleErrorEvent(
                target as EditEducationalRecordActivity,
                value as UseCase.UseCaseEvent.Error
            )
            17 -> ErrorReporter.report(target as ErrorReporter, value as Throwable)
            18 -> {
                val tracker = target as UptimeTracker
                // The value is ignored; uptimeMillis counts from boot and pauses in deep sleep,
                // and it stamps when the latest emission arrived.
                tracker.lastEventUptime = SystemClock.uptimeMillis()
            }
            else -> {
                // Fallback for any other kind: the value is a string resource id, and the work is
                // posted to the main looper whatever thread accept runs on.
                val activity = target as AppCompatActivity
                val message = activity.getString(value as Int)
                Handler(Looper.getMainLooper()).post(androidx.core.location.b_2(activity, message, 8))
            }
        }
    }
}
