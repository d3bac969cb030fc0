/*
 * Runs a screen for editing the text fields, career dates and card images of a business card,
 * either the user's own card or a friend's card, chosen by the kind passed in the launch Intent. A
 * shared `editingCardInfoStore` holds the card being edited. `onCreate` fills it from the loader,
 * or from the saved instance state after recreation. Its first value is bound into the form once,
 * and every later keystroke or date pick rebuilds the whole `EditingCardInfo` and writes it back.
 * The Done menu item sends the stored card to the update use case for the kind. Success and error
 * events from the update and delete use cases arrive on Rx subscriptions that either finish the
 * activity or show an error dialog.
 */
package net.dorviria.component.personDetail.ui.editCardInfo

import app.actionlog.ActionLogger
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import net.dorviria.common.ui.activities.FlipAnimation as RevealAnimation
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo
import app.dispatch.PersonFavoriteUseCase
import app.card.edit.CardEditUseCase
import app.card.edit.CareerDateFromEditor
import app.card.edit.CareerDateToEditor
import app.card.edit.EditingCardInfoUpdater
import app.card.edit.EditingCardLoader
import app.card.edit.EditingCardSaver
import app.profile.card.CardImageUrlSource
import app.profile.card.ProfileKind as EditCardKind
import app.profile.card.EmailAuthAction as Reason
import app.model4.CardSide
import app.model4.ImageFilter
import app.model4.ImageSize
import app.model4.ShareScope
import com.android.volley.VolleyError
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.android.support.DaggerAppCompatActivity
import app.deeplink.DateFormatter
import reactive.observeEvents
import extensions.shouldShowReading
import app.image.glide.ImageLoader2
import app.image.glide.ResourceImageCallback
import io.reactivex.rxjava3.core.Observable
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DatePickerDialogFragment
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import net.dorviria.domain.onboarding.CareerDate
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import core.option.None
import core.option.Option
import core.option.Some
import app.person2.PhoneNumberKind
import app.webview.ValueSource
import app.webview.observables
import app.dispatch5.save
import app.dispatch5.ProgressType
import app.dispatch5.UseCase
import app.view.UiUtils
import viewutils.updateVisibility
import java.util.Calendar
import javax.inject.Inject

class EditCardInfoActivity : DaggerAppCompatActivity(), DatePickerDialogFragment.Callbacks, AlertDialogFragment.DialogCallbacks, AutoDisposable by AutoDisposeDelegate() {

    /**
     * Dagger fills these fields from inside `super.onCreate`, so none of them may be read before
     * that call at the top of `onCreate`.
     */
    @Inject
    lateinit var updateFriendCardUseCase: EditingCardInfoUpdater
    @Inject
    lateinit var updateMyCardUseCase: CardEditUseCase
    @Inject
    lateinit var deleteCardUseCase: PersonFavoriteUseCase
    /**
     * Shared editing state: the loader and saver use cases write into it, and this activity reads
     * it through `getValue()` and `observables()`. Every `getOrThrow()` in this class requires it
     * to already hold `Some`.
     */
    @Inject
    lateinit var editingCardInfoStore: ValueSource<Option<EditingCardInfo>>
    @Inject
    lateinit var initializeCardInfoStorageUseCase: EditingCardLoader
    @Inject
    lateinit var updateCardInfoStorageUseCase: EditingCardSaver
    @Inject
    lateinit var updateEditingCareerFromDateUseCase: CareerDateFromEditor
    @Inject
    lateinit var updateEditingCareerToDateUseCase: CareerDateToEditor
    @Inject
    lateinit var eightImageLoader: ImageLoader2
    @Inject
    lateinit var activityIntentResolver: NavigationIntents
    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * The three launch arguments are read lazily from the extras that `newIntent` puts in. A
     * missing or wrongly typed extra fails only on first access, through `!!` or the cast.
     */
    internal val cardId: CardId by lazy { intent.getParcelableExtra<CardId>(RECEIVE_KEY_CARD_ID)!! }
    private val editCardKind: EditCardKind by lazy { intent.getSerializableExtra(RECEIVE_KEY_EDIT_CARD_KIND) as EditCardKind }
    private val reason: Reason by lazy { intent.getSerializableExtra(RECEIVE_KEY_REASON) as Reason }

    /**
     * These view lookups are lazy and run on first use, so they must not be touched before
     * `setContentView` in `onCreate`.
     */
    private val reverseButton by lazy { findViewById<ImageView>(R.id.card_edit_image_reverse) }
    private val frontCardImageView by lazy { findViewById<PhotoView>(R.id.card_edit_image_front) }
    private val backCardImageView by lazy { findViewById<PhotoView>(R.id.card_edit_image_back) }

    private val nameReadingLabelTextView by lazy { findViewById<TextView>(R.id.card_name_reading_label) }
    private val nameEditText by lazy { findViewById<EditText>(R.id.card_name_edit) }
    private val nameReadingEditText by lazy { findViewById<EditText>(R.id.card_name_reading_edit) }
    private val companyNameLabelTextView by lazy { findViewById<TextView>(R.id.card_name_reading_label) }
    private val companyNameEditText by lazy { findViewById<EditText>(R.id.card_company_edit) }
    private val companyNameReadingEditText by lazy { findViewById<EditText>(R.id.card_company_reading_edit) }
    private val departmentEditText by lazy { findViewById<EditText>(R.id.card_department_edit) }
    private val titleEditText by lazy { findViewById<EditText>(R.id.card_title_edit) }
    private val mailEditText by lazy { findViewById<EditText>(R.id.card_mail_edit) }
    private val companyPhoneNumberEditText by lazy { findViewById<EditText>(R.id.card_tel1_edit) }
    private val departmentPhoneNumberEditText by lazy { findViewById<EditText>(R.id.card_tel2_edit) }
    private val directPhoneNumberEditText by lazy { findViewById<EditText>(R.id.card_tel3_edit) }
    private val companyFaxNumberEditText by lazy { findViewById<EditText>(R.id.card_tel4_edit) }
    private val phoneNumberEditText by lazy { findViewById<EditText>(R.id.card_tel5_edit) }
    private val postCodeEditText by lazy { findViewById<EditText>(R.id.card_postal_edit) }
    private val addressEditText by lazy { findViewById<EditText>(R.id.card_address_edit) }
    private val urlEditText by lazy { findViewById<EditText>(R.id.card_url_edit) }
    private val careerFromEditText by lazy { findViewById<EditText>(R.id.card_carrier_from_edit) }
    private val careerToEditText by lazy { findViewById<EditText>(R.id.card_carrier_to_edit) }
    private val rotateButton by lazy { findViewById<TextView>(R.id.activity_card_edit_rotate_button) }
    private val deleteButton by lazy { findViewById<MaterialButton>(R.id.deleteButton) }
    /**
     * Holds the text fields registered by `setEditText` during `bindCardInfo`, 15 in all.
     * `isNoInputError` checks them, and each has its own text-change subscription. The career date
     * fields are not in this list.
     */
    private val editTexts = mutableListOf<EditText>()

    // --------------------------------------------------------------------------------------------
    // ライフサイクル
    // --------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger injection happens inside this call, so it must precede any use of the injected
        // fields below.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_card_edit_info_layout)
        setSupportActionBar(findViewById(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.profile_item_card_info_title)
        // `setFocus` reads only the `reason` extra, so it can run before any card data has loaded.
        setFocus()

        // cardInfo
        editingCardInfoStore.observables()
            .filter { it is Some }
            .take(1)
            .subscribe { cardInfo ->
                when (cardInfo) {
                    None -> Unit
                    is Some -> {
                        bindCardInfo(cardInfo.value)
                        loadCardImage()
                    }
                }
            }
            .autoDispose()

        // After recreation the saved card is written back to the store instead of reloading it, so
        // edits not yet sent survive a configuration change or process restore.
        val savedCardInfo = savedInstanceState?.getParcelable<EditingCardInfo>(KEY_CARD_INFO)
        if (savedCardInfo == null) {
            initializeCardInfoStorageUseCase.execute(cardId, editCardKind)
        } else {
            updateCardInfoStorageUseCase.save(savedCardInfo)
        }

        // 更新・削除の完了イベントをまとめて購読
        Observable.merge(
            updateFriendCardUseCase.observeEvents().toObservable(),
            updateMyCardUseCase.observeEvents().toObservable(),
            deleteCardUseCase.observeEvents().toObservable()
        )
            .bindTo(this)
            .filter { it is UseCase.UseCaseEvent.Success<*> }
            .cast(UseCase.UseCaseEvent.Success::class.java)
            .subscribe { event ->
                val useCase = event.useCase
                // Edits to the user's own card log an action code, and may show a toast decided by
                // the result's `diff` and the launch reason.
                if (useCase is CardEditUseCase) {
                    actionLogger.logIntCode(163050010)
                    val kind = (event.result as CardEditUseCase.Result).diff
                    showToastOrUnit(kind)
                } else if (useCase !is EditingCardInfoUpdater && useCase is PersonFavoriteUseCase) {
                    val folderString = getString(R.string.people_details_nouser_card_date_edit_delete_toast)
                    Handler(Looper.getMainLooper()).post { Toast.makeText(this, folderString, Toast.LENGTH_SHORT).show() }
                }

                // Every success event from any of the three merged use cases closes the screen
                // with `RESULT_OK`.
                finishOK()
            }
            .autoDispose()

        // Only the two update use cases report errors here. An error shows an alert but leaves the
        // activity open with its edits intact.
        Observable.merge(
            updateFriendCardUseCase.observeEvents().toObservable(),
            updateMyCardUseCase.observeEvents().toObservable()
        )
            .bindTo(this)
            .filter { it is UseCase.UseCaseEvent.Error }
            .subscribe { showErrorAlert() }
            .autoDispose()

        // The reading fields and their labels are shown or hidden together, following
        // `shouldShowReading()`.
        nameReadingLabelTextView.updateVisibility(shouldShowReading())
        nameReadingEditText.updateVisibility(shouldShowReading())

        companyNameLabelTextView.updateVisibility(shouldShowReading())
        companyNameReadingEditText.updateVisibility(shouldShowReading())

        rotateButton.setOnClickListener { showRotateAlert() }

        // Deleting is offered only for a friend's card; the button stays hidden when editing the
        // user's own card.
        deleteButton.updateVisibility(visibility = editCardKind == EditCardKind.FRIEND)
        deleteButton.setOnClickListener { showDeleteAlert() }

        reverseButton.setOnClickListener { onClickReverse() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription registered through `autoDispose()`, including the per-field
        // text watchers added in `bindCardInfo`.
        dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved if the store is still None, which can happen when the activity is stopped
        // before the first load emits.
        editingCardInfoStore.getValue().getOrNull()?.let { outState.putParcelable(KEY_CARD_INFO, it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any return from the rotate screen reloads both images, whatever the result code, so
            // a rotated side is fetched again.
            RESULT_CODE_CARD_IMAGE_ROTATE_ACTIVITY -> loadCardImage()
        }
    }

    // --------------------------------------------------------------------------------------------
    // 初期化関連
    // --------------------------------------------------------------------------------------------

    private fun bindCardInfo(cardInfo: EditingCardInfo) {

        // Clears the list first so that repeated binding would not register the same field twice;
        // `setEditText` re-adds each one as it fills it.
        editTexts.clear()
        cardInfo.apply {
            setEditText(nameEditText, name)
            setEditText(nameReadingEditText, nameReading)
            setEditText(companyNameEditText, companyName)
            setEditText(companyNameReadingEditText, companyNameReading)
            setEditText(departmentEditText, department)
            setEditText(titleEditText, title)
            setEditText(mailEditText, mail)
            setEditText(companyPhoneNumberEditText, companyPhoneNumber.number)
            setEditText(departmentPhoneNumberEditText, departmentPhoneNumber.number)
            setEditText(directPhoneNumberEditText, directPhoneNumber.number)
            setEditText(companyFaxNumberEditText, companyFaxNumber.number)
            setEditText(phoneNumberEditText, phoneNumber.number)
            setEditText(postCodeEditText, postCode)
            setEditText(addressEditText, address)
            setEditText(urlEditText, url)
        }

        // RxBinding's `textChanges()` emits the current text when subscribed, so `skip(1)` drops
        // that initial value. After that, each edit in any field rebuilds the full card from all
        // fields and saves it to the store.
        editTexts.forEach { editText ->
            editText.textChanges()
                .skip(1)
                .subscribe { updateCardInfoStorageUseCase.save(createCardInfo()) }
                .autoDispose()
        }

        // The date fields are display-only here. They are changed through the date picker
        // callback, not by typing, which is why they are not registered in `editTexts`.
        careerFromEditText.setText(cardInfo.dateFrom.format(this))
        careerToEditText.setText(cardInfo.dateTo.format(this))

        val careerDateLayout = findViewById<View>(R.id.card_carrier_date_layout)
        // `toPersonKind` below is a `when` expression with no `else`, so `MY_PROFILE` and `FRIEND`
        // are the only kinds. Career dates are editable only for the user's own card.
        when (editCardKind) {
            EditCardKind.MY_PROFILE -> {
                careerDateLayout.visibility = View.VISIBLE
                careerFromEditText.setOnClickListener {
                    // The picker opens at the date held in the `cardInfo` passed to this bind,
                    // which is captured by the click listener.
                    DatePickerDialogFragment.newInstance(cardInfo.dateFrom.toDate()).show(supportFragmentManager, DIALOG_KEY_DATE_PICKER_FROM)
                }
                careerToEditText.setOnClickListener {
                    DatePickerDialogFragment.newInstance(cardInfo.dateTo.toDate()).show(supportFragmentManager, DIALOG_KEY_DATE_PICKER_TO)
                }
            }
            EditCardKind.FRIEND -> {
                careerDateLayout.visibility = View.GONE
            }
        }
    }

    /**
     * フォーム入力値と中間ストレージの値から編集中の名刺情報を生成する
     */
    private fun createCardInfo() = editingCardInfoStore.getValue().getOrThrow().let { cardInfo ->
        EditingCardInfo(
            personId = cardInfo.personId,
            name = nameEditText.text.toString(),
            nameReading = nameReadingEditText.text.toString(),
            companyName = companyNameEditText.text.toString(),
            companyNameReading = companyNameReadingEditText.text.toString(),
            department = departmentEditText.text.toString(),
            title = titleEditText.text.toString(),
            mail = mailEditText.text.toString(),
            companyPhoneNumber = PhoneNumber(PhoneNumberKind.COMPANY, companyPhoneNumberEditText.text.toString()),
            departmentPhoneNumber = PhoneNumber(PhoneNumberKind.DEPARTMENT, departmentPhoneNumberEditText.text.toString()),
            titlePhoneNumber = PhoneNumber(PhoneNumberKind.COMPANY, companyPhoneNumberEditText.text.toString()),
            directPhoneNumber = PhoneNumber(PhoneNumberKind.DIRECT, directPhoneNumberEditText.text.toString()),
            companyFaxNumber = PhoneNumber(PhoneNumberKind.COMPANY, companyFaxNumberEditText.text.toString()),
            phoneNumber = PhoneNumber(PhoneNumberKind.MOBILE, phoneNumberEditText.text.toString()),
            postCode = postCodeEditText.text.toString(),
            address = addressEditText.text.toString(),
            url = urlEditText.text.toString(),
            dateFrom = cardInfo.dateFrom,
            dateTo = cardInfo.dateTo
        )
    }

    // --------------------------------------------------------------------------------------------
    // イベント検知時のコールバック
    // --------------------------------------------------------------------------------------------

    override fun onDatePickerDialogClicked(tag: String?, bundle: Bundle?, requestCode: Int) {
        // A null bundle means no date was delivered, so the callback returns without any change.
        val cal = bundle?.let {
            val y = it.getInt("year", DEFAULT_YEAR)
            // The picker reports months zero-based, as `Calendar` does, and `CareerDate` takes
            // them one-based. For example, a bundle month of 3 becomes 4, and the defaults give
            // day 1 of the first month of the current year.
            val m = it.getInt("month", DEFAULT_MONTH) + 1
            val d = it.getInt("day", DEFAULT_DAY)
            CareerDate(y, m, d)
        } ?: return

        if (tag == DIALOG_KEY_DATE_PICKER_FROM || tag == DIALOG_KEY_DATE_PICKER_TO) {
            // The range check runs only when the store holds a card. Because `after()` is strict,
            // equal From and To dates are accepted.
            val editingCardInfo = editingCardInfoStore.getValue().getOrNull()
            if (editingCardInfo != null) {
                if (tag == DIALOG_KEY_DATE_PICKER_TO) {
                    // A To date earlier than the stored From date is rejected with an alert, and
                    // nothing is saved or shown.
                    val fromDate = editingCardInfo.dateFrom.toDate()
                    if (fromDate != null && fromDate.after(cal.toDate())) {
                        showDateErrorAlert()
                        return
                    }
                } else if (tag == DIALOG_KEY_DATE_PICKER_FROM) {
                    // Symmetric check for the From picker: a From later than the stored To is
                    // rejected. An unset date on the other side, where `toDate()` returns null,
                    // skips the check.
                    if (editingCardInfo.dateTo.toDate() != null && cal.toDate()!!.after(editingCardInfo.dateTo.toDate())) {
                        showDateErrorAlert()
                        return
                    }
                }
            }

            if (tag == DIALOG_KEY_DATE_PICKER_TO) {
                careerToEditText.setText(DateFormatter.format(cal.toDate()!!, this))
                // The date goes through its own editor use case before the full card is rebuilt
                // from the store. This order lets `createCardInfo`, which copies dates from the
                // store, pick up a new date if that editor writes into the store.
                updateEditingCareerToDateUseCase.save(cal)
            } else if (tag == DIALOG_KEY_DATE_PICKER_FROM) {
                careerFromEditText.setText(DateFormatter.format(cal.toDate()!!, this))
                updateEditingCareerFromDateUseCase.save(cal)
            }

            updateCardInfoStorageUseCase.save(createCardInfo())
        }
    }

    override fun onDatePickerDialogCancelled(tag: String?, bundle: Bundle?) {}

    override fun onDialogClicked(tag: String?, bundle: Bundle?, which: Int, dialogResult: Boolean) {
        // Handles the item chosen in the image menu opened by `showRotateAlert`: index 0 opens the
        // image viewer, 1 rotates the front side and 2 rotates the back side.
        if (tag == DIALOG_KEY_TAP_IMAGE) {
            val card = editingCardInfoStore.getValue().getOrThrow()
            when (which) {
                0 -> {
                    // The URL source depends on the card kind: the user's own card source, or a
                    // friend source keyed by the stored card's person id.
                    val imageService: CardImageUrlSource = if (editCardKind == EditCardKind.MY_PROFILE) {
                        CardImageUrlSource.MyCardImageSource
                    } else {
                        CardImageUrlSource.PersonalCardSourceFriend(PersonId(card.personId.value))
                    }

                    // Both sides are requested at `LARGE` size for the full viewer, while
                    // `loadCardImage` uses `MEDIUM` for the in-form previews.
                    val frontCard = imageService.cardUrl(cardId, CardSide.FRONT, ImageSize.LARGE, ImageFilter.NONE, true)
                    val backCard = imageService.cardUrl(cardId, CardSide.BACK, ImageSize.LARGE, ImageFilter.NONE, false)

                    val dualCardIntent = activityIntentResolver.profileIntents.cardImages(frontCard, backCard)
                    startActivity(dualCardIntent)
                }
                1, 2 -> {
                    val cardSide = if (which == 1) CardSide.FRONT else CardSide.BACK
                    val activityIntent = activityIntentResolver.mainIntents.newCardImageRotateIntent(cardSide, editCardKind.toPersonKind(), cardId, card.personId)
                    // Started for a result so that `onActivityResult` can reload the images under
                    // the matching request code.
                    startActivityForResult(activityIntent, RESULT_CODE_CARD_IMAGE_ROTATE_ACTIVITY)
                }
            }
        } else if (tag == DIALOG_KEY_CONFIRM_DELETE) {
            // Only the positive button deletes. The outcome arrives through the merged success
            // subscription in `onCreate`, which shows a toast and finishes.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                deleteCardUseCase
                    .executeWithProgress(editingCardInfoStore.getValue().getOrThrow().personId, false, ProgressType.DELAYED, true)
            }
        }
    }

    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_done)?.let {
            // Done stays disabled while any registered field carries an `EditText` error. Before
            // the first bind the list is empty, so it is enabled.
            it.isEnabled = isNoInputError()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
                return true
            }
            R.id.menu_done -> {
                when (editCardKind) {
                    // The update runs asynchronously and the activity is not finished here;
                    // success or error is handled by the subscriptions set up in `onCreate`. Only
                    // the own-card update receives the launch `reason`.
                    EditCardKind.MY_PROFILE -> updateMyCardUseCase.executeWithProgress(cardId, editingCardInfoStore.getValue().getOrThrow(), reason, ProgressType.DELAYED, true)
                    EditCardKind.FRIEND -> updateFriendCardUseCase.executeWithProgress(cardId, editingCardInfoStore.getValue().getOrThrow(), ProgressType.DELAYED, true)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun finishOK() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    // --------------------------------------------------------------------------------------------
    // カスタムメソッド
    // --------------------------------------------------------------------------------------------

    private fun setEditText(editText: EditText, text: String?) {
        // Sets the text before the field is added to the list, and `bindCardInfo` subscribes to
        // text changes only after all fields are filled, so these `setText` calls trigger no
        // saves.
        editText.setText(text)
        editTexts.add(editText)
    }

    private fun setFocus() {
        when (reason) {
            // When launched to fix the email address used for authentication, the mail field gets
            // focus; every other reason leaves focus as the layout sets it.
            Reason.EDIT_EMAIL_ADDRESS_FOR_AUTHENTICATION -> mailEditText.requestFocus()
            else ->
                null
        }
    }

    private fun isNoInputError(): Boolean {
        // Returns at the first field whose error is set, and returns true when none has one.
        editTexts.forEach { editText ->
            if (editText.error != null) {
                return false
            }
        }
        return true
    }

    /**
     * 名刺画像読み込み
     */
    private fun loadCardImage() {
        // Requires the store to hold a card; it is called after binding and after returning from
        // the rotate screen.
        val editingCardInfo = editingCardInfoStore.getValue().getOrThrow()

        val frontImageService: CardImageUrlSource = if (editCardKind == EditCardKind.MY_PROFILE) {
            CardImageUrlSource.MyCardImageSource
        } else {
            CardImageUrlSource.PersonalCardSourceFriend(PersonId(editingCardInfo.personId.value))
        }
        // Both sides use the same URL source and differ only in the `CardSide` and the final
        // boolean flag.
        val backCardImageService: CardImageUrlSource = frontImageService
        val frontImageUrl = frontImageService.cardUrl(cardId, CardSide.FRONT, ImageSize.MEDIUM, ImageFilter.NONE, true).url
        val backImageUrl = backCardImageService.cardUrl(cardId, CardSide.BACK, ImageSize.MEDIUM, ImageFilter.NONE, false).url

        // 前回の読み込みが残っていれば取り消す
        val prevFrontImageResponse = frontCardImageView.tag as? ImageLoader2.ImageResponse
        prevFrontImageResponse?.clear()

        val prevBackImageResponse = backCardImageView.tag as? ImageLoader2.ImageResponse
        prevBackImageResponse?.clear()

        // The front side uses a ready-made callback with the same placeholder drawable given
        // twice. The back side needs custom handling, which `createBackImageLisnner` provides.
        val frontImageLisnner = ResourceImageCallback(R.drawable.no_image_bc_network, frontCardImageView, R.drawable.no_image_bc_network)

        val backImageListener = createBackImageLisnner()

        val frontRequest = eightImageLoader.loadCached(frontImageUrl, frontImageLisnner, true)
        val backRequest = eightImageLoader.loadCached(backImageUrl, backImageListener, true)

        // Each request is kept in its view's tag, so the next call to this method can find it and
        // clear it before loading again.
        frontCardImageView.tag = frontRequest
        backCardImageView.tag = backRequest
    }

    /**
     * reverseButtonをクリックしたときの処理
     * 表クリック->裏と裏クリック->表を行き来するためのボタンのクリックイベント
     */
    private fun onClickReverse() {
        // Visibility of the front view decides the direction: a visible front plays the animation
        // forward, otherwise it is reversed.
        val isSideFront = frontCardImageView.visibility == View.VISIBLE
        // The pivot is the centre of the back view, for example (300, 180) for a 600×360 view.
        val animation = RevealAnimation(frontCardImageView, backCardImageView, backCardImageView.width / 2, backCardImageView.height / 2)
        if (isSideFront) {
            // 0->1
        } else {
            // 1->0
            animation.reverse()
        }
        // The animation runs on the container that holds both image views rather than on either
        // view alone.
        findViewById<View>(R.id.card_edit_image_container).startAnimation(animation)
    }

    private fun createBackImageLisnner(): ImageLoader2.ImageLoadCallback {
        return object : ImageLoader2.ImageLoadCallback {

            override fun onImageResponse(imageContainer: ImageLoader2.ImageResponse, isImmediate: Boolean) {
                val bitmap = imageContainer.bitmap
                // A null bitmap, or one only 1 pixel wide or high, is treated as having no back
                // image. Only a real back image makes the reverse button visible, so the flip is
                // offered only when there is something to flip to.
                if (bitmap != null && bitmap.width > 1 && bitmap.height > 1) {
                    backCardImageView.setImageBitmap(imageContainer.bitmap)
                    reverseButton.visibility = View.VISIBLE
                } else {
                    // 裏面画像のない場合
                    backCardImageView.setImageResource(R.drawable.no_image_bc_network)
                }
            }

            override fun onErrorResponse(error: VolleyError) {
                // A failed back-image load shows the same placeholder used when the card has no
                // back side.
                backCardImageView.setImageResource(R.drawable.no_image_bc_network)
            }
        }
    }

    // --------------------------------------------------------------------------------------------
    // ダイアログ
    // --------------------------------------------------------------------------------------------

    private fun showToastOrUnit(kind: CardEditUseCase.Result.Diff) {
        // A toast appears only when the screen was opened for the authentication email and the
        // update reports that the email address changed. Every other case shows nothing before the
        // activity finishes.
        when (reason) {
            Reason.EDIT_EMAIL_ADDRESS_FOR_AUTHENTICATION -> {
                if (kind == CardEditUseCase.Result.Diff.EMAIL_ADDRESS) {
                    val folderString = getString(R.string.edit_card_info_verification_email_sent)
                    Handler(Looper.getMainLooper()).post { Toast.makeText(this, folderString, Toast.LENGTH_SHORT).show() }
                }
            }
            else -> null
        }
    }

    private fun showDeleteAlert() {
        // The user's choice comes back through `onDialogClicked` under the
        // `DIALOG_KEY_CONFIRM_DELETE` tag.
        AlertDialogFragment.Builder()
            .setTitleId(R.string.common_action_confirmation)
            .setMessageId(R.string.people_details_nouser_card_date_edit_delete_operation_check)
            .setPositiveButtonTextId(R.string.common_action_ok)
            .setNegativeButtonTextId(R.string.common_action_cancel)
            .setBundle(null)
            .setRequestCode(0)
            .build()
            .show(supportFragmentManager, DIALOG_KEY_CONFIRM_DELETE)
    }

    private fun showRotateAlert() {
        // This is a list dialog; the index of the tapped item arrives as `which` in
        // `onDialogClicked` under `DIALOG_KEY_TAP_IMAGE`.
        AlertDialogFragment.Builder()
            .setItemsId(R.array.v8_activity_card_edit_dialog_items_card_image_functions_strings)
            .setCancelable(true)
            .setNegativeButtonTextId(R.string.v8_dialog_button_cancel_string)
            .build()
            .show(supportFragmentManager, DIALOG_KEY_TAP_IMAGE)
    }

    private fun showErrorAlert() {
        // `onDialogClicked` has no branch for `DIALOG_KEY_ERROR`, so pressing OK only dismisses
        // the dialog and the form stays open.
        AlertDialogFragment.Builder()
            .setTitleId(R.string.v8_dialog_title_error_string)
            .setMessageId(R.string.v8_activity_card_edit_dialog_error_finish)
            .setPositiveButtonTextId(R.string.common_action_ok)
            .setBundle(null)
            .setRequestCode(0)
            .build()
            .show(supportFragmentManager, DIALOG_KEY_ERROR)
    }

    private fun showDateErrorAlert() {
        // The "error" tag is not handled in `onDialogClicked`, so this alert only informs the
        // user; the rejected date has already been discarded.
        AlertDialogFragment.Builder()
            .setTitleId(R.string.v8_dialog_title_error_string)
            .setMessageId(R.string.v8_activity_card_edit_dialog_error_date_string)
            .setPositiveButtonTextId(R.string.v8_dialog_button_ok_string)
            .build()
            .show(supportFragmentManager, "error")
    }

    /**
     * Maps the edit kind to the share scope that the rotate screen's Intent expects.
     */
    private fun EditCardKind.toPersonKind() = when (this) {
        EditCardKind.MY_PROFILE -> ShareScope.ME
        EditCardKind.FRIEND -> ShareScope.FRIEND
    }

    companion object {

        private const val RECEIVE_KEY_CARD_ID = "RECEIVE_KEY_CARD_ID"
        private const val RECEIVE_KEY_EDIT_CARD_KIND = "RECEIVE_KEY_EDIT_CARD_KIND"
        private const val RECEIVE_KEY_REASON = "RECEIVE_KEY_REASON"

        private const val KEY_CARD_INFO = "KEY_CARD_INFO"

        /**
         * Used as the request code for the rotate screen and matched in `onActivityResult`.
         */
        private const val RESULT_CODE_CARD_IMAGE_ROTATE_ACTIVITY = 2

        private const val DIALOG_KEY_DATE_PICKER_FROM = "DIALOG_KEY_DATE_PICKER_FROM"
        private const val DIALOG_KEY_DATE_PICKER_TO = "DIALOG_KEY_DATE_PICKER_TO"
        private const val DIALOG_KEY_CONFIRM_DELETE = "DIALOG_KEY_CONFIRM_DELETE"
        private const val DIALOG_KEY_ERROR = "DIALOG_KEY_ERROR"
        private const val DIALOG_KEY_TAP_IMAGE = "DIALOG_KEY_TAP_IMAGE"

        /**
         * Evaluated once, when the companion object is initialized, so it holds the year current
         * at that moment.
         */
        private val DEFAULT_YEAR = Calendar.getInstance().get(Calendar.YEAR)
        private const val DEFAULT_MONTH = 0
        private const val DEFAULT_DAY = 1

        /**
         * Builds the launch Intent with all three extras the activity reads lazily. The `CardId`
         * goes in as a Parcelable, and the kind and reason as Serializables, matching the getters
         * used on read.
         */
        fun newIntent(context: Context, cardId: CardId, editCardKind: EditCardKind, reason: Reason) =
            Intent(context, EditCardInfoActivity::class.java).apply {
                    putExtra(RECEIVE_KEY_CARD_ID, cardId)
                    putExtra(RECEIVE_KEY_EDIT_CARD_KIND, editCardKind)
                    putExtra(RECEIVE_KEY_REASON, reason)
                }
    }
}
