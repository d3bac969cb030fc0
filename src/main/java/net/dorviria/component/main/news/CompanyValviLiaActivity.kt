package net.dorviria.component.main.news

import android.os.Bundle
import android.view.MenuItem
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.domain.company.valviLia.CompanyValviLiaId
import net.eightapp.R

/**
 * The company visit notice opened from the news list (NewsFragment puts its id under [EXTRA_KEY_COMPANY_VISIT_NOTICE_ID]).
 * Its binding (ActivityCompanyValviLiaBinding) holds only the root view.
 */
class CompanyValviLiaActivity : EightBaseActivity() {

    /** The notice shown here; null only when the screen was started without it. */
    val companyValviLiaId: CompanyValviLiaId? by lazy {
        intent.getParcelableExtra<CompanyValviLiaId>(EXTRA_KEY_COMPANY_VISIT_NOTICE_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_valvi_lia)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object {
        const val EXTRA_KEY_COMPANY_VISIT_NOTICE_ID = "EXTRA_KEY_COMPANY_VISIT_NOTICE_ID"
    }
}
