/*
 * Drives an approved debit through Host for each printer maker and counts the receipt files
 * written to the printer.dir folder, or to the system temp folder when that property is unset. The
 * aim is to show that the receipt prints exactly once before the caller gets its answer. printed
 * counts only files named with the lower-cased maker and a dash. Files stay between tests, so
 * every test compares a count taken before with one taken after. The printer.error property steers
 * how the printer replies, and printerWorks clears it after each test so later tests see a working
 * printer.
 */
package com.dalvivo.pesquisa.rebatedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Job 14: the approval's receipt goes to the device maker's printer service before the answer. */
@RunWith(RobolectricTestRunner.class)
public class PrintingTest {

    /**
     * A v2 debit request that passes validation, so every test that uses it reaches the
     * transaction screen.
     */
    private static final String DEBIT = "getnet://pagamento/v2/payment?amount=000000001000&paymentType=debit";

    /**
     * listFiles returns null when the folder is missing or unreadable, and that counts as zero
     * files.
     */
    private static int printed(String maker) {
        File[] files = new File(System.getProperty("printer.dir", System.getProperty("java.io.tmpdir")))
                .listFiles((dir, name) -> name.startsWith(maker.toLowerCase() + "-"));
        return files == null ? 0 : files.length;
    }

    @After
    public void printerWorks() {
        System.clearProperty("printer.error");
    }

    @Test
    public void eachMakerPrintsTheReceiptThroughItsService() {
        // For each maker the approval must answer 0, add exactly one receipt file and leave no
        // service connection bound once the answer is out.
        for (String maker : new String[]{"LANDI", "NEWLAND", "SUNMI"}) {
            int before = printed(maker);
            // taps takes one comma-separated string of view ids, tapped in order: first the pay
            // action, then the success outcome.
            Host host = new Host(Host.CALLER, "", maker).open(DEBIT).taps("payment_action,success");
            assertEquals(maker, "0", host.result("result"));
            assertEquals(maker, before + 1, printed(maker));
            assertTrue(maker, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        }
    }

    @Test
    public void onlyAnOkFromThePrinterCompletesTheApproval() {
        // Error 1 holds the approval back: no result reaches the caller and the transaction screen
        // stays on top.
        System.setProperty("printer.error", "1");
        Host failed = new Host(Host.CALLER, "", "SUNMI").open(DEBIT).taps("payment_action,success");
        assertNull(failed.result);
        assertTrue(failed.top() instanceof TransactionActivity);

        // Error 2 still lets the approval answer 0; PrinterRulesTest shows this maker reports that
        // code as OK - IMPRESSÃO NOK. A pre-authorization under the same error also answers 0.
        System.setProperty("printer.error", "2");
        Host printedBadly = new Host(Host.CALLER, "", "SUNMI").open(DEBIT).taps("payment_action,success");
        assertEquals("0", printedBadly.result("result"));
        Host preAuth = new Host(Host.CALLER, "", "SUNMI")
                .open("getnet://pagamento/v1/pre-authorization?amount=000000001000").taps("btnSucesso");
        assertEquals("0", preAuth.result("result"));
    }

    @Test
    public void callerThatPrintsItselfGetsNoReceipt() {
        int before = printed("SUNMI");
        // With allow_print_permission=1 in the caller's options and allowPrintCurrentTransaction
        // on the request, no file is added, for the payment and for the refund alike.
        Host host = new Host(Host.CALLER, "allow_print_permission=1", "SUNMI")
                .open(DEBIT, "allowPrintCurrentTransaction").taps("payment_action,success");
        assertEquals("0", host.result("result"));
        assertEquals(before, printed("SUNMI"));

        Host refund = new Host(Host.CALLER, "allow_print_permission=1", "SUNMI")
                .open("getnet://pagamento/v1/refund?amount=000000001000&cvNumber=1&originTerminal=1",
                        "allowPrintCurrentTransaction").taps("estornoButton,payment_action,success");
        assertEquals("0", refund.result("result"));
        assertEquals(before, printed("SUNMI"));

        // Permission alone, without the request flag, still prints one receipt.
        new Host(Host.CALLER, "allow_print_permission=1", "SUNMI").open(DEBIT).taps("payment_action,success");
        assertEquals(before + 1, printed("SUNMI"));

        // The same flag on a v1 payment does not stop the receipt, unlike the v2 payment and the
        // v1 refund above, so the count rises to two.
        new Host(Host.CALLER, "allow_print_permission=1", "SUNMI")
                .open("getnet://pagamento/v1/payment?amount=000000001000&paymentType=debit",
                        "allowPrintCurrentTransaction").taps("payment_action,success");
        assertEquals(before + 2, printed("SUNMI"));
    }

    @Test
    public void otherDevicesApproveWithoutPrinting() {
        // Sums all three makers' counts so that a file written under any of their names would show
        // up; a maker outside the three leaves the sum unchanged.
        int before = printed("SUNMI") + printed("LANDI") + printed("NEWLAND");
        Host host = new Host(Host.CALLER, "", "ACME").open(DEBIT).taps("payment_action,success");
        assertEquals("0", host.result("result"));
        assertEquals(before, printed("SUNMI") + printed("LANDI") + printed("NEWLAND"));
    }
}
