/*
 * Fills a container with one article row per company, showing the title, publication date, company
 * name and an optional thumbnail, and wires taps to open the article. The collaborators are stored
 * as Any. bindCompanies casts them to PostItemActions and ImageLoader2, which are the types the
 * second constructor takes.
 */
package app.post.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import app.actionlog.ActionLogger
import app.deeplink.DateFormatter
import app.image.glide.ImageLoader2
import app.image.glide.ProgressImageCallback
import app.model4.TimeOfDay
import app.post.item.NikkeiPostItem
import app.post.view.ArticleViewHolder
import app.post.view.ContentContainer
import net.eightapp.R
import persondetail.PersonDetailNavigator
import postactions.PostItemActions

open class ArticleItemRenderer {
  private val context: Context
  /**
   * Typed Any so that either constructor can fill it; bindCompanies casts it to PostItemActions
   * inside each click listener.
   */
  private val actions: Any
  private val eightImageLoader: Any

  constructor(
    context: Context,
    actions: PersonDetailNavigator,
    logger: ActionLogger,
  ) {
    this.context = context
    this.actions = actions
    this.eightImageLoader = logger
  }

  constructor(
    postItemActions: PostItemActions,
    eightImageLoader: ImageLoader2,
    context: Context,
  ) {
    this.actions = postItemActions
    this.eightImageLoader = eightImageLoader
    this.context = context
  }

  /** 企業一覧をセットする  */
  fun bindCompanies(view: ContentContainer, companies: List<NikkeiPostItem.Company>, deliveryPeriodKind: TimeOfDay, onShareClick: (() -> Unit)?) {
    // Clearing first stops repeated binds from stacking rows from an earlier list.
    view.container.removeAllViews()
    for (item in companies) {
      val holder = ArticleViewHolder(view.container)
      // If a company's article result is a failure, getOrThrow throws and the remaining companies
      // are not added.
      val article = item.article.getOrThrow()
      holder.articleTitle.text = article.title
      holder.publishedAt.text = DateFormatter.format(article.publishedAt, context)
      holder.companyName.text = item.name
      // A missing image and a null path both give an empty string, which takes the branch that
      // hides the image.
      val articleImagePath = article.image.getOrNull()
        ?.path.orEmpty()
      val headerView = holder.view
      if (articleImagePath.isNotEmpty()) {
        val articleTitleImageView = headerView.findViewById<ImageView>(R.id.article_title_image)
        val loadProgressBar = headerView.findViewById<ProgressBar>(R.id.imageLoadProgress)
        (eightImageLoader as ImageLoader2).loadInto(articleImagePath, ProgressImageCallback(R.drawable.no_image_ogp_small, articleTitleImageView, loadProgressBar))
      } else {
        headerView.findViewById<Group>(R.id.image_frame).visibility = View.GONE
      }

      holder.view.setOnClickListener {
        (actions as PostItemActions).openArticle(article.nikkeiArticleId.value, deliveryPeriodKind)
      }
      holder.shareArticleButton.setOnClickListener {
        // The optional share callback runs before the article is opened.
        onShareClick?.invoke()
        (actions as PostItemActions).openNikkeiArticle(article.nikkeiArticleId)
      }
      view.container.addView(holder.view)
    }
  }
}
