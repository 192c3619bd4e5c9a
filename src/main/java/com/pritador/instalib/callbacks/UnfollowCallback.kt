/*
 * Relays the decoded result of an unfollow request to LiveData. Error statuses arrive as a null
 * body, while transport failures are only logged and leave the LiveData untouched.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.UnfollowResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnfollowCallback(private var result: MutableLiveData<UnfollowResponseModel>) : Callback<UnfollowResponseModel> {

    override fun onResponse(call: Call<UnfollowResponseModel>, response: Response<UnfollowResponseModel>) {
        result.setValue(response?.body())
    }

    override fun onFailure(call: Call<UnfollowResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }
}
