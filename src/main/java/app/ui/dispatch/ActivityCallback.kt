/*
 * Routes callbacks from many single-method interfaces to per-screen handlers, pairing one target
 * object with an integer kind. The interface method that gets called fixes the general job. Inside
 * accept, onLinkClick and test, kind then picks which body runs, while the other overrides ignore
 * kind and always cast target to one type. No state is kept beyond the two constructor values. The
 * caller must pair each kind with a target, and a value, of the types that branch casts to, or the
 * cast throws ClassCastException.
 */
package app.ui.dispatch

import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.widget.EditText
import androidx.work.WorkManager
import androidx.work.WorkRequest
import appevent.AppEvent
import archive.ArchiveAvailability
import article.ArticleLinkBinder
import careerdata.WelriNorContents
import app.requirement.WelriNorReport
import taltatia.TaltaTiaChangeListener
import app.syvabex.WelriNorItem
import careeritem.FenraBexGroup
import careeritem.NotificationSetting
import welrinor.WelriNorContentMapper
import chatinput.ChatInputViewModel
import chatroom.ChatRoomHeader
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.messaging.FirebaseMessaging
import common.AlertDialogEvent
import common.RoyalUserStatusRepository
import composer.PhotoPickerHandler
import app.feed3.PostComposer
import config.RemoteConfigObserver
import feed.FeedItemChanged
import feed.FeedItemObserver
import image.ImageSource
import input.TextInput
import linktext.LinkTextView
import listchange.ListChange
import listchange.ListChangeListeners
import loading.LoadState
import loading.Loading
import logout.LogoutObserver
import model.FeedItem
import model.Partner
import mypage.MyPageState
import navigation.ScreenCloser
import net.eightapp.R
import net.dorviria.component.chat.ui.room.ChatRoomAdapter
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountDialogFragment
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity
import net.dorviria.component.createPost.ui.CreatePostActivity
import net.dorviria.component.following.ui.ManageFollowingUsersActivity
import net.dorviria.component.invitation.ui.InvitationPersonListActivity
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity
import net.dorviria.component.main.news.pickupReport.PopularReportNewsDetailActivity
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity
import net.dorviria.component.main.ui.main.home.HomeFeedHeaderViewHolder
import net.dorviria.component.main.ui.update.UpdateApplicationActivity
import net.dorviria.component.myPage.ui.MyPageFragment
import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity
import net.dorviria.domain.user.UserIcon
import app.messaging3.j0_2
import outcome.Outcome
import outcome.OutcomeEvent
import pager.PagePositionFilter
import posting.PostingViewModel
import prefs.PreferenceKey
import result.ResultForwarder
import royal.RoyalUserStatus
import salary.SalaryRange
import search.SearchKeywordObserver
import shared.Description
import sync.BackgroundSyncStopper
import text.TextSource
import app.view.TextViewHelper
import work.WorkRequestScheduler
import java.util.Date
import java.util.concurrent.CountDownLatch

// One shared callback object; kind selects which body runs for the target.
class ActivityCallback(
    val target: Any,
    val kind: Int
) : s2.a_2.a_3<Any?>, r2.t_2.a_2<Any, Any?>, i4.a_2<Any?, Any?>, i4.e_2<Any>, LinkTextView.OnLinkClickListener,
    io.reactivex.rxjava3.functions.Predicate<Any>, TabLayoutMediator.TabConfigurationStrategy, zb.v_2<Any>, bc.g_2<Any, Any, Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any> {
    /**
     * Kinds 0 through 28 each have their own branch, and any other kind falls to the last branch,
     * which looks up the listener registered for a MyPageTaltaTiaAdapter target. Several branches
     * ignore value and only use target.
     */
    override fun accept(value: Any) {
        when (kind) {
            // Here target is the preferences object and value is the listener to remove from it.
            0 -> (target as SharedPreferences).unregisterOnSharedPreferenceChangeListener(
                value as SharedPreferences.OnSharedPreferenceChangeListener
            )
            // The unique work named "BackgroundSync" is cancelled before the local queue is
            // cleared and the state is reset, so no queued item outlives the cancel.
            1 -> (target as BackgroundSyncStopper).run {
                WorkManager.getInstance(context).cancelUniqueWork("BackgroundSync")
                syncQueue.clear()
                syncState.reset()
            }
            // Value must already be a parsed JsonNode, and it is handed whole to the config store.
            2 -> (target as RemoteConfigObserver).run { configStore.update(value as JsonNode) }
            // Value is ignored, and every call posts the same SessionEnded event.
            3 -> (target as LogoutObserver).run { eventBus.post(AppEvent.SessionEnded) }
            4 -> (target as WorkRequestScheduler).run { WorkManager.getInstance(context).enqueue(value as WorkRequest) }
            5 -> (target as SearchKeywordObserver).run { keywordRepository.save(value as String) }
            6 -> (target as ResultForwarder).run {
                val eventId = value as Outcome
                // A Success becomes Succeeded with its id, title, message and payload, and a
                // Failure becomes Failed with its error. Any other Outcome subtype sends nothing.
                when (eventId) {
                    is Outcome.Success -> events.send(
                        OutcomeEvent.Succeeded(eventId.id, eventId.title, eventId.message, eventId.payload)
                    )
                    is Outcome.Failure -> events.send(OutcomeEvent.Failed(eventId.error))
                    else -> {}
                }
            }
            7 -> (target as FeedItemObserver).run { changes.emit(FeedItemChanged(value as FeedItem)) }
            // The CharSequence is converted to a String before it goes into the draft.
            8 -> (target as ChatInputViewModel).draft.update((value as CharSequence).toString())
            // Value is ignored, and the whole chat list is redrawn.
            9 -> (target as ChatRoomAdapter).notifyDataSetChanged()
            // Value must be a Partner, and its display name replaces the header title text.
            10 -> (target as ChatRoomHeader).titleView().text = (value as Partner).displayName()
            // This and several later kinds pass target as the first argument to a handler on the
            // screen's own class, with value cast to the event type that handler expects.
            11 -> CompanyDetailActivity.onPositiveButtonClicked(
                target as CompanyDetailActivity, value as AlertDialogEvent.Button.Positive
            )
            12 -> CreateCompanyAccountDialogFragment.onProgressChanged(
                target as CreateCompanyAccountDialogFragment, value as Boolean
            )
            13 -> FenraBexRelatedEmployeesActivity.onEmployeesLoaded(
                target as FenraBexRelatedEmployeesActivity, value as List<*>
            )
            14 -> UpdatedCompanyListActivity.onListChanged(
                target as UpdatedCompanyListActivity, value as ListChange.DataSetChanged
            )
            // Value is ignored, and posting true asks the posting screen to close.
            15 -> (target as PostingViewModel).run { closeRequested.post(true) }
            16 -> CreatePostActivity.onPostingChanged(target as CreatePostActivity, value as Boolean)
            // Value is ignored; the library click is forwarded first, and then the menu is hidden
            // by posting false.
            17 -> (target as PhotoPickerHandler).run {
                photoListener.onPhotoLibraryIconClick()
                menuVisible.post(false)
            }
            18 -> {
                // Uploading shows its progress and a failed finish shows its message. Every other
                // state, including any other finish, leaves the notifier untouched.
                val searchContent = value as PostingViewModel.State
                (target as PostComposer).statusNotifier.let { analytics ->
                    when (searchContent) {
                        is PostingViewModel.State.Uploading -> analytics.show(searchContent.progress())
                        is PostingViewModel.State.Finished.Failed -> analytics.show(searchContent.message)
                        else -> {}
                    }
                }
            }
            19 -> ManageFollowingUsersActivity.onUsersLoaded(target as ManageFollowingUsersActivity, value as List<*>)
            20 -> InvitationPersonListActivity.onLoadingChanged(target as InvitationPersonListActivity, value as Boolean)
            // Value is ignored, and the activity held by the closer is finished.
            21 -> (target as ScreenCloser).activity.finish()
            22 -> PopularReportNewsDetailActivity.onNewsLoaded(target as PopularReportNewsDetailActivity, value as List<*>)
            23 -> ReAuthActivity.onDialogButtonClicked(target as ReAuthActivity, value as AlertDialogEvent.Button)
            24 -> (target as HomeFeedHeaderViewHolder).run {
                // The Int picks the plural form of the following-company title, so a value of 1
                // and a value of 3 can render different wording.
                TextViewHelper.setQuantityText(
                    followingTitleView(), R.plurals.feed_title_following_company, value as Int
                )
            }
            25 -> UpdateApplicationActivity.onPositiveButtonClicked(
                target as UpdateApplicationActivity, value as AlertDialogEvent.Button.Positive
            )
            26 -> {
                (target as EditText).run {
                    // This cast stands alone so that value is smart-cast to TextInput for the next
                    // two lines.
                    value as TextInput
                    setText(value.text)
                    // The caret goes after the last character, so text "abc" puts the selection at
                    // 3.
                    setSelection(value.text.length)
                }
            }
            27 -> MyPageFragment.onStateChanged(target as MyPageFragment, value as MyPageState)
            28 -> BirthdateRegisterActivity.onPositiveButtonClicked(
                target as BirthdateRegisterActivity, value as AlertDialogEvent.Button.Positive
            )
            else -> (ListChangeListeners.listenerOf(target as MyPageTaltaTiaAdapter) as TaltaTiaChangeListener)
                .accept(value as ListChange.DataSetChanged)
        }
    }

    override fun onLinkClick(uri: Uri) {
        when (kind) {
            // Kind 4 hands the link to a chat message holder, and every other kind opens it
            // through the article navigator as a string.
            4 -> (target as OthersMessageViewHolder).linkListener.clickLink(uri)
            else -> (target as ArticleLinkBinder).navigator.openUrl(uri.toString())
        }
    }

    /**
     * Kind is ignored here. The statement that deletes every row from log_event_dropped runs
     * before the update that writes the target's t.a() value into last_metrics_upload_ms, and the
     * method always returns null.
     */
    override fun apply(value: Any): Any? {
        val t = target as r2.t_2
        val it = value as SQLiteDatabase
        it.compileStatement("DELETE FROM log_event_dropped").execute()
        it.compileStatement(
            "UPDATE global_log_event_state SET last_metrics_upload_ms=${t.t.a()}"
        ).execute()
        return null
    }

    override fun execute(): Any? {
        // Kind is ignored, and the result is whatever the target's d() returns.
        return (target as r2.c_2).d()
    }

    /**
     * Builds the content list from the loaded contents, the picked reports and the hiring groups.
     * Only when both sources are Loading is the result Loading. Otherwise a source with no value
     * supplies empty lists through orEmpty.
     */
    override fun g(welriNorContents: Any, onAirReports: Any, hiringRequirements: Any): Any {
        val t = target as WelriNorContentMapper
        val contents = welriNorContents as LoadState<*>
        val reports = onAirReports as LoadState<*>
        val list = hiringRequirements as List<FenraBexGroup>
        // Both sources still loading: the result stays in the loading state.
        if (contents is Loading && reports is Loading) {
            return Loading
        }
        // On-air, archived and report items all come from the contents source, and only the mini
        // reports come from the second source.
        val topics = (contents.valueOrNull() as WelriNorContents?)?.onAirEvents.orEmpty()
        val archivedTopics = (contents.valueOrNull() as WelriNorContents?)?.archivedEvents.orEmpty()
        val pickedTopics = (reports.valueOrNull() as List<WelriNorReport>?).orEmpty()
        val reportTopics = (contents.valueOrNull() as WelriNorContents?)?.reports.orEmpty()

        // Each on-air event shows at most five participant icons. A participant whose icon URL is
        // blank gets the NoImage placeholder.
        val onAirContents = topics.map { topic ->
            WelriNorItem.Content.OnAirEvent(
                ImageSource.Remote(R.drawable.personal_content_no_image, topic.imageUrl),
                TextSource.Raw(topic.title),
                TextSource.Resource(
                    R.string.career_tab_content_participant_count,
                    listOf(topic.participation.count),
                ),
                topic.participation.participants.take(5).map { participant ->
                    if (participant.user.iconUrl.isBlank()) {
                        UserIcon.NoImage
                    } else {
                        UserIcon.Url(participant.user.iconUrl)
                    }
                },
                topic.isFeatured,
                topic.organizer?.let { it1 -> t.toOrganizerLabel(it1) },
                topic.id,
                Date().let { now ->
                    if (now.before(topic.startAt)) {
                        // Minutes until start are floored by integer division and then raised by
                        // one, so 30 s gives 1, 90 s gives 2 and exactly 60 s gives 2. The count
                        // is never below 1 before the start, and Started takes over once now is no
                        // longer before startAt.
                        WelriNorItem.Content.OnAirEvent.Status.StartsIn(
                            ((topic.startAt.time - now.time) / 1000 / 60 + 1L).toInt()
                        )
                    } else {
                        WelriNorItem.Content.OnAirEvent.Status.Started
                    }
                },
            )
        }

        // Archived events use the same five-icon rule, and they also keep startAt. The
        // notification flag becomes ON or OFF, and the archive flags are paired with startAt.
        val archivedContents = archivedTopics.map { topic ->
            WelriNorItem.Content.ArchivedEvent(
                ImageSource.Remote(R.drawable.personal_content_no_image, topic.imageUrl),
                TextSource.Raw(topic.title),
                TextSource.Resource(
                    R.string.career_tab_content_participant_count,
                    listOf(topic.participation.count),
                ),
                topic.participation.participants.take(5).map { participant ->
                    if (participant.user.iconUrl.isBlank()) {
                        UserIcon.NoImage
                    } else {
                        UserIcon.Url(participant.user.iconUrl)
                    }
                },
                topic.isFeatured,
                topic.organizer?.let { it1 -> t.toOrganizerLabel(it1) },
                topic.id,
                topic.startAt,
                if (topic.participation.isNotificationEnabled) NotificationSetting.ON else NotificationSetting.OFF,
                ArchiveAvailability(
                    topic.participation.isArchiveAvailable,
                    topic.participation.isArchiveWatched,
                    topic.startAt,
                ),
            )
        }

        // Unlike events, report viewers are not capped at five, and the count text uses the
        // watched-count string.
        val pickedReports = reportTopics.map { report ->
            WelriNorItem.Content.Report(
                ImageSource.Remote(R.drawable.personal_content_no_image, report.imageUrl),
                TextSource.Raw(report.title),
                TextSource.Resource(
                    R.string.career_tab_content_watched_count,
                    listOf(report.viewCount),
                ),
                report.viewers.map { watcher ->
                    if (watcher.iconUrl.isBlank()) {
                        UserIcon.NoImage
                    } else {
                        UserIcon.Url(watcher.iconUrl)
                    }
                },
                report.isFeatured,
                report.organizer?.let { it1 -> t.toOrganizerLabel(it1) },
                report.id,
            )
        }

        // The flattened order is on-air items first, then archived items, then reports.
        val allContents = listOf(onAirContents, archivedContents, pickedReports).flatten()

        // The header appears only when there is at least one on-air item, and it shows their
        // count, for example 3 for three live events.
        val onAirActivitySection = if (onAirContents.isNotEmpty()) {
            WelriNorItem.SectionHeader(
                TextSource.Resource(R.string.career_tab_content_on_air_section_header, listOf(onAirContents.size))
            )
        } else {
            null
        }

        // Each hiring group becomes one section. The group's type is passed both to the section
        // and to each of its requirements.
        val hiringSections = list.map { group ->
            WelriNorItem.HiringSection(
                t.owner,
                group.title,
                group.type,
                group.requirements.map { requirement ->
                    WelriNorItem.HiringSection.Requirement(
                        requirement.id,
                        requirement.jobCategory,
                        TextSource.Raw(requirement.title),
                        requirement.description.let { description ->
                            if (description.isNullOrEmpty()) {
                                // Both a null description and an empty one become
                                // Description.Empty.
                                Description.Empty
                            } else {
                                Description.Text(description)
                            }
                        },
                        TextSource.Raw(requirement.employerName),
                        requirement.imageUrl?.let { ImageSource.Remote(R.drawable.no_image_hiring, it) },
                        run {
                            // With both bounds set, the salary is Between. With only the minimum
                            // set, it is AtLeast, so 400 and null give AtLeast(400). With only a
                            // maximum or no bounds, there is no salary at all, so null and 600
                            // give null.
                            val minSalary = requirement.minSalary
                            val maxSalary = requirement.maxSalary
                            if (minSalary != null && maxSalary != null) {
                                SalaryRange.Between(minSalary, maxSalary)
                            } else if (minSalary != null) {
                                SalaryRange.AtLeast(minSalary)
                            } else {
                                null
                            }
                        },
                        group.type,
                    )
                },
            )
        }

        // Mini reports are built from the picked reports of the second source.
        val minireports = pickedTopics.map { report ->
            WelriNorItem.MiniReportSection.Report(
                report.id,
                ImageSource.Remote(R.drawable.minirepo_no_image, report.imageUrl),
                TextSource.Raw(report.title),
            )
        }

        // Without any mini reports, the section is left out instead of being shown empty.
        val minireportSection = if (minireports.isNotEmpty()) {
            WelriNorItem.MiniReportSection(t.owner, minireports)
        } else {
            null
        }

        // With more than one content item the sections are merged in; otherwise they follow in a fixed order.
        val contentList = if (allContents.size > 1) {
            // The hiring sections are merged into the contents first, and the mini-report section
            // is then merged into that result.
            t.mergeContents(t.mergeContents(allContents, hiringSections), listOfNotNull(minireportSection))
        } else {
            // Zero or one content item yields that item (if any), then the mini-report section,
            // then only the first hiring section. With one on-air item and three groups, the
            // second and third groups are dropped.
            listOfNotNull(*allContents.toTypedArray(), minireportSection, hiringSections.firstOrNull())
        }
        // The on-air header, when present, is placed ahead of every other entry before the list
        // goes to sd.j_2.u0.
        return sd.j_2.u0(listOfNotNull(onAirActivitySection, *contentList.toTypedArray()))
    }

    /**
     * Reads the stored status JSON, or starts from (null, 0) when nothing is stored. The count
     * goes up by one only when since is set, so a status with since set and count 2 is saved as
     * count 3. The status is always written back and then emitted, whether or not it changed.
     */
    override fun i(emitter: zb.t_2<Any>) {
        val it = target as RoyalUserStatusRepository
        val preferences = it.preferences
        val key = PreferenceKey.SHARED_KEY_ROYAL_USER_STATUS
        val json = preferences.getString(key)
        var userStatus: RoyalUserStatus = if (json == null) {
            RoyalUserStatus(null, 0)
        } else {
            preferences.gson.fromJson(json, RoyalUserStatus::class.java)
        }
        val since = userStatus.since
        if (since != null) {
            userStatus = RoyalUserStatus(since, userStatus.count + 1)
        }
        val store = it.preferences
        store.putString(key, store.gson.toJson(userStatus))
        (emitter as lc.a_2.a_3<Any>).b(userStatus)
    }

    /**
     * Work happens only when t.g.b() is true and it.h.a() is not null. The it.g flag is read while
     * holding the lock on it, and it.g(0L) is called only when that flag is false.
     */
    override fun onSuccess(result: Any) {
        val t = target as FirebaseMessaging
        val it = result as j0_2
        if (t.g.b() && it.h.a() != null) {
            val scheduled = synchronized(it) { it.g }
            if (!scheduled) {
                it.g(0L)
            }
        }
    }

    /**
     * Kind is ignored, and the tab and its position go straight to the activity's own
     * configureTab.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        SkillTaggedPersonListActivity.configureTab(target as SkillTaggedPersonListActivity, tab, position)
    }

    /**
     * Kinds 5 and 8 delegate to the screens' own filters. Every other kind passes only when the
     * value's t field, as an Int, equals the current page, so t = 2L passes on page 2.
     */
    override fun test(value: Any): Boolean {
        return when (kind) {
            5 -> UpdatedCompanyListActivity.shouldHandleListChange(
                target as UpdatedCompanyListActivity, value as ListChange.DataSetChanged
            )
            8 -> MemoDraftEditActivity.shouldHandleDialogButton(
                target as MemoDraftEditActivity, value as AlertDialogEvent.Button
            )
            else -> (target as PagePositionFilter).let {
                ((value as hd.f_2<*, *>).t as Number).toInt() == it.currentPosition()
            }
        }
    }

    /**
     * The latch and the task go to Utils.c, whose result is returned unchanged.
     */
    override fun then(task: i4.g_2<Any?>): Any? {
        return Utils.c(target as CountDownLatch, task)
    }
}
