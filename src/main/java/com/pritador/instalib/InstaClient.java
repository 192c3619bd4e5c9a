/*
 * Builds two Retrofit service proxies over OkHttp for one session: an authenticated InstagramApi
 * whose requests carry a fixed header set plus the constructor argument as the Cookie header, and
 * an AnonymousInstaApi whose requests carry a similar header set with no cookie. Both proxies
 * resolve relative endpoints against the same api/v1/ base URL, and both OkHttp clients pass
 * through redirectToServer. When the instalib.server system property is set, redirectToServer
 * rewrites the scheme, host and port of every outgoing URL and keeps its path and query. The
 * property is read while the constructor runs, so changing it later does not affect an existing
 * InstaClient.
 */
package com.pritador.instalib;

import android.os.Handler;
import android.os.Looper;

import com.pritador.instalib.api.AnonymousInstaApi;
import com.pritador.instalib.api.InstagramApi;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class InstaClient {

    /**
     * Authenticated proxy; every call it makes runs through the one OkHttpClient built in the
     * constructor, so the header interceptor and timeouts apply to each request.
     */
    private final InstagramApi api;

    /**
     * Proxy built on a separate OkHttpClient that carries withoutAuthInterceptor instead of the
     * cookie-setting interceptor.
     */
    private final AnonymousInstaApi anonymousApi;

    /**
     * Holds the same value the constructor sends as the Cookie header of each authenticated
     * request.
     */
    private final String username;

    public final AnonymousInstaApi getAnonymousApi() {
        return this.anonymousApi;
    }

    public final InstagramApi getApi() {
        return this.api;
    }

    /**
     * Names the server (scheme, host and port, e.g. http://127.0.0.1:8080) that every call goes to
     * instead of the social network's hosts; unset, the real hosts are used.
     */
    public static final String SERVER_PROPERTY = "instalib.server";

    static void redirectToServer(OkHttpClient.Builder client) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            return;
        }
        HttpUrl target = HttpUrl.get(server);
        client.addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        });
    }

    /**
     * The argument is sent unchanged as the Cookie header, so the cookie text the server expects
     * must be passed here; the anonymous client never sends it.
     */
    public InstaClient(String username) {
        this.username = username;

        // The connect timeout is one minute, the read timeout 30 seconds and the write timeout 15
        // seconds. Only this authenticated client gets them; the anonymous client keeps the
        // library defaults.
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(1L, TimeUnit.MINUTES);
        client.readTimeout(30L, TimeUnit.SECONDS);
        client.writeTimeout(15L, TimeUnit.SECONDS);
        String manualUserAgent = "Instagram 136.0.0.34.124 (Linux; Android 9.0; ANE-LX1 Build/HUAWEIANE-LX1"
                + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/65.0.3325.109 Mobile Safari/537.36";
        // OkHttp runs application interceptors in the order they are added, so this one sets its
        // headers before the redirect interceptor added below rewrites the URL. header() replaces
        // any value already present for a name instead of adding a second one.
        client.addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder newRequest = request.newBuilder();
                newRequest.header("User-Agent", manualUserAgent);
                newRequest.header("Accept", "*/*");
                newRequest.header("authority", "i.instagram.com/");
                newRequest.header("Referer", "https://www.instagram.com/");
                newRequest.header("X-IG-Capabilities", "3brTvwM=");
                newRequest.header("X-IG-App-ID", "YOUR_IG_APP_ID");
                newRequest.header("Accept-Language", "en-GB,en-US;q=0.8,en;q=0.6");
                newRequest.header("Content-Type", "application/json");
                // A null username makes header() throw NullPointerException, but only when the
                // first request goes out, not at construction.
                newRequest.header("Cookie", username);
                // Re-applies the original method and body so POST form bodies built by Retrofit
                // reach the server alongside the new headers.
                newRequest.method(request.method(), request.body());
                return chain.proceed(newRequest.build());
            }
        });
        redirectToServer(client);
        // The logging interceptor is configured but never attached to a client.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL that does not end in a slash. Endpoints declared with a full
        // URL ignore this base and go to their own host.
        builder.baseUrl("https://i.instagram.com/api/v1/");
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.client(client.build());
        // The callbacks set LiveData values, which only the main thread may do.
        builder.callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command));
        // create returns a dynamic proxy; each method call only builds a Call, and nothing is sent
        // until the Call is executed or enqueued.
        InstagramApi apiInstance = builder.build().create(InstagramApi.class);
        Objects.requireNonNull(apiInstance, "retrofit.create(StatisticsApi::class.java)");
        this.api = apiInstance;
        // A fresh builder, so neither the cookie interceptor nor the timeouts set above carry over
        // to the anonymous client.
        OkHttpClient.Builder clientWithoutAuth = new OkHttpClient.Builder();
        clientWithoutAuth.addInterceptor(withoutAuthInterceptor.INSTANCE);
        redirectToServer(clientWithoutAuth);
        // Only the Gson converter is registered here and no callback executor is set, unlike the
        // authenticated builder.
        Retrofit.Builder builderWithoutAuth = new Retrofit.Builder();
        builderWithoutAuth.baseUrl("https://i.instagram.com/api/v1/");
        builderWithoutAuth.addConverterFactory(GsonConverterFactory.create());
        builderWithoutAuth.client(clientWithoutAuth.build());
        AnonymousInstaApi anonymousApiInstance = builderWithoutAuth.build().create(AnonymousInstaApi.class);
        Objects.requireNonNull(anonymousApiInstance, "retrofitWithoutAuth.crea\u2026mousInstaApi::class.java)");
        this.anonymousApi = anonymousApiInstance;
    }

    /**
     * Header interceptor for the anonymous client; it keeps no fields, so the single INSTANCE can
     * serve every InstaClient. It sets the same header names as the authenticated interceptor
     * except that it sends no Cookie or X-IG-App-ID, uses a differently cased capabilities header
     * with another value, and sends a User-Agent naming another Android version.
     */
    static final class withoutAuthInterceptor implements Interceptor {
        public static final InstaClient.withoutAuthInterceptor INSTANCE = new InstaClient.withoutAuthInterceptor();

        @Override
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            // The two literals form a compile-time constant, so rebuilding this string on each
            // call costs nothing.
            String customUserAgent = "Instagram 136.0.0.34.124 (Linux; Android 8.0; ANE-LX1 Build/HUAWEIANE-LX1) AppleWebKit/537.36 (KHTML, like Gecko) "
                    + "Chrome/65.0.3325.109 Mobile Safari/537.36";
            Request request = chain.request();
            Request.Builder newRequest = request.newBuilder();
            newRequest.header("User-Agent", customUserAgent);
            newRequest.header("Accept", "*/*");
            newRequest.header("authority", "i.instagram.com/");
            newRequest.header("Referer", "https://www.instagram.com/");
            newRequest.header("x-ig-capabilities", "3w==");
            newRequest.header("Accept-Language", "en-GB,en-US;q=0.8,en;q=0.6");
            newRequest.header("Content-Type", "application/json");
            newRequest.method(request.method(), request.body());

            return chain.proceed(newRequest.build());
        }
    }
}
