/*
 * Builds a TransactionData request, runs TransactionUtils.montaTransDataResult into a new
 * TransactionDataResult, and checks the fields handed back to the calling app. request always asks
 * for three installments, so each case shows whether its product keeps them. The NSU comes from a
 * counter stored under NSU_KEY in shared preferences. It carries over between calls within a test,
 * and the test reads and sets that counter directly.
 */
package com.dalvivo.pesquisa.rebatedor.rules;

import android.content.Context;

import com.dalvivo.pesquisa.rebatedor.TransactionData;
import com.dalvivo.pesquisa.rebatedor.TransactionDataResult;
import com.dalvivo.pesquisa.rebatedor.util.TransactionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** util/TransactionUtils.montaTransDataResult: the fields the calling app receives. */
@RunWith(RobolectricTestRunner.class)
public class TransactionResultRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static TransactionData request(int transactionType, int productCod, int productCodSec) {
        // An amount of 1000 comes back padded to twelve digits, 000000001000.
        TransactionData data = new TransactionData("1000");
        data.setTransactionType(transactionType);
        data.setProductCod(productCod);
        data.setProductCodSec(productCodSec);
        data.setInstallments(3);
        return data;
    }

    private TransactionDataResult result(TransactionData data) {
        TransactionDataResult result = new TransactionDataResult();
        TransactionUtils.montaTransDataResult(result, context, data);
        return result;
    }

    @Test
    public void typePerProductAndInstalmentsOnlyForInstalmentForms() {
        // product, productCod, productCodSec, type, instalments (3 asked every time)
        Object[][] cases = {
                {"debit", 2, 0, 2, 0},
                {"credit at sight", 1, 11, 11, 0},
                {"credit merchant instalments", 1, 12, 12, 3},
                {"credit issuer instalments", 1, 13, 13, 3},
                {"voucher", 12, 0, 3, 0},
                {"pix", 30, 0, 30, 0},
                {"pre-authorization", 3, 0, 3, 0},
                {"pre-authorization in instalments", 3, 3, 3, 3},
        };
        // Per the table, only the two credit installment forms and pre-authorization with
        // productCodSec 3 keep the 3 installments; all other cases answer 0. The type follows
        // productCodSec for credit, and is 2 for debit, 3 for voucher and pre-authorization, and
        // 30 for pix.
        for (Object[] c : cases) {
            TransactionDataResult result = result(request(TransactionData.TRANSACTION_TYPE_PROD, (int) c[1], (int) c[2]));
            assertEquals(c[0] + " type", c[3], result.getType());
            assertEquals(c[0] + " instalments", c[4], result.getInstallments());
        }
    }

    @Test
    public void cardResultCarriesTwelveDigitAmountCardFieldsAndAnNsuCountingUp() {
        TransactionData data = request(TransactionData.TRANSACTION_TYPE_PROD, 2, 0);
        // 23115470 is padded on the left to twelve digits: 000023115470.
        data.setAmount("23115470");
        TransactionDataResult first = result(data);
        TransactionDataResult second = result(data);

        assertEquals("000023115470", first.getAmount());
        // Card results carry fixed card values: BIN 123456 and input type 051.
        assertEquals("123456", first.getCardBin());
        assertEquals("051", first.getInputType());
        assertNotNull(first.getAutomationSlip());
        assertNull(first.getPixPayloadResult());
        // Each result adds one to the stored NSU and returns it as nine digits: 1, then 2. After
        // 41 is stored, the next result is 42.
        assertEquals("000000001", first.getNsu());
        assertEquals("000000002", second.getNsu());
        assertEquals(2, context.getSharedPreferences("NSU_KEY", Context.MODE_PRIVATE).getInt("NSU_KEY", 0));
        // A later transaction goes on from the stored number.
        context.getSharedPreferences("NSU_KEY", Context.MODE_PRIVATE).edit().putInt("NSU_KEY", 41).commit();
        assertEquals("000000042", result(data).getNsu());
    }

    @Test
    public void pixResultCarriesThePayloadAndNoCardFields() {
        TransactionData data = request(TransactionData.TRANSACTION_TYPE_PROD, TransactionData.PRODUTO_PIX, 0);
        TransactionDataResult result = result(data);

        assertNotNull(result.getPixPayloadResult());
        // The payload travels as a JSON string holding the Pix document.
        String payload = new Gson().fromJson(result.getPixPayloadResult(), String.class);
        assertTrue(JsonParser.parseString(payload).getAsJsonObject().has("automationPixSlip"));
        // A pix result carries no card fields and no automation slip.
        assertNull(result.getCardBin());
        assertNull(result.getCardLastDigits());
        assertNull(result.getInputType());
        assertNull(result.getAutomationSlip());
        assertEquals("000000001000", result.getAmount());
    }

    @Test
    public void refundResultTakesTheOriginalTransactionFromTheMessages() {
        TransactionData data = request(TransactionData.TRANSACTION_TYPE_ADM, TransactionData.ADM_ESTORNO, 0);
        Map<String, String> msgs = new HashMap<>();
        // Each message key feeds one refund field unchanged: 0013 the date, 0034 the CV number and
        // 0537 the origin terminal.
        msgs.put("0013", "150324");
        msgs.put("0034", "123456");
        msgs.put("0537", "10001593");
        data.setMsgs(msgs);
        TransactionDataResult result = result(data);

        assertEquals("150324", result.getRefundTransactionDate());
        assertEquals("123456", result.getRefundCvNumber());
        assertEquals("10001593", result.getRefundOriginTerminal());
    }

    @Test
    public void partialAuthorizationCarriesTheTwelveDigitPartialAmount() {
        TransactionData data = request(TransactionData.TRANSACTION_TYPE_PROD, 1, 11);
        data.setPartialAuthorization(true);
        // R$ 5,00 becomes twelve digits of cents, 000000000500, while amount stays the request's
        // 1000, padded.
        data.setPartialAmount("R$ 5,00");
        TransactionDataResult result = result(data);

        assertTrue(result.isPartialAuthorization());
        assertEquals("000000000500", result.getPartialAmount());
        assertEquals("000000001000", result.getAmount());
    }
}
