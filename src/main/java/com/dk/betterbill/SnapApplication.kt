package com.dk.betterbill

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.appsflyer.AppsFlyerLib
import com.dk.betterbill.db.DateRoomBase
import kotlin.properties.Delegates
import startup.AppInitializer
import startup.InitTask

class SnapApplication : Application() {

    companion object {
        var context: Context by Delegates.notNull()

        private var database: DateRoomBase? = null

        /**
         * Returns null until onCreate has run initDatabase.
         */
        fun getDatabase(): DateRoomBase? {
            return database
        }
    }

    private fun initDatabase() {
        database = Room.databaseBuilder(context, DateRoomBase::class.java, "wealthSnap.db")
            .allowMainThreadQueries()
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Set before initDatabase because the builder reads it; reading context before this
        // assignment throws IllegalStateException.
        context = applicationContext
        AppInitializer.register(InitTask())
        initDatabase()
        val devKey = "YOUR_APPSFLYER_DEV_KEY"
        AppsFlyerLib.getInstance().init(devKey, null, this)
        AppsFlyerLib.getInstance().start(this)
        AppsFlyerLib.getInstance().setDebugLog(false)
    }

}
