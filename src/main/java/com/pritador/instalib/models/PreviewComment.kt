/*
 * Holds one comment as a data class, so equality, hashing and copy() compare all seventeen fields;
 * every field is a nullable var, so a record may lack any value, and user nests a UserShort.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

 @Keep data class PreviewComment(
        var bit_flags : Int?,
        var comment_like_count : Int?,
        var content_type : String?,
        var created_at : Long?,
        var created_at_utc : Long?,
        var did_report_as_spam : Boolean?,
        var has_liked_comment : Boolean?,
        var is_pinned : Boolean?,
        var media_id : Long?,
        var parent_comment_id : Long?,
        var pk : Long?,
        var share_enabled : Boolean?,
        var status : String?,
        var text : String?,
        var type : Int?,
        var user : UserShort?,
        var user_id : Long?
)
