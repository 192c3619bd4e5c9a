/*
 * Declares the authenticated endpoints as Retrofit calls, each returning an unexecuted Call that
 * the caller runs synchronously or enqueues. Relative paths resolve against the base URL
 * InstaClient configures, while endpoints written as full URLs go to another host. Most of the
 * full-URL endpoints take their parameters through a single variables string. Methods typed
 * Call<Object> leave the decoded JSON as Gson's generic maps, lists and numbers. Paged lists take
 * a cursor such as max_id or min_id; a null value drops that parameter from the URL. DefaultImpls
 * supplies defaults: null cursors or filters, and a key version of 4.
 */
package com.pritador.instalib.api;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

public interface InstagramApi {

    /**
     * Takes no parameters; the account comes only from the Cookie header the client adds, so the
     * result depends on which InstaClient built this proxy.
     */
    @GET(value = "accounts/current_user")
    Call<UserResponseModel> getCurrentUser();

    /**
     * Same full URL as AnonymousInstaApi.getAnonymousUserInfo, but sent through the authenticated
     * client, so the Cookie and authenticated headers go with it.
     */
    @GET(value = "https://www.instagram.com/{user_name}/?__a=1")
    Call<AnonymousUserInfoResponseModel> getAnonymousUserInfo(
            @Path(value = "user_name") String userName
    );

    /**
     * The Long id is written into the path as its decimal text; Retrofit rejects a null path value
     * with IllegalArgumentException, so no request is sent for a null id.
     */
    @GET(value = "friendships/show/{id}")
    Call<FriendshipShowResponseModel> getFriendshipShow(@Path(value = "id") Long userId);

    @GET(value = "users/{id}/info?has_chaining=false")
    Call<FriendDetailResponseModel> getFriendDetail(
            @Path(value = "id") Long userId
    );

    /**
     * The template already fixes context, rank_token and include_reel; Retrofit appends query
     * after them URL-encoded, so a name containing spaces or & stays a single parameter.
     */
    @GET(value = "https://www.instagram.com/web/search/topsearch/?context=blended&rank_token=0.4030228165228227&include_reel=true")
    Call<UserTopSearchResponseModel> getUserTopSearch(@Query(value = "query") String userName);

    /**
     * nextMaxId goes out as max_id; null leaves it off, which is the value
     * DefaultImpls.getUserMedias substitutes under mask bit 2.
     */
    @GET(value = "feed/user/{id}")
    Call<UserMediasResponseModel> getUserMedias(
            @Path(value = "id") Long userId,
            @Query(value = "max_id") String nextMaxId
    );

    /**
     * The placeholder is userId while the Java parameter is id; Retrofit matches on the annotation
     * value, so the parameter name can change but the annotation and template must change
     * together.
     */
    @GET(value = "feed/user/{userId}/reel_media/")
    Call<UserStoryResponseModel> getUserStories(@Path(value = "userId") Long id);

    /**
     * No arguments; the tray returned belongs to the account identified by the cookie.
     */
    @GET(value = "feed/reels_tray/")
    Call<StoryUserListResponseModel> getStoryUserList();

    /**
     * Retrofit does not run query values through Gson, only through toString and URL encoding, so
     * the caller must build the complete variables text for every GraphQL method here.
     */
    @GET(value = "https://www.instagram.com/graphql/query/?query_hash=52a36e788a02a3c612742ed5146f1676")
    Call<Object> getUserHightlightedStories(@Query(value = "variables") String params);

    /**
     * include_cover=0 is always sent; max_id is added after it only when non-null.
     */
    @GET(value = "archive/reel/day_shells/?include_cover=0")
    Call<StoryArchiveResponseModel> getStoryArchieve(@Query(value = "max_id") String maxId);

    /**
     * FormUrlEncoded sends both fields as a form body, with the int written as decimal text.
     * DefaultImpls.getStoryArchieveMedia substitutes 4 for the version when mask bit 2 is set.
     */
    @FormUrlEncoded
    @POST(value = "feed/reels_media/")
    Call<Object> getStoryArchieveMedia(
            @Field(value = "signed_body") String reelIds,
            @Field(value = "ig_sig_key_version") int igSigKeyVersion
    );

    /**
     * The template fixes query to an empty value and the other switches, so only rank_token varies
     * between calls.
     */
    @GET(value = "friendships/smart_groups/most_seen_in_feed/?search_surface=follow_list_page&query=&enable_groups=true")
    Call<LeastInteractedFollowersResponseModel> getLeastInteractedFollowers(
            @Query(value = "rank_token") String rankToken
    );

    /**
     * Cursor-only endpoint; whose likes are listed is decided by the cookie, not by any argument.
     */
    @GET(value = "feed/liked/")
    Call<UserLikedFeedsResponseModel> getLikedFeeds(@Query(value = "max_id") String nextMaxId);

    @GET(value = "https://www.instagram.com/graphql/query/?query_hash=c9100bf9110dd6361671f113dd02e7d6")
    Call<Object> getGraphQlC9100(@Query(value = "variables") String params);

    /**
     * The GraphQL methods differ only in their fixed query_hash and in the type Gson decodes into,
     * so changing a hash selects another server query while sending the same variables text.
     */
    @GET(value = "https://www.instagram.com/graphql/query/?query_hash=c76146de99bb02f6415203be841dd25a")
    Call<FollowersResponseModel> getFollowersGraphQl(@Query(value = "variables") String params);

    @GET(value = "https://www.instagram.com/graphql/query/?query_hash=d04b0a864b4b54837c0d870b0e77e076")
    Call<FollowingListResponseModel> getFollowingListGraphQl(@Query(value = "variables") String params);

    @GET(value = "https://www.instagram.com/graphql/query/?query_hash=d496eb541e5c789274548bf473cc553e")
    Call<MediaListResponseModel> getMediaListGraphQl(@Query(value = "variables") String params);

    @GET(value = "https://www.instagram.com/graphql/query/?query_hash=d5d763b1e2acf209d62d22d184488e57")
    Call<MediaLikersQueryHashResponseModel> getMediaLikersGraphQl(@Query(value = "variables") String params);

    @GET(value = "https://www.instagram.com/graphql/query/?query_hash=bc3296d1ce80a24b1b6e40b1e72903f5")
    Call<MediaCommentsQueryHashResponseModel> getMediaCommentsGraphQl(@Query(value = "variables") String params);

    @GET(value = "https://www.instagram.com/graphql/query/?query_hash=e769aa130647d2354c40ea6a439bfc08")
    Call<Object> getUserPostsGraphQl(@Query(value = "variables") String params);

    @GET(value = "https://www.instagram.com/graphql/query/?query_hash=bc78b344a68ed16dd5d7f264681c4c76")
    Call<Object> getGraphQlBc78(@Query(value = "variables") String params);

    /**
     * The shortcode fills a path segment on the other host; Retrofit percent-encodes it, so a / in
     * the value is escaped rather than splitting the path.
     */
    @GET(value = "https://www.instagram.com/tv/{shortcode}/?__a=1")
    Call<Object> getTvMedia(@Path(value = "shortcode") String code);

    /**
     * The parameter is named shortcode but fills the id placeholder, so the value passed lands in
     * media/{id}/. This endpoint pages with min_id, not max_id.
     */
    @GET(value = "media/{id}/comments/?can_support_threading=true")
    Call<CommentsResponseModel> getMediaComments(
            @Path(value = "id") String shortcode,
            @Query(value = "min_id") String minId
    );

    @GET(value = "https://www.instagram.com/graphql/query/?query_hash=2b0673e0dc4580674a88d426fe00ea90")
    Call<Object> getPostDetailGraphQl(@Query(value = "variables") String params);

    /**
     * rank_token is sent on every call and max_id only when non-null; Retrofit writes the query
     * parameters in declaration order.
     */
    @GET(value = "friendships/{id}/followers")
    Call<UserFollowersResponseModel> getUserFollowers(
            @Path(value = "id") Long userId,
            @Query(value = "rank_token") String rankToken,
            @Query(value = "max_id") String nextMaxId
    );

    /**
     * Same path as getUserFollowers plus a filter placed before max_id. A null query drops that
     * parameter, so the request then matches getUserFollowers called with the same id, token and
     * cursor.
     */
    @GET(value = "friendships/{id}/followers")
    Call<UserFollowersResponseModel> getUserFollowersWithQuery(
            @Path(value = "id") Long userId,
            @Query(value = "rank_token") String rankToken,
            @Query(value = "query") String query,
            @Query(value = "max_id") String nextMaxId
    );

    /**
     * Following-list twin of getUserFollowers; it returns the same response model type.
     */
    @GET(value = "friendships/{id}/following")
    Call<UserFollowersResponseModel> getUserFollowing(
            @Path(value = "id") Long userId,
            @Query(value = "rank_token") String rankToken,
            @Query(value = "max_id") String nextMaxId
    );

    /**
     * Filtered following list; as with getUserFollowersWithQuery, a null query makes it identical
     * to getUserFollowing.
     */
    @GET(value = "friendships/{id}/following")
    Call<UserFollowersResponseModel> getUserFollowingWithQuery(
            @Path(value = "id") Long userId,
            @Query(value = "rank_token") String rankToken,
            @Query(value = "query") String query,
            @Query(value = "max_id") String nextMaxId
    );

    /**
     * Cursor-only list for the cookie's account; DefaultImpls.getUserBestiesList nulls the cursor
     * under mask bit 1.
     */
    @GET(value = "friendships/besties/")
    Call<GetUserBestiesListResponseModel> getUserBestiesList(@Query(value = "max_id") String nextMaxId);

    /**
     * Takes no cursor, so it requests one response's worth of likers with no way to ask for more.
     */
    @GET(value = "media/{id}/likers/")
    Call<MediaLikersResponseModel> getMediaLikers(@Path(value = "id") String id);

    /**
     * All three values go in the form body; userIds is one field, so several ids must already be
     * joined into a single string by the caller.
     */
    @FormUrlEncoded
    @POST(value = "friendships/show_many/")
    Call<Object> showManyFriendships(
            @Field(value = "_csrftoken") String csrfToken,
            @Field(value = "user_ids") String userIds,
            @Field(value = "_uuid") String uuid
    );

    /**
     * Target id goes in the path and the signed body in the form. The response type is shared with
     * unfollowUser, and DefaultImpls supplies 4 for the key version.
     */
    @FormUrlEncoded
    @POST(value = "friendships/create/{id}/")
    Call<UnfollowResponseModel> followUser(
            @Path(value = "id") Long userId,
            @Field(value = "signed_body") String signedBody,
            @Field(value = "ig_sig_key_version") int igSigKeyVersion
    );

    /**
     * Same shape as followUser, sent to the destroy path instead of create.
     */
    @FormUrlEncoded
    @POST(value = "friendships/destroy/{id}/")
    Call<UnfollowResponseModel> unfollowUser(
            @Path(value = "id") Long userId,
            @Field(value = "signed_body") String signedBody,
            @Field(value = "ig_sig_key_version") int igSigKeyVersion
    );

    /**
     * mediaId is a String path segment, unlike the Long user ids elsewhere, so the id text is sent
     * as given after percent-encoding.
     */
    @FormUrlEncoded
    @POST(value = "media/{mediaId}/like/")
    Call<Object> likeMedia(
            @Path(value = "mediaId") String mediaId,
            @Field(value = "signed_body") String signedBody,
            @Field(value = "ig_sig_key_version") int igSigKeyVersion
    );

    /**
     * Mirror of likeMedia on the unlike path; the same signedBody and version rules apply.
     */
    @FormUrlEncoded
    @POST(value = "media/{mediaId}/unlike/")
    Call<Object> unlikeMedia(
            @Path(value = "mediaId") String mediaId,
            @Field(value = "signed_body") String signedBody,
            @Field(value = "ig_sig_key_version") int igSigKeyVersion
    );

    /**
     * Pages with max_id; mediaId fills the path and must not be null.
     */
    @GET(value = "media/{mediaId}/list_reel_media_viewer/")
    Call<UserStoryViewerResponseModel> getStoryViewers(
            @Path(value = "mediaId") String mediaId,
            @Query(value = "max_id") String nextMaxId
    );

    /**
     * Both rank_token and max_id are query parameters; only max_id has a default in DefaultImpls.
     */
    @GET(value = "usertags/{userId}/feed/")
    Call<UserTaggedFeedListResponseModel> getUserTaggedFeedList(
            @Path(value = "userId") Long userId,
            @Query(value = "rank_token") String rankToken,
            @Query(value = "max_id") String nextMaxId
    );

    // Default-argument helpers: bits set in mask select the default value for the matching parameter.
    final class DefaultImpls {
        /**
         * Bit values follow parameter position after api: 1 is id, 2 is signedBody and 4 is
         * igSigKeyVersion. Only bit 4 has a default: mask 4 replaces any passed version with 4,
         * mask 0 forwards the caller's value, and bits 1 and 2 change nothing.
         */
        public static Call followUser(
                InstagramApi api, Long id, String signedBody, int igSigKeyVersion, int mask, Object marker
        ) {
            // A non-null marker throws UnsupportedOperationException before the service is
            // touched; callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: followUser"
                );
            } else {
                if ((mask & 4) != 0) {
                    igSigKeyVersion = 4;
                }

                return api.followUser(id, signedBody, igSigKeyVersion);
            }
        }

        /**
         * Bit 2 maps to nextMaxId: mask 2 forces null, so the request omits max_id, and the id is
         * forwarded as given whatever the mask.
         */
        public static Call getUserMedias(
                InstagramApi api, Long id, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getUserMedias"
                );
            } else {
                if ((mask & 2) != 0) {
                    nextMaxId = null;
                }

                return api.getUserMedias(id, nextMaxId);
            }
        }

        /**
         * Bit 4 is nextMaxId, the third parameter; rankToken sits at bit 2 and has no default, so
         * it is forwarded even when that bit is set.
         */
        public static Call getUserFollowers(
                InstagramApi api, Long id, String rankToken, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getUserFollowers"
                );
            } else {
                if ((mask & 4) != 0) {
                    nextMaxId = null;
                }

                return api.getUserFollowers(id, rankToken, nextMaxId);
            }
        }

        /**
         * Two defaults: bit 4 nulls query and bit 8 nulls nextMaxId, each on its own. With mask 12
         * both are cleared, and the URL carries only rank_token, the same request getUserFollowers
         * sends with a null cursor.
         */
        public static Call getUserFollowersWithQuery(
                InstagramApi api, Long id, String rankToken, String query, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getUserFollowersWithQuery"
                );
            } else {
                if ((mask & 4) != 0) {
                    query = null;
                }

                if ((mask & 8) != 0) {
                    nextMaxId = null;
                }

                return api.getUserFollowersWithQuery(id, rankToken, query, nextMaxId);
            }
        }

        /**
         * Bit 2 is igSigKeyVersion, the second parameter, and sets it to 4; reelIds at bit 1 has
         * no default.
         */
        public static Call getStoryArchieveMedia(
                InstagramApi api, String reelIds, int igSigKeyVersion, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getStoryArchieveMedia"
                );
            } else {
                if ((mask & 2) != 0) {
                    igSigKeyVersion = 4;
                }

                return api.getStoryArchieveMedia(reelIds, igSigKeyVersion);
            }
        }

        /**
         * The only parameter sits at bit 1, so mask 1, or any odd mask, nulls the cursor and the
         * request goes out without max_id.
         */
        public static Call getLikedFeeds(
                InstagramApi api, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getLikedFeeds"
                );
            } else {
                if ((mask & 1) != 0) {
                    nextMaxId = null;
                }

                return api.getLikedFeeds(nextMaxId);
            }
        }

        /**
         * Same layout as followUser: bit 4 sets the key version to 4. Mask 6 defaults the version
         * but still sends the caller's signedBody, since bit 2 has no default.
         */
        public static Call likeMedia(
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

        /**
         * Bit 2 nulls minId, leaving only the fixed can_support_threading parameter on the
         * comments URL.
         */
        public static Call getMediaComments(
                InstagramApi api, String shortcode, String minId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getMediaComments"
                );
            } else {
                if ((mask & 2) != 0) {
                    minId = null;
                }

                return api.getMediaComments(shortcode, minId);
            }
        }

        /**
         * Mirrors followUser bit for bit, calling the destroy endpoint instead of create.
         */
        public static Call unfollowUser(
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

        /**
         * Same mask layout as getUserFollowers: bit 4 clears nextMaxId, and rankToken is always
         * forwarded.
         */
        public static Call getUserFollowing(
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

        /**
         * Following-list twin of getUserFollowersWithQuery: bits 4 and 8 clear query and cursor
         * independently, so mask 4 drops the filter but keeps a passed cursor.
         */
        public static Call getUserFollowingWithQuery(
                InstagramApi api, Long id, String rankToken, String query, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getUserFollowingWithQuery"
                );
            } else {
                if ((mask & 4) != 0) {
                    query = null;
                }

                if ((mask & 8) != 0) {
                    nextMaxId = null;
                }

                return api.getUserFollowingWithQuery(id, rankToken, query, nextMaxId);
            }
        }

        /**
         * Single-parameter form like getLikedFeeds: bit 1 clears the cursor.
         */
        public static Call getUserBestiesList(InstagramApi api, String nextMaxId, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getUserBestiesList"
                );
            } else {
                if ((mask & 1) != 0) {
                    nextMaxId = null;
                }

                return api.getUserBestiesList(nextMaxId);
            }
        }

        /**
         * Same rules as likeMedia; bits above 4 have no meaning here, so a mask such as 12 behaves
         * like 4.
         */
        public static Call unlikeMedia(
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

        /**
         * Bit 2 nulls nextMaxId; mediaId at bit 1 is always forwarded, and Retrofit rejects it if
         * null.
         */
        public static Call getStoryViewers(
                InstagramApi api, String mediaId, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getStoryViewers"
                );
            } else {
                if ((mask & 2) != 0) {
                    nextMaxId = null;
                }

                return api.getStoryViewers(mediaId, nextMaxId);
            }
        }

        /**
         * Bit 4 nulls nextMaxId; userId and rankToken are forwarded as given under any mask.
         */
        public static Call getUserTaggedFeedList(
                InstagramApi api, Long userId, String rankToken, String nextMaxId, int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getUserTaggedFeedList"
                );
            } else {
                if ((mask & 4) != 0) {
                    nextMaxId = null;
                }

                return api.getUserTaggedFeedList(userId, rankToken, nextMaxId);
            }
        }
    }
}
