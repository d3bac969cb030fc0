package app.environment

/**
 * Hands out the server environment (API, web, message and materials end points) the app talks to.
 */
interface EnvironmentConfigProvider {
    fun getConfig(): EnvironmentConfig
}
