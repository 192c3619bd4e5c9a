package com.pritador.instalib.b;

import com.pritador.instalib.models.VerifyRequestModel;
import com.pritador.instalib.models.VerifyResponseModel;

import o.a0.m_2;
import o.d_2;

public interface VerifyApi {
    /**
     * The path is relative, so it resolves against whatever base URL the Retrofit instance
     * building this interface uses. The request model is sent as the request body.
     */
    @m_2(value = "verify_app")
    d_2<VerifyResponseModel> verifyApp(@o.a0.a VerifyRequestModel verifyRequest);
}
