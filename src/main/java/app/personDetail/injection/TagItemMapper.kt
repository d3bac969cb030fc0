/*
 * Function value that wraps each TagData in a TagListItem.Tag list item.
 */
package app.personDetail.injection

import app.colleague.TagListItem
import app.tagdata.TagData

val tagItemMapper: (TagData) -> TagListItem.Tag = { TagListItem.Tag(it) }
