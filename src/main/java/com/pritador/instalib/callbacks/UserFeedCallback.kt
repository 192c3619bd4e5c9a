/*
 * Parses one page of a user's timeline media into a FeedModel that holds FeedNodeModel items plus
 * paging info, then posts it to LiveData. The untyped body is re-serialized with Gson and read
 * with org.json. A missing key throws and ends the loop, and the partly built model is still
 * posted. Transport failures post nothing.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.FeedModel
import com.pritador.instalib.models.FeedNodeModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserFeedCallback(private var result: MutableLiveData<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("userDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val resultModel = FeedModel()
        try {
            val json = Gson().toJson(response?.body())
            val jsonObject = JSONObject(json).getJSONObject("data")
                .getJSONObject("user").getJSONObject("edge_owner_to_timeline_media")
            // endCursor is read only when has_next_page is true; on the last page it keeps its
            // default.
            resultModel.hasNextPage = jsonObject.getJSONObject("page_info").getBoolean("has_next_page")
            if (resultModel.hasNextPage == true)
                resultModel.endCursor = jsonObject.getJSONObject("page_info").getString("end_cursor")

            resultModel.feedItems = ArrayList()
            val jsonArray = jsonObject.getJSONArray("edges")
            val count = jsonArray.length()
            for (i in 0 until count) {
                val model = FeedNodeModel()
                val node = jsonArray.getJSONObject(i).getJSONObject("node")
                model.__typename = node.getString("__typename")
                model.id = node.getString("id")
                model.isVideo = node.getBoolean("is_video")
                // sourceUrl is display_url even for videos; no video URL is read in this parser.
                model.sourceUrl = node.getString("display_url")
                // The thumbnail is the first thumbnail_resources entry, else thumbnail_src, else
                // display_url. For example, an empty thumbnail_resources array with thumbnail_src
                // present yields thumbnail_src.
                var imageUrl = ""
                when (node.has("thumbnail_resources")) {
                    true -> node.getJSONArray("thumbnail_resources").also { array ->
                        if (array.length() > 0)
                            imageUrl = array.getJSONObject(0).getString("src")
                    }
                    else -> {}
                }
                // An empty src string also falls through to the next source.
                if (imageUrl.isNullOrEmpty())
                    imageUrl = when (node.has("thumbnail_src")) {
                        true -> node.getString("thumbnail_src")
                        else -> node.getString("display_url")
                    }

                model.thumbnailUrl = imageUrl
                model.shortcode = node.getString("shortcode")
                val jsonMediaToCaptionArray =
                    node.getJSONObject("edge_media_to_caption").getJSONArray("edges")
                // Only the first caption edge is used; when there is none, text keeps its default.
                if (jsonMediaToCaptionArray.length() > 0) {
                    model.text = jsonMediaToCaptionArray.getJSONObject(0)
                        .getJSONObject("node").getString("text")
                }
                model.timestamp = node.getLong("taken_at_timestamp")
                // The comment count is read from edge_media_to_comment, whereas the post-detail
                // parser reads edge_media_preview_comment.
                model.commentCount = node.getJSONObject("edge_media_to_comment").getInt("count")
                model.likeCount = node.getJSONObject("edge_media_preview_like").getInt("count")
                resultModel.feedItems?.add(model)
            }
        } catch (ex: Exception) {
            println(ex)
        }
        result.setValue(resultModel)
    }
}
