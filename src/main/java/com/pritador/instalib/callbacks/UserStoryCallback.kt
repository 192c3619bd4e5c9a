/*
 * Relays the user-story response to LiveData: the decoded body on any HTTP reply, or null when the
 * status is unsuccessful. Transport failures are only logged and post nothing.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.UserStoryResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserStoryCallback(private var result: MutableLiveData<UserStoryResponseModel>) : Callback<UserStoryResponseModel> {

    override fun onResponse(call: Call<UserStoryResponseModel>, response: Response<UserStoryResponseModel>) {
        result.setValue(response?.body())
    }

    override fun onFailure(call: Call<UserStoryResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }
}
