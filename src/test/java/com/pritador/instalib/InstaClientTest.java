/*
 * Checks the HTTP client's requests against MockWebServer. setUp starts the server and points
 * InstaClient at it through a system property. Each test enqueues one canned response, makes one
 * call, then inspects the recorded path and headers. tearDown clears the property before shutting
 * the server down, so later code does not reach a stopped server.
 */
package com.pritador.instalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class InstaClientTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before any InstaClient is built in the tests, so both APIs send requests to the mock
        // server.
        System.setProperty(InstaClient.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(InstaClient.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void authenticatedClientSendsItsCookieAndFixedHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"ok\",\"user\":null}"));
        // The cookie string given to the constructor must reach the server unchanged in the Cookie
        // header.
        InstaClient client = new InstaClient("ds_user_id=42; sessionid=abc");

        assertEquals("ok", client.getApi().getCurrentUser().execute().body().getStatus());

        // takeRequest returns the single request the call above sent.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/v1/accounts/current_user", request.getPath());
        assertEquals("ds_user_id=42; sessionid=abc", request.getHeader("Cookie"));
        assertEquals("YOUR_IG_APP_ID", request.getHeader("X-IG-App-ID"));
        assertEquals("3brTvwM=", request.getHeader("X-IG-Capabilities"));
        assertEquals("https://www.instagram.com/", request.getHeader("Referer"));
    }

    @Test
    public void anonymousClientSendsNoCookie() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"graphql\":null}"));
        // The client holds a cookie, so the null Cookie header below shows the anonymous API
        // leaves it out.
        InstaClient client = new InstaClient("ds_user_id=42; sessionid=abc");

        client.getAnonymousApi().getAnonymousUserInfo("someone").execute();

        RecordedRequest request = server.takeRequest();
        assertEquals("/someone/?__a=1", request.getPath());
        assertNull(request.getHeader("Cookie"));
        assertEquals("3w==", request.getHeader("x-ig-capabilities"));
    }
}
