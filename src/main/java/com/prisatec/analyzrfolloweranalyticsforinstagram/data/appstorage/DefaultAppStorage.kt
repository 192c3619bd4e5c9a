package com.prisatec.analyzrfolloweranalyticsforinstagram.data.appstorage

import android.content.Context
import com.google.gson.Gson
import java.util.Date
import java.util.UUID

/**
 * AppStorage in the app's SharedPreferences. Every value is kept as text (numbers, booleans and
 * ids as written, a Date as its epoch milliseconds, other objects as JSON), so each getter can read
 * a key whichever setter wrote it. A value that does not parse as the asked type reads as the
 * default.
 */
class DefaultAppStorage(context: Context) : AppStorage {
    /**
     * Every key lives in the file named "AppStorage". Renaming it would make every stored value
     * read as its default.
     */
    private val preferences = context.getSharedPreferences("AppStorage", Context.MODE_PRIVATE)
    private val gson = Gson()

    override fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    /**
     * apply() makes the value visible to reads on this preferences object at once; the disk write
     * happens later.
     */
    override fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    override fun saveString(key: String, value: String) = putString(key, value)

    /**
     * Only exactly "true" or "false" parse. "TRUE" or "1" read as the default.
     */
    override fun getBoolean(key: String, defaultValue: Boolean) =
        getString(key, null)?.toBooleanStrictOrNull() ?: defaultValue

    override fun putBoolean(key: String, value: Boolean) = putString(key, value.toString())

    /**
     * Text that does not fit an Int reads as the default. For example, putLong(key, 3000000000)
     * read back through getInt gives defaultValue.
     */
    override fun getInt(key: String, defaultValue: Int): Int? = getString(key, null)?.toIntOrNull() ?: defaultValue

    override fun putInt(key: String, value: Int) = putString(key, value.toString())

    override fun getLong(key: String, defaultValue: Long): Long? = getString(key, null)?.toLongOrNull() ?: defaultValue

    override fun putLong(key: String, value: Long) = putString(key, value.toString())

    override fun remove(key: String) = preferences.edit().remove(key).apply()

    /**
     * String, Number, Boolean and UUID are tested before Date. A Date is stored as its epoch
     * milliseconds, so getLong can also read it, e.g. "1000" for Date(1000).
     */
    override fun put(key: String, value: Any) = putString(key, when (value) {
        is String, is Number, is Boolean, is UUID -> value.toString()
        is Date -> value.time.toString()
        else -> gson.toJson(value)
    })

    override fun putObject(key: String, value: Any) = put(key, value)

    override fun putUuid(key: String, value: UUID) = put(key, value)

    override fun <T> getObject(key: String, type: Class<T>, defaultValue: T?): T? {
        val text = getString(key, null) ?: return defaultValue
        return try {
            type.cast(when (type) {
                String::class.java -> text
                UUID::class.java -> UUID.fromString(text)
                // Text that is not a whole number makes toLong throw, and the catch below returns
                // the default.
                Date::class.java -> Date(text.toLong())
                else -> gson.fromJson(text, type)
            })
        } catch (e: Exception) {
            // Any failure gives the default: a malformed UUID, a bad number, bad JSON, or a value
            // that type.cast rejects.
            defaultValue
        }
    }

    override fun <T> getValue(key: String, type: Class<T>, defaultValue: T?): T? = getObject(key, type, defaultValue)
}
