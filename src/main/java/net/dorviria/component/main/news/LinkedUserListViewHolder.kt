/*
 * Holds the child views of one row in a RecyclerView list and exposes them through the ItemHolder
 * interface, so code that fills a row can reach its views without knowing the layout ids. Each
 * property looks up its view by id on first access and caches it through lazy, so findViewById
 * runs at most once per field for the life of the holder, however often the row is rebound.
 */
package net.dorviria.component.main.news

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui3.ItemHolder

import de.hdodenhof.circleimageview.CircleImageView

import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

class LinkedUserListViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemHolder {
    /**
     * Returns the RecyclerView item root, so ItemHolder users get the same view the list recycles.
     */
    override val view : View
        get() = itemView

    override val nameOrUpdatingStatus : TextView by lazy {
        view.findViewById<TextView>(R.id.name)
    }

    override val companyName : TextView by lazy {
        view.findViewById<TextView>(R.id.company_name)
    }

    override val department : TextView by lazy {
        view.findViewById<TextView>(R.id.department)
    }

    override val title : TextView by lazy {
        view.findViewById<TextView>(R.id.title)
    }

    override val cardImage : DorviRiaView by lazy {
        view.findViewById<DorviRiaView>(R.id.card_image)
    }

    override val userIcon : CircleImageView by lazy {
        view.findViewById<CircleImageView>(R.id.user_icon)
    }

    override val sticky : TextView by lazy {
        view.findViewById<TextView>(R.id.sticky)
    }

    override val alert : TextView by lazy {
        view.findViewById<TextView>(R.id.alert)
    }
}
