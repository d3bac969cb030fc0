package app.tallarex

import net.dorviria.domain.fenraBex.FenraBexId

/**
 * Unlike FenraBexItem, the image URL list here is never null.
 */
data class FenraBexListItem(
        val id: FenraBexId,
        val title: String,
        val requirementImageUrls: List<String>,
        val publishedUrl: String,
)
