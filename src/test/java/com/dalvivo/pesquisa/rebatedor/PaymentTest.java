/*
 * Walks payment flows through Host and checks the bundle the caller receives. The flows are v1
 * through the amount, type and credit screens, preselection from query parameters, the v2 split
 * answer, the v3 pix answer with additional info and caller id, and a partial approval that only a
 * caller with the right meta-data gets. shownFragment tells the steps apart by the fragment in the
 * payment frame.
 */
package com.dalvivo.pesquisa.rebatedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvivo.pesquisa.rebatedor.payment.PaymentSelectCreditFragment;
import com.dalvivo.pesquisa.rebatedor.payment.PaymentSelectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2, 3, 4 and 15: payments in their three versions and the partial approval. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * One subseller and one item, each for 1000, the same figure as the amount the v2 test sends.
     */
    private static final String SPLIT = "{\"market_place_id\":\"m1\",\"order_id\":\"o1\",\"subsellers_list_payment\":"
            + "[{\"subseller_id\":\"s1\",\"sale_amount_subseller\":1000,\"items\":"
            + "[{\"id\":\"i1\",\"description\":\"item\",\"amount\":1000}]}]}";
    private static final String ADDITIONAL_INFO = "{\"additional_info\":[{\"name\":\"Campo1\",\"value\":\"valor\"}]}";

    private static Fragment shownFragment(Host host) {
        // Only works while a FragmentActivity is on top; on any other screen the cast throws.
        return ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.payment_frameLayout);
    }

    @Test
    public void paymentAsksAmountTypeAndCreditThenApprovesWithReceipt() {
        Host host = new Host().open("getnet://pagamento/v1/payment");
        assertTrue(shownFragment(host) instanceof AmountFragment);

        // Keys 1, 5, 0, 0 enter 1500, which the result later reports as the twelve-digit
        // "000000001500".
        host.taps("keyboard_1,keyboard_5,keyboard_0,keyboard_0,keyboard_confirm,amount_continue");
        assertTrue(shownFragment(host) instanceof PaymentSelectFragment);

        host.taps("payment_select_credit");
        assertTrue(shownFragment(host) instanceof PaymentSelectCreditFragment);

        // The slash path taps the increase button inside the merchant row; the result then expects
        // installments "03".
        host.taps("payment_select_credit_merchant/option_item_view_increase,payment_select_credit_continue");
        assertTrue(host.top() instanceof TransactionActivity);

        host.taps("payment_action,success");
        assertEquals("0", host.result("result"));
        assertEquals("000000001500", host.result("amount"));
        assertEquals("12", host.result("type"));
        assertEquals("03", host.result("installments"));
        // Only nsu's length, nine characters, is checked.
        assertEquals(9, host.result("nsu").length());
        assertNotNull(host.result("cardBin"));
        assertNotNull(host.result("automationSlip"));
    }

    @Test
    public void creditAtSightIsChosenByTappingItsRow() {
        Host host = new Host().open("getnet://pagamento/v1/payment?amount=000000001000")
                .taps("payment_select_credit,payment_select_credit_sight,payment_select_credit_continue");

        assertTrue(host.top() instanceof TransactionActivity);
        host.taps("payment_action,success");
        assertEquals("11", host.result("type"));
        // Credit at sight answers with no installments key at all.
        assertNull(host.result("installments"));
    }

    @Test
    public void creditWithoutInstallmentsOpensTheCreditScreenWithItsTypeSelected() {
        // paymentType and creditType without installments stop at the credit screen with the
        // issuer option preselected instead of reaching the card screen.
        Host host = new Host().open("getnet://pagamento/v1/payment?amount=000000001000&paymentType=credit&creditType=creditIssuer");

        assertTrue(shownFragment(host) instanceof PaymentSelectCreditFragment);
        assertTrue(host.top().findViewById(R.id.payment_select_credit_issuer).isSelected());
        assertFalse(host.top().findViewById(R.id.payment_select_credit_merchant).isSelected());
    }

    @Test
    public void v2PaymentAnswersTheSplit() {
        Host host = new Host().open("getnet://pagamento/v2/payment?amount=000000001000&paymentType=debit"
                + "&splitPayloadRequest=" + Uri.encode(SPLIT))
                .taps("payment_action,success");

        assertEquals("0", host.result("result"));
        assertNotNull(host.result("splitPayloadResponse"));
        // Only the presence of printMerchantPreference is checked; in v2 partialAuthorization is
        // absent, while the v3 test expects it present as false.
        assertTrue(host.result.containsKey("printMerchantPreference"));
        assertFalse(host.result.containsKey("partialAuthorization"));
    }

    @Test
    public void v3PixPaymentShowsPixAndAnswersPixPayloadAndAdditionalInfo() {
        Host host = new Host().open("getnet://pagamento/v3/payment?amount=000000001000&paymentType=pix&callerId=caixa1"
                + "&additionalInfo=" + Uri.encode(ADDITIONAL_INFO));

        assertEquals(View.VISIBLE, host.top().findViewById(R.id.transaction_pix_qrcode).getVisibility());
        host.taps("payment_action,success");

        assertEquals("0", host.result("result"));
        assertEquals("30", host.result("type"));
        assertNotNull(host.result("pixPayloadResponse"));
        assertNotNull(host.result("additionalInfo"));
        assertNull(host.result("splitPayloadResponse"));
        assertNull(host.result("cardBin"));
        assertEquals("caixa1", host.result("callerId"));
        // The default true makes a missing key fail the check, so the key must be present and
        // false.
        assertFalse(host.result.getBoolean("partialAuthorization", true));
    }

    @Test
    public void partialAuthorizationOnlyForCallersThatAllowIt() {
        String uri = "getnet://pagamento/v2/payment?amount=000000001000&paymentType=debit";
        // The meta-data is installed as the boolean true for the caller package.
        Host host = new Host(Host.CALLER, "allow_partial_authorization=true", "SUNMI").open(uri);
        host.taps("payment_action,partialAuth");

        assertEquals("0", host.result("result"));
        assertTrue(host.result.getBoolean("partialAuthorization"));
        // Partial approval of the 1000 request reports "000000000500" as partialAmount.
        assertEquals("000000000500", host.result("partialAmount"));

        Host other = new Host(Host.CALLER, "", "SUNMI").open(uri).taps("payment_action");
        // For a caller without the meta-data the partialAuth view is GONE, which Host.tap would
        // reject, so the test checks its visibility instead.
        assertEquals(View.GONE, other.top().findViewById(R.id.partialAuth).getVisibility());
    }
}
