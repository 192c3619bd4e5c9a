/*
 * Keeps process-wide database and repository singletons and mutable refresh settings in a
 * companion object. initSDK must run first: until then getDb and getRepository throw. It starts
 * licensing, creates the database and builds the repository on it. It then runs the repository's
 * initSdk on a background coroutine and reports back on the main thread.
 */
package com.pritador.instalib

import android.app.Application
import android.util.Log
import androidx.annotation.Keep
import com.pritador.instalib.callbacks.Repository
import com.pritador.instalib.database.InstaLibDatabase
import com.pritador.instalib.license.LicenseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class InstalibSDK {
    @Keep
    companion object {

        private var dbInstance: InstaLibDatabase? = null
        fun getDb(): InstaLibDatabase {
            return dbInstance ?: throw Exception("You should initSDK before.")
        }

        private var repositoryInstance: Repository? = null
        fun getRepository(): IRepository {
            return repositoryInstance ?: throw Exception("You should initSDK before.")
        }
        // For the callers that read it as a property; the JVM name keeps it apart from getRepository().
        val repository: IRepository @JvmName("repository") get() = getRepository()

        var mediaRefreshIntervalAsMinute: Int = 240
        var mediaMaxPageCount: Int = 6
        var lastMediasRefreshIntervalAsMinute: Int = 60
        var followerRefreshIntervalAsMinute: Int = 180
        var storyRefreshIntervalAsMinute: Int = 20
        var likedFeedRefreshIntervalAsMinute: Int = 1380
        var taggedFeedRefreshIntervalAsMinute: Int = 1380

        fun initSDK(application: Application, licenseKey: String, callback: (Boolean) -> Unit) {
            LicenseManager.initialize(application, licenseKey)
            GlobalScope.launch {
                LicenseManager.initializeInBackground(application, licenseKey)
            }
            Log.d("initSDK", "sdk is inited")

            dbInstance = InstaLibDatabase.getInstance(application)
            // The database field is set on the line above because getDb here throws while it is
            // still null.
            repositoryInstance = Repository(application, getDb())
            // initSDK returns before this coroutine finishes, so the repository exists but may not
            // be fully initialised yet; callers should wait for the callback.
            GlobalScope.launch {
                repositoryInstance!!.initSdk()
                withContext(Dispatchers.Main) {
                    // The callback only ever receives true; if initSdk throws, it is not called at
                    // all.
                    callback(true)
                }
            }
        }
    }
}
