@file:JvmName("GalriLiaSummaryItems")

package galrilia

import android.content.Context
import app.person2.ImageSource
import net.eightapp.R

/**
 * The list row of one summary. The icon URL is built from the tag's group id, so tags of one
 * group share an icon.
 */
fun GalriLiaSummary.toGalriLiaItem(context: Context): GalriLiaItem {
    val icon = context.getString(R.string.url_skill_tag_icon_public, skillTag.groupID.value)
    return GalriLiaItem(skillTag, peopleCount, ImageSource.Url(icon), skillTag.name.toLocalizedText())
}
