/*
 * Walks each screen through Host. It opens a request URI, taps view ids in order, then reads the
 * result and the named extras the caller got back. The outcome buttons share one set of codes
 * across screens: success 0, denied 1, cancelled 2, failure 3, unknown 4. Receipts are checked by
 * counting every file in the printer folder before and after, so a test asserts an increase of one
 * or none rather than an absolute count. answer is the short path for tests that only need the
 * code and the detail text.
 */
package com.dalvivo.pesquisa.rebatedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Jobs 6 to 13: card authentication and reading, refund, pre-authorization, reprint, terminal
 * info, sub-sellers and check status; and the codes of each screen's outcome buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Host.taps takes a single comma-separated string, so the varargs are joined. Returns {result,
     * resultDetails}.
     */
    private static String[] answer(String uri, String... taps) {
        Host host = new Host().open(uri).taps(String.join(",", taps));
        return new String[]{host.result("result"), host.result("resultDetails")};
    }

    /**
     * Counts files of every maker, so any receipt shows up. A missing folder makes listFiles
     * return null, and that counts as zero.
     */
    private static int printedFiles() {
        File[] files = new File(System.getProperty("printer.dir", System.getProperty("java.io.tmpdir"))).listFiles();
        return files == null ? 0 : files.length;
    }

    @Test
    public void authenticationApprovesWithoutAmountOrReceipt() {
        int printed = printedFiles();
        // Stops after payment_action so the screen can be checked before an outcome. The amount is
        // hidden but keeps its space (INVISIBLE), while the denied and unknown buttons are removed
        // (GONE).
        Host host = new Host().open("getnet://pagamento/v1/authentication").taps("payment_action");

        assertEquals(View.INVISIBLE, host.top().findViewById(R.id.transaction_card_amount).getVisibility());
        assertEquals(View.GONE, host.top().findViewById(R.id.forbidden).getVisibility());
        assertEquals(View.GONE, host.top().findViewById(R.id.unknown).getVisibility());
        host.taps("success");

        assertEquals("0", host.result("result"));
        assertEquals("Autenticação realizada com sucesso", host.result("resultDetails"));
        // Authentication returns no NSU and adds no file to the printer folder.
        assertNull(host.result("nsu"));
        assertEquals(printed, printedFiles());
        // fail on authentication answers its own failure text.
        assertEquals("Falha na autenticação", answer("getnet://pagamento/v1/authentication", "payment_action", "fail")[1]);
    }

    @Test
    public void cardReadAnswersInReadMode() {
        // Card reading answers its own texts, and a failed read gives code 3, as a failed payment
        // does.
        assertEquals("Leitura realizada com sucesso", answer("getnet://pagamento/v1/readcard", "payment_action", "success")[1]);
        String[] failed = answer("getnet://pagamento/v1/readcard", "payment_action", "fail");
        assertEquals("3", failed[0]);
        assertEquals("Falha na Leitura", failed[1]);
    }

    @Test
    public void transactionOutcomeButtonsAnswerTheirCodes() {
        String debit = "getnet://pagamento/v1/payment?amount=000000001000&paymentType=debit";
        // After payment_action each outcome button answers its code. Cancel on the card screen
        // answers 2 without payment_action.
        assertEquals("1", answer(debit, "payment_action", "forbidden")[0]);
        assertEquals("3", answer(debit, "payment_action", "fail")[0]);
        assertEquals("4", answer(debit, "payment_action", "unknown")[0]);
        assertEquals("2", answer(debit, "transaction_card_cancel")[0]);
    }

    @Test
    public void refundIsPrefilledAndAnswersTheRefundedTransaction() {
        // Request fields fill the refund form. The four-digit-year date shows as 15/03/24 because
        // the date field uses the DDMMYY mask (see InputMaskRulesTest).
        Host host = new Host().open("getnet://pagamento/v1/refund?amount=000000002500&cvNumber=1234"
                + "&originTerminal=10005105&transactionDate=15/03/2024&orderId=pedido7&callerId=caixa1");
        assertTrue(host.top() instanceof RefundActivity);
        assertEquals("15/03/24", ((TextView) host.top().findViewById(R.id.editTextRefundDate)).getText().toString());

        host.taps("estornoButton");
        assertTrue(host.top() instanceof TransactionActivity);
        host.taps("payment_action,success");

        assertEquals("0", host.result("result"));
        // The answer echoes the refund. The date loses its slashes (150324) and the CV number is
        // padded to nine digits (1234 becomes 000001234). Terminal, order and caller come back as
        // sent.
        assertEquals("000000002500", host.result("amount"));
        assertEquals("150324", host.result("refundTransactionDate"));
        assertEquals("000001234", host.result("refundCvNumber"));
        assertEquals("10005105", host.result("refundOriginTerminal"));
        assertEquals("pedido7", host.result("orderId"));
        assertEquals("caixa1", host.result("callerId"));
    }

    @Test
    public void refundDateIsTodayWhenAbsent() {
        Host host = new Host().open("getnet://pagamento/v1/refund?amount=000000002500&originTerminal=1");
        // With no transactionDate, the field holds today's date as getDateWithOffset(0, false)
        // formats it.
        assertEquals(RefundActivity.getDateWithOffset(0, false),
                ((TextView) host.top().findViewById(R.id.editTextRefundDate)).getText().toString());
        // The operator types the CV number that the caller left out.
        ((TextView) host.top().findViewById(R.id.editTextRefundCV)).setText("1");
        // tap returns the Host, so top() here is read after the refund button has moved on to the
        // transaction screen.
        assertTrue(host.tap("estornoButton").top() instanceof TransactionActivity);
    }

    @Test
    public void preAuthorizationOpensWithTheCallersFormAndInstallments() {
        Host host = new Host().open("getnet://pagamento/v2/pre-authorization?amount=000000001000"
                + "&paymentType=credit&creditType=creditMerchant&installments=3&callerId=pdv-2&orderId=ord-77");
        assertTrue(host.top() instanceof PreAuthorizationActivity);
        Spinner form = host.top().findViewById(R.id.spinnerFormaPagamento);
        // creditMerchant with installments=3 selects form position 3 and fills 3 in the
        // installments field.
        assertEquals(3, form.getSelectedItemPosition());
        assertEquals("3", ((TextView) host.top().findViewById(R.id.etParcelas)).getText().toString());

        // The plus button adds one. The answer pads type and installments to two digits: 3 becomes
        // 03 and 4 becomes 04.
        host.taps("btnPagamento_mais");
        assertEquals("4", ((TextView) host.top().findViewById(R.id.etParcelas)).getText().toString());
        host.taps("btnSucesso");
        assertEquals("0", host.result("result"));
        assertEquals("03", host.result("type"));
        assertEquals("04", host.result("installments"));
        assertEquals("pdv-2", host.result("callerId"));
        assertEquals("ord-77", host.result("orderId"));
    }

    @Test
    public void preAuthorizationInstallmentsStayWithinTwoAndNinetyNineAndOnlyForInstallmentForms() {
        Host host = new Host().open("getnet://pagamento/v2/pre-authorization?amount=000000001000&callerId=c1"
                + "&paymentType=credit&creditType=creditIssuer&installments=99");
        // Starting at 99, plus leaves 99; set to 2, minus leaves 2. So installments stay within 2
        // to 99.
        host.taps("btnPagamento_mais");
        assertEquals("99", ((TextView) host.top().findViewById(R.id.etParcelas)).getText().toString());
        ((TextView) host.top().findViewById(R.id.etParcelas)).setText("2");
        host.taps("btnPagamento_menos");
        assertEquals("2", ((TextView) host.top().findViewById(R.id.etParcelas)).getText().toString());

        // A debit pre-authorization selects position 1 and disables the installments controls, and
        // its answer carries no installments.
        Host debit = new Host().open("getnet://pagamento/v1/pre-authorization?amount=000000001000&paymentType=debit");
        assertEquals(1, ((Spinner) debit.top().findViewById(R.id.spinnerFormaPagamento)).getSelectedItemPosition());
        assertFalse(debit.top().findViewById(R.id.btnPagamento_mais).isEnabled());
        assertFalse(debit.top().findViewById(R.id.etParcelas).isEnabled());
        debit.taps("btnSucesso");
        assertEquals("0", debit.result("result"));
        assertNull(debit.result("installments"));
    }

    @Test
    public void preAuthorizationOutcomeButtonsAnswerTheirCodes() {
        String uri = "getnet://pagamento/v1/pre-authorization?amount=000000001000";
        // Pre-authorization outcome buttons answer the same codes as the transaction screen's
        // outcomes.
        assertEquals("2", answer(uri, "btnCancelada")[0]);
        assertEquals("3", answer(uri, "btnFalha")[0]);
        assertEquals("1", answer(uri, "btnNegada")[0]);
        assertEquals("4", answer(uri, "btnDesconhecido")[0]);
    }

    @Test
    public void reprintAnswersAtOnceAndPrints() {
        int printed = printedFiles();
        // Reprint needs no taps: the answer is there right after open, and one file has been
        // added.
        Host host = new Host().open("getnet://pagamento/v1/reprint");
        assertEquals("0", host.result("result"));
        assertEquals(printed + 1, printedFiles());
    }

    @Test
    public void getinfosAnswersTerminalAndEstablishment() {
        Host host = new Host().open("getnet://pagamento/v1/getinfos");
        assertEquals("0", host.result("result"));
        // Every terminal and establishment key must be present. Only nomeEC is compared with a
        // value, its string resource.
        for (String key : new String[]{"ec", "numserie", "numlogic", "nomeEC", "cnpjEC", "razaoSocialEC", "cidadeEC", "version"}) {
            assertNotNull(key, host.result(key));
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.estab_nome), host.result("nomeEC"));
    }

    @Test
    public void checkSubSellersAnswersTheList() {
        Host host = new Host().open("getnet://pagamento/v1/checksubsellers");
        assertEquals("0", host.result("result"));
        // consultaSubSellerResponse is JSON text whose subSellers array holds 13 entries.
        assertEquals(13, JsonParser.parseString(host.result("consultaSubSellerResponse"))
                .getAsJsonObject().getAsJsonArray("subSellers").size());
    }

    @Test
    public void checkStatusPendingOkPrintsThePixSlipAndAnswersThePayload() {
        int printed = printedFiles();
        // A checkstatus with a callerId opens the status screen. Pending-ok answers 0 with the
        // payload, refunded true and the same callerId, and prints one slip.
        Host host = new Host().open("getnet://pagamento/v1/checkstatus?callerId=caixa1");
        assertTrue(host.top() instanceof CheckStatusActivity);
        host.taps("check_pix_pending_ok");

        assertEquals("0", host.result("result"));
        assertNotNull(host.result("pixPayloadResponse"));
        assertEquals("true", host.result("refunded"));
        assertEquals("caixa1", host.result("callerId"));
        assertEquals(printed + 1, printedFiles());
    }

    @Test
    public void checkStatusOutcomeButtonsAnswerTheirCodes() {
        String uri = "getnet://pagamento/v1/checkstatus?callerId=c1";
        // Status ok answers 0, pending error answers 3, and cancel answers 2.
        assertEquals("0", answer(uri, "check_pix_status_ok")[0]);
        assertEquals("3", answer(uri, "check_pix_pending_error")[0]);
        assertEquals("2", answer(uri, "check_status_cancel")[0]);
    }
}
