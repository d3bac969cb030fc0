package app.tag

import image.loadable.LoadableImage
import label.LocalizedText
import net.dorviria.domain.tag.TagId

/**
 * One tag as a tag row shows it: its name, the count beside it (null hides it) and whether the
 * user may delete it. My tags show a fixed icon, the others an image; a skill tag also carries
 * whether the viewer has voted for it.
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

    sealed class Image : TagValue() {
        abstract val imageUrl: LoadableImage
    }

    data class Skill(
        override val id: TagId,
        override val name: LocalizedText,
        override val count: String?,
        override val isDeletable: Boolean,
        override val imageUrl: LoadableImage,
        val isChecked: Boolean,
    ) : Image()
}
