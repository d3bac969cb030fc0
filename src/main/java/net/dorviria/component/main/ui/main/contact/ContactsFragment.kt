/*
 * Shows the contacts tabs as a ViewPager2 whose pages come from a ContactsPagerAdapter over the
 * person type list. Swiping is turned off, so only the stored status changes the page. The page
 * index is read from the status store when the view is made, and again each time the store emits a
 * change. A change may also carry a forced display mode, which is passed to the display mode use
 * case. On resume, a notification channel is registered for the current menu type and the status
 * bar is recolored, and subscriptions end with the view.
 */
package net.dorviria.component.main.ui.main.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import dagger.android.support.DaggerFragment
import airship.AirshipScreen
import app.contacts.ContactMenuType
import app.contacts.ContactMenuTypeStore
import app.contacts.ContactsStatusStore
import app.contacts.PersonTypeSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.usecase.DisplayModeUseCase
import app.view.PushMessagingService
import app.view.StatusBarIconColor
import app.view.UiUtils
import javax.inject.Inject
import net.eightapp.R

class ContactsFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {
    @Inject lateinit var airshipUtil: PushMessagingService

    @Inject lateinit var contactDisplayModeStore: ContactMenuTypeStore
    @Inject lateinit var contactsPagesStore: PersonTypeSource
    @Inject lateinit var contactsDisplayModeIndexStore: ContactsStatusStore
    @Inject lateinit var setContactDisplayModeUseCase: DisplayModeUseCase

    private lateinit var viewPager: ViewPager2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contacts, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This runs after super so that the subscriptions made in onViewCreated end with the view;
        // otherwise a recreated view would add a second listener.
        dispose()
    }

    override fun onResume() {
        super.onResume()

        // Only EXCHANGED_PERSON and COMPANY register a channel; any other type, such as
        // SHARED_PERSON, falls to the empty branch.
        when (contactDisplayModeStore.getValue()) {
            ContactMenuType.EXCHANGED_PERSON -> airshipUtil.registerNotificationChannel(AirshipScreen.CONTACTS)
            ContactMenuType.COMPANY -> airshipUtil.registerNotificationChannel(AirshipScreen.COMPANY)
            else -> { /* Do nothing */ }
        }
        val window = requireActivity().window
        UiUtils.setStatusBarColor(window, R.color.background_blue, StatusBarIconColor.BLACK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = view.findViewById(R.id.contacts_view_pager)
        // UI部品を無効化してもViewPagerのスクロールは可能
        viewPager.isUserInputEnabled = false

        val contactsPagerAdapter = ContactsPagerAdapter(this, contactsPagesStore)
        viewPager.adapter = contactsPagerAdapter
        addChild(contactsPagerAdapter)

        // Smooth scroll is off, so the pager jumps straight to the stored page without animating
        // through the pages between.
        viewPager.setCurrentItem(contactsDisplayModeIndexStore.getValue().index, false)

        contactsDisplayModeIndexStore.observeChanges()
            .subscribe { applyDisplayModeState(it) }
            .autoDispose()
    }

    private fun applyDisplayModeState(state: ContactsStatusStore.Status) {
        // The page moves before any forced mode is applied.
        viewPager.setCurrentItem(state.index, false)
        state.forcedMode?.let { forced ->
            setContactDisplayModeUseCase.execute(forced)
        }
    }
}
