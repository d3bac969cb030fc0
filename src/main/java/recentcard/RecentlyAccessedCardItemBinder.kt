package recentcard

import app.ui3.UserItemRenderer

/**
 * Binds the recently accessed card rows of a search result list through its user item renderer.
 */
class RecentlyAccessedCardItemBinder(val renderer: UserItemRenderer)
