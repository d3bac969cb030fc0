package base.app.domain.onair.banner

import app.requirement.company.RequirementCompanyInfo

/** The hiring banner of a report's organizer (app.event.EventCardBinder binds it). */
data class Banner(val fenraBex: RequirementCompanyInfo)
