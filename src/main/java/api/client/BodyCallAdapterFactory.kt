package api.client

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The factory Retrofit tries after [ErrorHandlingCallAdapterFactory]: a method that returns its body
 * type itself (ProfileApi.getSchoolSuggestion) runs its call when it is invoked and returns the body;
 * an HTTP error is thrown as [HttpException]. The RxJava types are left to the other factory.
 */
object BodyCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        if (returnType !is Class<*> || returnType.name.startsWith("io.reactivex")) null else object : CallAdapter<Any, Any> {
            override fun responseType(): Type = returnType

            override fun adapt(call: Call<Any>): Any = call.execute().let { it.body() ?: throw HttpException(it) }
        }
}
