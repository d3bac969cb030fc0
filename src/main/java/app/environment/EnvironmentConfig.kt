package app.environment

import java.net.URI

/**
 * The server environment the app talks to: the API, web and message end points, the base URLs of
 * web pages and materials, and (for development environments) a default login. Requests to its
 * own hosts are "internal": only those carry the app's credentials.
 */
class EnvironmentConfig(
    val apiEndPoint: String,
    val webEndPoint: String,
    val messageApiEndPoint: String,
    val webBaseUrl: String,
    val materialsBaseUrl: String,
    private val loginIdDefault: String = "",
    private val loginPasswordDefault: String = "",
    /** The OAuth client id and secret of the app (the tree holds none; token requests carry them). */
    val oAuthId: String = "",
    val oAuthKey: String = ""
) {
    fun getApiHost(): String = hostOf(apiEndPoint)

    fun getLoginIdDefault(): String = loginIdDefault

    fun getLoginPasswordDefault(): String = loginPasswordDefault

    /** urlOrHost is a whole URL or a bare host name. */
    fun isInternalUrl(urlOrHost: String): Boolean {
        if (urlOrHost.startsWith("eight_api:")) return true // the app's own API (ApiUrlRewriter points it at apiEndPoint)
        val host = if (urlOrHost.contains("://")) hostOf(urlOrHost) else urlOrHost
        if (host.isEmpty()) return false
        return listOf(apiEndPoint, webEndPoint, messageApiEndPoint, webBaseUrl)
            .any { hostOf(it).equals(host, ignoreCase = true) }
    }

    private fun hostOf(url: String): String =
        try {
            URI(url).host ?: ""
        } catch (e: Exception) {
            ""
        }
}
