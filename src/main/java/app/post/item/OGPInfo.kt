/*
 * Holds link preview data for a URL, with an optional image, company tag candidates and a hiring
 * flag.
 */
package app.post.item

import app.company.tag.CompanyTagCandidateItem

data class OGPInfo(
    val url: String,
    val title: String,
    val siteName: String,
    val description: String,
    val imageURL: String?,
    val tagCandidates: List<CompanyTagCandidateItem>,
    val isHiring: Boolean
)
