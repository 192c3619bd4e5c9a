/*
 * Delivers the friendship lookup result through LiveData: the decoded body on response, or null on
 * any transport failure.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pritador.instalib.models.FriendshipShowResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendshipCallback(private var result: MutableLiveData<FriendshipShowResponseModel>) : Callback<FriendshipShowResponseModel> {

    override fun onFailure(call: Call<FriendshipShowResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
        result.setValue(null)
    }

    override fun onResponse(call: Call<FriendshipShowResponseModel>, response: Response<FriendshipShowResponseModel>) {
        // An HTTP error status also yields null here, since Retrofit leaves body() empty for
        // non-2xx responses.
        result.setValue(response?.body())
    }
}
