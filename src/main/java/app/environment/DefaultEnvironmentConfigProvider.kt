package app.environment

/**
 * The production environment. The tree does not hold the real hosts, so they stand here under
 * example hosts (the same ones the push URL allow list names). The API end point has no trailing
 * slash, as its callers append paths that begin with one; the web, message and materials end points
 * end with a slash, as their callers append paths to them. The setting `app.server` (a base URL ending with a slash, set by
 * the start and the tests to the server replacement's) points every end point at that server.
 */
class DefaultEnvironmentConfigProvider : EnvironmentConfigProvider {
    private val server: String? = System.getProperty("app.server")

    private val config = EnvironmentConfig(
        apiEndPoint = server?.removeSuffix("/") ?: "https://api.cardservice.example",
        webEndPoint = server ?: "https://cardservice.example/",
        messageApiEndPoint = server ?: "https://message.cardservice.example/",
        webBaseUrl = server?.removeSuffix("/") ?: "https://cardservice.example",
        materialsBaseUrl = server ?: "https://materials.cardservice.example/"
    )

    override fun getConfig(): EnvironmentConfig = config
}
