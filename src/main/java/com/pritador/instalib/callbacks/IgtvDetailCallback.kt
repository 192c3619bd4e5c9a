/*
 * Parses the untyped response for a single IGTV post into an IGTVModel, reading owner, media
 * fields, first caption, title and timestamp from graphql.shortcode_media, then posts the model to
 * the LiveData whether or not parsing finished.
 */
package com.pritador.instalib.callbacks

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.IGTVModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IgtvDetailCallback(val liveData: MutableLiveData<IGTVModel>) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        Log.d("getUserIgtvDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val resultModel = IGTVModel()
        try {
            // Any missing key throws here or further down; the catch prints it, and the model is
            // posted with only the fields set before that point, so an empty model also stands for
            // a failed parse.
            val igtvFeed = JSONObject(Gson().toJson(response.body())).getJSONObject("graphql")
                .getJSONObject("shortcode_media")

            resultModel.fullName = igtvFeed.getJSONObject("owner").getString("full_name");
            resultModel.userName = igtvFeed.getJSONObject("owner").getString("username");
            resultModel.userProfilePicture = igtvFeed.getJSONObject("owner").getString("profile_pic_url");
            resultModel.userId = igtvFeed.getJSONObject("owner").getLong("id");

            resultModel.__typename = igtvFeed.getString("__typename")

            resultModel.id = igtvFeed.getString("id")
            resultModel.isVideo = igtvFeed.getBoolean("is_video")

            resultModel.sourceUrl = igtvFeed.getString("display_url")
            resultModel.thumbnailUrl = igtvFeed.getString("thumbnail_src")
            resultModel.shortcode = igtvFeed.getString("shortcode")


            // Replaces the display URL set above with video_url when the post is a video; if
            // video_url is absent, the exception ends parsing and sourceUrl keeps the display URL.
            resultModel.sourceUrl = igtvFeed.getString(if (resultModel.isVideo ?: throw NullPointerException()) "video_url" else "display_url")

            val captions = igtvFeed.getJSONObject("edge_media_to_caption").getJSONArray("edges")

            // Only the first caption edge is used; with no edges, caption stays unset and parsing
            // continues.
            if (captions.length() > 0) {
                resultModel.caption = captions.getJSONObject(0).getJSONObject("node").getString("text")
            }

            resultModel.text = igtvFeed.getString("title")

            resultModel.timestamp = igtvFeed.getLong("taken_at_timestamp")

        } catch (e: Exception) {
            println(e)
        }

        this.liveData.postValue(resultModel)
    }
}
