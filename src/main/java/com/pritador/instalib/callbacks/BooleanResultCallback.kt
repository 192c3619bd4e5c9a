/*
 * Turns a Retrofit call into a Boolean posted to LiveData: true once any response arrives,
 * whatever its status, and false on a transport failure.
 */
package com.pritador.instalib.callbacks

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BooleanResultCallback(private var result: MutableLiveData<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        t.printStackTrace()
        result.setValue(false)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        result.setValue(true)
    }
}
