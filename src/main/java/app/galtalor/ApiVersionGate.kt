package app.galtalor

import app.random.RandomBase
import app.random.ThreadLocalRandomSource
import exception.android.RandomProviderBase
import platform.SecureRandomSource

open class ApiVersionGate : RandomProviderBase() {
    final override fun createRandom(): RandomBase {
        val sdkInt = SdkVersion.value
        return when {
            // Below API 24 a ThreadLocalRandomSource is used; an unknown level (null) falls
            // through to SecureRandomSource, so non-Android runtimes get the secure source.
            sdkInt != null && sdkInt < 24 -> ThreadLocalRandomSource()
            else -> SecureRandomSource()
        }
    }

    // The SDK level is read reflectively so this also works outside Android; null when unavailable or not positive.
    object SdkVersion {
        @JvmField
        val value: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            // Any failure, including a missing class or a non-Int field, yields null rather than
            // propagating.
            null
        }?.takeIf { it > 0 }
    }
}
