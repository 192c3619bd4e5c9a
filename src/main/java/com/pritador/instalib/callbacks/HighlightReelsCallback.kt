/*
 * Parses a user's highlight reels from an untyped response into HighlightReelModel entries and
 * posts the list to LiveData. The body is re-serialized with Gson and walked with org.json. A
 * missing key throws, and the list built so far is still posted. A transport failure posts
 * nothing.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.HighlightReelModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HighlightReelsCallback(private var result: MutableLiveData<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val resultList = ArrayList<HighlightReelModel>()
        try {
            val json = Gson().toJson(response?.body())
            // The path is data.user.edge_highlight_reels.edges, and each edge wraps its reel in a
            // node object.
            val jsonArray = JSONObject(json).getJSONObject("data").getJSONObject("user")
                .getJSONObject("edge_highlight_reels").getJSONArray("edges")
            val count = jsonArray.length()
            for (i in 0 until count) {
                val hightlightModel = jsonArray.getJSONObject(i).getJSONObject("node")
                val model = HighlightReelModel()
                model.__typename = hightlightModel.getString("__typename")
                model.id = hightlightModel.getString("id")
                // Two cover images are kept: cover_media's thumbnail_src and the cropped
                // thumbnail's url.
                model.thumbnailUrl = hightlightModel.getJSONObject("cover_media").getString("thumbnail_src")
                model.croppedThumbnailUrl = hightlightModel.getJSONObject("cover_media_cropped_thumbnail").getString("url")
                model.title = hightlightModel.getString("title")
                resultList.add(model)
            }
        } catch (ex: Exception) {
            println(ex)
        }
        result.setValue(resultList)
    }
}
