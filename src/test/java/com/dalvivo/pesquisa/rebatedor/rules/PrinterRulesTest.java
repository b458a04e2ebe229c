/*
 * Runs one print of a small bitmap through PrinterFactory for each maker and records the messages
 * the listener receives. The printer.error property decides how the printer service answers. Each
 * test first builds a Host for that maker, then calls print for the working case and for error
 * codes. print idles the main looper so posted callbacks reach the listener before the list is
 * copied. Receipt files go to a temporary folder set as printer.dir, so file counts start from
 * zero in every test.
 */
package com.dalvivo.pesquisa.rebatedor.rules;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalvivo.pesquisa.rebatedor.Host;
import com.dalvivo.pesquisa.rebatedor.TransactionData;
import com.dalvivo.pesquisa.rebatedor.listener.PrinterListener;
import com.dalvivo.pesquisa.rebatedor.printer.PrinterFactory;
import com.dalvivo.pesquisa.rebatedor.printer.PrinterOther;
import com.dalvivo.pesquisa.rebatedor.printer.Receipt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Each printer class's mapping of the printer service's finish and error codes to the listener's message. */
@RunWith(RobolectricTestRunner.class)
public class PrinterRulesTest {

    /**
     * A fresh folder for each test. setUp points printer.dir at it, so the file counts in this
     * class are absolute.
     */
    @Rule
    public final TemporaryFolder printed = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> messages = new ArrayList<>();
    /**
     * Only notifyListener is recorded; calls to printerReady and printerProblem are ignored.
     */
    private final PrinterListener listener = new PrinterListener() {
        @Override
        public void notifyListener(String message) {
            messages.add(message);
        }

        @Override
        public void printerReady() {
        }

        @Override
        public void printerProblem(String message) {
        }
    };

    @Before
    public void setUp() {
        System.setProperty("printer.dir", printed.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("printer.dir");
        System.clearProperty("printer.error");
    }

    /** The messages one print on that maker's service gives; error null: the service prints. */
    private List<String> print(String maker, Integer error) {
        // A null error clears the property so the service prints; a number is passed on as its
        // text.
        if (error == null) {
            System.clearProperty("printer.error");
        } else {
            System.setProperty("printer.error", error.toString());
        }
        // Clears earlier messages so the returned list holds only this call's.
        messages.clear();
        PrinterFactory.getPrinter(maker, context)
                .print(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), context, listener);
        // Runs the callbacks posted to the main looper; without this the listener may not have
        // been called yet.
        shadowMainLooper().idle();
        // Returns a copy, because messages is cleared on the next call.
        return new ArrayList<>(messages);
    }

    private static List<String> only(String message) {
        return Collections.singletonList(message);
    }

    @Test
    public void landiFinishesOkAndCountsErrorsAboveTwoAsPrintedNok() {
        new Host(Host.CALLER, "", "LANDI");
        // A working print gives OK and one file. For this maker error 3 gives OK - IMPRESSÃO NOK
        // and error 2 gives FALHA, the reverse of the two makers below.
        assertEquals(only("OK"), print("LANDI", null));
        assertEquals(1, printed.getRoot().list().length);
        assertEquals(only("OK - IMPRESSÃO NOK"), print("LANDI", 3));
        assertEquals(only("FALHA"), print("LANDI", 2));
    }

    @Test
    public void newlandFinishesOkAndCountsErrorTwoAsPrintedNok() {
        new Host(Host.CALLER, "", "NEWLAND");
        // Error 2 counts as printed NOK and error 3 as FALHA.
        assertEquals(only("OK"), print("NEWLAND", null));
        assertEquals(1, printed.getRoot().list().length);
        assertEquals(only("OK - IMPRESSÃO NOK"), print("NEWLAND", 2));
        assertEquals(only("FALHA"), print("NEWLAND", 3));
    }

    @Test
    public void sunmiFinishesOkAndCountsErrorTwoAsPrintedNok() {
        new Host(Host.CALLER, "", "SUNMI");
        // Same mapping as the previous maker: error 2 is printed NOK and error 3 is FALHA.
        assertEquals(only("OK"), print("SUNMI", null));
        assertEquals(1, printed.getRoot().list().length);
        assertEquals(only("OK - IMPRESSÃO NOK"), print("SUNMI", 2));
        assertEquals(only("FALHA"), print("SUNMI", 3));
    }

    @Test
    public void unknownMakerPrintsNothingAndTheReceiptAnswersOkAtOnce() {
        new Host(Host.CALLER, "", "ACME");
        // An unknown maker gets PrinterOther, which sends no message and writes no file.
        assertTrue(PrinterFactory.getPrinter("ACME", context) instanceof PrinterOther);
        assertEquals(Collections.emptyList(), print("ACME", null));
        assertEquals(0, printed.getRoot().list().length);

        // Receipt.print for a debit sale on that maker calls the listener with OK at once, before
        // any looper idle, and still writes nothing.
        TransactionData data = new TransactionData("R$ 10,00");
        data.setTransactionType(TransactionData.TRANSACTION_TYPE_PROD);
        data.setProductCod(TransactionData.PRODUTO_DEBITO);
        messages.clear();
        Receipt.print(context, data, listener);
        assertEquals("before the looper runs", Arrays.asList("OK"), messages);
        assertEquals(0, printed.getRoot().list().length);
    }
}
