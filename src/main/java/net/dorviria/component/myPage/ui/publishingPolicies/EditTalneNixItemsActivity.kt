/*
 * Builds the privacy settings screen by running the load task and then adding one section view to
 * the publishing_policy_groups container for each entry of the presenter's policies list, in list
 * order. Each section is passed to the presenter's editor or listPresenter for binding. The
 * profile URL notice forwards taps to the presenter. The two listener methods open the status
 * editor for an item key or the online card menu.
 */
package net.dorviria.component.myPage.ui.publishingPolicies

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import app.jobs.SummaryLoadTask as LoadPublishingPoliciesUseCase
import app.navigation3.NavigationIntents as NavigationIntentResolver
import net.eightapp.R
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity
import talnenix.TalneNixEditor
import talnenix.TalneNixListPresenter
import talnenix.TalneNixSingleItemViewHolder
import cymenia.ProfilePolicyItemKey
import cymenia.TalneNixEvent
import app.view.UiUtils

class EditTalneNixItemsActivity :
        DaggerAppCompatActivity(),
        TalneNixEditor.EditPolicyListener,
        TalneNixListPresenter.OnlineCardListener,
        AutoDisposable by AutoDisposeDelegate()
{
    companion object {
    }

    @Inject lateinit var editTalneNixItemsBinder: TalneNixListPresenter
    @Inject lateinit var loadPublishingPoliciesUseCase: LoadPublishingPoliciesUseCase
    @Inject lateinit var activityIntentResolver: NavigationIntentResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_publishing_policy_items)
        setSupportActionBar(findViewById(R.id.tool_bar))

        val view = findViewById<View>(android.R.id.content)
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.privacy_setting_title_navigation_bar)

        // The policies are read synchronously right after this call. This method adds no
        // subscription, so the sections are not rebuilt if the list changes later.
        loadPublishingPoliciesUseCase.execute()
        val container = view.findViewById<ViewGroup>(R.id.publishing_policy_groups)
        // One section view per entry: a single item, a group of items, or the profile URL notice
        editTalneNixItemsBinder.policies.forEach { policy ->
            when (policy) {
                is TalneNixEvent.ItemSelected -> {
                    // The holder's itemView is added to the container before the editor binds it
                    // to the entry's item key.
                    val item = TalneNixSingleItemViewHolder(container)
                    container.addView(item.itemView)
                    editTalneNixItemsBinder.editor.bindItem(item, policy.itemKey)
                }
                is TalneNixEvent.ItemsLoaded -> {
                    val group = UiUtils.inflateView(container, R.layout.part_publishing_policy_group, false) as ViewGroup
                    container.addView(group)
                    // The whole event is passed, so listPresenter fills the group from the event
                    // rather than from a single key.
                    editTalneNixItemsBinder.listPresenter.bindList(group, policy)
                }
                TalneNixEvent.Reset -> {
                    val profileView = UiUtils.inflateView(container, R.layout.part_publishing_policy_profile_url, false)
                    val textView = profileView.findViewById<TextView>(R.id.alert_text)
                    val text = container.context.getString(R.string.privacy_setting_profile_url_caution)
                    // FROM_HTML_MODE_LEGACY turns the markup in the caution string into styled
                    // text, and this overload needs API level 24 or higher.
                    textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                    // A tap anywhere in the alert area reaches the presenter, not only a tap on
                    // the text.
                    profileView.findViewById<View>(R.id.alert_area).setOnClickListener {
                        editTalneNixItemsBinder.onClickProfileUrlAlert()
                    }
                    container.addView(profileView)
                }
            }
        }
        addChild(editTalneNixItemsBinder)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the subscriptions registered through the AutoDisposeDelegate.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button closes this screen. Every other item falls through to the
        // default handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun openEditTalneNixStatus(itemKey: ProfilePolicyItemKey) {
        val intent = Intent(this, EditTalneNixStatusActivity::class.java)
                .putExtra("RECEIVE_KEY_ITEM_KEY", itemKey)
        startActivity(intent)
    }

    override fun openOnlineCard() {
        val intent = Intent(this, QRCodeCytaTiaMenuActivity::class.java)
            .putExtra("RECEIVE_KEY_BACK_TO_MAIN", false)
        startActivity(intent)
    }
}
