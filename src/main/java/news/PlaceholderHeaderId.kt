/*
 * Header whose identifier is the singleton object itself, so identities match.
 */
package news

object PlaceholderHeaderId : PopularHeader {
    override val id: Any
        get() = this
}
