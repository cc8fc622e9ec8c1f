/*
 * Turns a Retrofit response body into an object: it reads the text, removes every quote character,
 * decodes it with ResponseDecoder, passes the result to handleResponse, then parses it with the
 * Gson adapter that GsonConverterFactory chose.
 */
package com.dk.betterbill.http

import codec.ResponseDecoder
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException

class ResponseConverter(private val adapter: TypeAdapter<*>) : Converter<ResponseBody, Any?> {

    @Throws(IOException::class)
    fun convertBody(value: ResponseBody): Any? {
        val body = value.string()
        // The body may arrive wrapped in quotes; strip them before decoding
        val response = ResponseDecoder.decode(if (body.contains("\"")) body.replace("\"", "") else body, false)
        handleResponse(response)
        return adapter.fromJson(response)
    }

    override fun convert(value: ResponseBody): Any? {
        return convertBody(value)
    }
}
