/*
 * Converts an image file to a Base64 string delivered through ImageCallback, and writes bytes into
 * the app cache. putImage rejects missing or empty files and sends files over maxSize KB through
 * Luban compression on an IO thread, then returns to the main thread. The chosen file goes to
 * handleLocalFile, which re-encodes HEIF/HEIC images to JPEG before reading them and reports
 * through onSuccess or onError.
 */
package com.dk.betterbill.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.dk.betterbill.SnapApplication
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import top.zibin.luban.Luban

object Glidautils {

    /**
     * Small files report on the caller's thread; compressed files report on the main thread.
     */
    interface ImageCallback {
        fun onSuccess(base64: String)
        fun onError()
    }

    /**
     * Does nothing without a callback. The format comes from the decoded header rather than the
     * extension, so a HEIC file named .jpg still goes through conversion.
     */
    private fun handleLocalFile(imageCallback: ImageCallback?, localFile: File) {
        imageCallback ?: return
        val format = getImageFormat(localFile.path)
        if (format == "heif" || format == "heic") {
            try {
                // The JPEG copy sits beside the source under a fixed name, so each conversion
                // overwrites the previous one.
                val imageHeifFile = File(localFile.parent, "image_heif.jpg")
                val bitmap = BitmapFactory.decodeFile(localFile.path)
                FileOutputStream(imageHeifFile).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                }
                val base64 = readFileBase64(imageHeifFile)
                // An empty string means reading failed, so it maps to onError.
                if (base64.isEmpty()) imageCallback.onError() else imageCallback.onSuccess(base64)
            } catch (e: Exception) {
                e.printStackTrace()
                imageCallback.onError()
                return
            }
        } else {
            val base64 = readFileBase64(localFile)
            if (base64.isEmpty()) imageCallback.onError() else imageCallback.onSuccess(base64)
        }
    }

    /**
     * Sizes the buffer from available() and encodes only the bytes actually read; an IOException
     * yields an empty string.
     */
    private fun readFileBase64(imageFile: File): String {
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(imageFile)
            val data = ByteArray(inputStream.available())
            val read = inputStream.read(data)
            return Base64.encodeToString(data, 0, read, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Only the header is decoded, so no pixels are allocated. For image/jpeg the split gives
     * [image, jpeg] and the method returns jpeg. An unreadable file leaves outMimeType null, so
     * the !! throws NullPointerException.
     */
    private fun getImageFormat(imagePath: String): String {
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, opts)
        return opts.outMimeType!!.split("/".toRegex()).toTypedArray()[1]
    }

    fun putImage(context: Context?, imageFile: File, maxSize: Int, callback: ImageCallback?) {
        if (!imageFile.exists() || imageFile.length() == 0L) {
            callback?.onError()
        } else {
            // shr 10 turns bytes into whole KB. A 3,145,728-byte file gives 3072, which exceeds a
            // maxSize of 1024 and is compressed. A 1,048,576-byte file gives exactly 1024 and is
            // read directly.
            if ((imageFile.length() shr 10) > maxSize) {
                // Files larger than maxSize KB are compressed off the main thread first
                val subscriptions = CompositeSubscription()
                subscriptions.add(
                    Observable.just(imageFile)
                        .observeOn(Schedulers.io())
                        .map { file ->
                            Luban.with(context)
                                .ignoreBy(maxSize)
                                .load(file)
                                .get(imageFile.path)
                        }.observeOn(AndroidSchedulers.mainThread())
                        .doOnError {
                            // onErrorResumeNext then ends the stream quietly, so subscribe, which
                            // has no error handler, never sees the error.
                            callback?.onError()
                        }
                        .onErrorResumeNext(Observable.empty())
                        .subscribe { newFile ->
                            if (!newFile.exists() || newFile.length() == 0L) {
                                callback?.onError()
                            } else {
                                handleLocalFile(callback, newFile)
                            }
                        }
                )
            } else {
                handleLocalFile(callback, imageFile)
            }
        }
    }

    /**
     * Recomputed on each access, so the cache directory is recreated if the system removed it.
     */
    val appCacheDir: File
        get() {
            val cacheDir = SnapApplication.context.cacheDir
            if (!cacheDir.exists())
                cacheDir.mkdirs()
            return cacheDir
        }

    /**
     * Replaces any file of the same name in the cache. Null data or a write failure returns an
     * empty string instead of a path.
     */
    fun saveBytes(data: ByteArray?, fileName: String): String {
        data ?: return ""
        val imageFile = File(appCacheDir, fileName)
        var bos: BufferedOutputStream? = null
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(imageFile)
            bos = BufferedOutputStream(fos)
            bos.write(data)
            return imageFile.path
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    fun bitmapToJpegBytes(bm: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        return baos.toByteArray()
    }
}
