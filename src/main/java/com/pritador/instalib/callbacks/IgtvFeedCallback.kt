/*
 * Parses one page of a user's IGTV timeline (data.user.edge_felix_video_timeline) from an untyped
 * response into an IGTVResposeModel. The model holds the paging cursor, the next-page flag and one
 * IGTVModel per edge. It is posted to the LiveData even after a parse error.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.IGTVModel
import com.pritador.instalib.models.IGTVResposeModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IgtvFeedCallback(val liveData: MutableLiveData<IGTVResposeModel>) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val resultModel = IGTVResposeModel()
        try {
            val igtvFeed = JSONObject(Gson().toJson(response.body())).getJSONObject("data")
                .getJSONObject("user").getJSONObject("edge_felix_video_timeline")

            resultModel.endCursor = igtvFeed.getJSONObject("page_info").getString("end_cursor")
            resultModel.hasNextPage = igtvFeed.getJSONObject("page_info").getBoolean("has_next_page")

            // The list is created before the loop, so a failure partway through keeps the items
            // already added; with five edges where the third lacks "title", two items are posted.
            resultModel.igtvItems = arrayListOf()

            val items = igtvFeed.getJSONArray("edges")

            for (i in 0 until items.length()) {
                val igtvItem = IGTVModel()

                val node = items.getJSONObject(i).getJSONObject("node")

                igtvItem.__typename = node.getString("__typename")

                igtvItem.id = node.getString("id")
                igtvItem.isVideo = node.getBoolean("is_video")

                igtvItem.sourceUrl = node.getString("display_url")
                igtvItem.thumbnailUrl = node.getString("thumbnail_src")
                igtvItem.shortcode = node.getString("shortcode")

                val captions = node.getJSONObject("edge_media_to_caption").getJSONArray("edges")

                // Only the first caption edge is read; an empty edge list leaves caption unset.
                if (captions.length() > 0) {
                    igtvItem.caption = captions.getJSONObject(0).getJSONObject("node").getString("text")
                }

                igtvItem.text = node.getString("title")

                igtvItem.timestamp = node.getLong("taken_at_timestamp")

                // Unlike the single-post parse, each item here also carries its comment count,
                // while owner fields are not read.
                igtvItem.commentCount = node.getJSONObject("edge_media_to_comment").getInt("count")

                resultModel.igtvItems?.add(igtvItem)
            }
        } catch (e: Exception) {
            println(e)
        }

        this.liveData.postValue(resultModel)
    }
}
