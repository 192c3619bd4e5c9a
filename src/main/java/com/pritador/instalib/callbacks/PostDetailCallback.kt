/*
 * Builds a FeedNodeModel for one post from an untyped shortcode-media response and posts it to
 * LiveData. The body is re-serialized with Gson and read with org.json field by field. The first
 * missing key or wrong type throws, and the partly filled model is still posted. For sidecar
 * posts, each child node becomes a nested FeedNodeModel in feedNodeModel. A transport failure
 * posts nothing.
 */
package com.pritador.instalib.callbacks

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.models.FeedNodeModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostDetailCallback(private var result: MutableLiveData<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("getUserPostDetail", t.localizedMessage ?: "")
        t.printStackTrace()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val resultModel = FeedNodeModel()
        try {
            val json = Gson().toJson(response?.body())
            val jsonRootObject = JSONObject(json).getJSONObject("data")
            val jsonShortcodeMedia = jsonRootObject.getJSONObject("shortcode_media")
            // The owner's full name, username, picture and numeric id all come from the
            // shortcode_media.owner object.
            resultModel.fullName = jsonShortcodeMedia.getJSONObject("owner").getString("full_name")
            resultModel.userName = jsonShortcodeMedia.getJSONObject("owner").getString("username")
            resultModel.userProfilePicture = jsonShortcodeMedia.getJSONObject("owner")
                .getString("profile_pic_url")
            resultModel.userId = jsonShortcodeMedia.getJSONObject("owner").getLong("id")
            resultModel.__typename = jsonShortcodeMedia.getString("__typename")
            resultModel.id = jsonShortcodeMedia.getString("id")
            resultModel.isVideo = jsonShortcodeMedia.getBoolean("is_video")
            val jsonEdgeMediaToCaptionArray =
                (jsonShortcodeMedia.getJSONObject("edge_media_to_caption")).getJSONArray("edges")
            // Only the first caption edge is read; when there are no edges, text keeps its
            // default.
            if (jsonEdgeMediaToCaptionArray.length() > 0) {
                resultModel.text =
                    jsonEdgeMediaToCaptionArray.getJSONObject(0).getJSONObject("node")
                        .getString("text")
            }
            resultModel.shortcode = jsonShortcodeMedia.getString("shortcode")
            // liked and saved are copied from the viewer_has_liked and viewer_has_saved flags in
            // the response.
            resultModel.liked = jsonShortcodeMedia.getBoolean("viewer_has_liked")
            resultModel.saved = jsonShortcodeMedia.getBoolean("viewer_has_saved")
            resultModel.likeCount = jsonShortcodeMedia.getJSONObject("edge_media_preview_like")
                .getInt("count")
            resultModel.commentCount = jsonShortcodeMedia.getJSONObject("edge_media_preview_comment")
                .getInt("count")
            // Videos use video_url. Images use the first display resource below Android M and
            // display_url from M on.
            resultModel.sourceUrl = when (resultModel.isVideo) {
                true -> jsonShortcodeMedia.getString("video_url")
                else -> when (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    true -> jsonShortcodeMedia.getJSONArray("display_resources").getJSONObject(0)
                        .getString("src")
                    else -> jsonShortcodeMedia.getString("display_url")
                }
            }
            // The thumbnail is display_url for every post type, videos included.
            resultModel.thumbnailUrl = jsonShortcodeMedia.getString("display_url")
            resultModel.dimenHeight = jsonShortcodeMedia.getJSONObject("dimensions").getInt("height")
            resultModel.dimenWidth = jsonShortcodeMedia.getJSONObject("dimensions").getInt("width")
            // The child list is created before the type check, so a non-sidecar post gets an empty
            // list rather than null, provided parsing reached this step.
            resultModel.feedNodeModel = ArrayList()
            // Children are read only when __typename is GraphSidecar.
            if (resultModel.__typename == "GraphSidecar") {
                val jsonEdgeSidecarToChildren = jsonShortcodeMedia.getJSONObject("edge_sidecar_to_children")
                val jsonSidecarArray = jsonEdgeSidecarToChildren.getJSONArray("edges")
                val jsonSidecarArrayCount = jsonSidecarArray.length()
                for (i in 0 until jsonSidecarArrayCount) {
                    val model = FeedNodeModel()
                    val node = jsonSidecarArray.getJSONObject(i).getJSONObject("node")
                    model.__typename = node.getString("__typename")
                    model.id = node.getString("id")
                    model.isVideo = node.getBoolean("is_video")
                    model.dimenHeight = node.getJSONObject("dimensions").getInt("height")
                    model.dimenWidth = node.getJSONObject("dimensions").getInt("width")
                    // This follows the parent's source rule, except that below M a child without
                    // display_resources falls back to display_url.
                    model.sourceUrl = when (model.isVideo) {
                        true -> node.getString("video_url")
                        else -> when (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            true -> when (node.has("display_resources")) {
                                true -> node.getJSONArray("display_resources").getJSONObject(0)
                                        .getString("src")
                                else -> node.getString("display_url")
                            }
                            else -> node.getString("display_url")
                        }
                    }
                    // Like sourceUrl, a child without display_resources falls back to display_url.
                    model.thumbnailUrl = when (node.has("display_resources")) {
                        // The child thumbnail takes the first display resource on every Android
                        // version, not the last one.
                        true -> node.getJSONArray("display_resources").getJSONObject(0).getString("src")
                        else -> node.getString("display_url")
                    }
                    // If one child fails to parse, the loop stops, so later children are dropped
                    // while earlier ones remain in the list.
                    resultModel.feedNodeModel?.add(model)
                }
            }
        } catch (ex: Exception) {
            println(ex)
        }
        // setValue runs after the try block, so observers get a model even when parsing stops
        // early; any field not reached keeps FeedNodeModel's default.
        result.setValue(resultModel)
    }
}
