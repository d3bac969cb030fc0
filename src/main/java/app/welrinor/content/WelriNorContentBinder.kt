/*
 * Fills a reused event-card view holder from one on-air event item. It swaps the image load, sets
 * the title and participant count text, rebuilds the participant icon row, and toggles the
 * sponsored label and company area. It also makes the company area navigate and log a click. The
 * image view's tag carries the last load response from one bind of a view to the next.
 */
package app.welrinor.content

import android.content.Context
import app.actionlog.ActionLogger
import app.career.navigation.WelriNorNavigator
import app.syvabex.WelriNorItem
import app.factory.CompanyLogoBinder
import app.factory.UserIconBinder
import app.image.glide.ImageLoadHelper
import app.image.glide.ImageLoader2
import app.requirement.ActionLogCategory
import app.view.UiUtils
import app.view.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.component.main.welriNor.content.WelriNorItemViewHolder

/**
 * context resolves text resources, and welriNorStore logs company clicks under welriNorKind.
 */
class WelriNorContentBinder(
        val context: Context,
        val imageLoader: ImageLoader2,
        val userIconBinder: UserIconBinder,
        val imageBinder: CompanyLogoBinder,
        val action: WelriNorNavigator,
        val welriNorStore: ActionLogger,
        val welriNorKind: ActionLogCategory) {

    fun bindContent(viewHolder: WelriNorItemViewHolder.Content, content: WelriNorItem.OnAirEventItem) {
        // 画像
        if (content.image.url.isEmpty()) {
            // With no URL, any previous load is cancelled and a fixed placeholder is shown.
            (viewHolder.imageView.tag as? ImageLoader2.ImageResponse)?.clear()
            viewHolder.imageView.tag = null
            viewHolder.imageView.setImageResource(R.drawable.personal_content_no_image)
        } else {
            // The tag holds the response of this view's last load, so a rebind clears it before
            // starting another; otherwise the earlier response would never be cleared.
            val oldResponse = viewHolder.imageView.tag
            if (oldResponse is ImageLoader2.ImageResponse) {
                oldResponse.clear()
            }
            val response = ImageLoadHelper.loadImageWithPlaceholder(imageLoader, content.image, viewHolder.imageView, null, null)
            // Saved so the next bind of this view, in either branch, can clear it.
            viewHolder.imageView.tag = response
        }

        // イベントタイトル
        viewHolder.titleView.text = content.title.resolve(context)

        // イベント参加者はN人
        viewHolder.participantCount.text = content.participantCountText.resolve(context)

        // イベント参加者のアイコン
        viewHolder.participantIcons.apply {
            // The row is rebuilt from scratch on every bind; without this, icons from the holder's
            // previous item would remain, for example 3 old plus 2 new giving 5.
            removeAllViews()
            for (participantIcon in content.participantIcons) {
                // One inflated icon item per participant, bound before it is added; an empty list
                // leaves the row with no children.
                val userIconItem = UiUtils.inflateView(this, R.layout.list_item_career_tab_contet_participant, false)
                userIconBinder.bindIcon(userIconItem.findViewById<CircleImageView>(R.id.user_icon), participantIcon, null)
                addView(userIconItem)
            }
        }

        // PR
        ViewUtils.setVisible(viewHolder.sponsoredLabel, content.isSponsored)

        // 企業情報のエリアの表示制御
        ViewUtils.setVisible(viewHolder.companyArea, content.requirementCompany != null)

        content.requirementCompany?.also { company ->
            imageBinder.bindCompanyLogo(viewHolder.companyIcon, company.companyIcon)
            viewHolder.headlineView.text = company.headline.resolve(context)
            viewHolder.descriptionView.text = company.description.resolve(context)

            // 企業情報の個別ページに遷移する
            viewHolder.companyArea.setOnClickListener {
                action.gotoPpEvent(company.companyUserSlug)
                // Navigation runs first, then the click is logged with the event field as target,
                // the company slug's value as related id and the item's list position.
                welriNorStore.positionClick(
                        category = welriNorKind,
                        actionType = ActionType.clickPPCompanySlideNext,
                        targetUid = content.onAirEventField,
                        relatedUid = company.companyUserSlug.value,
                        positionField = content.positionFiledInRecyclerView)
            }
        }
    }
}
