package app.environment

/**
 * The production environment. The tree does not hold the real hosts, so they stand here under
 * example hosts (the same ones the push URL allow list names); web end points end with a slash,
 * as callers append paths to them.
 */
class DefaultEnvironmentConfigProvider : EnvironmentConfigProvider {
    private val config = EnvironmentConfig(
        apiEndPoint = "https://api.cardservice.example/",
        webEndPoint = "https://cardservice.example/",
        messageApiEndPoint = "https://message.cardservice.example/",
        webBaseUrl = "https://cardservice.example",
        materialsBaseUrl = "https://materials.cardservice.example/"
    )

    override fun getConfig(): EnvironmentConfig = config
}
