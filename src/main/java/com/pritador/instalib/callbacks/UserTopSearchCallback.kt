/*
 * Delivers the user top-search result to the LiveData by posting the response body, so observers
 * see null for an error status; a network or conversion failure is logged with its stack trace and
 * posts no value.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.UserTopSearchResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserTopSearchCallback(val liveData: MutableLiveData<UserTopSearchResponseModel>) : Callback<UserTopSearchResponseModel> {

    override fun onFailure(call: Call<UserTopSearchResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }

    override fun onResponse(call: Call<UserTopSearchResponseModel>, response: Response<UserTopSearchResponseModel>) {
        this.liveData.postValue(response.body())
    }
}
