/*
 * Posts the decoded friend-detail body to LiveData, or null when the call fails for any reason
 * other than an unresolved host.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.FriendDetailResponseModel
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendDetailCallback(private var result: MutableLiveData<FriendDetailResponseModel>) : Callback<FriendDetailResponseModel> {

    override fun onResponse(call: Call<FriendDetailResponseModel>, response: Response<FriendDetailResponseModel>) {
        // Retrofit leaves body() null for non-2xx status codes, so observers see null in that case
        // too.
        result.setValue(response?.body())
    }

    override fun onFailure(call: Call<FriendDetailResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
        if (t !is UnknownHostException)
            result.setValue(null)
    }
}
