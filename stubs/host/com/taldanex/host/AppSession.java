package com.taldanex.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Not a test (no *Test name): the app's session under Robolectric, driven by RunApp with commands from standard input. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures are decoded as on a device (a profile photo)
public class AppSession {
    @Test
    public void run() throws Exception {
        Phone phone = new Phone().start();
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.print("> ");
        System.out.flush();
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("quit")) break;
            if (!line.trim().isEmpty()) {
                try {
                    System.out.print(phone.run(line));
                } catch (Exception | Error e) {
                    System.out.println("error: " + e);
                }
            }
            System.out.print("> ");
            System.out.flush();
        }
    }
}
