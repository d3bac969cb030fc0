/*
 * Picks Retrofit body converters by the declared Java type and returns null for every other type,
 * so Retrofit moves on to the next registered factory. FormUrlEncodedString requests become form
 * bodies, while JsonNode and JsonBody classes go to the shared JsonConverterFactory. For
 * responses, Unit yields Unit, JsonNode is parsed as JSON, and ZalmeVoHolder receives the whole
 * body as bytes. Each nested converter is a stateless singleton held in its companion object.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type

class ApiConverterFactory : Converter.Factory() {
    private val jsonConverter = JsonConverterFactory()

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return when {
            // The type is matched exactly, so subclasses of FormUrlEncodedString are not covered by this
            // branch.
            type == FormUrlEncodedString::class.java -> FormBodyConverter.instance
            // The JsonBody test needs a raw Class; a parameterized type is not a Class, so it
            // falls through to null.
            type == JsonNode::class.java || (type is Class<*> && JsonBody::class.java.isAssignableFrom(type)) ->
                jsonConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
            else -> null
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return when {
            // The Unit converter reads nothing from the body.
            type == Unit::class.java -> EmptyBodyConverter.instance
            type == JsonNode::class.java -> jsonConverter.responseBodyConverter(type, annotations, retrofit)
            type == ZalmeVoHolder::class.java -> BufferedBodyConverter.instance
            else -> null
        }
    }

    private class EmptyBodyConverter : Converter<ResponseBody, Unit?> {
        override fun convert(value: ResponseBody): Unit {
            return Unit
        }

        companion object {
            val instance = EmptyBodyConverter()
        }
    }

    private class BufferedBodyConverter : Converter<ResponseBody, ZalmeVoHolder?> {
        override fun convert(value: ResponseBody): ZalmeVoHolder {
            val length = value.contentLength()

            // A body longer than Integer.MAX_VALUE cannot fit in one byte array, so it fails
            // before any read; an unknown length of -1 passes.
            if (length > Integer.MAX_VALUE) {
                throw IOException("Cannot buffer entire body for content length: $length")
            }

            val bytes = value.source().use { it.readByteArray() }
            val bytesLength = bytes.size

            // A length of -1 skips the check; otherwise, for example, a Content-Length of 10 with
            // 8 bytes read throws.
            if (length != -1L && length != bytesLength.toLong()) {
                throw IOException("Content-Length ($length) and stream length ($bytesLength) disagree")
            }

            return ZalmeVoHolder(bytes)
        }

        companion object {
            val instance = BufferedBodyConverter()
        }
    }

    private class FormBodyConverter : Converter<FormUrlEncodedString, RequestBody> {
        override fun convert(value: FormUrlEncodedString): RequestBody {
            return RequestBody.create("application/x-www-form-urlencoded; charset=UTF-8".toMediaType(), value.content)
        }

        companion object {
            val instance = FormBodyConverter()
        }
    }
}
