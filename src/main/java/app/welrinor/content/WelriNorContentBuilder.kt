package app.welrinor.content

import app.career.navigation.WelriNorNavigator
import app.requirement.ActionLogCategory

/**
 * Carries the same binder, navigator and log category as WelriNorContentHolder.
 */
class WelriNorContentBuilder(
        val contentBinder: WelriNorContentBinder,
        val welriNorContentAction: WelriNorNavigator,
        val welriNorKind: ActionLogCategory
)
