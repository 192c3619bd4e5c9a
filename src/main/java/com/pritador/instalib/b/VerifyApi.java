/*
 * Declares one POST to the relative path verify_app; the request model becomes the body through
 * the Retrofit instance's converter.
 */
package com.pritador.instalib.b;

import com.pritador.instalib.models.VerifyRequestModel;
import com.pritador.instalib.models.VerifyResponseModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

public interface VerifyApi {
    @POST(value = "verify_app")
    Call<VerifyResponseModel> verifyApp(@Body VerifyRequestModel verifyRequest);
}
