package eightuser

import app.ui3.UserItemRenderer

/**
 * Binds the user rows of the service-wide search results through its user item renderer.
 */
class EightUserItemBinder(val renderer: UserItemRenderer)
