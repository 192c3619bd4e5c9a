package com.prisatec.analyzrfolloweranalyticsforinstagram.data.appstorage

import java.util.UUID

/**
 * The app's key-value store. A key written through one method reads back through the others that
 * ask for a matching type: a time saved as a string of epoch milliseconds reads as a Long or a
 * Date, an id put as an object reads as a UUID.
 */
interface AppStorage {
    fun getString(key: String, defaultValue: String?): String?

    fun putString(key: String, value: String)

    /**
     * Same contract as putString.
     */
    fun saveString(key: String, value: String)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)

    /**
     * These return nullable types even though a default is given.
     */
    fun getInt(key: String, defaultValue: Int): Int?

    fun putInt(key: String, value: Int)

    fun getLong(key: String, defaultValue: Long): Long?

    fun putLong(key: String, value: Long)

    fun remove(key: String)

    /**
     * Stores any value so that the typed getters below can read it back. putObject and putUuid
     * take the same path.
     */
    fun put(key: String, value: Any)

    fun putObject(key: String, value: Any)

    fun putUuid(key: String, value: UUID)

    /**
     * Returns the default when the key is missing or its value cannot be read as type.
     */
    fun <T> getObject(key: String, type: Class<T>, defaultValue: T?): T?

    fun <T> getValue(key: String, type: Class<T>, defaultValue: T?): T?
}
