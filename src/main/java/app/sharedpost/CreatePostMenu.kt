/*
 * Drives the post composer's add menu, a compact closed row and an expanded open row, from one
 * BehaviorSubject that holds whether the menu is open. Clicks on the closed row or its icons push
 * true, and clicks on the message text or touches on the content area push false. Clicks on the
 * open row's icons go to the Listener. A single subscriber to the subject swaps the two rows'
 * visibility and animates the open row's height when opening, and every Rx subscription is passed
 * to the delegated AutoDisposable.
 */
package app.sharedpost

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.jakewharton.rxbinding4.view.clicks
import app.userstatus.UserStatusRepository
import net.eightapp.R
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.feed3.PostComposer

/**
 * 投稿作成画面の追加メニューをつかさどるクラス
 *
 * @param hostView the view which includes the "Add" menu.
 * @param model the data model.
 * @param listener the listener for responding to the user actions.
 */
class CreatePostMenu(
    private val context: Context,
    private val hostView: View,
    model: PostComposer,
    private val listener: Listener,
    private val initiallyOpen: Boolean,
    userStatusStore: UserStatusRepository,
    isEditing: Boolean
) : AutoDisposable by AutoDisposeDelegate() {
    /**
     * Views are looked up lazily from hostView, so each lookup first runs when init touches that
     * view; each id is expected in hostView's hierarchy.
     */
    private val photoLibraryMenuOpenButton by lazy { hostView.findViewById<View>(R.id.photo_button_menu_open) }
    private val urlLinkMenuOpenButton by lazy { hostView.findViewById<View>(R.id.url_button_menu_open) }
    private val mentionMenuOpenButton by lazy { hostView.findViewById<View>(R.id.mention_button_menu_open) }
    private val hiringLinkMenuOpenButton by lazy { hostView.findViewById<View>(R.id.hiring_url_button_menu_open) }
    private val photoLibraryMenuClosedButton by lazy { hostView.findViewById<View>(R.id.photo_button_menu_closed) }
    private val urlLinkMenuClosedButton by lazy { hostView.findViewById<View>(R.id.url_button_menu_closed) }
    private val mentionMenuClosedButton by lazy { hostView.findViewById<View>(R.id.mention_button_menu_closed) }
    private val postAddMenuOpen by lazy { hostView.findViewById<View>(R.id.post_add_menu_open) }
    private val postAddMenuClosed by lazy { hostView.findViewById<View>(R.id.post_add_menu_closed) }
    private val messageEditText by lazy { hostView.findViewById<View>(R.id.edit_text) }
    private val editContentArea by lazy { hostView.findViewById<View>(R.id.edit_content_area) }
    /**
     * Starts false, but init immediately pushes isEditing, so an edit session starts with the menu
     * open.
     */
    private val menuVisibility = BehaviorSubject.createDefault(false)

    /** Whether the add menu is open (saved with the screen's state). */
    val isMenuOpen: BehaviorSubject<Boolean>
        get() = menuVisibility

    init {
        if (isEditing) {
            listener.hideInitialSoftInput()
        }
        // This value is emitted before the rendering subscriber below is attached; BehaviorSubject
        // replays its latest value on subscribe, so that initial state is still rendered.
        menuVisibility.onNext(isEditing)

        // The closed row and its icons only open the menu and never call the listener, so an icon
        // action takes a second click on the open row.
        postAddMenuClosed.clicks()
            .subscribe {
                menuVisibility.onNext(true)
            }
            .let { add(it) }

        photoLibraryMenuClosedButton.clicks()
            .subscribe {
                menuVisibility.onNext(true)
            }
            .let { add(it) }

        photoLibraryMenuOpenButton.clicks()
            .subscribe {
                listener.onPhotoLibraryIconClick()
            }
            .let { add(it) }

        urlLinkMenuClosedButton.clicks()
            .subscribe {
                menuVisibility.onNext(true)
            }
            .let { add(it) }

        urlLinkMenuOpenButton.clicks()
            .subscribe {
                listener.onUrlIconClick()
            }
            .let { add(it) }

        mentionMenuClosedButton.clicks()
            .subscribe {
                menuVisibility.onNext(true)
            }
            .let { add(it) }

        mentionMenuOpenButton.clicks()
            .subscribe {
                listener.onMentionIconClick()
            }
            .let { add(it) }

        hiringLinkMenuOpenButton.clicks()
            .subscribe {
                listener.onHiringUrlIconClick()
            }
            .let { add(it) }

        // Checked once at construction and not re-evaluated if the user status loads later.
        hiringLinkMenuOpenButton.visibility =
            if (userStatusStore.isLoaded()) View.VISIBLE else View.GONE

        // This stream can only hide the button, since a false value never restores it, so after a
        // private feed is seen the button stays hidden.
        model.stateStream()
            .map { it.isPrivateFeed }
            .subscribe { isPrivate ->
                // Hide the hiring link button on a private feed
                if (isPrivate) {
                    hiringLinkMenuOpenButton.visibility = View.GONE
                }
            }
            .let(::add)

        messageEditText.clicks()
            .subscribe {
                menuVisibility.onNext(false)
            }
            .let { add(it) }

        // Returning false leaves the touch unconsumed, so the content area's own touch handling
        // still runs after the menu is closed.
        editContentArea.setOnTouchListener { _, _ ->
            menuVisibility.onNext(false)
            false
        }

        menuVisibility.subscribe { isOpen ->
            if (isOpen) {
                // Opening is posted to the view's message queue and runs later, while closing
                // takes effect at once without animation.
                hostView.post {
                    postAddMenuClosed.visibility = View.GONE
                    postAddMenuOpen.visibility = View.VISIBLE

                    // beginDelayedTransition sits between the two height assignments, so the
                    // change to the open height that follows it is what ChangeBounds animates.
                    postAddMenuOpen.layoutParams.height = hostView.resources.getDimensionPixelSize(
                        R.dimen.activity_create_post_add_menu_line_height
                    )

                    // The transition scene is the whole root view, so other views displaced by the
                    // height change are animated as well.
                    val parent = hostView.rootView as ViewGroup
                    TransitionManager.beginDelayedTransition(parent, ChangeBounds())

                    postAddMenuOpen.layoutParams.height = hostView.resources.getDimensionPixelSize(
                        R.dimen.activity_create_post_add_menu_open_height
                    )
                }
            } else {
                postAddMenuOpen.visibility = View.GONE
                postAddMenuClosed.visibility = View.VISIBLE
            }
        }.let(::add)
    }

    /**
     * Callbacks from the menu to its host: one hides the soft keyboard when starting in edit mode,
     * and the rest fire on clicks of the open row's icons.
     */
    interface Listener {
        fun hideInitialSoftInput()
        fun onPhotoLibraryIconClick()
        fun onUrlIconClick()
        fun onHiringUrlIconClick()
        fun onMentionIconClick()
    }
}
