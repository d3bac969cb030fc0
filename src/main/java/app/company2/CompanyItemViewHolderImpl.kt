/*
 * Implements the company-row holder over one root view. The logo and name are looked up by id only
 * on first access and are then cached in lazy delegates. The two finder classes are the
 * initializers those delegates run, and itemView is the root view itself.
 */
package app.company2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.eightapp.R

class CompanyItemViewHolderImpl(private val rootView: View) : CompanyItemViewHolder {

    /**
     * lazy with the default mode is synchronized, so each lookup runs at most once.
     */
    private val logoIconLazy = lazy(LogoIconFinder(rootView))

    private val companyNameLazy = lazy(CompanyNameFinder(rootView))

    override val logoIcon: ImageView
        get() = logoIconLazy.value

    override val itemView: View
        get() = rootView

    override val companyName: TextView
        get() = companyNameLazy.value

    class LogoIconFinder constructor(private val rootView: View) : () -> ImageView {

        override fun invoke(): ImageView {
            return rootView.findViewById<View>(R.id.logo) as ImageView
        }
    }

    class CompanyNameFinder constructor(private val rootView: View) : () -> TextView {

        override fun invoke(): TextView {
            return rootView.findViewById<View>(R.id.name) as TextView
        }
    }
}
