/*
 * Reads the two addresses from a bundled properties file on first use and serves them from memory
 * after that.
 */
package config

import com.dk.betterbill.SnapApplication
import java.util.Properties

/**
 * The server and H5 addresses, from the setting shipped with the app (assets/server.properties,
 * keys base_url and h5_url), read once.
 */
object UrlConfig {
    private val settings: Properties by lazy {
        // Needs SnapApplication.context to be set; use closes the asset stream once the file is
        // loaded.
        Properties().apply { SnapApplication.context.assets.open("server.properties").use { load(it) } }
    }

    val instance get() = this

    val h5Url: String get() = settings.getProperty("h5_url")

    fun baseUrl(): String = settings.getProperty("base_url")
}
