package com.taldanex.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The launcher (stand-in for the phone): `mvn -q exec:java` runs the app under Robolectric, commands from standard input. */
public final class RunApp {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppSession.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        // Robolectric keeps a non-daemon main thread alive: exit explicitly
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
