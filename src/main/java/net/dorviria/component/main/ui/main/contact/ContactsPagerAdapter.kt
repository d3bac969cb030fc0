/*
 * Builds one page for each entry in the person type source's current list, choosing the fragment
 * by menu type. It redraws the pages whenever that source emits a change. Item ids are the enum
 * ordinals, so a page keeps its fragment when types are reordered.
 */
package net.dorviria.component.main.ui.main.contact

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.contacts.ContactMenuType
import app.contacts.PersonTypeSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.main.ui.main.company.CompanyFragment

class ContactsPagerAdapter(
    fragment: Fragment,
    val contactsPagesStore: PersonTypeSource
) : FragmentStateAdapter(fragment), AutoDisposable by AutoDisposeDelegate() {

    init {
        contactsPagesStore.observeChanges()
            .subscribe {
                notifyDataSetChanged()
            }
            .autoDispose()
    }
    override fun getItemCount(): Int {
        return contactsPagesStore.getValue().size
    }

    override fun createFragment(position: Int): Fragment {
        return when (contactsPagesStore.getValue()[position]) {
            ContactMenuType.EXCHANGED_PERSON -> ContactFragment()
            ContactMenuType.SHARED_PERSON -> SharedContactsFragment()
            ContactMenuType.COMPANY -> CompanyFragment()
        }
    }

    override fun getItemId(position: Int): Long {
        return contactsPagesStore.getValue()[position].ordinal.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // A saved fragment whose type is no longer in the list returns false here, so
        // FragmentStateAdapter removes it; if COMPANY is dropped, its ordinal is missing and its
        // page goes.
        return contactsPagesStore.getValue().map { it.ordinal.toLong() }.contains(itemId)
    }
}
