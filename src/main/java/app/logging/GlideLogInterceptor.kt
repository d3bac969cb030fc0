/*
 * Passes each request on unchanged and returns the response after logging one line for it.
 */
package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/***
 * OkHttpのLogging Interceptorとして動作するInterceptor。
 * Glideで読み込まれたデータサイズと、データの取得先URLをCrashlyticsのログに記録する。
 */
class GlideLogInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // A missing body is logged as 0; an unknown content length is logged as -1, which is what
        // OkHttp returns in that case.
        val bodySize: Long = response.body?.contentLength() ?: 0L
        FirebaseCrashlytics.getInstance().log("Glide: $bodySize: ${request.url}")

        return response
    }
}
