/*
 * Posts the decoded media-likers body to LiveData on any HTTP response. A transport failure is
 * only logged, which leaves the LiveData unchanged.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.MediaLikersResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MediaLikersCallback(private var result: MutableLiveData<MediaLikersResponseModel>) : Callback<MediaLikersResponseModel> {

    override fun onResponse(call: Call<MediaLikersResponseModel>, response: Response<MediaLikersResponseModel>) {
        // For non-2xx statuses body() is null, so null is posted.
        result.setValue(response?.body())
    }

    override fun onFailure(call: Call<MediaLikersResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }


}
