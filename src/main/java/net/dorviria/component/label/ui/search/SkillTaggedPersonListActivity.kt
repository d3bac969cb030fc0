/*
 * Screen that lists the people tagged with one skill in two tabs, linked and collaboratable, on a
 * ViewPager2. The skill tag arrives in the intent built by createIntent. Each onResume asks
 * SkillTaggedPeopleFetcher to load people for that tag, and emissions of TaggedPersonTabStore are
 * pushed into the tab adapter. TabLayoutMediator labels each tab from the store's current value, a
 * page change logs a code for the tab kind shown, and tapping a person opens the person detail
 * screen.
 */
package net.dorviria.component.label.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.display.DisplayCount
import app.navigation3.NavigationIntents
import app.model4.ShareScope
import galrilia.PersonTabKind
import galrilia.TaggedPersonTabStore
import app.tag.resolve
import app.skilltag2.SkillTaggedPeopleFetcher
import app.ui3.UserItemRenderer
import app.view.applyActionBarDefaults

import net.eightapp.R
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTag

internal class SkillTaggedPersonListActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(), UserItemRenderer.TapListener {
    companion object {
        private const val EXTRA_KEY_SKILL_TAG = "EXTRA_KEY_SKILL_TAG"
        private const val EXTRA_KEY_SELECT_COLLABORATION = "EXTRA_KEY_SELECT_COLLABORATION"
        /**
         * Callers should build the intent here, because skillTag reads the parcelable extra with
         * !! and throws if it is absent; the boolean picks the opening tab.
         */
        fun createIntent(context: Context, skillTag: SkillTag, selectCollaboration: Boolean) = Intent(context, SkillTaggedPersonListActivity::class.java)
                .putExtra(EXTRA_KEY_SKILL_TAG, skillTag)
                .putExtra(EXTRA_KEY_SELECT_COLLABORATION, selectCollaboration)
    }
    private val adapter by lazy { SkillTaggedPersonListTabAdapter(this) }
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var loadSkillTaggedPeopleUseCase: SkillTaggedPeopleFetcher
    @Inject lateinit var taggedPersonTabItemsStore: TaggedPersonTabStore
    @Inject lateinit var actionLogger: ActionLogger
    private val skillTag: SkillTag by lazy {
        intent.getParcelableExtra<SkillTag>(EXTRA_KEY_SKILL_TAG)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_skill_tagged_person_list)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar.applyActionBarDefaults(enableHomeUpIndicator = true, title = skillTag.name.toLocalizedText().resolve(this))
        val tabLayout = findViewById<TabLayout>(R.id.tab)
        val pager = findViewById<ViewPager2>(R.id.pager)
        pager.adapter = adapter
        taggedPersonTabItemsStore
                .observeChanges()
                .subscribe {
                    adapter.differ.submitList(it)
                }.autoDispose()
        // The tab configurator indexes the store's current value by pager position, so that value
        // must hold at least as many items as the adapter's list.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            val item = taggedPersonTabItemsStore.getValue()[position]
            tab.setCustomView(R.layout.tab_blue_badge)
            tab.bindBadgeCount(item.count)
            tab.text = item.kind.titleString(this)
        }.attach()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each tab kind logs its own fixed code when its page becomes current.
                when (taggedPersonTabItemsStore.getValue()[position].kind) {
                    PersonTabKind.LINKED_PERSON ->
                        actionLogger.logIntCode(999018011)
                    PersonTabKind.COLLABORATABLE_PERSON ->
                        actionLogger.logIntCode(999018012)
                }
            }
        })
        supportActionBar?.let {
            it.title = skillTag.name.toLocalizedText().resolve(this)
        }
        // This runs only on a fresh start; after recreation the pager keeps its restored page
        // instead of being reset.
        if (savedInstanceState == null) {
            val shouldSelectCollaboration = intent.getBooleanExtra(EXTRA_KEY_SELECT_COLLABORATION, false)
            if (shouldSelectCollaboration) {
                // Open the collaboratable person tab first
                pager.currentItem = 1
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading runs on every resume, so the lists and counts are requested again when the user
        // comes back, for example from a person detail screen; the tabs change only through the
        // store subscription set up in onCreate.
        loadSkillTaggedPeopleUseCase.execute(skillTag.id)
    }

    private fun TabLayout.Tab.bindBadgeCount(count: DisplayCount) {
        // The ?. call skips binding when the custom tab layout has no count badge. A count of zero
        // or less hides the badge, while a count of 3 shows it with the display text for 3.
        view.findViewById<TextView>(R.id.count_badge)?.run {
            visibility = if (count.value.toInt() > 0) View.VISIBLE else View.GONE
            text = count.getDisplayText()
        }
    }

    /**
     * Maps each tab kind to its title string; the when covers both kinds, so adding a kind forces
     * a new branch here.
     */
    fun PersonTabKind.titleString(context: Context) = when (this) {
        PersonTabKind.LINKED_PERSON -> context.getString(R.string.skill_tag_search_segment_title_my_network)
        PersonTabKind.COLLABORATABLE_PERSON -> context.getString(R.string.skill_tag_search_segment_title_collaboratable)
    }

    override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
        startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, personKind))
    }
}
