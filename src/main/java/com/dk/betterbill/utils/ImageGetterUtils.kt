/*
 * Supplies images for Html text by returning a placeholder drawable at once and filling it in
 * later. The bitmap is downloaded off the main thread, then set as level 1 of that same drawable,
 * and the TextView is refreshed.
 */
package com.dk.betterbill.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.util.Log
import android.widget.TextView
import com.squareup.picasso.Picasso
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ImageGetterUtils(
        private val text: TextView,
        private val activity: Activity
) : Html.ImageGetter {
    /**
     * The drawable starts with no levels and draws nothing, and a failed download leaves it that
     * way.
     */
    override fun getDrawable(url: String): Drawable {
        val drawable = LevelListDrawable()
        //根据图片链接获取对应的bitmap
        Observable
                .just(url)
                .map { urlTemp ->
                    Log.e("","getDrawable 1$urlTemp")
                    var bitmap : Bitmap?
                    try {
                        // Picasso's blocking get() cannot run on the main thread, hence
                        // subscribeOn(Schedulers.io()). Failures become a null bitmap rather than
                        // an error.
                        bitmap=  Picasso.get().load(urlTemp).get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        bitmap = null
                    }
                    bitmap
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bitmap ->
                        if (bitmap != null) {
                            val bitmapDrawable = BitmapDrawable(activity.resources, bitmap)
                            drawable.addLevel(1, 1, bitmapDrawable)
                            drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                            drawable.level = 1
                            text.invalidate()
                            // Reassigning the same text forces a new layout, so the span picks up
                            // the new bounds.
                            text.text = text.text
                        }
                    },
                    { throwable ->
                        throwable.printStackTrace()
                    }
                )

        return drawable
    }
}
