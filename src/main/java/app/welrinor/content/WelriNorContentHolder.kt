/*
 * Groups a content binder, navigator and log category into one immutable value passed as a unit.
 */
package app.welrinor.content

import app.career.navigation.WelriNorNavigator
import app.requirement.ActionLogCategory

class WelriNorContentHolder(
        val contentBinder: WelriNorContentBinder,
        val action: WelriNorNavigator,
        val welriNorKind: ActionLogCategory
)
