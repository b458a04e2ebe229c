/*
 * Checks deep-link routing through Host. A registered path opens its screen with query parameters
 * and boolean flags, while unregistered schemes, hosts, paths or extra segments open nothing and
 * return nothing. A uriCallback query parameter sends the answer as an intent to that uri instead
 * of an activity result.
 */
package com.dalvivo.pesquisa.rebatedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: a deep link reaches the ProxyActivity method its registry names, and the result comes back. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    @Test
    public void registeredPathReachesItsMethodWithParametersAndFlags() {
        Host host = new Host().open("getnet://pagamento/v1/payment?amount=000000001000&paymentType=debit",
                "disableMagStripe");

        assertTrue(host.top() instanceof TransactionActivity);
        // The boolean flag arrived as an extra: the card screen asks to tap or insert only.
        assertTrue(Host.texts(host.top()).contains(host.top().getString(R.string.aproxime_insira_cartao)));

        host.taps("transaction_card_cancel");
        // Cancelling on the card screen ends the flow with result "2" in the caller's bundle.
        assertEquals("2", host.result("result"));
    }

    @Test
    public void unregisteredPathsStartNothing() {
        for (String uri : new String[]{"getnet://pagamento/v1/unknown", "getnet://outro/v1/getinfos",
                "other://pagamento/v1/getinfos", "getnet://pagamento/v1/getinfos/more"}) {
            Host host = new Host().open(uri);
            assertNull(uri, host.top());
            assertNull(uri, host.result);
        }
    }

    @Test
    public void queryIsNotPartOfThePathAndUriCallbackGetsTheAnswer() {
        // Uri.encode keeps the callback's colon and slashes inside one query value, so the path
        // stays getinfos.
        Host host = new Host().open("getnet://pagamento/v1/getinfos?uriCallback="
                + Uri.encode("caller://answer"));

        assertEquals(Uri.parse("caller://answer"), host.callback.getData());
        assertEquals("0", host.callback.getStringExtra("result"));
        assertEquals("10005105", host.callback.getStringExtra("numlogic"));

        Host cancelled = new Host().open("getnet://pagamento/v1/payment?uriCallback="
                + Uri.encode("caller://answer")).taps("amount_cancel");
        assertEquals("2", cancelled.callback.getStringExtra("result"));
    }
}
