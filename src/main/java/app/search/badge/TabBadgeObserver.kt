package app.search.badge

import android.database.DataSetObserver

import com.google.android.material.tabs.TabLayout

/**
 * Updates the tab badge views of [tabLayout] whenever the adapter's data set changes.
 */
class TabBadgeObserver(
    val badgeController: PersonSearchTabBadgeController,
    val tabLayout: TabLayout
) : DataSetObserver() {

    /**
     * Rebinds badges whenever the adapter data changes, so new tabs get badge views too.
     */
    override fun onChanged() {
        super.onChanged()
        badgeController.updateTabBadges(tabLayout)
    }
}
