/*
 * Holds one user profile as mutable, nullable properties with no behaviour of its own, so any
 * value may be absent; the data class derives equals, hashCode, toString and copy from every
 * constructor property.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class User(
    var allowed_commenter_type: String?,
    var biography: String?,
    var birthday: String?,
    var can_link_entities_in_bio: Boolean?,
    var external_url: String?,
    var full_name: String?,
    var has_anonymous_profile_picture: Boolean?,
    var hd_profile_pic_url_info: HdProfilePicUrlInfo?,
    var hd_profile_pic_versions: List<HdProfilePicVersion>?,
    var is_private: Boolean?,
    var is_verified: Boolean?,
    var pk: Long?,
    var profile_pic_id: String?,
    var profile_pic_url: String?,
    var reel_auto_archive: String?,
    var show_conversion_edit_entry: Boolean?,
    var trust_days: Long?,
    var trusted_username: String?,
    var username: String?,
    var latest_reel_media: Long?
) {
}
