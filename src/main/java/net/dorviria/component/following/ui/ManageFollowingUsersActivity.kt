/*
 * Shows a list of followed users, lets the user select some and runs unfollowUsersUseCase on the
 * selection from a done menu item. onCreate loads the first page, binds the list to the content
 * view and subscribes to three streams: the count (toolbar title), the selection (menu refresh)
 * and unfollow results (close on success). The selection lives in the injected
 * selectedPersonIdsStorage, so every part of the screen reads that shared value. It is saved to
 * and restored from the instance bundle, and cleared only when the activity really finishes.
 */
package net.dorviria.component.following.ui

import app.view.applyActionBarDefaults
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.feed2.PagedFeedSourceAlt
import following.PersonServiceCall
import following.UnfollowUsersUseCase
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.domain.person.PersonId
import reactive.filterSuccess
import reactive.observeEvents as toObservable
import app.webview.MutableValue
import stream.CountFeed
import app.ui.toggle.FollowingUsersDelegate
import app.view.UiUtils
import app.dispatch5.ProgressType
import app.userstatus.UserStatusRepository

/**
 * Each subscription in onCreate is passed to autoDispose() from the delegate, and dispose() is
 * called at the end of onDestroy.
 */
class ManageFollowingUsersActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var loadFollowingUserListPageUseCase: PagedFeedSourceAlt
    @Inject lateinit var followingUserCountStore: CountFeed
    @Inject lateinit var selectedPersonIdsStorage: MutableValue<List<PersonId>>
    @Inject lateinit var clearFollowingUsersUseCase: PersonServiceCall
    @Inject lateinit var unfollowUsersUseCase: UnfollowUsersUseCase
    @Inject lateinit var userStatusStore: UserStatusRepository
    @Inject lateinit var binder: FollowingUsersDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_manage_following_users)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))

        // Requests page 1 before the list is bound.
        loadFollowingUserListPageUseCase.execute(1)

        // Sets the title once from the current count; later counts arrive through the subscription
        // below.
        applyActionBarDefaults(
                supportActionBar, true,
                UiUtils.getPluralString(this, R.plurals.follow_person_list_navigation_title, followingUserCountStore.getValue())
        )

        // ユーザー一覧にアダプタと空表示を設定
        binder.bindRecyclerView(findViewById<View>(android.R.id.content))

        addChild(binder)

        followingUserCountStore.observeChanges()
                .subscribe {
                    // Each new count re-renders the plural title, so a count of 1 and a count of 5
                    // can pick different plural forms.
                    supportActionBar?.title = UiUtils.getPluralString(this, R.plurals.follow_person_list_navigation_title, it)
                }
                .autoDispose()

        // Any selection change invalidates the menu, so onCreateOptionsMenu runs again and the
        // done button's enabled state follows the selection.
        selectedPersonIdsStorage.observeChanges()
                .subscribe { invalidateOptionsMenu() }
                .autoDispose()

        // フォロー解除が完了したら画面を閉じる
        unfollowUsersUseCase.toObservable()
                .filterSuccess()
                .subscribe { finish() }
                .autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_following_users, menu)
        menu?.also { updateDoneButton(it) }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // isFinishing is false when the activity is destroyed for a configuration change, so the
        // selection and list survive a rotation and are cleared only on a real exit.
        if (isFinishing) {
            /* Activity終了時に1回だけ実行したい処理 */

            // 選択状態クリア
            selectedPersonIdsStorage.accept(emptyList())

            // ユーザー一覧を削除
            clearFollowingUsersUseCase.execute()
        }

        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.done -> {
                // An unauthorized user only gets the error dialog, and nothing is unfollowed.
                if (!userStatusStore.value.isAuthorized()) {
                    DialogShortcuts.showOkWithFragment(
                        supportFragmentManager, null,
                        R.string.common_dialog_activation_error_title, R.string.common_dialog_activation_error_message, ""
                    )
                } else {
                    // Passes the selection as it is right now; the filterSuccess subscription in
                    // onCreate closes the screen once this succeeds.
                    unfollowUsersUseCase.executeWithProgress(selectedPersonIdsStorage.getValue(), ProgressType.DELAYED)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Each parcelable is cast to PersonId. When the bundle has no array under the key, storage
        // is left as it is.
        val personIdList = savedInstanceState.getParcelableArray(SAVE_KEY_SELECTED_PERSON_IDS)
            ?.map { it as PersonId }
        if (personIdList != null) {
            selectedPersonIdsStorage.accept(personIdList)
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super so the selection is added to the bundle the framework has already
        // filled.
        outState.putParcelableArray(SAVE_KEY_SELECTED_PERSON_IDS, selectedPersonIdsStorage.getValue().toTypedArray())
    }

    private fun updateDoneButton(menu: Menu) {
        // Relies on done being the first item of menu_following_users; an empty selection disables
        // it.
        menu.getItem(0).isEnabled = selectedPersonIdsStorage.getValue().isNotEmpty()
    }

    companion object {
        private const val SAVE_KEY_SELECTED_PERSON_IDS = "SAVE_KEY_SELECTED_PERSON_IDS"
    }
}
