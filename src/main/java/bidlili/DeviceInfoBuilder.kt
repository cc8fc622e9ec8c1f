/*
 * Gathers device facts into a map for a report. Everything is read again on each call, and nothing
 * is cached.
 */
package bidlili

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.Locale
import java.util.TimeZone

/**
 * The device report that OtherService sends (reportDeviceInfo): the advertising id it is given,
 * the device's Android id, make, model, OS, screen, language and time zone, read when called.
 */
object DeviceInfoBuilder {
    /**
     * Returns the object itself, so instance and DeviceInfoBuilder are the same object.
     */
    val instance get() = this

    fun buildDeviceInfo(context: Context, gaid: String): Map<String, Any?> {
        val metrics = context.resources.displayMetrics
        // linkedMapOf keeps the keys in the order listed. The screen entry comes from the current
        // display metrics, so width and height swap with orientation.
        return linkedMapOf(
            "gaid" to gaid,
            "androidId" to Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
            "manufacturer" to Build.MANUFACTURER,
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "release" to Build.VERSION.RELEASE,
            "sdk" to Build.VERSION.SDK_INT,
            "screen" to "${metrics.widthPixels}x${metrics.heightPixels}",
            "density" to metrics.densityDpi,
            "language" to Locale.getDefault().toLanguageTag(),
            "timeZone" to TimeZone.getDefault().id
        )
    }
}
