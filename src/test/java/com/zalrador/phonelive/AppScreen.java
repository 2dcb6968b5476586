package com.zalrador.phonelive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

    /**
     * Lets the answers to the requests that are still under way reach this test's screens: posted
     * later, they would lay out screens that are gone, in the next test's set-up. Waits until the
     * stand-in has had no new request for 150 ms, at most 3 s. Only then does the stand-in go back to
     * its own data: a late request asked for this test's answers.
     */
    @After
    public void answersArrive() throws InterruptedException {
        int seen = -1;
        for (int quiet = 0, i = 0; quiet < 15 && i < 300; i++) {
            int asked = server.requests().size();
            quiet = asked == seen ? quiet + 1 : 0;
            seen = asked;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.clearProperty(BackendStub.DATA_PROPERTY);
    }
}
