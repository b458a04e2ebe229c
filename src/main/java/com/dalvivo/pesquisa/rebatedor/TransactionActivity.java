/*
 * Shows a simulated payment screen for a TransactionData received under ARG_PARAM, laid out either
 * for a pix flow or for a card flow, where the card flow's labels and buttons depend on the
 * transaction's kind. A floating menu of outcome buttons lets the operator choose how the
 * transaction ends. Success prints a receipt unless the transaction is a card authentication, and
 * partial authorization also prints. Each path ends in sendAnswer, which builds a
 * TransactionDataResult, sets RESULT_OK and finishes. The listeners read the transactionData field
 * that onCreate fills in.
 */
package com.dalvivo.pesquisa.rebatedor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvivo.pesquisa.rebatedor.base.BaseActivity;
import com.dalvivo.pesquisa.rebatedor.databinding.TransactionActivityBinding;
import com.dalvivo.pesquisa.rebatedor.databinding.TransactionFloatButtonBinding;
import com.dalvivo.pesquisa.rebatedor.listener.PrinterListener;
import com.dalvivo.pesquisa.rebatedor.printer.Receipt;
import com.dalvivo.pesquisa.rebatedor.util.TransactionUtils;

import android.util.Log;

public class TransactionActivity extends BaseActivity {

    /**
     * ARG_RESULT has the same text as the key RefundActivity reads the result back under.
     */
    public static final String ARG_PARAM = "TransactionData";
    public static final String NOTIFY_LISTENER = "NotifyListener";
    public static final String ARG_RESULT = "TransactionDataResult";
    /**
     * PARTIAL_AUTH is a boolean extra. FORWARD is a string extra, and only the value "pix"
     * switches the screen to the pix layout.
     */
    public static final String PARTIAL_AUTH = "TransactionActivity.partialAuth";
    public static final String FORWARD = "TransactionActivity.forward";
    private TransactionData transactionData;
    private TransactionActivityBinding binding;
    private TransactionFloatButtonBinding externalBinding;
    /**
     * Holds whether the floating menu is open. It starts false, matching the hidden state set by
     * initShowOut.
     */
    private boolean rotate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TransactionActivityBinding.inflate(getLayoutInflater());
        // The floating-button views are bound from the same root as the main layout, so both
        // bindings refer to one view tree.
        externalBinding = TransactionFloatButtonBinding.bind(binding.getRoot());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            transactionData = (TransactionData) extras.getSerializable(ARG_PARAM);

            // Pix layout: the card views are hidden, the QR code is shown, and the FORWARD text is
            // used as the product label.
            if (extras.getString(FORWARD) != null &&
                    extras.getString(FORWARD).equals("pix")) {
                String forward = extras.getString(FORWARD);
                binding.transactionPixProduct.setText(forward);
                binding.transactionCardPaymentInfo.setVisibility(View.GONE);
                binding.transactionCardEstablishment.setVisibility(View.GONE);
                binding.transactionCardTypedTransactionWrapper.setVisibility(View.GONE);
                binding.transactionPixQrcode.setVisibility(View.VISIBLE);
                binding.transactionPixAmount.setText(transactionData.getAmount());
                binding.transactionCardAnimation.setVisibility(View.GONE);
                // Of the outcome buttons, forbidden, unknown, fail and partial authorization are
                // hidden here; success is left as the layout defines it.
                externalBinding.forbidden.setVisibility(View.GONE);
                externalBinding.unknown.setVisibility(View.GONE);
                externalBinding.fail.setVisibility(View.GONE);
                externalBinding.partialAuth.setVisibility(View.GONE);
            } else {
                // Card layout: the product name comes from getProductName and the amount is shown
                // in the card area.
                binding.transactionCardProduct.setText(getProductName(transactionData));
                externalBinding.forbidden.setVisibility(View.VISIBLE);
                externalBinding.unknown.setVisibility(View.VISIBLE);
                externalBinding.fail.setVisibility(View.VISIBLE);
                binding.transactionCardAnimation.setVisibility(View.VISIBLE);
                binding.transactionCardEstablishment.setVisibility(View.VISIBLE);
                binding.transactionCardPaymentInfo.setVisibility(View.VISIBLE);
                binding.transactionPixQrcode.setVisibility(View.GONE);
                binding.transactionCardAmount.setText(transactionData.getAmount());
                // The partial authorization button appears only when the extra is true and the
                // transaction is credit-at-sight or debit.
                if (extras.getBoolean(PARTIAL_AUTH) &&
                        (transactionData.isCreditSigth() || transactionData.isDebit())) {
                    externalBinding.partialAuth.setVisibility(View.VISIBLE);
                } else {
                    externalBinding.partialAuth.setVisibility(View.GONE);
                }

                // The typed-transaction option is hidden when it is disabled or for debit and
                // voucher. Otherwise its label comes from getTypedLabel.
                if (transactionData.isDisableTypedTransaction()) {
                    binding.transactionCardTypedTransactionWrapper.setVisibility(View.GONE);
                } else if (transactionData.isDebit() || transactionData.isVoucher()) {
                    binding.transactionCardTypedTransactionWrapper.setVisibility(View.GONE);
                } else {
                    binding.transactionCardTypedTransactionLabel.setText(
                            getTypedLabel(transactionData));
                }

                if (transactionData.isDisableMagStripe()) {
                    // When the magnetic stripe is disabled, the contactless title inside the
                    // animation view is replaced with the approach-or-insert prompt.
                    AppCompatTextView title = findViewById(R.id.transaction_card_animation)
                                                    .findViewById(R.id.transaction_card_contactless_title);
                    title.setText(R.string.aproxime_insira_cartao);
                }

                // Card authentication has no amount or payment type, so those views become
                // invisible, the product shows the authentication text, and forbidden and unknown
                // are removed.
                if (transactionData.isCardAuthentication()) {
                    binding.transactionCardTransactionType.setVisibility(View.INVISIBLE);
                    binding.transactionCardPaymentType.setVisibility(View.INVISIBLE);
                    binding.transactionCardAmount.setVisibility(View.INVISIBLE);
                    binding.transactionCardProduct.setText(
                            getString(R.string.autenticacao));
                    externalBinding.forbidden.setVisibility(View.GONE);
                    externalBinding.unknown.setVisibility(View.GONE);
                } else if (transactionData.isPurchase() ||
                        transactionData.isPreAuth()) {
                    // Only purchases and pre-authorizations get the transaction type and payment
                    // type filled in.
                    binding.transactionCardTransactionType.setValue(
                            getTransactionType(transactionData));
                    binding.transactionCardPaymentType.setValue(
                            TransactionUtils.getPaymentType(transactionData, getApplicationContext())
                    );
                }

                if (transactionData.isRefund()) {
                    // INVISIBLE keeps the views' space in the layout, unlike GONE, so a refund
                    // screen keeps the same spacing.
                    binding.transactionCardTransactionType.setVisibility(View.INVISIBLE);
                    binding.transactionCardPaymentType.setVisibility(View.INVISIBLE);

                }


            }



            // The floating menu starts hidden, which matches rotate being false.
            ViewAnimation.initShowOut(externalBinding.floatButtonWrapper);
        } else {
            // Without extras there is nothing to show, so the activity goes back.
            onBackPressed();
        }

        onClick();
    }

    private void onClick() {
        externalBinding.paymentAction.setOnClickListener(view -> {
            // The value rotateFab returns is stored in rotate, and that stored value decides
            // whether the menu and backdrop are shown or hidden.
            if (rotate = ViewAnimation.rotateFab(view, !rotate)) {
                ViewAnimation.showIn(externalBinding.floatButtonWrapper);
                externalBinding.backDrop.setVisibility(View.VISIBLE);
            } else {
                ViewAnimation.showOut(externalBinding.floatButtonWrapper);
                externalBinding.backDrop.setVisibility(View.GONE);
            }
        });

        externalBinding.success.setOnClickListener(view -> {
            if (!transactionData.isCardAuthentication()) {
                Receipt.print(getApplicationContext(), transactionData, new PrinterListener() {
                    @Override
                    public void notifyListener(String msg) {
                        // Only a printer message containing "OK" answers and closes the screen;
                        // "FALHA" and printerProblem only log, so the screen stays open.
                        if (msg.contains("OK")) {
                            sendAnswer(TransactionDataResult.RESULT_SUCESSO, "TRANSACAO\nAPROVADA");
                            Log.i(NOTIFY_LISTENER, "Impressão ok");
                        } else if (msg.equals("FALHA")) {
                            Log.i(NOTIFY_LISTENER, "Falha na impressão");
                        }

                    }

                    @Override
                    public void printerReady() {
                        Log.i(NOTIFY_LISTENER, "Impressora pronta");
                    }

                    @Override
                    public void printerProblem(String msg) {
                        Log.i(NOTIFY_LISTENER, "Problema impressão");
                    }
                });
            } else {
                // Card authentication skips printing. READCARD_AUTH reports authentication, and any
                // other mode reports a card read.
                sendAnswer(TransactionDataResult.RESULT_SUCESSO,
                        transactionData.getCardAuthMode()
                                == TransactionData.READCARD_AUTH ?
                                "Autenticação realizada com sucesso"
                                : "Leitura realizada com sucesso");
            }
        });

        // Cancel answers RESULT_CANCELADA with the same back-key text that RefundActivity uses for
        // its own failure result.
        binding.transactionCardCancel.setOnClickListener(view ->
                sendAnswer(TransactionDataResult.RESULT_CANCELADA, "OPERADOR APERTOU A TECLA DE VOLTAR"));

        externalBinding.forbidden.setOnClickListener(view ->
                sendAnswer(TransactionDataResult.RESULT_NEGADA, "Transação negada"));

        // The failure text depends on whether the transaction is a card authentication and, for
        // those, on whether the mode is READCARD_AUTH.
        externalBinding.fail.setOnClickListener(view -> {
            if (transactionData.isCardAuthentication()) {
                if (transactionData.getCardAuthMode()
                        == TransactionData.READCARD_AUTH) {
                    sendAnswer(TransactionDataResult.RESULT_FALHA, "Falha na autenticação");
                } else {
                    sendAnswer(TransactionDataResult.RESULT_FALHA, "Falha na Leitura");
                }
            } else {
                sendAnswer(TransactionDataResult.RESULT_FALHA, "Falha ao completar a transação");
            }
        });

        externalBinding.unknown.setOnClickListener(view ->
                sendAnswer(TransactionDataResult.RESULT_DESCONHECIDO, "Erro desconhecido"));
        externalBinding.partialAuth.setOnClickListener(view -> {

            // The flag and a fixed partial amount are set before printing, so both the receipt and
            // the success result built in sendAnswer see them.
            transactionData.setPartialAuthorization(true);
            transactionData.setPartialAmount("R$ 5,00");
            Receipt.print(getApplicationContext(), transactionData, new PrinterListener() {
                @Override
                public void notifyListener(String msg) {
                    if (msg.contains("OK")) {
                        sendAnswer(TransactionDataResult.RESULT_SUCESSO, "TRANSACAO\nAPROVADA");
                        Log.i(NOTIFY_LISTENER, "Impressão ok");
                    } else if (msg.equals("FALHA")) {
                        Log.i(NOTIFY_LISTENER, "Falha na impressão");
                    }

                }

                @Override
                public void printerReady() {
                    Log.i(NOTIFY_LISTENER, "Impressora pronta");
                }

                @Override
                public void printerProblem(String msg) {
                    Log.i(NOTIFY_LISTENER, "Problema impressão");
                }
            });
        });
    }

    /**
     * Pre-authorization is checked before refund, and anything else gets the typed-sale label.
     */
    private int getTypedLabel(TransactionData transactionData) {
        if (transactionData.isPreAuth()) {
            return R.string.pre_auth_digitada;
        } else if (transactionData.isRefund()) {
            return R.string.estorno_digitado;
        } else {
            return R.string.venda_digitada;
        }
    }

    /**
     * Checks voucher, then credit, then pix, and falls back to debit for any other kind.
     */
    private String getTransactionType(TransactionData transactionData) {
        if (transactionData.isVoucher()) {
            return getString(R.string.voucher);
        } else if (transactionData.isCredit()) {
            return getString(R.string.credito);
        } else if (transactionData.isPix()) {
            return getString(R.string.pix);
        } else {
            return getString(R.string.debito);
        }

    }

    /**
     * Pre-authorization is checked before refund, and anything else is labelled as a payment.
     */
    private String getProductName(TransactionData transactionData) {
        if (transactionData.isPreAuth()) {
            return getString(R.string.pre_autorizacao);
        } else if (transactionData.isRefund()) {
            return getString(R.string.estorno);
        } else {
            return getString(R.string.pagamento);
        }
    }



    /**
     * Builds the result for every exit. Only a success for a transaction that is not a card
     * authentication is filled in with transaction details by montaTransDataResult.
     */
    final void sendAnswer(String returnCode, String returnMessage) {
        Intent intent = new Intent();
        TransactionDataResult transactionDataResult = new TransactionDataResult();
        if (returnCode.equalsIgnoreCase(TransactionDataResult.RESULT_SUCESSO) && !transactionData.isCardAuthentication()) {
            TransactionUtils.montaTransDataResult(transactionDataResult, getApplicationContext(), transactionData);
        }
        // Code and message are set after that fill-in, so the values passed in are the ones the
        // result carries.
        transactionDataResult.setResult(returnCode);
        transactionDataResult.setResultDetails(returnMessage);
        intent.putExtra(TransactionActivity.ARG_RESULT, transactionDataResult);
        // Always RESULT_OK, even for failures, because the outcome travels inside the
        // TransactionDataResult extra.
        setResult(RESULT_OK, intent);
        finish();
    }


}
