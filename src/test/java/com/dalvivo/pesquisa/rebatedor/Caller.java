/*
 * Runs as a Robolectric test steered by system properties: caller, meta and manufacturer build the
 * Host, uri and flags open the link, and taps lists the view ids to press. The top screen and its
 * texts are printed before each tap and once after the last. Then come the callback uri, if any,
 * and every result key.
 */
package com.dalvivo.pesquisa.rebatedor;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: plays the calling app that opens -Duri, then prints each screen
 * reached with its texts, each printed image and the result the calling app receives. The normal
 * test run does not pick this class up.
 */
@RunWith(RobolectricTestRunner.class)
public class Caller {

    @Test
    public void call() {
        Host host = new Host(System.getProperty("caller", Host.CALLER), System.getProperty("meta", ""),
                System.getProperty("manufacturer", "SUNMI"))
                .shots(System.getProperty("shots"))
                .open(System.getProperty("uri", "getnet://pagamento/v1/getinfos"), System.getProperty("flags", ""));
        String taps = System.getProperty("taps", "");
        // An empty property means no taps; splitting it would yield one empty id name.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s*,\\s*")) {
            print(host);
            host.tap(tap);
        }
        print(host);
        System.out.println("== result");
        if (host.callback != null) System.out.println("(sent to " + host.callback.getData() + ")");
        if (host.result != null) {
            for (String key : host.result.keySet()) {
                System.out.println(key + "=" + host.result.get(key));
            }
        }
    }

    private static void print(Host host) {
        Activity top = host.top();
        // An empty stack, as after an unregistered uri, prints nothing.
        if (top == null) return;
        System.out.println("== " + top.getClass().getSimpleName());
        System.out.print(Host.texts(top));
    }
}
