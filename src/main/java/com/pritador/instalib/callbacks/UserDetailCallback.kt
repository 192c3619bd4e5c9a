/*
 * Posts the decoded user-detail body to LiveData, or null when the request fails for a reason
 * other than an unresolved host.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.UserResponseModel
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserDetailCallback(private var result: MutableLiveData<UserResponseModel>) : Callback<UserResponseModel> {

    override fun onResponse(call: Call<UserResponseModel>, response: Response<UserResponseModel>) {
        result.setValue(response?.body())
    }

    override fun onFailure(call: Call<UserResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
        // On UnknownHostException nothing is posted, so observers keep the last value instead of
        // receiving null.
        if (t !is UnknownHostException)
            result.setValue(null)
    }
}
