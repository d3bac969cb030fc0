/*
 * Shows the first card-settings step: three selectable career-period rows, a preview of the
 * scanned card photo and a next button. A tap on a row only passes a period to
 * updateProfileCardSettingKindUseCase. The check marks and the next button are redrawn only from
 * what selectedCardRegistrationKindStore emits, observed on the main thread. Both subscriptions
 * are registered with autoDispose and disposed in onDestroyView, so each view creation starts
 * fresh ones.
 */
package net.dorviria.component.upload_card.ui.settings

import app.actionlog.ActionLogger
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.cardregistration.CardRegistrationKindStore
import career.CareerPeriod
import com.google.android.material.button.MaterialButton
import dagger.android.support.DaggerFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import core.option.None
import core.option.Option
import core.option.Some
import app.photos.PhotoDataList
import rxinterop.toObservable
import onboarding.settings.ActionBarTitleView
import onboarding.settings.CardCheckListNavigator
import app.webview.ValueSource

class UploadProfileCardSettingsFirstFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {

    companion object {
        @JvmStatic
        fun newInstance() = UploadProfileCardSettingsFirstFragment()
    }

    @Inject
    lateinit var setActionBarTitleActionAction: ActionBarTitleView

    @Inject
    lateinit var selectedCardRegistrationKindStore: @JvmSuppressWildcards ValueSource<Option<CareerPeriod>>

    @Inject
    lateinit var updateProfileCardSettingKindUseCase: CardRegistrationKindStore

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var photoDataStore: PhotoDataList

    @Inject
    lateinit var firstSettingAction: CardCheckListNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val baseView = inflater.inflate(
            R.layout.fragment_upload_profile_card_settings_first,
            container,
            /* attachToRoot = */false
        )
        val nextButton: MaterialButton = baseView.findViewById(R.id.next_button)
        val currentMainView = CheckableActionView(
            baseView.findViewById(R.id.current_main),
            R.string.registration_profile_card_set_as_main,
            R.string.registration_profile_card_set_as_main_description
        )
        val currentSubCheckView = CheckableActionView(
            baseView.findViewById(R.id.current_sub),
            R.string.registration_profile_card_set_as_sub,
            R.string.registration_profile_card_set_as_sub_description
        )
        val pastCheckView = CheckableActionView(
            baseView.findViewById(R.id.current_past),
            R.string.registration_profile_card_set_as_past,
            R.string.registration_profile_card_set_as_past_description
        )

        setActionBarTitleActionAction.setActionBarTitle(R.string.registration_profile_card_title)

        // The listener sits on the whole row view, so the row, not just its icon, is the tap
        // target.
        currentMainView.parentView.setOnClickListener {
            updateProfileCardSettingKindUseCase.update(CareerPeriod.CURRENT_MAIN)
        }
        currentSubCheckView.parentView.setOnClickListener {
            updateProfileCardSettingKindUseCase.update(CareerPeriod.CURRENT_SUB)
        }
        pastCheckView.parentView.setOnClickListener {
            updateProfileCardSettingKindUseCase.update(CareerPeriod.PAST)
        }

        // Switched to the main thread because the binding below changes view state.
        selectedCardRegistrationKindStore
            .toObservable().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                bindNextButtonActionAndSelectState(
                    it,
                    currentMainView,
                    currentSubCheckView,
                    pastCheckView,
                    nextButton,
                )
            }
            .autoDispose()

        // firstOrError keeps only the first emission, so the preview is set once per created view;
        // an empty list or a null front path makes the map step throw instead of producing a path.
        photoDataStore
            .changes()
            .map { photoDataStore.firstOrNull()?.frontPath ?: throw IllegalStateException() }
            .firstOrError()
            .subscribe { it, _ -> setImageFilePath(baseView, it) }
            .autoDispose()

        return baseView
    }

    /**
     * Subscriptions hold the old view's rows and button; disposing them here stops a recreated
     * view from gaining a second set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dispose()
    }

    private fun setImageFilePath(baseView: View, filePath: String) {
        val options = BitmapFactory.Options()
        // Decodes at a quarter of each dimension, e.g. a 4000x3000 photo becomes 1000x750, a
        // sixteenth of the pixels.
        options.inSampleSize = 4
        // False so that real pixels are decoded, not only the image bounds.
        options.inJustDecodeBounds = false
        BitmapFactory.decodeFile(filePath, options).also { bitmap ->
            baseView.findViewById<DorviRiaView>(R.id.scanned_card).setImageBitmap(bitmap)
        }
    }

    /**
     * Inner so setChecked can call the fragment's requireContext(), which needs the fragment to be
     * attached. The row layout must contain check_icon, title and description views.
     */
    inner class CheckableActionView(
        val parentView: View,
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int
    ) {
        val checkIcon = parentView.findViewById<ImageView>(R.id.check_icon)

        init {
            parentView.findViewById<TextView>(R.id.title).setText(titleRes)
            parentView.findViewById<TextView>(R.id.description).setText(descriptionRes)
        }

        fun setChecked(checked: Boolean) {
            if (checked) {
                checkIcon.setImageResource(R.drawable.icon_list_action_checked)
                checkIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.eight_blue))
            } else {
                checkIcon.setImageResource(R.drawable.icon_list_action_un_checked)
                checkIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.light_gray))
            }
        }
    }

    /**
     * Called on every selection emission; it resets the button's enabled state, the check icons
     * and the click route together.
     */
    private fun bindNextButtonActionAndSelectState(
        selectedKind: Option<CareerPeriod>,
        cardCurrentViewItem: CheckableActionView,
        cardCurrentSubViewItem: CheckableActionView,
        cardPastViewItem: CheckableActionView,
        nextButtonView: View,
    ) {
        // The button is usable only when a period is present.
        nextButtonView.isEnabled = selectedKind.isSome()
        // None clears every row; for Some, each row is checked by its own CareerPeriod predicate.
        if (selectedKind == None.NONE) {
            cardCurrentViewItem.setChecked(false)
            cardCurrentSubViewItem.setChecked(false)
            cardPastViewItem.setChecked(false)
        } else if (selectedKind is Some) {
            cardCurrentViewItem.setChecked(selectedKind.value.isCurrentMain())
            cardCurrentSubViewItem.setChecked(selectedKind.value.isCurrentSub())
            cardPastViewItem.setChecked(selectedKind.value.isPast())
        }
        // Replaced on each emission so the click handler always captures the latest selectedKind.
        nextButtonView.setOnClickListener {
            // The click is logged before routing, whatever the selection.
            actionLogger.logIntCode(143011010)
            if (selectedKind != None.NONE && selectedKind is Some) {
                // CURRENT_MAIN and CURRENT_SUB share the current-career second screen; PAST opens
                // the past-career one.
                when (selectedKind.value) {
                    CareerPeriod.CURRENT_MAIN,
                    CareerPeriod.CURRENT_SUB -> firstSettingAction.openSecondCurrentFragment()
                    CareerPeriod.PAST -> firstSettingAction.openSecondPastFragment()
                }
            }
        }
    }
}
