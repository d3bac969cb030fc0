/*
 * Wraps a tag view and finds its company names text on first access.
 */
package app.post.view

import android.view.View
import android.widget.TextView
import net.eightapp.R

class CompanyTagHolder(val tagView: View) {
  val companyTagNamesText by lazy { tagView.findViewById(R.id.company_tag_names_text) as TextView }
}
