package com.taldanex.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The launcher (stand-in for the phone): `mvn -q exec:java` runs the app under Robolectric, commands from standard input. */
public final class RunApp {
    public static void main(String[] args) {
        Result r;
        do {
            // "restart" ends a session; the next one is a new process of the app over the same stand-in core
            System.clearProperty(AppSession.RESTART);
            r = JUnitCore.runClasses(AppSession.class);
            for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        } while (r.wasSuccessful() && System.getProperty(AppSession.RESTART) != null);
        // Robolectric keeps a non-daemon main thread alive: exit explicitly
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
