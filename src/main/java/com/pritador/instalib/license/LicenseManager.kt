package com.pritador.instalib.license

import android.app.Application
import com.pritador.instalib.InstaClient
import com.pritador.instalib.b.VerifyApi
import com.pritador.instalib.models.VerifyRequestModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Checks the SDK's licence key with the licence server (VerifyApi.verifyApp).
 */
object LicenseManager {

    /**
     * A placeholder: the licence server's address is not known. The system property
     * InstaClient.SERVER_PROPERTY points the check at another server, as it does InstaClient's calls.
     */
    private const val LICENSE_SERVER = "https://license.invalid/"

    /**
     * Null until initialize has run. If initializeInBackground is called before that, it makes no
     * call.
     */
    private var verifyApi: VerifyApi? = null

    /** Runs on the main thread, so it only builds the client; initializeInBackground makes the call. */
    fun initialize(application: Application, licenseKey: String) {
        // Trailing slashes are cut and one is put back, because Retrofit needs a base URL ending
        // in '/'. For example "x//" becomes "x/" and "x" becomes "x/".
        val server = System.getProperty(InstaClient.SERVER_PROPERTY)?.trimEnd('/')?.plus("/") ?: LICENSE_SERVER
        verifyApi = Retrofit.Builder().baseUrl(server)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(VerifyApi::class.java)
    }

    /** Blocking; called from a background coroutine. */
    fun initializeInBackground(application: Application, licenseKey: String) {
        try {
            verifyApi?.verifyApp(VerifyRequestModel(licenseKey, application.packageName))?.execute()
        } catch (e: Exception) {
        }
    }
}
