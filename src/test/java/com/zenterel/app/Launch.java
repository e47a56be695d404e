package com.zenterel.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The host's part: starts the app as a launcher would, run with mvn -q test -Dtest=Launch. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitOutcome();
    }

    /** The token is posted on a thread of its own: waits, at most 15 s, for its outcome in the log. */
    static void awaitOutcome() throws InterruptedException {
        // 150 polls of 100 ms make the 15 s cap; it stops at the first TokenRegistrar entry and
        // returns on timeout without failing.
        for (int i = 0; i < 150 && ShadowLog.getLogsForTag("TokenRegistrar").isEmpty(); i++) {
            Thread.sleep(100);
        }
    }
}
