/*
 * Forwards the typed least-interacted-followers response body to the LiveData; for an unsuccessful
 * HTTP response Retrofit's body() is null, so observers receive null, while a transport failure is
 * only logged and posts nothing.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.LeastInteractedFollowersResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeastInteractedFollowersCallback(val liveData: MutableLiveData<LeastInteractedFollowersResponseModel>) : Callback<LeastInteractedFollowersResponseModel> {

    override fun onFailure(call: Call<LeastInteractedFollowersResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }

    override fun onResponse(call: Call<LeastInteractedFollowersResponseModel>, response: Response<LeastInteractedFollowersResponseModel>) {
        this.liveData.postValue(response.body())
    }
}
