/*
 * Shows a card received from another person next to the viewer's own card that was sent back.
 * onCreate inflates the layout and fills the received side once from intent extras. It keeps the
 * sent side in step with the card identification source by subscribing to its changes, seeded with
 * the current value. That subscription is registered with the auto-dispose delegate and released
 * in onDestroy. The close button only finishes, while the profile button opens the person's detail
 * screen and then finishes.
 */
package net.dorviria.component.main.ui.main.welrerioVirtualCard

import app.actionlog.ActionLogger
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.view.CardImageLoader
import dagger.android.support.DaggerAppCompatActivity
import de.hdodenhof.circleimageview.CircleImageView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.deeplink.SearchTextNormalizer.formatDepartmentTitle as joinDepartmentAndTitle
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import app.model4.ShareScope as PersonKind
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.domain.card.CardImage
import app.cardinfo.CardIdentificationInfoSource
import app.cardinfo.MyCardIdentificationInfo
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCard
import net.dorviria.domain.user.UserIcon
import core.option.Some
import app.factory.UserIconBinder

class WelrerioVirtualCardReceivedAndReturnedActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var cardImageLoader: CardImageLoader
    @Inject lateinit var userIconImageBinder: UserIconBinder
    @Inject lateinit var myCardIdentificationInfoStore: CardIdentificationInfoSource
    @Inject lateinit var actionLogger: ActionLogger

    /**
     * Read once on first use; the !! makes a missing extra throw, so the launching intent must
     * carry all three keys from the companion object.
     */
    private val welrerioVirtualCard: WelrerioVirtualCard by lazy {
        intent.getParcelableExtra<WelrerioVirtualCard>(RECEIVE_KEY_WELRERIO_VIRTUAL_CARD)!!
    }

    private val personId: PersonId by lazy {
        intent.getParcelableExtra<PersonId>(RECEIVE_KEY_PERSON_ID)!!
    }

    /**
     * A missing extra comes back null, and casting null to this non-null type throws as well.
     */
    private val personKind: PersonKind by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_PERSON_KIND) as PersonKind
    }

    /**
     * Every view is looked up lazily, so none may be touched before setContentView runs in
     * onCreate, or findViewById finds nothing.
     */
    private val message: TextView by lazy {
        findViewById(R.id.message)
    }

    private val userIcon: CircleImageView by lazy {
        findViewById(R.id.user_icon)
    }

    private val name: TextView by lazy {
        findViewById(R.id.name)
    }

    private val companyName: TextView by lazy {
        findViewById(R.id.company_name)
    }

    private val departmentAndTitle: TextView by lazy {
        findViewById(R.id.department_and_title)
    }

    private val cardImage: DorviRiaView by lazy {
        findViewById(R.id.card_image)
    }

    private val closeButton: TextView by lazy {
        findViewById(R.id.close_text)
    }

    private val openProfileButton: View by lazy {
        findViewById(R.id.show_profile_button)
    }

    private val sentCardCompanyName: TextView by lazy {
        findViewById(R.id.sent_card_company_name)
    }

    private val sentCardDepartment: TextView by lazy {
        findViewById(R.id.sent_card_department)
    }

    private val sentCardTitle: TextView by lazy {
        findViewById(R.id.sent_card_title)
    }

    private val sentCardImage: DorviRiaView by lazy {
        findViewById(R.id.sent_card_image)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_welrerio_virtual_card_received_and_returned)

        // Placed after setContentView so the lazy views resolve against the inflated layout.
        bindReceivedInfo(welrerioVirtualCard)
        closeButton.setOnClickListener { finish() }
        openProfileButton.setOnClickListener {
            startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, personKind))
            finish()
        }
        // startWithItem emits the current value first, so the sent side is filled at once instead
        // of waiting for a change; every emission must be a Some, because the cast throws on
        // anything else.
        myCardIdentificationInfoStore.observeChanges().startWithItem(myCardIdentificationInfoStore.getValue()).subscribe { option ->
            bindReturnedInfo((option as Some<MyCardIdentificationInfo>).value)
        }.autoDispose()
        actionLogger.logIntCode(142002005)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the store subscription so later emissions no longer reach this activity's views.
        dispose()
    }

    private fun bindReceivedInfo(card: WelrerioVirtualCard) {
        message.text = getString(R.string.welrerio_virtual_card_exchanged_title, card.fullName)
        // No profile image falls back to the placeholder icon
        val bitmap = card.profileImageByteArray?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // A null bitmap, whether the bytes were absent or BitmapFactory could not decode them,
        // becomes UserIcon.NoImage.
        userIconImageBinder.bindIcon(userIcon, if (bitmap != null) UserIcon.Bitmap(bitmap) else UserIcon.NoImage, null)
        name.text = card.fullName
        companyName.text = card.companyName
        // Department and title go through the shared formatter with a single space as the
        // separator.
        departmentAndTitle.text = joinDepartmentAndTitle(this, card.department, card.title, " ")
        // Unlike the profile bytes, the front image bytes are non-null, and the decoded result,
        // possibly null, is passed straight on.
        cardImage.setImageBitmap(
            BitmapFactory.decodeByteArray(card.frontCardImageByteArray, 0, card.frontCardImageByteArray.size)
        )
    }

    private fun bindReturnedInfo(info: MyCardIdentificationInfo) {
        sentCardCompanyName.text = info.companyName
        sentCardDepartment.text = info.department
        sentCardTitle.text = info.title

        // A URL image goes to the card loader, and NoImage shows the small placeholder drawable.
        when (val image = info.cardImage) {
            is CardImage.Url -> cardImageLoader.loadCardImageSimple(image, sentCardImage.imageView)
            is CardImage.NoImage -> sentCardImage.imageView.setImageResource(R.drawable.img_business_card_noimage_s)
        }
    }

    /**
     * These are the keys the lazy properties read, so whatever launches this screen must put its
     * extras under these exact strings.
     */
    companion object {
        private const val RECEIVE_KEY_WELRERIO_VIRTUAL_CARD = "RECEIVE_KEY_WELRERIO_VIRTUAL_CARD"
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
        private const val RECEIVE_KEY_PERSON_KIND = "RECEIVE_KEY_PERSON_KIND"
    }
}
