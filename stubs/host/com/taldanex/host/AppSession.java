package com.taldanex.host;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test (no *Test name): one process of the app under Robolectric, driven by RunApp with commands from standard
 * input. "restart" ends it; RunApp then runs a new session (a new Application over the same stand-in core).
 */
@RunWith(RobolectricTestRunner.class)
public class AppSession {
    /** Set when the session ended by "restart" (a system property: RunApp reads it from outside Robolectric's sandbox). */
    public static final String RESTART = "taldanex.restart";

    @Test
    public void run() throws Exception {
        Phone.restoreData();
        Phone phone = new Phone().start();
        System.out.print(phone.screen());
        System.out.print("> ");
        System.out.flush();
        for (String line; (line = readLine()) != null; ) {
            if (line.trim().equals("quit")) break;
            if (!line.trim().isEmpty()) {
                try {
                    System.out.print(phone.run(line));
                } catch (Exception | Error e) {
                    System.out.println("error: " + e);
                }
                if (phone.ended()) {
                    System.setProperty(RESTART, "true");
                    return;
                }
            }
            System.out.print("> ");
            System.out.flush();
        }
    }

    /** One line of standard input, read without reading ahead (the next session reads on from there). */
    private static String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = System.in.read()) != -1; ) {
            if (b == '\n') return line.toString(StandardCharsets.UTF_8.name()).replace("\r", "");
            line.write(b);
        }
        return line.size() > 0 ? line.toString(StandardCharsets.UTF_8.name()) : null;
    }
}
