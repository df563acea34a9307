/*
 * Runs AppLauncher's single test through JUnitCore, prints each failure's stack trace to stderr,
 * and exits with 0 on success or 1 otherwise, so scripts can check the status.
 */
package com.jiali.suishoudrawer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main(): runs AppLauncher, which needs Robolectric's sandbox and so a JUnit runner. */
public final class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
