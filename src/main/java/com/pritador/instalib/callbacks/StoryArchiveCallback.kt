/*
 * Posts the decoded story-archive body to LiveData for every HTTP response, and null when the
 * status is not successful. Transport failures are only logged, so observers see no update.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.StoryArchiveResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryArchiveCallback(private var result: MutableLiveData<StoryArchiveResponseModel>) : Callback<StoryArchiveResponseModel> {

    override fun onResponse(call: Call<StoryArchiveResponseModel>, response: Response<StoryArchiveResponseModel>) {
        result.setValue(response?.body())
    }

    override fun onFailure(call: Call<StoryArchiveResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }
}
