package com.zalrador.phonelive;

import com.zalrador.phonelive.stub.BackendStub;

import java.io.IOException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the screen tests share: the backend stand-in for the class, a data folder for one-off
 * replies, a fresh program before each test and the stand-in's own data after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreen {

    protected static BackendStub server;

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendStub.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A new stand-in for this test alone, for tests that check what it never received. */
    protected static void restart() throws IOException {
        server.stop();
        server = BackendStub.start();
    }

    @Before
    public void fresh() throws Exception {
        Screens.fresh();
    }

    @After
    public void defaultData() {
        System.clearProperty(BackendStub.DATA_PROPERTY);
    }
}
