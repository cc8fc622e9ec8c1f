/*
 * Backs Kotlin properties with one private SharedPreferences file through delegate operators. Each
 * delegate holds a key and a default. On reads, the default's runtime type picks the typed getter;
 * on writes, the value's type picks the putter. Any other type is Java-serialized into a string
 * entry.
 */
package com.dk.betterbill.utils

import android.content.Context
import android.content.SharedPreferences
import com.dk.betterbill.SnapApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.reflect.KProperty

class SharePreferenceUtils<T>(private val name: String, private val default: T) {

    companion object {
        private val preferenceName = "wealth_snap_file"
        // Looked up on each use (the system keeps one instance per name), so it always belongs to
        // the running application.
        private val prefs: SharedPreferences get() =
            SnapApplication.context.getSharedPreferences(
                preferenceName, Context.MODE_PRIVATE)
    }

    /**
     * A default of 0L selects getLong, and a null String result becomes an empty string. A
     * non-primitive default is serialized, so a missing key decodes back to that default.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getPreference(key:String, default: Any?):Any?{
        return when(default) {
            is Long -> prefs.getLong(key, default)
            is String -> prefs.getString(key, default) ?: ""
            is Int -> prefs.getInt(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> deserialize(prefs.getString(key, serialize(default)) ?: "")

        }
    }

    /**
     * apply() writes to disk asynchronously, but later reads see the new value at once.
     */
    private fun putPreference(key: String, value: Any?)=
        with(prefs.edit()){
            when(value){
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, serialize(value))
            }
        }.apply()

    private fun serialize(value: Any?):String{
        val bytesOut = ByteArrayOutputStream()
        val objectOut = ObjectOutputStream(bytesOut)
        objectOut.writeObject(value)
        // ISO-8859-1 maps each byte to one char, so the object stream survives the trip through
        // String. URL encoding keeps its control bytes storable as text.
        val encoded = URLEncoder.encode(bytesOut.toString("ISO-8859-1"), "UTF-8")
        objectOut.close()
        bytesOut.close()
        return encoded
    }

    private fun deserialize(str: String):Any?{
        val bytesIn = ByteArrayInputStream(
            URLDecoder.decode(str, "UTF-8").toByteArray(Charset.forName("ISO-8859-1")))
        val objectIn = ObjectInputStream(bytesIn)
        val entry = objectIn.readObject()
        objectIn.close()
        bytesIn.close()
        return entry
    }

    /**
     * The cast is unchecked, so a stored value of another type fails only where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef:Any?, property:KProperty<*>):T=getPreference(name, default) as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)=
        putPreference(name, value)
}
