/*
 * Hosts the home tab: the injected binder sets up the home list, a snapping card carousel is
 * added, and a new-feed button follows HomeBadgeStore. Each badge emission sets the button's
 * visibility and reloads feed posts. A downward scroll or a tap on that button clears the new-post
 * flag. Subscriptions tagged VIEW_DISPOSABLE_TAG end in onDestroyView, and the rest end in
 * onDestroy through one AutoDisposeDelegate.
 */
package net.dorviria.component.main.ui.main.home

import io.reactivex.rxjava3.disposables.Disposable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogger
import airship.AirshipScreen as AirshipEventCategory
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import badge.HomeBadge
import badge.HomeBadgeStore
import usecase.FeedPostStateProvider as GetUnreadBadgeCountsUseCase
import dagger.android.support.DaggerFragment
import app.feed.post.PostIdStateUseCase as ReloadFeedPostsUseCase
import home.action.HomeFeedActions
import home.HomeItemsBinder
import app.navigation3.NavigationIntents as ActivityIntentResolver
import javax.inject.Inject
import app.view.UiUtils
import net.eightapp.R
import net.dorviria.common.ui.decoration.CardListCenteringDecoration
import net.dorviria.component.main.ui.main.home.card_area.HomeCardAreaListAdapter
import app.feed.post.FeedPostStateLoader as DeleteHasNewPostFlagUseCase
import app.tab.navigation.TabClickListener
import app.view.PushMessagingService as AirshipUtil
import app.view.StatusBarIconColor.BLACK
import app.view.UiUtils.setStatusBarColor
import app.view.setVisible

class HomeFragment : DaggerFragment(), HomeFeedActions, AutoDisposable, TabClickListener {

    /**
     * Holds every subscription this fragment and its child binder register; all AutoDisposable
     * overrides below forward to it.
     */
    private val autoDisposeDelegate = AutoDisposeDelegate()

    @Inject lateinit var airshipUtil: AirshipUtil
    @Inject lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject lateinit var intentResolver: ActivityIntentResolver
    @Inject lateinit var binder: HomeItemsBinder
    @Inject lateinit var deleteHasNewPostFlagUseCase: DeleteHasNewPostFlagUseCase
    @Inject lateinit var getUnreadBadgeCountsUseCase: GetUnreadBadgeCountsUseCase
    @Inject lateinit var actionLogger: ActionLogger

    @Inject lateinit var reloadFeedPostsUseCase: ReloadFeedPostsUseCase
    @Inject lateinit var homeBadgeStore: HomeBadgeStore
    @Inject lateinit var homeCardAreaListAdapter: HomeCardAreaListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, which runs once per instance, not in onCreateView, which can run again
        // after the view is destroyed, so the binder is added only once.
        addChild(binder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_home, container, false)

        // フィード一覧とスワイプ更新の設定
        binder.bind(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions tagged with VIEW_DISPOSABLE_TAG end in onDestroyView; the rest live until onDestroy.
        dispose()
    }

    override fun onDestroyView() {
        // Disposing before super stops the badge subscription from touching views that are going
        // away, and keeps a later onViewCreated from stacking a second subscription.
        dispose(VIEW_DISPOSABLE_TAG)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cardListCenteringDecoration = CardListCenteringDecoration(
                resources.getDimension(R.dimen.home_card_area_plus_item_width),
                resources.getDimension(R.dimen.home_card_area_item_width))

        // カード一覧のAdapter設定
        view.findViewById<RecyclerView>(R.id.card_list).also {
            it.addItemDecoration(cardListCenteringDecoration)
            it.adapter = homeCardAreaListAdapter

            // スクロールをItemに吸着させる
            PagerSnapHelper().attachToRecyclerView(it)
        }

        view.findViewById<RecyclerView>(R.id.home_list).apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // RecyclerView also calls onScrolled with zero deltas after layout changes, so the
                // dy > 0 check clears the flag only on real downward scrolls.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) {
                        // スクロールが発生したら、新着フィードフラグ削除
                        deleteHasNewPostFlagUseCase.execute()
                    }
                }
            })
        }

        // 新着フィード表示するか決定する
        initNewFeedNotification(view)
    }

    override fun onResume() {
        super.onResume()
        getUnreadBadgeCountsUseCase.execute()

        // Home画面が表示されたことを通知する
        airshipUtil.sendScreenViewEvent(AirshipEventCategory.HOME)

        // The window belongs to the activity, so the colour is reapplied on every resume.
        setStatusBarColor(requireActivity().window, R.color.background_blue, BLACK)
    }

    /**
     * Arriving from another tab needs nothing here; only a repeat tap scrolls.
     */
    override fun onDifferentTabFromPreviousClick() {
    }

    override fun onSameTabAsPreviousClick() {
        // False scrolls to position 0, the empty area, bringing the feed header back into view
        // too.
        scrollToTop(false)
    }

    private fun initNewFeedNotification(view: View) {
        val newFeedNotificationButton = view.findViewById<View>(R.id.new_feed_notification_button)
        // Each HomeBadge emission is reduced to hasNewFeedPost, and the reload runs whether it is
        // true or false; the view tag is needed because the lambda holds
        // newFeedNotificationButton.
        homeBadgeStore
                .getLiveData()
                .map { t: HomeBadge ->
                    t.hasNewFeedPost
                }
                .subscribe {
                    newFeedNotificationButton.setVisible(it)
                    reloadFeedPostsUseCase.execute(null)
                }
                .autoDispose(VIEW_DISPOSABLE_TAG)
        newFeedNotificationButton.setOnClickListener {
            actionLogger.logIntCode(900000000)
            // Lands on position 2, the first post below the empty area and header; if the store
            // then emits false, the subscription above hides this button.
            scrollToTop(skipFeedHeader = true)
            deleteHasNewPostFlagUseCase.execute()
        }
    }

    private fun scrollToTop(skipFeedHeader: Boolean) {
        // The !! requires the fragment to still have a view and throws otherwise; true scrolls to
        // 2, false to 0.
        val homeListView = view!!.findViewById<RecyclerView>(R.id.home_list)
        homeListView.smoothScrollToPosition(if (skipFeedHeader) FIRST_FEED_ITEM_POSITION else 0)
    }

    // region HomeFeedActions
    override fun createPost() {
        // Each HomeFeedActions method logs its own integer code before starting its activity.
        airshipUtil.sendButtonClickEvent("post_intent")
        actionLogger.logIntCode(999002005)
        startActivity(activityIntentResolver.eventDetailIntents.eventHome())
    }

    override fun openFeedFollowingPersonList() {
        actionLogger.logIntCode(999002003)
        startActivity(activityIntentResolver.adIntents.createUsersIntent())
    }

    override fun openFeedFollowingCompanyList() {
        actionLogger.logIntCode(999002004)
        startActivity(activityIntentResolver.adIntents.createCompaniesIntent())
    }
    // endregion

    // region AutoDisposable
    override fun add(disposable: Disposable) {
        autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        autoDisposeDelegate.add(disposable, tag)
    }

    override fun Disposable.autoDispose() {
        autoDisposeDelegate.autoDispose(this)
    }

    override fun Disposable.autoDispose(tag: String?) {
        autoDisposeDelegate.autoDispose(this, tag)
    }

    override fun dispose() {
        autoDisposeDelegate.dispose(null)
    }

    override fun dispose(tag: String?) {
        autoDisposeDelegate.dispose(tag)
    }

    override fun addChild(child: AutoDisposable) {
        autoDisposeDelegate.addChild(child)
    }
    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_CODE_ADD_CARD opens the profile card upload settings;
        // other results are ignored.
        if (requestCode == REQUEST_CODE_ADD_CARD && resultCode == Activity.RESULT_OK) {
            startActivity(intentResolver.memoIntents.getUploadProfileCardSettingsIntent())
        }
    }

    companion object {
        /**
         * Must match HomeItemsAdapter's offset: 0 is the empty area, 1 the header, posts start at
         * 2.
         */
        private const val FIRST_FEED_ITEM_POSITION = 2
        const val REQUEST_CODE_ADD_CARD = 100
        private const val VIEW_DISPOSABLE_TAG = "home_view"
    }
}
