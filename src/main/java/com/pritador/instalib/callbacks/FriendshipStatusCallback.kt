/*
 * Turns a loosely typed friendship-status response into a list of FriendshipShowManyItemModel,
 * with one item for each requested id that the response's "friendship_statuses" object contains,
 * and posts that list to the LiveData.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.FriendshipShowManyItemModel
import com.pritador.instalib.models.queryhashmodels.FriendshipStatus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendshipStatusCallback(val ids: ArrayList<Number>, val liveData: MutableLiveData<ArrayList<FriendshipShowManyItemModel>>) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {

        val returnList = arrayListOf<FriendshipShowManyItemModel>()

        try {
            // The untyped body is written back to JSON with Gson and reparsed as a JSONObject; if
            // that fails, for example on a null body, the outer catch leaves the list empty and an
            // empty list is still posted.
            val resultObject = JSONObject(Gson().toJson(response.body()))

            for (id in ids) {
                val tempId = id.toLong()

                val friendshipShowItem = FriendshipShowManyItemModel()
                try {
                    // Ids missing from the map, or whose entry fails to parse, are skipped
                    // silently, so for ids 1, 2 and 3 with only 1 and 3 present the posted list
                    // holds two items, in the order of ids.
                    if (resultObject.getJSONObject("friendship_statuses").has(tempId.toString())) {

                        val friendShowInfoJsonObject = resultObject.getJSONObject("friendship_statuses").getJSONObject(tempId.toString()).toString()


                        friendshipShowItem.id = tempId
                        friendshipShowItem.friendship = Gson().fromJson<FriendshipStatus>(friendShowInfoJsonObject,FriendshipStatus::class.java)

                        returnList.add(friendshipShowItem)
                    }
                } catch (e: Exception) {
                }
            }


        } catch (e: Exception) {
        }

        this.liveData.postValue(returnList)
    }
}
