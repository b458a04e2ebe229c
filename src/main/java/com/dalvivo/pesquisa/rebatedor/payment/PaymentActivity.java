/*
 * Collects payment parameters from the launching intent, fills in what is missing through
 * fragments, and then starts TransactionActivity. onCreate reads the extras once into fields, and
 * doPayment decides the next step: ask for the amount, ask for the payment kind, ask for credit
 * type or installments, or submit. Each fragment callback updates one field and calls doPayment
 * again, so the flow advances until submit runs. The transaction result is relayed back to the
 * caller, and this activity then finishes.
 */
package com.dalvivo.pesquisa.rebatedor.payment;

import android.content.Intent;
import android.os.Bundle;

import com.dalvivo.pesquisa.rebatedor.AmountFragment;
import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.TransactionActivity;
import com.dalvivo.pesquisa.rebatedor.TransactionData;
import com.dalvivo.pesquisa.rebatedor.TransactionDataResult;
import com.dalvivo.pesquisa.rebatedor.base.BaseActivity;

/**
 * Activity responsável por solicitar o pagamento ao usuário do app. A principio
 * não faz nada a não ser disparar a TransactionActivity diretamente, porém é
 * utilizado para solicitar o valor, a modalidade e o tipo de crédito quando
 * necessário.
 */
public class PaymentActivity extends BaseActivity implements AmountFragment.Listener,
        PaymentSelectFragment.Listener, PaymentSelectCreditFragment.Listener {

    /**
     * Argumento usado para indicar o valor da transação.
     */
    public static final String ARG_AMOUNT = "PaymentActivity.Amount";

    /**
     * Argumento usado para indicar o tipo de pagamento que deve ser processado.
     */
    public static final String ARG_PAYMENT_TYPE = "PaymentActivity.paymentType";

    /**
     * Argumento usado para indicar o tipo de crédito que deve ser processado.
     */
    public static final String ARG_CREDIT_TYPE = "PaymentActivity.creditType";

    /**
     * Argumento usado para indicar caso se tenha parcelas.
     */
    public static final String ARG_INSTALLMENTS = "PaymentActivity.installments";

    /**
     * Extra screens and extra data are opaque strings, copied into TransactionData only when
     * present.
     */
    public static final String ARG_EXTRA_SCREENS = "PaymentActivity.extraScreens";

    public static final String ARG_EXTRA_DATA = "PaymentActivity.extraData";

    /**
     * Disabilita digitacao do cartao (padrao false).
     */
    public static final String ARG_DISABLE_TYPED_TRANSACTION = "PaymentActivity.disableTypedTransaction";

    /**
     * Disabilita leitura de trilha do cartao (padrao false).
     */
    public static final String ARG_DISABLE_MAG_STRIPE = "PaymentActivity.disableMagStripe";

    public static final String ARG_ALLOW_PRINT_PERMISSION =
            "PaymentActivity.allowAutomationPrint";

    public static final String ARG_EXTRA_CALLER_ID = "PaymentActivity.callerId";

    public static final String ARG_EXTRA_ORDER_ID = "PaymentActivity.orderId";

    public static final String ARG_ADDITIONAL_INFO = "PaymentActivity.additionalInfo";

    public static final String ARG_PARTIAL_AUTH = "PaymentActivity.partialAuth";

    public static final String FORWARD = "PaymentActivity.forward";

    public static final String ARG_SPLIT_PAYLOAD_DATA = "PaymentActivity.splitPayload";

    @interface ProductType {
    }

    @interface CreditType {
    }

    /**
     * Indica debito.
     */
    public static final int PRODUCT_TYPE_DEBIT = 2;

    /**
     * Indica voucher.
     */
    public static final int PRODUCT_TYPE_VOUCHER = 12;

    /**
     * Indica credito.
     */
    public static final int PRODUCT_TYPE_CREDIT = 1;

    /**
     * Indica tipo de credito a vista.
     */
    public static final int PRODUCT_TYPE_CREDIT_SIGHT = 11;

    /**
     * Indica tipo de credito parcelado lojista.
     */
    public static final int PRODUCT_TYPE_CREDIT_MERCHANT = 12;

    /**
     * Indica tipo de credito parcelado emissor.
     */
    public static final int PRODUCT_TYPE_CREDIT_ISSUER = 13;

    public static final int PRODUCT_TYPE_PIX = 30;

    /**
     * Matches the TransactionActivity result in onActivityResult; other request codes are ignored
     * there.
     */
    private static final int REQUEST_CODE = 11001;

    /**
     * Kept after onCreate because submit reads FORWARD from it later.
     */
    private Bundle bundle;

    private String amount;
    private Integer paymentType;
    private int creditType;
    /**
     * Starts at 0, but checkIntentParameters overwrites it with null whenever extras exist and the
     * installments string is missing or not a number.
     */
    private Integer installments = 0;
    private String extraScreens;
    private String extraData;
    private String splitPayload;
    private boolean disableTypedTransaction;
    private boolean disableMagStripe;
    private String automationOrderId;
    private String callerId;
    private String additionalInfo;
    private boolean allowAutomationPrint;
    private boolean isPartialAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity);

        bundle = getIntent().getExtras();

        // Must run before doPayment, which picks the screen from these fields.
        checkIntentParameters();

        doPayment();
    }

    private void checkIntentParameters() {
        if (bundle != null) {
            amount = bundle.getString(ARG_AMOUNT, null);
            // paymentType is set before creditType because getCreditType reads the paymentType
            // field.
            paymentType = getPaymentType(bundle.getString(ARG_PAYMENT_TYPE, null));
            creditType = getCreditType(bundle.getString(ARG_CREDIT_TYPE, null));
            installments = parseNumber(bundle.getString(ARG_INSTALLMENTS, null));
            extraScreens = bundle.getString(ARG_EXTRA_SCREENS, null);
            extraData = bundle.getString(ARG_EXTRA_DATA, null);
            splitPayload = bundle.getString(ARG_SPLIT_PAYLOAD_DATA, null);
            // Missing booleans read as false.
            disableTypedTransaction = bundle.getBoolean(ARG_DISABLE_TYPED_TRANSACTION);
            disableMagStripe = bundle.getBoolean(ARG_DISABLE_MAG_STRIPE);
            allowAutomationPrint = bundle.getBoolean(ARG_ALLOW_PRINT_PERMISSION, false);
            callerId = bundle.getString(ARG_EXTRA_CALLER_ID);
            automationOrderId = bundle.getString(ARG_EXTRA_ORDER_ID, null);
            additionalInfo = bundle.getString(ARG_ADDITIONAL_INFO, null);
            isPartialAuth = bundle.getBoolean(ARG_PARTIAL_AUTH, false);

        }
    }

    /**
     * Example: "3" gives 3, while "3x" or a missing value gives null, which later makes merchant
     * or issuer credit ask for installments.
     */
    private Integer parseNumber(String parcelas) {
        if (parcelas != null) {
            try {
                return Integer.valueOf(parcelas);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Matching ignores case; any unrecognised text, or null, returns 0, which makes doPayment show
     * the payment-kind selection.
     */
    private int getPaymentType(String paymentType) {
        if (paymentType != null) {
            if ("credit".equalsIgnoreCase(paymentType)) {
                return PRODUCT_TYPE_CREDIT;
            } else if ("debit".equalsIgnoreCase(paymentType)) {
                return PRODUCT_TYPE_DEBIT;
            } else if ("voucher".equalsIgnoreCase(paymentType)) {
                return PRODUCT_TYPE_VOUCHER;
            }else if("pix".equalsIgnoreCase(paymentType))
                {
                return PRODUCT_TYPE_PIX;
            }
        }
        return 0;
    }

    /**
     * Examples: "creditIssuer" gives 13 and "creditMerchant" gives 12 whatever the payment kind;
     * with paymentType credit and no credit type it defaults to 11; any other combination gives 0,
     * so credit with unrecognised credit text makes the user choose.
     */
    private int getCreditType(String creditType) {
        if (creditType != null) {
            if ("creditIssuer".equalsIgnoreCase(creditType)) {
                return PRODUCT_TYPE_CREDIT_ISSUER;
            } else if ("creditMerchant".equalsIgnoreCase(creditType)) {
                return PRODUCT_TYPE_CREDIT_MERCHANT;
            }
        }
        // Uses the paymentType field, already assigned by the preceding line in
        // checkIntentParameters.
        if (paymentType == PRODUCT_TYPE_CREDIT) {
            if (creditType == null) {
                return PRODUCT_TYPE_CREDIT_SIGHT;
            }
        }
        return 0;
    }

    /**
     * Checks run in a fixed order (amount, then payment kind, then credit details), so each
     * fragment only appears once earlier values exist. Example: amount "1000", paymentType
     * "credit" and no creditType give creditType 11, neither credit check holds, and submit runs
     * directly.
     */
    private void doPayment() {
        if (amount == null) {
            replaceFragment(AmountFragment.getInstance(R.string.pagamento), R.id.payment_frameLayout);
        } else if (paymentType == null || paymentType == 0) {
            replaceFragment(new PaymentSelectFragment(), R.id.payment_frameLayout);
        } else {
            if (isNecessarySelectTypeOfCredit() || isNecessarySetInstallments()) {
                replaceFragment(PaymentSelectCreditFragment.getInstance(creditType), R.id.payment_frameLayout);
            } else {
                submit();
            }
        }
    }

    /**
     * True for merchant or issuer credit without a parsed installment count; an installment value
     * of 0 counts as set.
     */
    private boolean isNecessarySetInstallments() {
        return (creditType == PRODUCT_TYPE_CREDIT_MERCHANT || creditType == PRODUCT_TYPE_CREDIT_ISSUER)
                && PRODUCT_TYPE_CREDIT == paymentType
                && installments == null;
    }

    /**
     * Only reached with a non-null paymentType, so this comparison never unboxes null.
     */
    private boolean isNecessarySelectTypeOfCredit() {
        return PRODUCT_TYPE_CREDIT == paymentType && creditType == 0;
    }

    /**
     * Builds TransactionData from the collected fields; the optional strings and installments are
     * set only when non-null and left unset otherwise.
     */
    private void submit() {
        Intent i = new Intent(getBaseContext(), TransactionActivity.class);
        TransactionData data = new TransactionData(amount);
        data.setProductCod(paymentType);
        data.setProductCodSec(creditType);
        data.setTransactionType(TransactionData.TRANSACTION_TYPE_PROD);
        data.setAutomationOrderId(automationOrderId);
        data.setDisableTypedTransaction(disableTypedTransaction);
        data.setDisableMagStripe(disableMagStripe);
        data.setAllowAutomationPrint(allowAutomationPrint);

        if (installments != null) {
            data.setInstallments(installments);
        }

        if (extraScreens != null) {
            data.setExtraScreens(extraScreens);
        }

        if (extraData != null) {
            data.setExtraData(extraData);
        }

        if (splitPayload != null) {
            data.setSplitPayload(splitPayload);
        }

        // A caller id also turns on the merchant print preference.
        if (callerId != null) {
            data.setCallerId(callerId);
            data.setPrintMerchantPreference(true);
        }

        if (additionalInfo != null) {
            data.setAdditionalInfo(additionalInfo);
        }

        // Forwards "pix" only when the FORWARD extra is exactly "pix"; a missing bundle, a missing
        // extra or any other value forwards "payment".
        if(bundle != null && bundle.getString(FORWARD, "payment").equals("pix"))
        {
            i.putExtra("TransactionActivity.forward", "pix");
        } else{
            i.putExtra("TransactionActivity.forward", "payment");
        }


        i.putExtra("TransactionActivity.partialAuth", isPartialAuth);
        i.putExtra("TransactionData", data);
        startActivityForResult(i, REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            Intent returnIntent = new Intent();

            // Any non-OK code, including a back press, is reported as a failure with the back-key
            // message.
            if(resultCode != RESULT_OK) {// usuário apertou voltar
                TransactionDataResult transactionDataResult = new TransactionDataResult();
                transactionDataResult.setResult(TransactionDataResult.RESULT_FALHA);
                transactionDataResult.setResultDetails(getString(R.string.operador_apertou_tecla_voltar));

                // se resultado diferente informar o cancelamento da transacao
                returnIntent.putExtra("TransactionDataResult", transactionDataResult);
            }

            // repassa os dados retornados pela transacao neste activity
            if( data!= null && data.getExtras() != null) {
                // adiciona as informacoes ao intent de retorno
                returnIntent.putExtras(data.getExtras());
            }

            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * Callbacks from the three fragments store the chosen value and re-enter doPayment, which
     * picks the next step.
     */
    @Override
    public void onPaymentSelected(int paymentType) {
        this.paymentType = paymentType;
        doPayment();
    }

    @Override
    public void onCreditTypeSelected(int creditType, int installments) {
        this.creditType = creditType;
        // Sight credit arrives with 0 installments, which isNecessarySetInstallments treats as
        // set.
        this.installments = installments;
        doPayment();
    }

    @Override
    public void onAmount(String amount) {
        this.amount = amount;
        doPayment();
    }

    @Override
    public void onCancel() {
        onBackPressed();
    }

}
