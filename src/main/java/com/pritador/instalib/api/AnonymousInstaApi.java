/*
 * Declares one unauthenticated profile lookup; its full URL overrides the client's base URL, and
 * the name fills one path segment.
 */
package com.pritador.instalib.api;

import com.pritador.instalib.models.AnonymousUserInfoResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.Call;

public interface AnonymousInstaApi {

    @GET("https://www.instagram.com/{user_name}/?__a=1")
    Call<AnonymousUserInfoResponseModel> getAnonymousUserInfo(
            @Path(value = "user_name") String userName
    );
}
