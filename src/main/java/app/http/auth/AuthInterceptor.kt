/*
 * Adds authentication and API headers to outgoing OkHttp requests that target an internal host,
 * and leaves all other requests unchanged.
 */
package app.http.auth

import app.environment.EnvironmentConfig
import app.net.ApiHeaders
import java.io.IOException
import net.dorviria.net.account.EightNewAccountManager
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val eightHttpSettings: ApiHeaders,
    private val accountManager: EightNewAccountManager,
    private val environmentConfiguration: EnvironmentConfig
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        val originalUrl = originalRequest.url

        // 変更がなければそのままリクエスト
        val requestBuilder = originalRequest.newBuilder()
        // Built for every request, though it is used only for internal hosts.
        val headers = eightHttpSettings.buildHeaders()

        // 内部の疎通の場合、ヘッダを付け替える
        if (environmentConfiguration.isInternalUrl(originalUrl.host)) {

            // This new Headers set replaces the request's own headers, so any header the caller
            // set is dropped for internal hosts.
            val builder = Headers.Builder()

            // account manager から認証トークンを取得してヘッダとして付ける
            accountManager.getAuthToken()?.let {
                builder.add("Authorization", "Bearer $it")
            }
            // api settingから必要な値を取得してヘッダに付ける
            headers.forEach {
                builder.add(it.key, it.value)
            }
            requestBuilder.headers(builder.build())
        }

        // リクエストを組み立てて流す
        return chain.proceed(requestBuilder.build())
    }
}
