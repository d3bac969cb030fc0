/*
 * Holds a requirement's company id and logo together with the headline and description text to
 * display.
 */
package app.syvabex

import app.company.vp.CompanyLogo
import app.display.DisplayText
import net.dorviria.domain.company.CompanyId

data class Requirement(
  val companyId: CompanyId,
  val companyIcon: CompanyLogo,
  val headline: DisplayText,
  val description: DisplayText,
)
