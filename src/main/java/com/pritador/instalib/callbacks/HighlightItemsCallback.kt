/*
 * Flattens the items of every reel in a highlight-media response into one list of
 * HightlightItemModel and posts it to LiveData. The untyped body is re-serialized with Gson and
 * walked with org.json, so a missing key or a wrong type throws and ends parsing early. Whatever
 * was collected before the exception is still posted. On transport failure nothing is posted, so
 * observers keep their previous value.
 */
package com.pritador.instalib.callbacks

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.HightlightItemModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HighlightItemsCallback(private var result: MutableLiveData<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val resultList = ArrayList<HightlightItemModel>()
        try {
            // Gson turns the generic Any body, made of maps and lists, back into JSON text so that
            // org.json can navigate it by key.
            val json = Gson().toJson(response?.body())
            val jsonArray = JSONObject(json).getJSONObject("data").getJSONArray("reels_media")
            for (i in 0 until jsonArray.length()) {
                val itemsArray = jsonArray.getJSONObject(i).getJSONArray("items")
                val itemsCount = itemsArray.length()
                for (j in 0 until itemsCount) {
                    val item = itemsArray.getJSONObject(j)
                    val model = HightlightItemModel()
                    model.__typename = item.getString("__typename")
                    model.id = item.getString("id")
                    model.thumbnailUrl = item.getString("display_url")
                    model.timestamp = item.getLong("taken_at_timestamp")
                    model.expiryTimestamp = item.getLong("expiring_at_timestamp")
                    model.thumbnailUrl = item.getString("display_url")
                    model.isVideo = item.getBoolean("is_video")
                    when (model.isVideo) {
                        // For videos, the last entry of video_resources gives the source URL; with
                        // three entries, for example, index 2 is used.
                        true -> item.getJSONArray("video_resources").also { array ->
                            model.sourceUrl = array.getJSONObject(array.length() - 1).getString("src")
                            model.videoDuration = item.getDouble("video_duration").toFloat()
                        }
                        else -> item.getJSONArray("display_resources").also { array ->
                            model.sourceUrl = when (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                // Below Android M the first display resource is used as the
                                // source; from M on, the last one is used.
                                true -> array.getJSONObject(0).getString("src")
                                else -> array.getJSONObject(array.length() - 1).getString("src")
                            }
                        }
                    }

                    resultList.add(model)
                }
            }
        } catch (ex: Exception) {
            println(ex)
        }
        result.setValue(resultList)
    }
}
