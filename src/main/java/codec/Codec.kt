/*
 * Handles the Base64 step of requests and responses; encodeBody and ResponseDecoder.decode undo
 * each other for UTF-8 text.
 */
package codec

import android.util.Base64

/** The app's string hiding: the text is returned unchanged. */
object StringCodec {
    fun decode(text: String, encoded: Boolean): String = text
}

/** The wire protocol's request encoding: Base64 of the UTF-8 JSON. */
fun encodeBody(json: String): String = Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/** The wire protocol's response decoding: the JSON of a Base64 body (UTF-8). */
object ResponseDecoder {
    fun decode(body: String, encoded: Boolean): String =
        String(Base64.decode(body.trim(), Base64.DEFAULT), Charsets.UTF_8)
}
