/*
 * Passes the response body to LiveData unchanged, in the untyped form Retrofit's converter
 * produced. Transport failures are only logged and post nothing.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RawResponseCallback(private var result: MutableLiveData<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        result.setValue(response.body())
    }
}
