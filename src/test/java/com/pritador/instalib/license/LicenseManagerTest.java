package com.pritador.instalib.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.pritador.instalib.InstaClient;

import fakeserver.InstaServer;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @After
    public void clearServer() {
        System.clearProperty(InstaClient.SERVER_PROPERTY);
    }

    @Test
    public void keepsTheLicenceServersRefusal() throws Exception {
        InstaServer server = new InstaServer();
        server.start();
        try {
            System.setProperty(InstaClient.SERVER_PROPERTY, server.url());
            LicenseManager.INSTANCE.initialize(application, "any-key");
            LicenseManager.INSTANCE.initializeInBackground(application, "any-key");
            assertEquals(Boolean.FALSE, LicenseManager.INSTANCE.getLastAnswer().getValid());
            assertFalse(LicenseManager.INSTANCE.isLicenseValid());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnreachableServerLeavesTheLicenceRefused() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(InstaClient.SERVER_PROPERTY, "http://127.0.0.1:" + closedPort);
        LicenseManager.INSTANCE.initialize(application, "any-key");
        LicenseManager.INSTANCE.initializeInBackground(application, "any-key");
        assertNull(LicenseManager.INSTANCE.getLastAnswer());
        assertFalse(LicenseManager.INSTANCE.isLicenseValid());
    }
}
