/*
 * Gives Retrofit its response converters: for each requested return type it gets Gson's
 * TypeAdapter and wraps it in a ResponseConverter, which decodes the body and then parses it.
 * Request bodies get no converter from this factory.
 */
package com.dk.betterbill.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class GsonConverterFactory private constructor(
    private val gson: Gson
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))!!
        return ResponseConverter(adapter)
    }

    companion object {
        /**
         * Leaving out the argument uses a new default Gson, while an explicit null throws at once.
         */
        fun create(gson: Gson? = Gson()): GsonConverterFactory {
            if (gson == null) throw NullPointerException("gson == null")
            return GsonConverterFactory(gson)
        }
    }
}
