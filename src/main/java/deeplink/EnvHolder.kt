/*
 * Wraps one EnvironmentConfig so it can be passed around as the read-only env property.
 */
package deeplink

import app.environment.EnvironmentConfig

class EnvHolder(
    val env: EnvironmentConfig
)
