package com.pritador.instalib.b;

import com.pritador.instalib.models.AnonymousUserInfoResponseModel;

import o.a0.f_2;
import o.a0.q;
import o.d_2;

public interface AnonymousInstaApi {

    /**
     * The URL is absolute, so the client base URL is ignored for this call. The user name fills
     * the path segment.
     */
    @f_2("https://www.instagram.com/{user_name}/?__a=1")
    d_2<AnonymousUserInfoResponseModel> getAnonymousUserInfo(
            @q(value = "user_name") String userName
    );
}
