package app.event

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.factory.CompanyLogoBinder
import app.requirement.company.RequirementCompanyInfo

/**
 * Binds the hiring banner of an event: the company logo, the company name as headline and the
 * requirement title as description. Without a requirement the banner is hidden.
 */
class EventCardBinder(private val companyLogoBinder: CompanyLogoBinder) {

    fun bind(banner: View, companyIcon: ImageView, headline: TextView, description: TextView, requirement: RequirementCompanyInfo?) {
        if (requirement == null) {
            banner.visibility = View.GONE
            return
        }
        banner.visibility = View.VISIBLE
        companyLogoBinder.bindCompanyLogo(companyIcon, requirement.department)
        headline.text = requirement.name.resolve(headline.context)
        description.text = requirement.nameKana.resolve(description.context)
    }
}
