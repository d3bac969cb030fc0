package dorvavo

import app.company.vp.CompanyLogo
import app.company.vp.ThemeCover
import net.dorviria.domain.company.CompanyId

/**
 * A company either has no content to show (EmptyDorvaVo) or the full set of fields in
 * Contents.
 */
sealed class DorvaVo {
  object EmptyDorvaVo : DorvaVo()
  data class Contents(
      val companyId: CompanyId,
      val logoIcon: CompanyLogo,
      val themeImage: ThemeCover,
      val name: String,
      val address: String,
      val url: String,
      val description: String
  ) : DorvaVo()
}
