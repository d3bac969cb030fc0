/*
 * On refresh, evicts the fixed theme URL from the image loader, then pushes that source through
 * ThemeRelayHolder's relay so subscribers receive it.
 */
package theme

import app.image.glide.ImageLoader2
import app.person2.ImageSource
import useroption.Refreshable

class ThemeRequester(
    val api: ImageLoader2
) : Refreshable {

    override fun refresh() {
        val source = ImageSource.Url("eight_api:///eight_users/me/theme")
        api.evict(source.url)

        ThemeRelayHolder.relay.accept(source)
    }
}
