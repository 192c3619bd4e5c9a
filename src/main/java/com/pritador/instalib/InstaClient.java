package com.pritador.instalib;

import com.pritador.instalib.b.AnonymousInstaApi;
import com.pritador.instalib.b.InstagramApi;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import k.y.d.k_2;

import l.a0;
import l.d0;
import l.g0;
import l.i0;

import o.u;

public final class InstaClient {

    private final InstagramApi api;

    private final AnonymousInstaApi anonymousApi;

    private final String username;

    public final AnonymousInstaApi getAnonymousApi() {
        return this.anonymousApi;
    }

    public final InstagramApi getApi() {
        return this.api;
    }

    /**
     * The value passed as username is sent unchanged as the Cookie header on every authenticated
     * request, so it must already hold the full cookie string and not a bare account name.
     */
    public InstaClient(String username) {
        this.username = username;

        // The read timeout is one minute, the write timeout 30 seconds and the connect timeout 15
        // seconds. Only this authenticated client gets them; the anonymous client keeps the
        // library defaults.
        d0.b client = new d0.b();
        client.d(1L, TimeUnit.MINUTES);
        client.e(30L, TimeUnit.SECONDS);
        client.f(15L, TimeUnit.SECONDS);
        String manualUserAgent = "Instagram 136.0.0.34.124 (Linux; Android 9.0; ANE-LX1 Build/HUAWEIANE-LX1"
                + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/65.0.3325.109 Mobile Safari/537.36";
        // This interceptor runs on every call through api. It rebuilds each request with a fixed
        // set of headers, and header set replaces any value of the same name that the request
        // already had.
        client.a(new a0() {
            @Override
            public final i0 a(a0.a chain) throws IOException {
                g0 request = chain.m();
                g0.a newRequest = request.g();
                newRequest.c("User-Agent", manualUserAgent);
                newRequest.c("Accept", "*/*");
                newRequest.c("authority", "i.instagram.com/");
                newRequest.c("Referer", "https://www.instagram.com/");
                newRequest.c("X-IG-Capabilities", "3brTvwM=");
                newRequest.c("X-IG-App-ID", "YOUR_IG_APP_ID");
                newRequest.c("Accept-Language", "en-GB,en-US;q=0.8,en;q=0.6");
                newRequest.c("Content-Type", "application/json");
                newRequest.c("Cookie", username);
                // Re-applying the original method and body is what carries POST form bodies, such
                // as signed_body, through to the rebuilt request. Without it they would be lost.
                newRequest.e(request.f(), request.a());
                return chain.d(newRequest.a());
            }
        });
        // The logging interceptor is configured but never attached to a client.
        l.n0.a logInterceptor = new l.n0.a();
        logInterceptor.d(l.n0.a.a_2.BODY);
        u.b builder = new u.b();
        builder.b("https://i.instagram.com/api/v1/");
        // Two converter factories are registered, and Retrofit tries them in the order added for
        // each type.
        builder.a(o.z.a.a.f());
        builder.a(o.z.b.a.f());
        builder.f(client.b());
        Object apiInstance = builder.d().b(InstagramApi.class);
        // This check throws if create returned null. The message text is only a label for that
        // check.
        k_2.b(apiInstance, "retrofit.create(StatisticsApi::class.java)");
        this.api = (InstagramApi) apiInstance;
        // This second client sends no Cookie header, so only endpoints that answer without a
        // session should go through anonymousApi.
        d0.b clientWithoutAuth = new d0.b();
        clientWithoutAuth.a(withoutAuthInterceptor.INSTANCE);
        u.b builder2 = new u.b();
        builder2.b("https://i.instagram.com/api/v1/");
        builder2.a(o.z.a.a.f());
        // Only the first converter factory is registered here, so response models returned by
        // anonymousApi must be readable by it alone.
        builder2.f(clientWithoutAuth.b());
        Object anonymousApiInstance = builder2.d().b(AnonymousInstaApi.class);
        k_2.b(anonymousApiInstance, "retrofitWithoutAuth.crea\u2026mousInstaApi::class.java)");
        this.anonymousApi = (AnonymousInstaApi) anonymousApiInstance;
    }

    /**
     * This is a stateless interceptor shared by every anonymous client through INSTANCE. Unlike
     * the authenticated one, it sets no X-IG-App-ID and no Cookie.
     */
    static final class withoutAuthInterceptor implements a0 {
        public static final InstaClient.withoutAuthInterceptor INSTANCE = new InstaClient.withoutAuthInterceptor();

        @Override
        public final i0 a(a0.a chain) throws IOException {
            String customUserAgent = "Instagram 136.0.0.34.124 (Linux; Android 8.0; ANE-LX1 Build/HUAWEIANE-LX1) AppleWebKit/537.36 (KHTML, like Gecko) "
                    + "Chrome/65.0.3325.109 Mobile Safari/537.36";
            g0 request = chain.m();
            g0.a newRequest = request.g();
            newRequest.c("User-Agent", customUserAgent);
            newRequest.c("Accept", "*/*");
            newRequest.c("authority", "i.instagram.com/");
            newRequest.c("Referer", "https://www.instagram.com/");
            newRequest.c("x-ig-capabilities", "3w==");
            newRequest.c("Accept-Language", "en-GB,en-US;q=0.8,en;q=0.6");
            newRequest.c("Content-Type", "application/json");
            newRequest.e(request.f(), request.a());

            return chain.d(newRequest.a());
        }
    }
}
