/*
 * Defines the views shared by news list items and three holders for them. Each holder inflates its
 * own layout from a parent group and looks up every view eagerly in its constructor, so a missing
 * id throws at creation. Callers can bind title, date and image through the interface and reach
 * kind-specific views such as the company name and share button through the concrete class.
 */
package app.post.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.view.inflate
import net.eightapp.R

interface NewsItemHolder {
  val title: TextView
  val createdAt: TextView
  val imageView: ImageView
  val itemView: View

  /**
   * Adds a person names line, and its share button uses a different id from the two holders below.
   */
  class LinkedCompanyNewsHolder(group: ViewGroup) : NewsItemHolder {
    /**
     * Passes false to inflate, unlike the content holders in this package, which pass true.
     */
    override val itemView: View = group.inflate(R.layout.post_item_linked_company_news, false)
    val titleText: TextView = itemView.findViewById(R.id.title) as TextView
    override val createdAt: TextView = itemView.findViewById(R.id.created_at) as TextView
    override val imageView: ImageView = itemView.findViewById(R.id.image) as ImageView
    val companyNameText: TextView = itemView.findViewById(R.id.company_name) as TextView
    val personNamesText: TextView = itemView.findViewById(R.id.person_names) as TextView
    val shareButton: Button = itemView.findViewById(R.id.share_button) as Button

    /**
     * Delegates to titleText, so the interface title and the concrete field are the same view.
     */
    override val title: TextView
      get() = titleText
  }

  /**
   * Shares its layout and share button id with JoinedNewsHolder. Only the property names differ,
   * so a change to that layout affects both holders.
   */
  class CompetitionNewsHolder(group: ViewGroup) : NewsItemHolder {
    override val itemView: View = group.inflate(R.layout.post_item_competition_and_joined_news, false)
    val titleText: TextView = itemView.findViewById(R.id.title) as TextView
    override val createdAt: TextView = itemView.findViewById(R.id.created_at) as TextView
    override val imageView: ImageView = itemView.findViewById(R.id.image) as ImageView
    val companyNameText: TextView = itemView.findViewById(R.id.company_name) as TextView
    val shareButton: Button = itemView.findViewById(R.id.share_competitor_article_button) as Button

    /**
     * Returns the same view as titleText on every read.
     */
    override val title: TextView
      get() = titleText

  }

  /**
   * Built from the same layout as CompetitionNewsHolder; its share button property is named
   * shareCompetitorArticleButton.
   */
  class JoinedNewsHolder(group: ViewGroup) : NewsItemHolder {
    override val itemView: View = group.inflate(R.layout.post_item_competition_and_joined_news, false)
    val titleText: TextView = itemView.findViewById(R.id.title) as TextView
    override val createdAt: TextView = itemView.findViewById(R.id.created_at) as TextView
    override val imageView: ImageView = itemView.findViewById(R.id.image) as ImageView
    val companyNameText: TextView = itemView.findViewById(R.id.company_name) as TextView
    val shareCompetitorArticleButton: Button = itemView.findViewById(R.id.share_competitor_article_button) as Button

    override val title: TextView
      get() = titleText

  }
}
