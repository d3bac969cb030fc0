/*
 * Shows the result of an online card exchange for one person and lets the user close it or open
 * that person's profile. onCreate inflates the layout, wires the two buttons, then subscribes to
 * the person source so that bind fills the screen on each emitted person. The exchange status
 * comes from a parcelable intent extra, read once on first use; its subtype picks which message is
 * shown. The subscription is registered through the AutoDispose delegate and released in
 * onDestroy.
 */
package net.dorviria.component.myPage.ui.exchangeCard

import app.actionlog.ActionLogger
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.cytatia.OnlineExchangedPerson
import app.cytatia.OnlineExchangedPersonSource
import dagger.android.support.DaggerAppCompatActivity
import de.hdodenhof.circleimageview.CircleImageView
import app.gesture.*
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus
import core.option.None
import core.option.Some
import app.model4.ShareScope
import app.factory.UserIconBinder as UserIconImageBinder
import app.view.CardImageLoader
import app.view.TextViewHelper

class OnlineExchangedPersonViewActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var cardImageLoader: CardImageLoader

    @Inject
    internal lateinit var onlineExchangedPersonStore: OnlineExchangedPersonSource

    @Inject
    lateinit var userIconImageBinder:UserIconImageBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_online_exchanged_person_view)

        // Logs the action code before finishing, so the log call runs even though the activity is
        // going away.
        findViewById<View>(R.id.close_button).setOnClickListener {
            actionLogger.logIntCode(142001008)

            finish()
        }
        // Opens the detail screen for the person id in the status extra, scoped to
        // ShareScope.EIGHT_USER.
        findViewById<Button>(R.id.view_profile_button).setOnClickListener {
            actionLogger.logIntCode(142001007)

            startActivity(
                activityIntentResolver.cardIntents.buildPersonDetailIntent(
                    successStatus.personId,
                    ShareScope.EIGHT_USER
                )
            )
        }
        // Each emission redraws every field, so bind must handle being called repeatedly on the
        // same views.
        onlineExchangedPersonStore.observeChanges().subscribe {
            bind(it)
        }.autoDispose()
    }

    /**
     * The intent must carry this extra; if it is missing, the !! throws on first access, which can
     * be bind or the profile button.
     */
    val successStatus : OnlineCytaTiaStatus.Success by lazy {
        intent.getParcelableExtra<OnlineCytaTiaStatus.Success>(EXTRA_KEY_ONLINE_CARD_EXCHANGE_STATUS)!!
    }

    private fun bind(person: OnlineExchangedPerson) {
        // The status subtype picks the message string, and the person's user name fills it in. For
        // example, EXCHANGE gives the just-exchanged message.
        findViewById<TextView>(R.id.message).text = when(successStatus) {
            is OnlineCytaTiaStatus.Success.ALREADY_LINKED ->
                getString(R.string.online_card_already_exchanged_message, person.userName)

            is OnlineCytaTiaStatus.Success.EXCHANGE ->
                getString(R.string.online_card_just_exchanged_message, person.userName)
            is OnlineCytaTiaStatus.Success.SAVE_AS_FRIEND ->
                getString(R.string.online_card_registerd_as_friend_card_message, person.userName)
        }
        findViewById<TextView>(R.id.name).text = person.userName
        // Puts the link-status icon on the right side of the name.
        TextViewHelper.setRightDrawable(
            findViewById<TextView>(R.id.name),
            person.linkStatusIcon.iconResId
        )
        findViewById<TextView>(R.id.company_name).text = person.companyName
        findViewById<TextView>(R.id.department_and_title).text = person.departmentAndTitle

        val userIconView = findViewById<CircleImageView>(R.id.user_icon)
        // None hides the icon view. Some makes it visible again before binding, since an earlier
        // bind may have hidden it.
        when(val icon = person.userIcon){

            None -> userIconView.visibility = View.GONE
            is Some -> {
                userIconView.visibility = View.VISIBLE
                userIconImageBinder.bindIcon(userIconView, icon.value, null)
            }
        }

        // Cancels any load still running on the view before starting this person's image, since
        // bind can run more than once.
        val cardImageView = findViewById<DorviRiaView>(R.id.card_image).also {
            it.cancelImageLoad()
        }
        // The handle returned by the loader is kept in the view's tag.
        cardImageView.tag = cardImageLoader.loadCardImage(person.cardImage,
            cardImageView
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // dispose runs after super.onDestroy and ends the subscription, so bind is not called on a
        // destroyed activity.
        dispose()
    }

    companion object{
        /**
         * The key's value is the same as its name. Whoever builds the intent must use this exact
         * string.
         */
        private const val EXTRA_KEY_ONLINE_CARD_EXCHANGE_STATUS = "EXTRA_KEY_ONLINE_CARD_EXCHANGE_STATUS"
    }
}
