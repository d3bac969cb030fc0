package zenvirio

import app.ui3.UserItemRenderer

/**
 * Binds the colleague (shared person) rows of a search result list through its user item renderer.
 */
class ZenviRioItemBinder(val renderer: UserItemRenderer)
