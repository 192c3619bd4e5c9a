package com.pritador.instalib.b;

import com.pritador.instalib.models.AnonymousUserInfoResponseModel;
import com.pritador.instalib.models.CommentsResponseModel;
import com.pritador.instalib.models.FriendDetailResponseModel;
import com.pritador.instalib.models.FriendshipShowResponseModel;
import com.pritador.instalib.models.GetUserBestiesListResponseModel;
import com.pritador.instalib.models.LeastInteractedFollowersResponseModel;
import com.pritador.instalib.models.MediaLikersResponseModel;
import com.pritador.instalib.models.StoryArchiveResponseModel;
import com.pritador.instalib.models.StoryUserListResponseModel;
import com.pritador.instalib.models.UnfollowResponseModel;
import com.pritador.instalib.models.UserFollowersResponseModel;
import com.pritador.instalib.models.UserLikedFeedsResponseModel;
import com.pritador.instalib.models.UserMediasResponseModel;
import com.pritador.instalib.models.UserResponseModel;
import com.pritador.instalib.models.UserStoryResponseModel;
import com.pritador.instalib.models.UserStoryViewerResponseModel;
import com.pritador.instalib.models.UserTaggedFeedListResponseModel;
import com.pritador.instalib.models.UserTopSearchResponseModel;
import com.pritador.instalib.models.queryhashmodels.FollowersResponseModel;
import com.pritador.instalib.models.queryhashmodels.FollowingListResponseModel;
import com.pritador.instalib.models.queryhashmodels.MediaCommentsQueryHashResponseModel;
import com.pritador.instalib.models.queryhashmodels.MediaLikersQueryHashResponseModel;
import com.pritador.instalib.models.queryhashmodels.MediaListResponseModel;

import o.a0.e_2;
import o.a0.f_2;
import o.a0.m_2;
import o.a0.q;
import o.a0.r;
import o.d_2;

/**
 * This is the session-bound API. Calls go through the client whose interceptor adds the Cookie
 * header. Paths without a scheme resolve against the i.instagram.com api/v1 base, and full URLs
 * override it.
 */
public interface InstagramApi {

    @f_2(value = "accounts/current_user")
    d_2<UserResponseModel> getCurrentUser();

    @f_2(value = "https://www.instagram.com/{user_name}/?__a=1")
    d_2<AnonymousUserInfoResponseModel> getAnonymousUserInfo(
            @q(value = "user_name") String userName
    );

    @f_2(value = "friendships/show/{id}")
    d_2<FriendshipShowResponseModel> getFriendshipShow(@q(value = "id") Long userId);

    @f_2(value = "users/{id}/info?has_chaining=false")
    d_2<FriendDetailResponseModel> getFriendDetail(
            @q(value = "id") Long userId
    );

    /**
     * Only the query parameter varies here. The context, rank_token and include_reel values are
     * fixed in the URL, and the base URL does not apply.
     */
    @f_2(value = "https://www.instagram.com/web/search/topsearch/?context=blended&rank_token=0.4030228165228227&include_reel=true")
    d_2<UserTopSearchResponseModel> getUserTopSearch(@r(value = "query") String userName);

    /**
     * A null nextMaxId drops the max_id parameter, which requests the first page.
     */
    @f_2(value = "feed/user/{id}")
    d_2<UserMediasResponseModel> getUserMedias(
            @q(value = "id") Long userId,
            @r(value = "max_id") String nextMaxId
    );

    @f_2(value = "feed/user/{userId}/reel_media/")
    d_2<UserStoryResponseModel> getUserStories(@q(value = "userId") Long id);

    @f_2(value = "feed/reels_tray/")
    d_2<StoryUserListResponseModel> getStoryUserList();

    /**
     * Each GraphQL endpoint is picked by its fixed query_hash. The params string is sent as the
     * variables query value, which Retrofit URL-encodes.
     */
    @f_2(value = "https://www.instagram.com/graphql/query/?query_hash=52a36e788a02a3c612742ed5146f1676")
    d_2<Object> getUserHightlightedStories(@r(value = "variables") String params);

    @f_2(value = "archive/reel/day_shells/?include_cover=0")
    d_2<StoryArchiveResponseModel> getStoryArchieve(@r(value = "max_id") String maxId);

    /**
     * This call sends a form-encoded POST. The signed body and key version become form fields, not
     * query parameters.
     */
    @e_2
    @m_2(value = "feed/reels_media/")
    d_2<Object> getStoryArchieveMedia(
            @o.a0.c_2(value = "signed_body") String reelIds,
            @o.a0.c_2(value = "ig_sig_key_version") int igSigKeyVersion
    );

    /**
     * Blank query and fixed grouping flags are kept in the path, so only rank_token changes per
     * call.
     */
    @f_2(value = "friendships/smart_groups/most_seen_in_feed/?search_surface=follow_list_page&query=&enable_groups=true")
    d_2<LeastInteractedFollowersResponseModel> getLeastInteractedFollowers(
            @r(value = "rank_token") String rankToken
    );

    @f_2(value = "feed/liked/")
    d_2<UserLikedFeedsResponseModel> getLikedFeeds(@r(value = "max_id") String nextMaxId);

    @f_2(value = "https://www.instagram.com/graphql/query/?query_hash=c9100bf9110dd6361671f113dd02e7d6")
    d_2<Object> getGraphQlC9100(@r(value = "variables") String params);

    @f_2(value = "https://www.instagram.com/graphql/query/?query_hash=c76146de99bb02f6415203be841dd25a")
    d_2<FollowersResponseModel> getFollowersGraphQl(@r(value = "variables") String params);

    @f_2(value = "https://www.instagram.com/graphql/query/?query_hash=d04b0a864b4b54837c0d870b0e77e076")
    d_2<FollowingListResponseModel> getFollowingListGraphQl(@r(value = "variables") String params);

    @f_2(value = "https://www.instagram.com/graphql/query/?query_hash=d496eb541e5c789274548bf473cc553e")
    d_2<MediaListResponseModel> getMediaListGraphQl(@r(value = "variables") String params);

    @f_2(value = "https://www.instagram.com/graphql/query/?query_hash=d5d763b1e2acf209d62d22d184488e57")
    d_2<MediaLikersQueryHashResponseModel> getMediaLikersGraphQl(@r(value = "variables") String params);

    @f_2(value = "https://www.instagram.com/graphql/query/?query_hash=bc3296d1ce80a24b1b6e40b1e72903f5")
    d_2<MediaCommentsQueryHashResponseModel> getMediaCommentsGraphQl(@r(value = "variables") String params);

    @f_2(value = "https://www.instagram.com/graphql/query/?query_hash=e769aa130647d2354c40ea6a439bfc08")
    d_2<Object> getGraphQlE769(@r(value = "variables") String params);

    @f_2(value = "https://www.instagram.com/graphql/query/?query_hash=bc78b344a68ed16dd5d7f264681c4c76")
    d_2<Object> getGraphQlBc78(@r(value = "variables") String params);

    @f_2(value = "https://www.instagram.com/tv/{shortcode}/?__a=1")
    d_2<Object> getTvMedia(@q(value = "shortcode") String code);

    /**
     * The first path parameter fills the {id} segment, whatever its Java name. A null minId omits
     * min_id.
     */
    @f_2(value = "media/{id}/comments/?can_support_threading=true")
    d_2<CommentsResponseModel> getMediaComments(
            @q(value = "id") String shortcode,
            @r(value = "min_id") String minId
    );

    @f_2(value = "https://www.instagram.com/graphql/query/?query_hash=2b0673e0dc4580674a88d426fe00ea90")
    d_2<Object> getGraphQl2b06(@r(value = "variables") String params);

    /**
     * This endpoint is shared with getUserFollowersWithQuery. The two differ only in whether a
     * query filter is sent.
     */
    @f_2(value = "friendships/{id}/followers")
    d_2<UserFollowersResponseModel> getUserFollowers(
            @q(value = "id") Long userId,
            @r(value = "rank_token") String rankToken,
            @r(value = "max_id") String nextMaxId
    );

    @f_2(value = "friendships/{id}/followers")
    d_2<UserFollowersResponseModel> getUserFollowersWithQuery(
            @q(value = "id") Long userId,
            @r(value = "rank_token") String rankToken,
            @r(value = "query") String query,
            @r(value = "max_id") String nextMaxId
    );

    @f_2(value = "friendships/{id}/following")
    d_2<UserFollowersResponseModel> getUserFollowing(
            @q(value = "id") Long userId,
            @r(value = "rank_token") String rankToken,
            @r(value = "max_id") String nextMaxId
    );

    @f_2(value = "friendships/{id}/following")
    d_2<UserFollowersResponseModel> getUserFollowingWithQuery(
            @q(value = "id") Long userId,
            @r(value = "rank_token") String rankToken,
            @r(value = "query") String query,
            @r(value = "max_id") String nextMaxId
    );

    @f_2(value = "friendships/besties/")
    d_2<GetUserBestiesListResponseModel> getUserBestiesList(@r(value = "max_id") String nextMaxId);

    @f_2(value = "media/{id}/likers/")
    d_2<MediaLikersResponseModel> getMediaLikers(@q(value = "id") String id);

    /**
     * This is a form-encoded POST whose three fields come straight from the arguments. A null
     * argument leaves out that field.
     */
    @e_2
    @m_2(value = "friendships/show_many/")
    d_2<Object> showManyFriendships(
            @o.a0.c_2(value = "_csrftoken") String csrfToken,
            @o.a0.c_2(value = "user_ids") String userIds,
            @o.a0.c_2(value = "_uuid") String uuid
    );

    /**
     * Follow and unfollow use the same response model. They differ only in the path verb.
     */
    @e_2
    @m_2(value = "friendships/create/{id}/")
    d_2<UnfollowResponseModel> followUser(
            @q(value = "id") Long userId,
            @o.a0.c_2(value = "signed_body") String signedBody,
            @o.a0.c_2(value = "ig_sig_key_version") int igSigKeyVersion
    );

    @e_2
    @m_2(value = "friendships/destroy/{id}/")
    d_2<UnfollowResponseModel> unfollowUser(
            @q(value = "id") Long userId,
            @o.a0.c_2(value = "signed_body") String signedBody,
            @o.a0.c_2(value = "ig_sig_key_version") int igSigKeyVersion
    );

    @e_2
    @m_2(value = "media/{mediaId}/like/")
    d_2<Object> likeMedia(
            @q(value = "mediaId") String mediaId,
            @o.a0.c_2(value = "signed_body") String signedBody,
            @o.a0.c_2(value = "ig_sig_key_version") int igSigKeyVersion
    );

    @e_2
    @m_2(value = "media/{mediaId}/unlike/")
    d_2<Object> unlikeMedia(
            @q(value = "mediaId") String mediaId,
            @o.a0.c_2(value = "signed_body") String signedBody,
            @o.a0.c_2(value = "ig_sig_key_version") int igSigKeyVersion
    );

    @f_2(value = "media/{mediaId}/list_reel_media_viewer/")
    d_2<UserStoryViewerResponseModel> getStoryViewers(
            @q(value = "mediaId") String mediaId,
            @r(value = "max_id") String nextMaxId
    );

    @f_2(value = "usertags/{userId}/feed/")
    d_2<UserTaggedFeedListResponseModel> getUserTaggedFeedList(
            @q(value = "userId") Long userId,
            @r(value = "rank_token") String rankToken,
            @r(value = "max_id") String nextMaxId
    );

    // Default-argument helpers: bits set in mask select the default value for the matching parameter.
    final class DefaultImpls {
        public static d_2 followUser(
                InstagramApi api, Long id, String signedBody, int igSigKeyVersion, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: followUser"
                );
            } else {
                // Bit value 4 is the third parameter, igSigKeyVersion, and its default is 4. For
                // example, mask 4 sends version 4 whatever was passed.
                if ((mask & 4) != 0) {
                    igSigKeyVersion = 4;
                }

                return api.followUser(id, signedBody, igSigKeyVersion);
            }
        }

        public static d_2 getUserMedias(
                InstagramApi api, Long id, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getUserMedias"
                );
            } else {
                // Bit value 2 is the second parameter. The null default asks for the first page.
                if ((mask & 2) != 0) {
                    nextMaxId = null;
                }

                return api.getUserMedias(id, nextMaxId);
            }
        }

        public static d_2 getUserFollowers(
                InstagramApi api, Long id, String rankToken, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getUserFollowers"
                );
            } else {
                // Bit value 4 is nextMaxId, the third parameter. rankToken has no default and is
                // always passed through.
                if ((mask & 4) != 0) {
                    nextMaxId = null;
                }

                return api.getUserFollowers(id, rankToken, nextMaxId);
            }
        }

        public static d_2 getUserFollowersWithQuery(
                InstagramApi api, Long id, String rankToken, String query, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getUserFollowersWithQuery"
                );
            } else {
                // query and nextMaxId default on their own. Mask 12 clears both, which gives the
                // same request as getUserFollowers without a cursor.
                if ((mask & 4) != 0) {
                    query = null;
                }

                if ((mask & 8) != 0) {
                    nextMaxId = null;
                }

                return api.getUserFollowersWithQuery(id, rankToken, query, nextMaxId);
            }
        }

        public static d_2 getStoryArchieveMedia(
                InstagramApi api, String reelIds, int igSigKeyVersion, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getStoryArchieveMedia"
                );
            } else {
                // Here the key version is the second parameter, so its bit value is 2, not the 4
                // used by the three-argument signed calls.
                if ((mask & 2) != 0) {
                    igSigKeyVersion = 4;
                }

                return api.getStoryArchieveMedia(reelIds, igSigKeyVersion);
            }
        }

        public static d_2 getLikedFeeds(
                InstagramApi api, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getLikedFeeds"
                );
            } else {
                // nextMaxId is the only parameter, so bit value 1 selects its null default.
                if ((mask & 1) != 0) {
                    nextMaxId = null;
                }

                return api.getLikedFeeds(nextMaxId);
            }
        }

        public static d_2 likeMedia(
                InstagramApi api, String mediaId, String signedBody, int igSigKeyVersion, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: likeMedia"
                );
            } else {
                if ((mask & 4) != 0) {
                    igSigKeyVersion = 4;
                }

                return api.likeMedia(mediaId, signedBody, igSigKeyVersion);
            }
        }

        public static d_2 getMediaComments(
                InstagramApi api, String shortcode, String minId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getMediaComments"
                );
            } else {
                // Bit value 2 clears minId, so comments are fetched from the default starting
                // point.
                if ((mask & 2) != 0) {
                    minId = null;
                }

                return api.getMediaComments(shortcode, minId);
            }
        }

        public static d_2 unfollowUser(
                InstagramApi api, Long id, String signedBody, int igSigKeyVersion, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: unfollowUser"
                );
            } else {
                if ((mask & 4) != 0) {
                    igSigKeyVersion = 4;
                }

                return api.unfollowUser(id, signedBody, igSigKeyVersion);
            }
        }

        public static d_2 getUserFollowing(
                InstagramApi api, Long id, String rankToken, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getUserFollowing"
                );
            } else {
                if ((mask & 4) != 0) {
                    nextMaxId = null;
                }

                return api.getUserFollowing(id, rankToken, nextMaxId);
            }
        }

        public static d_2 getUserFollowingWithQuery(
                InstagramApi api, Long id, String rankToken, String query, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getUserFollowingWithQuery"
                );
            } else {
                // As with the followers variant, bit values 4 and 8 default query and nextMaxId to
                // null independently.
                if ((mask & 4) != 0) {
                    query = null;
                }

                if ((mask & 8) != 0) {
                    nextMaxId = null;
                }

                return api.getUserFollowingWithQuery(id, rankToken, query, nextMaxId);
            }
        }

        public static d_2 getUserBestiesList(InstagramApi api, String nextMaxId, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getUserBestiesList"
                );
            } else {
                // Bit value 1 clears the only parameter, nextMaxId.
                if ((mask & 1) != 0) {
                    nextMaxId = null;
                }

                return api.getUserBestiesList(nextMaxId);
            }
        }

        public static d_2 unlikeMedia(
                InstagramApi api, String mediaId, String signedBody, int igSigKeyVersion, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: unlikeMedia"
                );
            } else {
                if ((mask & 4) != 0) {
                    igSigKeyVersion = 4;
                }

                return api.unlikeMedia(mediaId, signedBody, igSigKeyVersion);
            }
        }

        public static d_2 getStoryViewers(
                InstagramApi api, String mediaId, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getStoryViewers"
                );
            } else {
                // Bit value 2 clears nextMaxId. mediaId has no default.
                if ((mask & 2) != 0) {
                    nextMaxId = null;
                }

                return api.getStoryViewers(mediaId, nextMaxId);
            }
        }

        public static d_2 getUserTaggedFeedList(
                InstagramApi api, Long userId, String rankToken, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getUserTaggedFeedList"
                );
            } else {
                // Bit value 4 clears nextMaxId. userId and rankToken are always passed as given.
                if ((mask & 4) != 0) {
                    nextMaxId = null;
                }

                return api.getUserTaggedFeedList(userId, rankToken, nextMaxId);
            }
        }
    }
}
