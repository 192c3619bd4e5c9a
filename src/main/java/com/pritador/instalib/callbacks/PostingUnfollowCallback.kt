/*
 * Posts the typed unfollow response body to the LiveData, and that body is null when the server
 * returns an error status; when the call fails outright, the error is logged and nothing is
 * posted.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.UnfollowResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostingUnfollowCallback(val liveData: MutableLiveData<UnfollowResponseModel>) : Callback<UnfollowResponseModel> {

    override fun onFailure(call: Call<UnfollowResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }

    override fun onResponse(call: Call<UnfollowResponseModel>, response: Response<UnfollowResponseModel>) {
        this.liveData.postValue(response.body())
    }
}
