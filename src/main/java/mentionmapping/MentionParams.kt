@file:JvmName("MentionParams")

package mentionmapping

import net.dorviria.domain.mention.Mention

/**
 * The mentions of a post or comment as form fields for a request's field map: kind and id of each
 * mention, indexed by its place in the list (mentions[0][kind], mentions[0][id], ...). A field map
 * holds each key once, so the repeated "mentions[][...]" keys of the multipart post form
 * (UseCaseHelpers.buildMentionParams) are numbered here.
 */
fun List<Mention>.toMentionList(): Map<String, String> {
    val params = LinkedHashMap<String, String>()
    forEachIndexed { index, mention ->
        params["mentions[$index][kind]"] = mention.kind.value.toString()
        params["mentions[$index][id]"] = mention.id.toString()
    }
    return params
}
