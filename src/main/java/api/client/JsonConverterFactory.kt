/*
 * Builds Jackson converters on one ObjectMapper. Requests go straight to JacksonConverterFactory,
 * while responses go through JsonBodyConverter, which turns an empty JSON body into "{}" instead
 * of letting the parse fail.
 */
package api.client

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.lang.reflect.Type

class JsonConverterFactory : Converter.Factory() {

    private val mapper = ObjectMapper()
    private val jsonFactory =
        JacksonConverterFactory.create(mapper)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = jsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)


    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // The raw class of the requested type is resolved through the mapper's type factory.
        return JsonBodyConverter(
            mapper,
            mapper.typeFactory.constructType(type).rawClass,
            jsonFactory.responseBodyConverter(type, annotations, retrofit)!!
        )
    }

    class JsonBodyConverter(
        private val mapper: ObjectMapper,
        private val type: Class<*>,
        private val delegate: Converter<ResponseBody, *>
    ) : Converter<ResponseBody, Any?> {
        override fun convert(value: ResponseBody): Any? {
            // `==` compares the content type with the parsed MediaType by value.
            return if (value.contentType() == "application/json".toMediaTypeOrNull() && value.contentLength() == 0L) {
                // readerFor takes only the raw class, so generic parameters of the requested type
                // are dropped here.
                mapper.readerFor(type).readValue("{}")
            } else {
                delegate.convert(value)
            }
        }
    }
}
