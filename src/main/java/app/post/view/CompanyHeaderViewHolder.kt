/*
 * Wraps an already inflated company header and finds its icon, title and company name by id on
 * first read, caching each result.
 */
package app.post.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.eightapp.R

class CompanyHeaderViewHolder(val view: View) {
    val companyIcon: ImageView by lazy { view.findViewById<ImageView>(R.id.company_icon) }
    val title: TextView by lazy { view.findViewById<TextView>(R.id.title) }
    val companyName: TextView by lazy { view.findViewById<TextView>(R.id.company_name) }
}
