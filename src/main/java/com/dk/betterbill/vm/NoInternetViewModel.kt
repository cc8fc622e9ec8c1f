/*
 * Measures and empties the app's internal and external cache folders by walking their files; both
 * operations work from the same folder list.
 */
package com.dk.betterbill.vm

import android.content.Context
import com.dk.betterbill.base.vm.BaseViewModel
import java.io.File
import java.util.Locale

/**
 * The view model of the screens without requests of their own (no network, privacy, settings):
 * the size of the app's cache folders and their clearing.
 */
class NoInternetViewModel : BaseViewModel() {

    /** The size of the internal and external cache folders, as "12 KB" or "1.50 MB". */
    fun getCacheSize(context: Context): String {
        val bytes = cacheDirs(context).sumOf { sizeOf(it) }
        // Below one MiB the size is given in whole kilobytes, rounded down, so 5000 bytes give 4
        // KB. From one MiB up it has two decimals, so 1572864 bytes give 1.50 MB.
        return if (bytes < 1024 * 1024) "${bytes / 1024} KB"
        else String.format(Locale.US, "%.2f MB", bytes / 1024.0 / 1024.0)
    }

    /** Deletes everything in the cache folders; true when all of it went. */
    fun clearCache(context: Context): Boolean =
        cacheDirs(context).all { dir -> dir.listFiles()?.all { it.deleteRecursively() } ?: true }

    /**
     * listOfNotNull drops the external folder when the platform returns none, so missing external
     * storage is simply skipped.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /**
     * Counts only regular files; the folders themselves add nothing.
     */
    private fun sizeOf(file: File): Long = file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
}
