/*
 * Gives fragments shared helpers: the hosting activity's view model, the created root view, a
 * connectivity check reported through LiveData, and opening an Instagram profile in the app or a
 * browser. onCreate takes the view model from the host, which must be a BaseActivity, so viewModel
 * cannot be read before onCreate. rootView is set in onViewCreated and is not cleared by
 * onDestroyView.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.viewmodel.MainViewModel
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseFragment : Fragment() {

    /**
     * The renamed getter keeps the property's JVM getter from clashing with the explicit
     * getViewModel() below, which has the same signature.
     */
    @get:JvmName("viewModelValue")
    lateinit var viewModel: MainViewModel

    @get:JvmName("rootViewValue")
    var rootView:View? = null
        /**
         * Only onViewCreated assigns it.
         */
        private  set

    // The call forms the fragments use for the two properties above.
    fun getViewModel() = viewModel

    fun getRootView() = rootView

    /** Fragments that cache their views clear the cache here; the base keeps none. */
    open fun clearViewCache() {
    }

    private fun isNetworkAvailable(): Boolean {
        // Needs the fragment attached, because the non-null cast fails on a null context.
        val connectivityManager = context?.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // Only cellular, Wi-Fi and VPN transports count here, so a network with none of these,
        // such as ethernet alone, returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            return when {
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true -> true
                else -> false
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    }

    fun openInstagramProfile(username: String?) {

        // The _u path goes to the Instagram app, which the package below selects; the fallback
        // uses the plain profile URL with any handler.
        val uri = Uri.parse("http://instagram.com/_u/" + username)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        intent.setPackage("com.instagram.android")

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/$username")
                )
            )
        }
    }

    /**
     * Each call returns a new LiveData. When offline, false is set before returning; otherwise the
     * value arrives later from the lookup.
     */
    fun checkInternetConnection(): LiveData<Boolean> {
        val connectionState = MutableLiveData<Boolean>()

        if (isNetworkAvailable()) {
            GlobalScope.launch {
                var status = false
                try {
                    // getByName blocks, so it runs off the main thread; if it throws, status stays
                    // false.
                    val address = InetAddress.getByName("google.com")
                    status = !(address.equals(""))
                } catch (e: Exception) {
                    // A failed lookup leaves the status as not connected
                }
                // setValue may only be called on the main thread.
                withContext(Dispatchers.Main) {
                    connectionState.value = status
                }
            }
        } else {
            connectionState.value = false
        }
        return connectionState
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = (activity as BaseActivity).getViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
