/*
 * Feeds request URIs that each break one rule to Host. Each must be refused with result 3 and the
 * expected resultDetails, and no activity may be left on top. Expected messages are read from
 * string resources through text, or written out literally where the test pins the exact wording.
 * P1, P2 and P3 are bases for the three versions. Each case appends one bad parameter to a base,
 * or leaves out one that version requires, so every refusal ties to a single rule.
 */
package com.dalvivo.pesquisa.rebatedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: each request rule of ProxyActivity answers "3" with its message, and no screen opens. */
@RunWith(RobolectricTestRunner.class)
public class RequestValidationTest {

    private static final String P1 = "getnet://pagamento/v1/payment?amount=000000001000";
    private static final String P2 = "getnet://pagamento/v2/payment?amount=000000001000";
    /**
     * P3 already carries a callerId, because a v3 payment without one is refused (see callerId).
     */
    private static final String P3 = "getnet://pagamento/v3/payment?amount=000000001000&callerId=c1";
    /**
     * A split document that passes SplitValidator, URI-encoded so the JSON survives as a query
     * value. It isolates the rules that refuse split combined with other fields.
     */
    private static final String SPLIT = Uri.encode("{\"market_place_id\":\"m\",\"order_id\":\"o\","
            + "\"subsellers_list_payment\":[{\"subseller_id\":\"s\",\"sale_amount_subseller\":1,"
            + "\"items\":[{\"id\":\"i\",\"description\":\"d\",\"amount\":1}]}]}");

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * A null host.top() means the request never opened a screen. Passing the uri as the assertion
     * message makes a failure name its case.
     */
    private static void assertRefused(String uri, String message) {
        Host host = new Host().open(uri);
        assertEquals(uri, "3", host.result("result"));
        assertEquals(uri, message, host.result("resultDetails"));
        assertNull(uri, host.top());
    }

    @Test
    public void paymentTypesAndInstallments() {
        assertRefused(P1 + "&paymentType=cash", text(R.string.tipo_pagamento_invalido));
        assertRefused(P1 + "&paymentType=credit&creditType=creditBank", text(R.string.tipo_credito_invalido));
        assertRefused(P1 + "&installments=x", text(R.string.parcela_invalida));
        // v2 refuses a missing paymentType as a required field. The v1 cases above reach their own
        // rules without one.
        assertRefused(P2, text(R.string.campo_obrigatorio));
        // creditMerchant without installments is refused. creditIssuer refuses 1 and non-digit
        // text alike.
        assertRefused(P2 + "&paymentType=credit&creditType=creditMerchant", text(R.string.parcela_invalida));
        assertRefused(P2 + "&paymentType=credit&creditType=creditIssuer&installments=1", text(R.string.parcela_invalida));
        assertRefused(P2 + "&paymentType=credit&creditType=creditIssuer&installments=dois", text(R.string.parcela_invalida));
    }

    @Test
    public void amountAndCurrency() {
        String v1 = "getnet://pagamento/v1/payment?paymentType=debit&amount=";
        // The messages show the order of checks: R$10,00 fails as not a number; -00000001000 is
        // twelve characters but fails on its sign; 1000 is numeric and positive but fails on
        // length. On v2, twelve zeros fail as not above zero.
        assertRefused(v1 + "1000", "'amount' deve ter 12 digitos");
        assertRefused(v1 + "-00000001000", "'amount' deve ser um número positivo");
        assertRefused(v1 + "R$10,00", "'amount' deve ser um número");
        assertRefused("getnet://pagamento/v2/payment?paymentType=debit&amount=000000000000", "'amount' deve ser maior que zero");
        // currencyPosition takes only known values, and currencyCode must be a non-negative
        // number.
        assertRefused(P1 + "&currencyPosition=MIDDLE", "'currencyPosition' inválido");
        assertRefused(P1 + "&currencyCode=real", "'currencyCode' deve ser um número");
        assertRefused(P1 + "&currencyCode=-986", "'currencyCode' deve ser um número positivo");
    }

    @Test
    public void callerId() {
        // 51 characters, one past the 50 that callerId allows.
        String longId = new String(new char[51]).replace('\0', 'c');
        // A v3 payment needs callerId, and a v2 pre-authorization caps its length. checkstatus
        // needs callerId even on v1, with its own resource messages.
        assertRefused("getnet://pagamento/v3/payment?amount=000000001000&paymentType=debit", "callerId não pode ser vazio");
        assertRefused("getnet://pagamento/v2/pre-authorization?amount=000000001000&callerId=" + longId,
                "callerID deve ter até 50 posições");
        assertRefused("getnet://pagamento/v1/checkstatus", text(R.string.caller_id_obrigatorio));
        assertRefused("getnet://pagamento/v1/checkstatus?callerId=" + longId, text(R.string.callerid_muito_grande));
    }

    @Test
    public void jsonFieldsAndPix() {
        // An unclosed extraScreens document is refused. So is an extraData tag of one character,
        // since ExtraDataValidator wants exactly four.
        assertRefused(P1 + "&extraScreens=" + Uri.encode("{\"pages\":[]"), text(R.string.erro_extra_screens));
        assertRefused(P1 + "&extraData=" + Uri.encode("{\"tags\":[{\"tag\":\"1\",\"value\":\"v\"}]}"), text(R.string.erro_extra_data));
        // An empty split object fails validation. A valid split together with extraData is refused
        // as an invalid operation.
        assertRefused(P2 + "&paymentType=debit&splitPayloadRequest=" + Uri.encode("{}"), text(R.string.erro_split_request));
        assertRefused(P2 + "&paymentType=debit&splitPayloadRequest=" + SPLIT + "&extraData="
                + Uri.encode("{\"tags\":[]}"), text(R.string.operacao_invalida));
        // pix is refused on v1, and on v3 when combined with split. additionalInfo with two
        // entries is refused, because the validator takes one.
        assertRefused(P1 + "&paymentType=pix", text(R.string.operacao_invalida));
        assertRefused(P3 + "&paymentType=pix&splitPayloadRequest=" + SPLIT, text(R.string.operacao_invalida));
        assertRefused(P3 + "&paymentType=pix&additionalInfo=" + Uri.encode("{\"additional_info\":["
                + "{\"name\":\"a\",\"value\":\"1\"},{\"name\":\"b\",\"value\":\"2\"}]}"), text(R.string.erro_additional_info));
    }

    @Test
    public void refundFields() {
        String refund = "getnet://pagamento/v1/refund?amount=000000001000";
        // Refund fields are checked for form: date, CV number and origin terminal each refuse free
        // words.
        assertRefused(refund + "&transactionDate=ontem", text(R.string.data_compra_invalida));
        assertRefused(refund + "&cvNumber=cv", text(R.string.numero_cv_invalido));
        assertRefused(refund + "&originTerminal=pos", text(R.string.terminal_origem_invalido));
    }
}
