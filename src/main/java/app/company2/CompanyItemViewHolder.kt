/*
 * The views a company row exposes for binding: its logo image, its root view and its name text.
 */
package app.company2

import android.view.View
import android.widget.ImageView
import android.widget.TextView

interface CompanyItemViewHolder {

    val logoIcon: ImageView

    val itemView: View

    val companyName: TextView

}
