/*
 * Turns an incoming transaction request, carried as intent extras, into one outgoing answer.
 * Static factory methods build the request intent and record the caller's referrer host in the
 * static remetente. onCreate then reads the shared fields and dispatches on transactionType: some
 * types answer at once, others are validated and handed to a child screen started with
 * REQUEST_CODE. Every path ends in sendAnswer, which flattens a TransactionDataResult into extras
 * and either opens uriCallback or sets the activity result, then finishes. Validation may rewrite
 * amount into a currency string and uppercase transactionType, so later steps read those changed
 * values.
 */
package com.dalvivo.pesquisa.rebatedor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dalvivo.pesquisa.rebatedor.additional_info.AdditionalInfoValidator;
import com.dalvivo.pesquisa.rebatedor.deeplink.HandlerDeepLinkActivity;
import com.dalvivo.pesquisa.rebatedor.extra_screens.validators.ExtraScreensValidator;
import com.dalvivo.pesquisa.rebatedor.extradata.ExtraDataValidator;
import com.dalvivo.pesquisa.rebatedor.listener.PrinterListener;
import com.dalvivo.pesquisa.rebatedor.payment.PaymentActivity;
import com.dalvivo.pesquisa.rebatedor.printer.Receipt;
import com.dalvivo.pesquisa.rebatedor.split_payload.SplitValidator;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProxyActivity extends Activity {

    public static final String ARG_EXTRA_SCREENS = "extraScreens";
    public static final String ARG_EXTRA_SPLIT_PAYLOAD = "splitPayloadRequest";
    public static final String ARG_EXTRA_DATA = "extraData";
    public static final String ARG_EXTRA_ADDITIONAL_INFO = "additionalInfo";
    public static final String ARG_EXTRA_ORDER_ID = "orderId";
    public static final String ARG_EXTRA_AUTOMATION_SLIP = "allowPrintCurrentTransaction";
    private static final String ARG_TRANSACTION_TYPE = "transactionType";
    private static final String ARG_AMOUNT = "amount";
    private static final String ARG_CURRENCY_POSITION = "currencyPosition";
    private static final String ARG_CURRENCY_CODE = "currencyCode";
    private static final String ARG_ORIGIN_TERMINAL = "originTerminal";

    /**
     * Host of the most recent deep-link referrer, set only by the factories that cast the context.
     * Being static, it is shared by every instance and the last factory call wins; both manifest
     * metadata lookups use it as a package name.
     */
    private static String remetente;
    private static final String ALLOW_PARTIAL_AUTHORIZATION = "allow_partial_authorization";

    private String transactionType;
    private String amount;
    private String currencyPosition;
    private String currencyCode;
    private String uriCallback;
    public final static String ARG_URI_CALLBACK = "uriCallback";

    public static final String ARG_CREDIT_TYPE = "creditType";
    public static final String ARG_DISABLE_MAG_STRIPE = "disableMagStripe";
    public static final String ARG_DISABLE_TYPED_TRANSACTION = "disableTypedTransaction";
    public static final String ARG_PAYMENT_TYPE = "paymentType";
    public static final String DATA_PAYMENT_CREDIT = "credit";
    public static final String DATA_PAYMENT_DEBIT = "debit";
    public static final String DATA_PAYMENT_VOUCHER = "voucher";
    public static final String DATA_PAYMENT_PIX = "pix";
    public static final String DATA_CREDIT_ISSUER = "creditIssuer";
    public static final String DATA_CREDIT_MERCHANT = "creditMerchant";
    public static final String ARG_INSTALLMENTS = "installments";
    public static final String ARG_EXTRA_CALLER_ID = "callerId";
    private static final String ARG_TRANSACTION_DATE = "transactionDate";
    private static final String ARG_CV_NUMBER = "cvNumber";

    /**
     * Read as an int from the caller's manifest metadata. runPreauth also reuses it as the extra
     * key for the print flag it passes to PreAuthorizationActivity.
     */
    private static final String ARG_ALLOW_PRINT_PERMISSION = "allow_print_permission";
    /**
     * Metadata value that grants printing; a missing key reads as 0 and so never grants it.
     */
    private static final int ALLOW_PRINT_PERMISSION_KEY_VALUE = 1;

    public static final String TYPE_AUTHENTICATION_READ = "AuthenticationReadCard";
    public static final String TYPE_AUTHENTICATION = "Authentication";
    public static final String TYPE_PAYMENT = "Payment";
    public static final String TYPE_PAYMENT_HUB_FISICO = "Payment_Hub_Fisico";
    public static final String TYPE_REFUND = "Refund";
    public static final String TYPE_PREAUTH = "Pre-authorization";
    public static final String TYPE_PAYMENT_V3 = "Payment_v3";
    public static final String TYPE_PREAUTH_V2 = "Pre-authorization_v2";
    public static final String TYPE_REPRINT = "Reprint";
    public static final String TYPE_GETINFOS = "Getinfos";
    public static final String TYPE_CHECK_SUBSELLERS = "Check_subsellers";
    public static final String TYPE_CHECK_STATUS = "Check_status";
    /**
     * Single request code shared by every child screen; onActivityResult ignores results under any
     * other code.
     */
    private static final int REQUEST_CODE = 9;

    /**
     * These flags are derived once in onCreate from the type string as sent, before
     * analysePayParameters uppercases it. Validation and sendAnswer rely on them staying true to
     * the original request type.
     */
    private boolean isPaymentHubFisico;
    private boolean isPaymentV3;
    private boolean isPreAuthV2;
    private boolean isConsultaStatus;
    private String automationOrderId;
    private String callerId;

    /**
     * The caller must pass a HandlerDeepLinkActivity as ctx, because the cast is needed to read
     * the referrer host into remetente. The type extra is put after putExtras, so it overrides any
     * transactionType key in the given bundle.
     */
    public static Intent payment(Context ctx, Bundle bundle) {
        Intent intent = new Intent(ctx, ProxyActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(ARG_TRANSACTION_TYPE, TYPE_PAYMENT);
        remetente = ((HandlerDeepLinkActivity) ctx).getReferrer().getHost();
        return intent;
    }

    public static Intent paymentHubFisico(Context ctx, Bundle bundle) {
        Intent intent = new Intent(ctx, ProxyActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(ARG_TRANSACTION_TYPE, TYPE_PAYMENT_HUB_FISICO);
        remetente = ((HandlerDeepLinkActivity) ctx).getReferrer().getHost();
        return intent;
    }

    public static Intent paymentV3(Context ctx, Bundle bundle) {
        Intent intent = new Intent(ctx, ProxyActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(ARG_TRANSACTION_TYPE, TYPE_PAYMENT_V3);
        remetente = ((HandlerDeepLinkActivity) ctx).getReferrer().getHost();
        return intent;
    }

    /**
     * Unlike the payment factories, this one does not touch remetente, which keeps whatever host
     * an earlier call stored.
     */
    public static Intent checkSubSellers(Context ctx, Bundle bundle) {
        Intent intent = new Intent(ctx, ProxyActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(ARG_TRANSACTION_TYPE, TYPE_CHECK_SUBSELLERS);
        return intent;
    }

    public static Intent checkStatus(Context ctx, Bundle bundle) {
        Intent intent = new Intent(ctx, ProxyActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(ARG_TRANSACTION_TYPE, TYPE_CHECK_STATUS);
        remetente = ((HandlerDeepLinkActivity) ctx).getReferrer().getHost();
        return intent;
    }

    /**
     * Leaves remetente unchanged; authentication flows never read caller metadata.
     */
    public static Intent readcard(Context ctx, Bundle bundle) {
        Intent intent = new Intent(ctx, ProxyActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(ARG_TRANSACTION_TYPE, TYPE_AUTHENTICATION_READ);
        return intent;
    }

    public static Intent authentication(Context ctx, Bundle bundle) {
        Intent intent = new Intent(ctx, ProxyActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(ARG_TRANSACTION_TYPE, TYPE_AUTHENTICATION);
        return intent;
    }

    public static Intent refund(Context ctx, Bundle bundle) {
        Intent intent = new Intent(ctx, ProxyActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(ARG_TRANSACTION_TYPE, TYPE_REFUND);
        remetente = ((HandlerDeepLinkActivity) ctx).getReferrer().getHost();
        return intent;
    }

    public static Intent preAuthorization(Context ctx, Bundle bundle) {
        Intent intent = new Intent(ctx, ProxyActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(ARG_TRANSACTION_TYPE, TYPE_PREAUTH);
        remetente = ((HandlerDeepLinkActivity) ctx).getReferrer().getHost();
        return intent;
    }

    public static Intent preAuthorizationV2(Context ctx, Bundle bundle) {
        Intent intent = new Intent(ctx, ProxyActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(ARG_TRANSACTION_TYPE, TYPE_PREAUTH_V2);
        remetente = ((HandlerDeepLinkActivity) ctx).getReferrer().getHost();
        return intent;
    }

    public static Intent reprint(Context ctx, Bundle bundle) {
        Intent intent = new Intent(ctx, ProxyActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(ARG_TRANSACTION_TYPE, TYPE_REPRINT);
        return intent;
    }

    public static Intent getinfos(Context ctx, Bundle bundle) {
        Intent intent = new Intent(ctx, ProxyActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(ARG_TRANSACTION_TYPE, TYPE_GETINFOS);
        return intent;
    }

    /**
     * Dispatches on the exact, case-sensitive type string written by the factories. Any other
     * value answers with an invalid-type failure.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            transactionType = extras.getString(ARG_TRANSACTION_TYPE);
            currencyPosition = extras.getString(ARG_CURRENCY_POSITION);
            callerId = extras.getString(ARG_EXTRA_CALLER_ID);
            automationOrderId= extras.getString(ARG_EXTRA_ORDER_ID);
            currencyCode = extras.getString(ARG_CURRENCY_CODE);
            // The legacy "value" key is used only when "amount" is absent, so "amount" wins
            // whenever both are sent.
            amount = extras.getString(ARG_AMOUNT) == null ? extras.getString("value") : extras.getString(ARG_AMOUNT);
            uriCallback = extras.getString(ARG_URI_CALLBACK);

            // Defaults keep analysePayParameters from failing when the caller omits these keys.
            // Both values are accepted by its currency checks.
            if (currencyPosition == null) {
                currencyPosition = "CURRENCY_BEFORE_AMOUNT";
            }

            if (currencyCode == null) {
                currencyCode = "986";
            }

            // Computed before any validation runs, so they use the original mixed-case constants.
            isPaymentHubFisico = transactionType.equals(TYPE_PAYMENT_HUB_FISICO);
            isPaymentV3 = transactionType.equals(TYPE_PAYMENT_V3);
            isPreAuthV2 = transactionType.equals(TYPE_PREAUTH_V2);
            isConsultaStatus = transactionType.equals(TYPE_CHECK_STATUS);

            switch (transactionType) {
                case TYPE_PAYMENT:
                case TYPE_PAYMENT_HUB_FISICO:
                case TYPE_PAYMENT_V3:
                    runPayment(extras);
                    break;
                case TYPE_AUTHENTICATION:
                    runAuthentication();
                    break;
                case TYPE_AUTHENTICATION_READ:
                    runAuthenticationReadCard();
                    break;
                case TYPE_REFUND:
                    runRefund(extras);
                    break;
                case TYPE_PREAUTH:
                case TYPE_PREAUTH_V2:
                    runPreauth(extras);
                    break;
                case TYPE_REPRINT:
                    runReprint();
                    break;
                case TYPE_GETINFOS:
                    runGetinfos();
                    break;
                case TYPE_CHECK_SUBSELLERS:
                    runConsultaSubSellers();
                    break;
                case TYPE_CHECK_STATUS:
                    runConsultaStatus(extras);
                    break;
                // An unknown type finishes at once with a failure and launches no child screen.
                default:
                    returnFail(R.string.tipo_transacao_invalida);
                    break;
            }
        }
        else {
            // With no extras at all, there is no type to dispatch on, so the request fails
            // immediately.
            returnFail(R.string.sem_parametros);
        }
    }

    /**
     * Unlike getTransactionDataResultWithError, this sends the answer and finishes the activity
     * right away.
     */
    private void returnFail(int idErrorMessage) {
        TransactionDataResult tdr = new TransactionDataResult();
        tdr.setResult(TransactionDataResult.RESULT_FALHA);
        tdr.setResultDetails(getString(idErrorMessage));
        sendAnswer(tdr);
    }

    /**
     * Answers at once with fixed identification values and string resources. No validation runs
     * and no child screen is started.
     */
    private void runGetinfos() {
        TransactionDataResult data = new TransactionDataResult();
        data.setResult(TransactionDataResult.RESULT_SUCESSO);
        data.setEc("000000000586978");
        data.setNumserie("18AKFA802051");
        data.setNumlogic("10005105");
        data.setNomeEC(getString(R.string.estab_nome));
        data.setCnpjEC(getString(R.string.estab_cnpj));
        data.setRazaoSocialEC(getString(R.string.estab_nome));
        data.setCidadeEC("PORTO ALEGRE");
        data.setVersion("XXXX.0016.0201.0005.0025");
        sendAnswer(data);
    }

    /**
     * Answers success before printing, so the caller gets a reply whatever the printer later
     * reports.
     */
    private void runReprint() {
        TransactionDataResult tdr = new TransactionDataResult();
        tdr.setResult(TransactionDataResult.RESULT_SUCESSO);

        sendAnswer(tdr);

        // The application context is used because sendAnswer has already called finish. The
        // receipt is built from an empty TransactionData, and the listener callbacks only log.
        Receipt.print(getApplicationContext(), new TransactionData(), new PrinterListener() {
            @Override
            public void notifyListener(final String msg) {
                Log.i("ContentValues", "NotifyListener");
            }

            @Override
            public void printerReady() {
                Log.i("ContentValues", "Impressora pronta");
            }

            @Override
            public void printerProblem(String msg) {
                Log.i("ContentValues", "Problema impressão");
            }
        });
    }

    /**
     * Three conditions must all hold: the caller's manifest metadata grants print permission, the
     * type is not plain Payment, and the request sets allowPrintCurrentTransaction to true. For
     * example, metadata 1 on Payment_v3 with the flag false gives false. If the caller package is
     * not found, the result is false.
     */
    private boolean checkIfAutomationWantToPrint(Bundle extras) {

        boolean result = false;
        try {
            // Looks up the package named by remetente, so the answer depends on which factory last
            // ran.
            Bundle meta = getApplicationContext().getPackageManager().getApplicationInfo(remetente,
                    PackageManager.GET_META_DATA).metaData;

            if (meta != null ) {
                     int allowAutomationPrint = meta.getInt(ARG_ALLOW_PRINT_PERMISSION);
                     // Compares ignoring case because analysePayParameters may already have
                     // uppercased transactionType when this runs.
                     result = allowAutomationPrint == ALLOW_PRINT_PERMISSION_KEY_VALUE && !transactionType.equalsIgnoreCase(TYPE_PAYMENT);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        // The request flag is read only after the metadata grants permission. A caller cannot
        // enable printing through the extra alone.
        if (result) {
            result = extras.getBoolean(ARG_EXTRA_AUTOMATION_SLIP);
        }

        return result;
    }

    /**
     * Reads a boolean flag from the caller's manifest metadata, defaulting to false. Plain Payment
     * requests are always excluded. A missing package or any runtime error during the lookup
     * yields false.
     */
    private boolean checkIfAutomationAcceptPartialAuthorization() {
        boolean result = false;
        try {
            Bundle meta = getApplicationContext().getPackageManager().getApplicationInfo(remetente,
                    PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                boolean isPartialAuthEnabled = meta.getBoolean(ALLOW_PARTIAL_AUTHORIZATION, false);
                result = isPartialAuthEnabled && !transactionType.equalsIgnoreCase(TYPE_PAYMENT);
            }

        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
        }
        return result;
    }


    /**
     * Validates the optional date, CV number and origin terminal, then the shared pay parameters.
     * On success it forwards them with the now formatted amount to RefundActivity; otherwise it
     * answers the failure directly.
     */
    private void runRefund(Bundle extras) {
        String originTerminal;
        String transactionDate = extras.getString(ARG_TRANSACTION_DATE);
        String cvNumber = extras.getString(ARG_CV_NUMBER);
        // A missing origin terminal falls back to a fixed terminal number, so it is never null
        // when validated.
        originTerminal = extras.getString(ARG_ORIGIN_TERMINAL, "10005105");

        TransactionDataResult tdr = validateRefundParameters(transactionDate, cvNumber, originTerminal);


        // On success, validation has replaced amount with its currency-formatted text, and that
        // text is what the child receives.
        if (tdr.getResult().equals(TransactionDataResult.RESULT_SUCESSO)) {
            Intent intent = new Intent(ProxyActivity.this, RefundActivity.class);
            intent.putExtra("RefundActivity.amount", amount);
            intent.putExtra("RefundActivity.transactionDate", transactionDate);
            intent.putExtra("RefundActivity.cvNumber", cvNumber);
            intent.putExtra("RefundActivity.originTerminal", originTerminal);
            intent.putExtra("RefundActivity.allowAutomationPrint", checkIfAutomationWantToPrint(extras));
            intent.putExtra("RefundActivity.orderId", automationOrderId);
            intent.putExtra("RefundActivity.callerId", callerId);

            startActivityForResult(intent, REQUEST_CODE);

        }
        else {
            sendAnswer(tdr);
        }
    }

    /**
     * Only the shared pay parameters are checked here. Payment type, credit type and installments
     * are copied through without the checks runPayment applies.
     */
    private void runPreauth(Bundle extras) {
        TransactionDataResult tdr = analysePayParameters();

        if (tdr.getResult().equals(TransactionDataResult.RESULT_SUCESSO)) {
            Intent intent = new Intent(ProxyActivity.this, PreAuthorizationActivity.class);
            intent.putExtra(ARG_AMOUNT, amount);
            intent.putExtra(ARG_ALLOW_PRINT_PERMISSION, checkIfAutomationWantToPrint(extras));
            // Each key is forwarded only when present, so the child can tell a missing value apart
            // from an empty one.
            for (String key : new String[]{ARG_PAYMENT_TYPE, ARG_CREDIT_TYPE, ARG_INSTALLMENTS}) {
                if (extras.getString(key) != null) intent.putExtra(key, extras.getString(key));
            }

            if(automationOrderId!=null)
                intent.putExtra(ARG_EXTRA_ORDER_ID, automationOrderId);
            // Only the v2 pre-authorization carries callerId. analysePayParameters has already
            // required it to be non-empty and at most 50 characters.
            if (isPreAuthV2){
                intent.putExtra(ARG_EXTRA_CALLER_ID, callerId);
            }
            startActivityForResult(intent, REQUEST_CODE);
        }
        else {
            sendAnswer(tdr);
        }
    }

    /**
     * Reads every payment option and validates them together. On success it starts PaymentActivity
     * with namespaced extras, adding optional payloads only when present; on failure it answers
     * without starting a child.
     */
    private void runPayment(Bundle extras) {
        String paymentType = extras.getString(ARG_PAYMENT_TYPE);
        String creditType = extras.getString(ARG_CREDIT_TYPE);
        String installments = extras.getString(ARG_INSTALLMENTS);
        String extraScreens = extras.getString(ARG_EXTRA_SCREENS);
        String extraData = extras.getString(ARG_EXTRA_DATA);
        String splitPayload = extras.getString(ARG_EXTRA_SPLIT_PAYLOAD);
        String additionalInfo = extras.getString(ARG_EXTRA_ADDITIONAL_INFO);

        // Evaluated before validation, so transactionType still has its original case here.
        boolean isPartialAuth = checkIfAutomationAcceptPartialAuthorization();

        boolean disableTypedTransaction = extras.getBoolean(ARG_DISABLE_TYPED_TRANSACTION);
        boolean disableMagStripe = extras.getBoolean(ARG_DISABLE_MAG_STRIPE);

        // Fails on the first rejected field. It ends with analysePayParameters, which also
        // rewrites amount into its formatted form.
        TransactionDataResult tdr = validatePaymentParameters(paymentType, creditType, installments, extraScreens, extraData, splitPayload, additionalInfo);

        if (tdr.getResult().equals(TransactionDataResult.RESULT_SUCESSO)) {
            Intent intent = new Intent(ProxyActivity.this, PaymentActivity.class);
            intent.putExtra("PaymentActivity.paymentType", paymentType);
            intent.putExtra("PaymentActivity.creditType", creditType);
            intent.putExtra("PaymentActivity.installments", installments);
            // The print check runs after validation has uppercased transactionType, which is why
            // it compares ignoring case.
            intent.putExtra("PaymentActivity.allowAutomationPrint", checkIfAutomationWantToPrint(extras));
            intent.putExtra("PaymentActivity.disableTypedTransaction", disableTypedTransaction);
            intent.putExtra("PaymentActivity.disableMagStripe", disableMagStripe);
            intent.putExtra("PaymentActivity.partialAuth", isPartialAuth);


            // paymentType is sent under both the paymentType and forward keys. The forward copy is
            // added only when a type was given.
            if (paymentType != null) {
                intent.putExtra("PaymentActivity.forward", paymentType);
            }

            if (amount != null)
                intent.putExtra("PaymentActivity.Amount", amount);

            if (extraScreens != null)
                intent.putExtra("PaymentActivity.extraScreens", extraScreens);

            if (extraData != null)
                intent.putExtra("PaymentActivity.extraData", extraData);

            if (splitPayload != null)
                intent.putExtra("PaymentActivity.splitPayload", splitPayload);

            if (additionalInfo != null)
                intent.putExtra("PaymentActivity.additionalInfo", additionalInfo);

            if (automationOrderId != null)
                intent.putExtra("PaymentActivity.orderId", automationOrderId);

            // Only Payment_v3 forwards callerId, matching the callerId requirement enforced for
            // that type in analysePayParameters.
            if (isPaymentV3)
                intent.putExtra("PaymentActivity.callerId", callerId);


            startActivityForResult(intent, REQUEST_CODE);
        }
        else {
            sendAnswer(tdr);
        }
    }

    /**
     * Card authentication mode. The child's result comes back through onActivityResult like every
     * other flow.
     */
    private void runAuthentication() {
        Intent intent = new Intent(ProxyActivity.this, AuthenticationActivity.class);

        intent.putExtra("AuthenticationActivity.cardAuthMode", TransactionData.READCARD_AUTH);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Same screen as runAuthentication, but in read-only card mode.
     */
    private void runAuthenticationReadCard() {
        Intent intent = new Intent(ProxyActivity.this, AuthenticationActivity.class);

        intent.putExtra("AuthenticationActivity.cardAuthMode", TransactionData.READCARD_ONLY);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Answers success at once with a fixed JSON document as the sub-seller response. No request
     * fields are read and no child screen is started.
     */
    private void runConsultaSubSellers() {
        TransactionDataResult tdr = new TransactionDataResult();
        tdr.setResult(TransactionDataResult.RESULT_SUCESSO);

        String mensagem = "{\n" +
                "   \"marketPlaceId\":\"6eb2412c-165a-41cd-b1d9-76c575d70a28\",\n" +
                "   \"subSellers\":[\n" +
                "      {\n" +
                "         \"commissionPercentage\":15.5,\n" +
                "         \"commissionValue\":851,\n" +
                "         \"document\":\"0\",\n" +
                "         \"id\":\"56\",\n" +
                "         \"name\":\"Savanna Shanahan MD\",\n" +
                "         \"occupation\":\"Senior Assurance Director\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"commissionPercentage\":15.5,\n" +
                "         \"commissionValue\":635,\n" +
                "         \"document\":\"0\",\n" +
                "         \"id\":\"58\",\n" +
                "         \"name\":\"Lindsey Fritsch\",\n" +
                "         \"occupation\":\"Regional Communications Director\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"commissionPercentage\":15.5,\n" +
                "         \"commissionValue\":697,\n" +
                "         \"document\":\"0\",\n" +
                "         \"id\":\"61\",\n" +
                "         \"name\":\"Jon Hahn\",\n" +
                "         \"occupation\":\"Direct Applications Technician\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"commissionPercentage\":15.5,\n" +
                "         \"commissionValue\":244,\n" +
                "         \"document\":\"0\",\n" +
                "         \"id\":\"65\",\n" +
                "         \"name\":\"Lemuel Kuvalis\",\n" +
                "         \"occupation\":\"Direct Configuration Architect\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"commissionPercentage\":15.5,\n" +
                "         \"commissionValue\":279,\n" +
                "         \"document\":\"0\",\n" +
                "         \"id\":\"70\",\n" +
                "         \"name\":\"Domenico Schneider\",\n" +
                "         \"occupation\":\"Product Branding Officer\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"commissionPercentage\":15.5,\n" +
                "         \"commissionValue\":487,\n" +
                "         \"document\":\"0\",\n" +
                "         \"id\":\"76\",\n" +
                "         \"name\":\"Cynthia Daniel\",\n" +
                "         \"occupation\":\"Human Intranet Executive\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"commissionPercentage\":15.5,\n" +
                "         \"commissionValue\":76,\n" +
                "         \"document\":\"0\",\n" +
                "         \"id\":\"78\",\n" +
                "         \"name\":\"Magnus Schulist\",\n" +
                "         \"occupation\":\"Customer Metrics Administrator\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"commissionPercentage\":15.5,\n" +
                "         \"commissionValue\":328,\n" +
                "         \"document\":\"0\",\n" +
                "         \"id\":\"80\",\n" +
                "         \"name\":\"Santiago Connelly\",\n" +
                "         \"occupation\":\"Human Operations Engineer\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"commissionPercentage\":15.5,\n" +
                "         \"commissionValue\":398,\n" +
                "         \"document\":\"0\",\n" +
                "         \"id\":\"82\",\n" +
                "         \"name\":\"Juvenal Erdman\",\n" +
                "         \"occupation\":\"Lead Quality Designer\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"commissionPercentage\":15.5,\n" +
                "         \"commissionValue\":847,\n" +
                "         \"document\":\"0\",\n" +
                "         \"id\":\"85\",\n" +
                "         \"name\":\"Mrs. Eladio Rath\",\n" +
                "         \"occupation\":\"Direct Implementation Developer\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"commissionPercentage\":15.5,\n" +
                "         \"commissionValue\":236,\n" +
                "         \"document\":\"0\",\n" +
                "         \"id\":\"89\",\n" +
                "         \"name\":\"Nikki Anderson\",\n" +
                "         \"occupation\":\"Human Operations Strategist\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"commissionPercentage\":15.5,\n" +
                "         \"commissionValue\":954,\n" +
                "         \"document\":\"0\",\n" +
                "         \"id\":\"92\",\n" +
                "         \"name\":\"Myrtie Towne I\",\n" +
                "         \"occupation\":\"Senior Integration Representative\"\n" +
                "      },\n" +
                "      {\n" +
                "         \"commissionPercentage\":15.5,\n" +
                "         \"commissionValue\":893,\n" +
                "         \"document\":\"0\",\n" +
                "         \"id\":\"93\",\n" +
                "         \"name\":\"Josue Hodkiewicz\",\n" +
                "         \"occupation\":\"Legacy Division Orchestrator\"\n" +
                "      }\n" +
                "   ]\n" +
                "}";

        tdr.setConsultaSubSellerResponse(mensagem);

        sendAnswer(tdr);


    }

    /**
     * callerId is read again from the extras into a local that shadows the field, taking the same
     * key's value. It must be present and at most 50 characters.
     */
    private void runConsultaStatus(Bundle extras) {
        String callerId = extras.getString(ARG_EXTRA_CALLER_ID);
        TransactionDataResult tdr = validateCheckStatusParameters(callerId);

        if (tdr.getResult().equals(TransactionDataResult.RESULT_SUCESSO)) {
            Intent intent = new Intent(getBaseContext(), CheckStatusActivity.class);
            intent.putExtra("forward","checkstatus");
            intent.putExtra("CheckStatusActivity.callerId", callerId);
            intent.putExtra("CheckStatusActivity.allowAutomationPrint", checkIfAutomationWantToPrint(extras));
            // The child receives an empty TransactionData together with the forward marker used
            // for status checks.
            intent.putExtra("TransactionData", new TransactionData());
            startActivityForResult(intent, REQUEST_CODE);
        }
        else {
            sendAnswer(tdr);
        }
    }

    //O valor (amount) deve seguir a ISO - ex: R$ 1.000,00
    private void formatAmount() {
        String pattern;

        if (!TextUtils.isEmpty(amount)) {
            NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
            // Builds a character class from the pt-BR currency symbol plus a space, comma, dot and
            // whitespace. Every one of those characters is stripped from amount, leaving only the
            // digits of an unformatted amount.
            pattern = String.format("[%s,.\\s]", nf.getCurrency().getSymbol() + " ");
            String validValue = amount.replaceAll(pattern, "");
            // The digits are treated as cents. For example, "000000001234" becomes 1234.00, and
            // dividing by 100 at scale 2 with floor rounding gives 12.34. That is then formatted
            // in pt-BR currency style with a space inserted after R$.
            BigDecimal decimal = new BigDecimal(validValue).setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
            amount = NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(decimal).replace("R$", "R$ ");
        }
    }


    /**
     * Copies only the non-null fields into the reply, so callers must treat a missing key as
     * absent. The same bundle goes either to uriCallback or to the activity result, and the
     * activity always finishes.
     */
    private void sendAnswer(TransactionDataResult tdr) {
        Bundle bundle = new Bundle();
        Intent intent;

        if (tdr.getResult()!=null) bundle.putString("result",tdr.getResult());
        if (tdr.getResultDetails()!=null) bundle.putString("resultDetails",tdr.getResultDetails());
        if (tdr.getAmount()!=null) bundle.putString("amount", tdr.getAmount());
        if (tdr.getPartialAmount()!=null) bundle.putString("partialAmount", tdr.getPartialAmount());
        // Numeric fields are sent as two-digit zero-padded strings, for example type 3 becomes
        // "03". A zero value is omitted.
        if (tdr.getType()!=0) bundle.putString("type", String.format(new Locale("pt", "BR"), "%02d", tdr.getType()));
        if (tdr.getInputType()!=null) bundle.putString("inputType", tdr.getInputType());
        if (tdr.getInstallments()!=0) bundle.putString("installments", String.format(new Locale("pt", "BR"), "%02d", tdr.getInstallments()));
        // The NSU is sent twice, also under cvNumber, so both keys always carry the same value.
        if (tdr.getNsu()!=null) {
            bundle.putString("nsu", tdr.getNsu());
            bundle.putString("cvNumber", tdr.getNsu());
        }
        if (tdr.getGmtDateTime()!=null) bundle.putString("gmtDateTime", tdr.getGmtDateTime());
        if (tdr.getNsuLocal()!=null) bundle.putString("nsuLocal", tdr.getNsuLocal());
        if (tdr.getAuthorizationCode()!=null) bundle.putString("authorizationCode", tdr.getAuthorizationCode());
        if (tdr.getNsuLastSuccesfullMessage()!=null) bundle.putString("nsuLastSuccesfullMessage", tdr.getNsuLastSuccesfullMessage());
        if (tdr.getCardBin()!=null) bundle.putString("cardBin", tdr.getCardBin());
        if (tdr.getCardLastDigits()!=null) bundle.putString("cardLastDigits", tdr.getCardLastDigits());
        if (tdr.getCardholderName()!=null) bundle.putString("cardHolderName", tdr.getCardholderName());
        if (tdr.getRefundTransactionDate()!=null) bundle.putString("refundTransactionDate", tdr.getRefundTransactionDate());
        if (tdr.getRefundCvNumber()!=null) bundle.putString("refundCvNumber", tdr.getRefundCvNumber());
        if (tdr.getRefundOriginTerminal()!=null) bundle.putString("refundOriginTerminal", tdr.getRefundOriginTerminal());
        if (tdr.getBrand()!=null) bundle.putString("brand", tdr.getBrand());
        if (tdr.getEc()!=null) bundle.putString("ec", tdr.getEc());
        if (tdr.getNumlogic()!=null) bundle.putString("numlogic", tdr.getNumlogic());
        if (tdr.getNumserie()!=null) bundle.putString("numserie", tdr.getNumserie());
        if (!TextUtils.isEmpty(tdr.getSimSerialNumber())) bundle.putString("simSerialNumber", tdr.getSimSerialNumber());
        if (tdr.getVersion()!=null) bundle.putString("version", tdr.getVersion());
        if (tdr.getCnpjEC()!=null) bundle.putString("cnpjEC", tdr.getCnpjEC());
        if (tdr.getNomeEC()!=null) bundle.putString("nomeEC", tdr.getNomeEC());
        if (tdr.getRazaoSocialEC()!=null) bundle.putString("razaoSocialEC", tdr.getRazaoSocialEC());
        if (tdr.getCidadeEC()!=null) bundle.putString("cidadeEC", tdr.getCidadeEC());
        if (tdr.getExtraScreenResult()!=null) bundle.putString("extrascreens", tdr.getExtraScreenResult());
        if (tdr.getSplitPayloadResult()!=null) bundle.putString("splitPayloadResponse", tdr.getSplitPayloadResult());
        if (tdr.getConsultaSubSellerResponse()!=null) bundle.putString("consultaSubSellerResponse", tdr.getConsultaSubSellerResponse());
        if (tdr.getAutomationSlip()!=null) bundle.putString("automationSlip", tdr.getAutomationSlip());
        if (tdr.getCallerId()!=null) bundle.putString(ARG_EXTRA_CALLER_ID, tdr.getCallerId());
        if (tdr.getAutomationOrderId()!=null) bundle.putString(ARG_EXTRA_ORDER_ID, tdr.getAutomationOrderId());
        if (tdr.getPixPayloadResult()!=null) bundle.putString("pixPayloadResponse", tdr.getPixPayloadResult());
        if (tdr.getAdditionalInfoResult()!=null) bundle.putString("additionalInfo", tdr.getAdditionalInfoResult());
        // refunded is reported only for check-status requests, even when another flow's result
        // carries it.
        if (tdr.isRefunded()!=null && isConsultaStatus){
            bundle.putString("refunded", tdr.isRefunded());
        }

        // Only Payment_Hub_Fisico and Payment_v3 replies include these booleans.
        // partialAuthorization is left out whenever a split payload result is present.
        if (isPaymentHubFisico || isPaymentV3) {
            bundle.putBoolean("printMerchantPreference", tdr.isPrintMerchantPreference());
            if (tdr.getSplitPayloadResult() == null)
                bundle.putBoolean("partialAuthorization", tdr.isPartialAuthorization());
        }

        // With a callback URI, the reply is delivered by opening it with ACTION_VIEW instead of
        // through setResult, so the caller's result is not set.
        if (uriCallback != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriCallback));
            intent.putExtras(bundle);
            startActivity(intent);

        } else {
            intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }

        finish();
    }


    /**
     * Each optional field passes when null. Only a present but malformed value fails, and the
     * first failure returns before the shared checks run.
     */
    private TransactionDataResult validateRefundParameters(String transactionDate, String cvNumber, String originTerminal) {

        if (isInvalidOptionalDate(transactionDate)) {
            return getTransactionDataResultWithError(R.string.data_compra_invalida);
        }

        if (isInvalidOptionalNumber(cvNumber)) {
            return getTransactionDataResultWithError(R.string.numero_cv_invalido);

        }

        if (isInvalidOptionalNumber(originTerminal)) {


            return getTransactionDataResultWithError(R.string.terminal_origem_invalido);
        }

        // Runs the shared checks, which also format amount. This must happen exactly once per
        // request, because a second pass would see "R$ …" and fail to parse it as a number.
        return analysePayParameters();
    }

    private TransactionDataResult validateCheckStatusParameters(String callerId) {
        TransactionDataResult tdr = new TransactionDataResult();

        if (callerId ==null){
            return getTransactionDataResultWithError(R.string.caller_id_obrigatorio);

        }
        // The limit is 50 characters; for example, a 51-character callerId is rejected.
        if (callerId != null && callerId.length() > 50){
            return getTransactionDataResultWithError(R.string.callerid_muito_grande);

        }
        tdr.setResult(TransactionDataResult.RESULT_SUCESSO);
        return tdr;
    }

    /**
     * Checks run in a fixed order and return on the first failure; only the final
     * analysePayParameters call can combine several problems.
     */
    private TransactionDataResult validatePaymentParameters(String paymentType, String creditType, String installments,
                                                            String extraScreens, String extraData, String splitPayload,
                                                            String additionalInfo) {
        if (!validatePaymentType(paymentType)) {
            return getTransactionDataResultWithError(R.string.tipo_pagamento_invalido);
        }

        if (!validateCreditType(creditType)) {

            return getTransactionDataResultWithError(R.string.tipo_credito_invalido);
        }
        // Hub fisico and v3 require both amount and payment type. Issuer or merchant credit there
        // needs 2 to 99 installments: "1" and "100" fail, "12" passes, and non-numeric text fails.
        if (isPaymentHubFisico || isPaymentV3) {
            if (amount == null || paymentType == null) {
                return getTransactionDataResultWithError(R.string.campo_obrigatorio);
            }

            if (creditType != null && (creditType.equalsIgnoreCase(DATA_CREDIT_ISSUER) ||
                    creditType.equalsIgnoreCase(DATA_CREDIT_MERCHANT))) {

                if (installments == null) {
                    return getTransactionDataResultWithError(R.string.parcela_invalida);
                }
                try {
                    if (Integer.parseInt(installments) < 2 || Integer.parseInt(installments) > 99) {
                        return getTransactionDataResultWithError(R.string.parcela_invalida);
                    }
                } catch (NumberFormatException e) {
                    return getTransactionDataResultWithError(R.string.parcela_invalida);
                }
            }
        } else if (isInvalidOptionalNumber(installments)) {
            // Other payment types only need installments, when present, to contain at least one
            // digit. "x" fails, while "3x" passes because non-digits are stripped before the test.
            return getTransactionDataResultWithError(R.string.parcela_invalida);
        }

        if (!validateExtraScreens(extraScreens)) {
            return getTransactionDataResultWithError(R.string.erro_extra_screens);
        }

        if (!validateExtraData(extraData)) {
            return getTransactionDataResultWithError(R.string.erro_extra_data);
        }

        // Hub fisico always validates the split payload, where null passes. Payment_v3 validates
        // it only when one is sent. In both cases extraData and extraScreens must be absent.
        if (isPaymentHubFisico || (isPaymentV3 && (splitPayload != null))) {
            if (!validateSplitPayload(splitPayload)) {
                return getTransactionDataResultWithError(R.string.erro_split_request);
            }
            if (extraData != null || extraScreens != null) {
                return getTransactionDataResultWithError(R.string.operacao_invalida);
            }
        }

        // Pix is only accepted on Payment_v3 and without a split payload
        if ((paymentType != null) &&

                (paymentType.equalsIgnoreCase(DATA_PAYMENT_PIX)) ) {
            // Pix is rejected for every type except Payment_v3, and also when a split payload is
            // sent.
            if(!isPaymentV3)
                return getTransactionDataResultWithError(R.string.operacao_invalida);


            if(splitPayload != null)
                return getTransactionDataResultWithError(R.string.operacao_invalida);

            // additionalInfo is validated only here, on Pix requests. For other payment types it
            // is forwarded unchecked.
            if(additionalInfo != null )
                if (!validateAdditionalInfo(additionalInfo)) {
                    return getTransactionDataResultWithError(R.string.erro_additional_info);
                }

        }
        // Reached only when every field check above has passed.
        return analysePayParameters();
    }

    /**
     * Builds a failure result without sending it, so callers decide whether to answer or keep
     * validating.
     */
    private TransactionDataResult getTransactionDataResultWithError(int idErrorMessage) {
        TransactionDataResult tdr = new TransactionDataResult();
        tdr.setResult(TransactionDataResult.RESULT_FALHA);
        tdr.setResultDetails(getString(idErrorMessage));

        return tdr;
    }

    /**
     * Null means the date was not given and is accepted. A present value must parse as
     * day/month/year. SimpleDateFormat is lenient by default, so out-of-range fields roll over
     * instead of failing.
     */
    private boolean isInvalidOptionalDate(String transactionDate) {
        if (transactionDate == null) return false;

        boolean invalid = false;
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        try {
            Date date = dateFormat.parse(transactionDate);
            if (date == null) invalid = true;
        } catch (ParseException exception) {
            invalid = true;
        }
        return invalid;
    }

    /**
     * Flags only values with no digits at all. For example, "" and "abc" are invalid, while "12a"
     * is valid because stripping non-digits leaves "12".
     */
    private boolean isInvalidOptionalNumber(String number) {
        return number != null && number.replaceAll("[^0-9]", "").isEmpty();
    }

    /**
     * Null is accepted; otherwise the JSON must satisfy ExtraScreensValidator.
     */
    private boolean validateExtraScreens(String jsonExtraScreens) {
        ExtraScreensValidator extraScreensValidator = new ExtraScreensValidator();
        return jsonExtraScreens == null || extraScreensValidator.checkExtraScreenElementsFromJson(jsonExtraScreens);
    }

    /**
     * Null passes here, so callers that need a split payload must check presence themselves.
     */
    private boolean validateSplitPayload(String jsonSplitPayload) {
        SplitValidator splitValidator = new SplitValidator();
        return jsonSplitPayload == null || splitValidator.checkSplitElementsFromJson(jsonSplitPayload);
    }

    /**
     * Validates the additional info JSON; a null value is accepted.
     */
    private boolean validateAdditionalInfo(String jsonAdditionalInfo) {
        AdditionalInfoValidator additionalInfoValidator = new AdditionalInfoValidator();
        return jsonAdditionalInfo == null || additionalInfoValidator.checkAdditionalInfoElementsFromJson(jsonAdditionalInfo);
    }


    /**
     * Validates the extra data JSON; a null value is accepted.
     */
    private boolean validateExtraData(String jsonExtraData) {

        ExtraDataValidator extraDataValidator = new ExtraDataValidator();
        return jsonExtraData == null || extraDataValidator.checkExtraDataElementsFromJson(jsonExtraData);
    }

    /**
     * Null means no credit type was given and passes; otherwise only the issuer or merchant values
     * are allowed, ignoring case.
     */
    private boolean validateCreditType(String creditType) {
        return creditType == null ||
                creditType.equalsIgnoreCase(DATA_CREDIT_ISSUER) ||
                creditType.equalsIgnoreCase(DATA_CREDIT_MERCHANT);
    }


    /**
     * Null passes; otherwise credit, debit, voucher or pix are accepted, ignoring case. Whether
     * pix is allowed for the request type is checked later in validatePaymentParameters.
     */
    private boolean validatePaymentType(String paymentType) {
        return paymentType == null ||
                paymentType.equalsIgnoreCase(DATA_PAYMENT_CREDIT) ||
                paymentType.equalsIgnoreCase(DATA_PAYMENT_DEBIT) ||
                paymentType.equalsIgnoreCase(DATA_PAYMENT_VOUCHER) ||
                paymentType.equalsIgnoreCase(DATA_PAYMENT_PIX);
    }


    /**
     * Checks type, amount, currency and callerId without stopping early. Each failing check sets
     * FALHA and overwrites the details, so the reported message comes from the last failure. For
     * example, an amount of "abc" with a currencyCode of "x" reports the currencyCode message.
     */
    private TransactionDataResult analysePayParameters() {
        final TransactionDataResult tdr = new TransactionDataResult();
        tdr.setResult(TransactionDataResult.RESULT_SUCESSO);

        if (transactionType == null) {
            tdr.setResult(TransactionDataResult.RESULT_FALHA);
            tdr.setResultDetails("'transactionType' não pode ser vazio");
        } else {
            // Uppercasing changes the shared field for the rest of the request, which is why later
            // comparisons of transactionType ignore case.
            transactionType = transactionType.toUpperCase();

            // The allowed names are the uppercase forms of the factory type constants, plus
            // several that no factory produces.
            if (!transactionType.equals("PAYMENT") &&
                    !transactionType.equals("PAYMENT_HUB_FISICO") &&
                    !transactionType.equals("REFUND") &&
                    !transactionType.equals("CANCELLATION") &&
                    !transactionType.equals("FORCED AUTHORIZATION") &&
                    !transactionType.equals("PRE-AUTHORIZATION") &&
                    !transactionType.equals("PAYMENT_V3") &&
                    !transactionType.equals("PRE-AUTHORIZATION_V2") &&
                    !transactionType.equals("CHECK_STATUS")) {
                tdr.setResult(TransactionDataResult.RESULT_FALHA);
                tdr.setResultDetails("'transactionType' desconhecido");
            }
        }

        //Validar Amount

        if (amount != null) {

            try {
                // Any text Double accepts passes this step. Hub fisico and v3 additionally reject
                // zero, and every type rejects negatives.
                double amountDblVerify = Double.parseDouble(amount);
                if ((transactionType.equals("PAYMENT_HUB_FISICO") || transactionType.equals("PAYMENT_V3")) && amountDblVerify == 0) {
                    tdr.setResult(TransactionDataResult.RESULT_FALHA);
                    tdr.setResultDetails("'amount' deve ser maior que zero");
                }
                if (amountDblVerify < 0) {
                    tdr.setResult(TransactionDataResult.RESULT_FALHA);
                    tdr.setResultDetails("'amount' deve ser um número positivo");
                }

                // The raw string must be exactly 12 characters, for example "000000001000",
                // regardless of its numeric value.
                if (amount.length() != 12) {
                    tdr.setResult(TransactionDataResult.RESULT_FALHA);
                    tdr.setResultDetails("'amount' deve ter 12 digitos");
                }

                // Runs whenever the amount parsed, even if the length or sign check just failed.
                // This replaces the field with its formatted text.
                formatAmount();

            } catch (NumberFormatException e) {
                tdr.setResult(TransactionDataResult.RESULT_FALHA);
                tdr.setResultDetails("'amount' deve ser um número");
            }
        }

        // Only the two position names are accepted, ignoring case. The onCreate default already
        // satisfies this check.
        if (!currencyPosition.equalsIgnoreCase("CURRENCY_AFTER_AMOUNT") && !currencyPosition.equalsIgnoreCase("CURRENCY_BEFORE_AMOUNT")) {
            tdr.setResult(TransactionDataResult.RESULT_FALHA);
            tdr.setResultDetails("'currencyPosition' inválido");
        }

        // Any non-negative integer string is accepted as the currency code; text or negatives
        // fail.
        try {
            int currencyCodeI = Integer.parseInt(currencyCode);

            if (currencyCodeI < 0) {
                tdr.setResult(TransactionDataResult.RESULT_FALHA);
                tdr.setResultDetails("'currencyCode' deve ser um número positivo");
            }
        } catch (NumberFormatException e) {
            tdr.setResult(TransactionDataResult.RESULT_FALHA);
            tdr.setResultDetails("'currencyCode' deve ser um número");
        }

        // Only Payment_v3 and Pre-authorization_v2 require a non-empty callerId of at most 50
        // characters.
        if (isPaymentV3 || isPreAuthV2){
            if(callerId == null || callerId.isEmpty()){
                tdr.setResult(TransactionDataResult.RESULT_FALHA);
                tdr.setResultDetails("callerId não pode ser vazio");
            }
            else if (callerId != null && callerId.length() > 50) {
                tdr.setResult(TransactionDataResult.RESULT_FALHA);
                tdr.setResultDetails("callerID deve ter até 50 posições");
            }
        }

        return tdr;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from this activity's own child screens are handled. Any other request code
        // is ignored, and the activity stays open.
        if (requestCode == REQUEST_CODE) {
            // A child that returns a TransactionDataResult has its outcome forwarded through the
            // normal reply mapping.
            if (data != null && data.hasExtra("TransactionDataResult")) {
                sendAnswer((TransactionDataResult) data.getSerializableExtra("TransactionDataResult"));

            } else {
                // With no result from the child, for example after it was closed, the caller
                // receives a cancelled result carrying only result and resultDetails.
                Intent intent = new Intent();
                intent.putExtra("result", TransactionDataResult.RESULT_CANCELADA);
                intent.putExtra("resultDetails", "Operação cancelada");
                // Mirrors sendAnswer: a callback URI is opened with these extras instead of
                // setting the activity result, and the activity finishes in either case.
                if (uriCallback != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriCallback)).putExtras(intent));
                } else {
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        }
    }

}
