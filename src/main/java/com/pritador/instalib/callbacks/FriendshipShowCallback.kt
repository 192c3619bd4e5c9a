/*
 * Handles the result of a Retrofit call typed to FriendshipShowResponseModel; a failure is logged
 * under the "userDetail" tag, with an empty message when the throwable has none, and its stack
 * trace is printed.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import com.pritador.instalib.models.FriendshipShowResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendshipShowCallback : Callback<FriendshipShowResponseModel> {

    override fun onFailure(call: Call<FriendshipShowResponseModel>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }

    override fun onResponse(call: Call<FriendshipShowResponseModel>, response: Response<FriendshipShowResponseModel>) {
        val information = response.body()
    }
}
