/*
 * Turns an incoming URI into a typed Route for in-app navigation, or null when it is not
 * recognised. Only https URIs whose host equals the environment's API host are considered; the
 * path is then tested against fixed patterns in order, and the first match wins. Numeric
 * identifiers come from a fixed path segment, and a missing or non-numeric segment makes the whole
 * parse return null.
 */
package deeplink

import android.net.Uri
import app.environment.EnvironmentConfig
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.report.WelriNorReportId
import net.dorviria.domain.person.PersonId

sealed class Route {
  companion object RouteParser {
    fun parse(uri: Uri, env: EnvironmentConfig): Route? = when {
      uri.scheme == "https" && uri.host == env.getApiHost() -> when {
        uri.path == "/welrerio_virtual_cards/new" -> NewVirtualCardRoute

        uri.path?.contains("/virtual_cards/") == true -> VirtualCardRoute

        // Checked before the general events prefix so this path never reaches the numeric event
        // branch; any kind other than event_reports yields null.
        uri.path?.startsWith("/myhome/onair/events/onair") == true -> when (uri.getQueryParameter("kind")) {
          "event_reports" -> EventReportsRoute
          else -> null
        }
        uri.path?.startsWith("/myhome/onair/events/") == true -> {
          // For /myhome/onair/events/42 the segments are myhome, onair, events, 42, so index 3
          // gives EventDetail(EventId(42)); return null exits parse itself.
          val eventId = uri.pathSegments.getOrNull(3)?.toLongOrNull() ?: return null
          EventDetail(EventId(eventId))
        }

        uri.path?.startsWith("/myhome/onair/event_reports/") == true -> {
          val eventReportId = uri.pathSegments.getOrNull(3)?.toLongOrNull() ?: return null
          EventReportDetail(WelriNorReportId(eventReportId))
        }
        uri.path?.startsWith("/eight_users/me/properties/mail_options/edit") == true -> {
          MailOptionsEditRoute
        }
        uri.path?.startsWith("/eight_users/me/notification_option/edit") == true -> {
          NotificationOptionEditRoute
        }
        uri.path?.startsWith("/p/") == true -> {
          // For /p/7 the segments are p and 7, so index 1 yields PersonDetail(PersonId(7)).
          val personId = uri.pathSegments.getOrNull(1)?.toLongOrNull() ?: return null
          PersonDetail(PersonId(personId))
        }
        else -> null
      }

      else -> null
    }
  }

  object NewVirtualCardRoute: Route()
  object VirtualCardRoute: Route()

  // OnAir系
  object EventReportsRoute: Route()
  data class EventDetail(val eventId: EventId): Route()
  data class EventReportDetail(val welriNorReportId: WelriNorReportId): Route()

  object MailOptionsEditRoute: Route()
  object NotificationOptionEditRoute: Route()

  // Person系
  data class PersonDetail(val personId: PersonId): Route()
}
