/*
 * Holds strong references to open activities, so that a caller can close every screen but one;
 * each register must be paired with an unregister.
 */
package com.dk.betterbill.utils

import android.app.Activity

/** The app's open activities, oldest first. */
object ActivityTracker {
    private val activities = ArrayList<Activity>()

    val instance get() = this

    fun register(activity: Activity) {
        activities.add(activity)
    }

    fun unregister(activity: Activity) {
        activities.remove(activity)
    }

    /** Finishes every open activity that is not of the given class. */
    fun finishAllExcept(type: Class<out Activity>) {
        // Classes are compared exactly, so subclasses of type are finished too. filter loops over
        // a copy, so the tracker may change while the activities finish.
        activities.filter { it.javaClass != type }.forEach { it.finish() }
    }
}
