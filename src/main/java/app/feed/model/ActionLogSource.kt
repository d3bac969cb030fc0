/*
 * Gives each action log source a string: fixed "feed" and "news" sources, a source whose string is
 * null, and one that takes its string from an ActionLogCategory when constructed.
 */
package app.feed.model

import app.requirement.ActionLogCategory
import java.io.Serializable

interface ActionLogSource : Serializable {
    val actionLogSourceString: String?

    object FeedActionLogSource : ActionLogSource {
        override val actionLogSourceString: String = "feed"
    }

    object NewsActionLogSource : ActionLogSource {
        override val actionLogSourceString: String = "news"
    }

    object NullActionLogSource : ActionLogSource {
        override val actionLogSourceString: String? = null
    }

    class WelriNorActionLogSource(welriNorKind: ActionLogCategory) : ActionLogSource {
        override val actionLogSourceString: String = welriNorKind.actionLogSourceString
    }
}
