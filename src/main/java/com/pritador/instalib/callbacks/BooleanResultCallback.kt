package com.pritador.instalib.callbacks

import androidx.lifecycle.s
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports only whether the transport succeeded.
 */
class BooleanResultCallback(private var result: s<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        t.printStackTrace()
        result.n(false)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Any HTTP response counts as true, including error statuses, because the status is never
        // checked.
        result.n(true)
    }
}
