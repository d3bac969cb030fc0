/*
 * A screen listing a company's related persons. It is started with the CompanyId extra that
 * newIntent puts in, and reads that id back lazily. In onCreate it wires the injected adapter into
 * the RecyclerView and registers it with the AutoDisposable delegate, which is disposed in
 * onDestroy. Tapping a row opens person detail through the injected NavigationIntents.
 */
package net.dorviria.component.companyDetail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.action2.ActionId
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.ui3.UserItemRenderer
import app.view.setActionBarTitleRes
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import core.option.toOption

class RelatedPersonActivity
	: DaggerAppCompatActivity()
	, UserItemRenderer.TapListener
	,
	AutoDisposable by AutoDisposeDelegate() {
	
	companion object {
		private const val KEY_COMPANY_ID: String = "KEY_COMPANY_ID"

		/** Opens the list of the company's related persons; the id is required by companyId. */
		fun newIntent(context: Context, companyId: CompanyId): Intent =
			Intent(context, RelatedPersonActivity::class.java).putExtra(KEY_COMPANY_ID, companyId)
	}
	
	@Inject
	lateinit var adapter: CompanyDetailRelatedPersonAdapter
	
	@Inject
	lateinit var activityIntentResolver: NavigationIntents
	
	@get:JvmName("getCompanyId\$component_company_detail_eightRelease")
	internal val companyId: CompanyId by lazy {
		// The extra is read on first access, not at creation; the !! throws if the activity was
		// started without it.
		intent.getParcelableExtra<CompanyId>(KEY_COMPANY_ID)!!
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// DaggerAppCompatActivity performs injection inside its onCreate, so the injected adapter
		// and NavigationIntents are usable only after this call.
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_related_persons)
		setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
		supportActionBar.setActionBarTitleRes(true, R.string.other_company_page_exchanged_cards_employee_retiree_page_list_title)
		findViewById<RecyclerView>(R.id.related_person_list).run {
			this@RelatedPersonActivity.adapter.loadState = ActionId(999021017).toOption()
			// Inside run, adapter refers to the RecyclerView's property, so the qualified this is
			// needed to reach the injected adapter.
			adapter = this@RelatedPersonActivity.adapter
		}
		addChild(adapter)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		
		// Disposes whatever the delegate holds, including the adapter added in onCreate.
		dispose()
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			// The toolbar's up arrow closes the screen and returns true to mark the item as
			// handled.
			android.R.id.home -> true.also { finish() }
			else -> super.onOptionsItemSelected(item)
		}
	}
	
	override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
		// The tapped person's ShareScope is passed unchanged into the person detail intent.
		startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, personKind))
	}
}
