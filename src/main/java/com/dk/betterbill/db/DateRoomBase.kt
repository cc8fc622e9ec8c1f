/*
 * Abstract Room database whose single DAO is reached through dateDao.
 */
package com.dk.betterbill.db

import androidx.room.RoomDatabase
import jalvavan.AppRoomDao

abstract class DateRoomBase : RoomDatabase() {

    abstract fun dateDao(): AppRoomDao
}
