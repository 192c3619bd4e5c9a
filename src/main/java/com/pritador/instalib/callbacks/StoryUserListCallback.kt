/*
 * Relays the story user list to LiveData as the decoded body on any HTTP response; Retrofit leaves
 * that body null for error statuses. A transport failure only logs and posts nothing.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.StoryUserListResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryUserListCallback(private var result: MutableLiveData<StoryUserListResponseModel>) : Callback<StoryUserListResponseModel> {

    override fun onResponse(call: Call<StoryUserListResponseModel>, response: Response<StoryUserListResponseModel>) {
        result.setValue(response?.body())
    }

    override fun onFailure(call: Call<StoryUserListResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }
}
