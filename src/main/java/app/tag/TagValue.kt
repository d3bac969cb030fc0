package app.tag

import image.loadable.LoadableImage
import label.LocalizedText
import net.dorviria.domain.tag.TagId

/**
 * One tag as a tag row shows it: its name, the count beside it (null hides it) and whether the
 * user may delete it. My tags show a fixed icon, other tags an image; skill tags also carry
 * whether the viewer has voted for them.
 */
sealed class TagValue {
    abstract val id: TagId
    abstract val name: LocalizedText
    abstract val count: String?
    abstract val isDeletable: Boolean

    data class Icon(
        override val id: TagId,
        override val name: LocalizedText,
        override val count: String?,
        override val isDeletable: Boolean,
    ) : TagValue()

    data class Image(
        override val id: TagId,
        override val name: LocalizedText,
        override val count: String?,
        override val isDeletable: Boolean,
        val imageUrl: LoadableImage,
    ) : TagValue()

    data class Skill(
        override val id: TagId,
        override val name: LocalizedText,
        override val count: String?,
        override val isDeletable: Boolean,
        val imageUrl: LoadableImage,
        val isChecked: Boolean,
    ) : TagValue()
}
