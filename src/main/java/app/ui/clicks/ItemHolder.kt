/*
 * Wraps inflated list row views in holder types whose properties look up their child views by id
 * on first access and then keep the result. ItemHolder only stores the row view, and each nested
 * subclass matches one kind of row by the ids it asks for. The two contact card holders also
 * implement app.ui3.ItemHolder and expose their child views through that interface, while the
 * section, count and recommendation holders expose theirs as plain properties. No lookup runs
 * until a property is read, except the recommendation list, which its holder's init block reads
 * during construction.
 */
package app.ui.clicks

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.decoration.HorizontalPaddingDecoration
import net.dorviria.common.ui.views.DorviRiaView

/**
 * itemView is a public property so that every nested holder's lazy lookups and view overrides can
 * reach the same row.
 */
abstract class ItemHolder(val itemView: View) {
    class SectionHolder(itemView: View) : ItemHolder(itemView) {
        /**
         * The id lookup runs on the first read of sectionName, and later reads return the view
         * found then.
         */
        val sectionName by lazy {
            itemView.findViewById<TextView>(R.id.section_name)
        }
    }

    class ContactCardHolder(itemView: View) : ItemHolder(itemView), app.ui3.ItemHolder {
        init {
            // Unused; only requires the item view to have a context
            val context: Context = itemView.context
        }

        /**
         * Name, sticky and alert live in private lazy fields and are exposed through getters, so
         * each read returns the same cached view, just as the overrides that delegate to lazy
         * directly do.
         */
        private val nameOrUpdatingStatusLazy by lazy {
            itemView.findViewById<TextView>(R.id.name)
        }
        override val companyName: TextView by lazy {
            itemView.findViewById<TextView>(R.id.company_name)
        }
        override val department: TextView by lazy {
            itemView.findViewById<TextView>(R.id.department)
        }
        override val title: TextView by lazy {
            itemView.findViewById<TextView>(R.id.title)
        }
        override val cardImage: DorviRiaView by lazy {
            itemView.findViewById<DorviRiaView>(R.id.card_image)
        }
        override val userIcon: CircleImageView by lazy {
            itemView.findViewById<CircleImageView>(R.id.user_icon)
        }
        private val stickyLazy by lazy {
            itemView.findViewById<TextView>(R.id.sticky)
        }
        private val alertLazy by lazy {
            itemView.findViewById<TextView>(R.id.alert)
        }
        override val alert: TextView
            get() = alertLazy
        override val sticky: TextView
            get() = stickyLazy
        override val view: View
            get() = itemView
        override val nameOrUpdatingStatus: TextView
            get() = nameOrUpdatingStatusLazy
    }

    /**
     * Looks up exactly the same ids as ContactCardHolder, so any layout it wraps must contain all
     * of them for the lookups to find views.
     */
    class ContactCardListHolder(itemView: View) : ItemHolder(itemView), app.ui3.ItemHolder {
        init {
            // Unused; only requires the item view to have a context
            val context: Context = itemView.context
        }

        private val nameOrUpdatingStatusLazy by lazy {
            itemView.findViewById<TextView>(R.id.name)
        }
        override val companyName: TextView by lazy {
            itemView.findViewById<TextView>(R.id.company_name)
        }
        override val department: TextView by lazy {
            itemView.findViewById<TextView>(R.id.department)
        }
        override val title: TextView by lazy {
            itemView.findViewById<TextView>(R.id.title)
        }
        override val cardImage: DorviRiaView by lazy {
            itemView.findViewById<DorviRiaView>(R.id.card_image)
        }
        override val userIcon: CircleImageView by lazy {
            itemView.findViewById<CircleImageView>(R.id.user_icon)
        }
        private val stickyLazy by lazy {
            itemView.findViewById<TextView>(R.id.sticky)
        }
        private val alertLazy by lazy {
            itemView.findViewById<TextView>(R.id.alert)
        }
        override val alert: TextView
            get() = alertLazy
        override val sticky: TextView
            get() = stickyLazy
        override val view: View
            get() = itemView
        override val nameOrUpdatingStatus: TextView
            get() = nameOrUpdatingStatusLazy
    }

    class CountHolder(itemView: View) : ItemHolder(itemView) {
        /**
         * Each lookup is deferred, so the two views are found independently, on the first read of
         * each property.
         */
        val name by lazy { itemView.findViewById<TextView>(R.id.name) }
        val count by lazy { itemView.findViewById<TextView>(R.id.count) }
    }

    class RecommendationHolder(itemView: View) : ItemHolder(itemView) {
        val allListButton by lazy {
            itemView.findViewById<TextView>(R.id.all_list_button)
        }
        val recommendationList by lazy {
            itemView.findViewById<RecyclerView>(R.id.recommendation_list)
        }

        /**
         * Reading recommendationList here forces its lazy lookup during construction, and the
         * decoration is added only once per holder instance. This block must stay below the
         * property declaration, because initializers run in source order and the lazy delegate
         * would not exist yet.
         */
        init {
            recommendationList.addItemDecoration(HorizontalPaddingDecoration(itemView.context, 12))
        }
    }
}
