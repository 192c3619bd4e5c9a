/*
 * Reports a call's outcome as a Boolean: true for any HTTP response, including error statuses, and
 * false only when the call fails without one.
 */
package com.pritador.instalib.callbacks

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostingBooleanResultCallback(val liveData: MutableLiveData<Boolean>) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        t.printStackTrace()
        liveData.postValue(false)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        liveData.postValue(true)
    }
}
