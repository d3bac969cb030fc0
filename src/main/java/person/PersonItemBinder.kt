package person

import app.ui3.UserItemRenderer

/**
 * Binds the person rows of a search result list through its user item renderer.
 */
class PersonItemBinder(val renderer: UserItemRenderer)
