/*
 * Drives a pre-authorization screen where the payment form and installment count are chosen,
 * optionally preset from intent extras. One of several result buttons then answers the caller. A
 * spinner listener enables the installment controls only for items whose label contains
 * "PARCELADO". The success button prints a receipt and only afterwards calls sendAnswer, which
 * builds transactionData from the current screen state in montaTransData before filling the
 * result. The other buttons answer at once with a fresh result, and every answer returns RESULT_OK
 * with the status inside the TransactionDataResult extra.
 */
package com.dalvivo.pesquisa.rebatedor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvivo.pesquisa.rebatedor.base.BaseActivity;
import com.dalvivo.pesquisa.rebatedor.listener.PrinterListener;
import com.dalvivo.pesquisa.rebatedor.printer.Receipt;
import com.dalvivo.pesquisa.rebatedor.util.TransactionUtils;

public class PreAuthorizationActivity extends BaseActivity {

    public static final String ARG_RESULT = "TransactionDataResult";
    private Spinner formaPagamento;
    private Button btnPagamentoMais, btnPagamentoMenos;
    private EditText parcelas;
    private String strValor;
    private TransactionData transactionData;
    /**
     * These are the spinner positions used to preset the selection from extras, so the adapter's
     * item order must match them.
     */
    private final int DEBIT = 1;
    private final int CREDIT_SIGHT = 2;
    private final int CREDIT_STORE_FINANCIAL = 3;
    private final int CREDIT_EMITTER_FINANCIAL = 4;
    private final int VOUCHER = 5;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        setContentView(R.layout.activity_pre_authorization);

        // Starts empty and is filled only by montaTransData, which runs on a success answer.
        transactionData = new TransactionData();

        TextView valor = findViewById(R.id.txtValor);
        parcelas = findViewById(R.id.etParcelas);
        formaPagamento = findViewById(R.id.spinnerFormaPagamento);
        btnPagamentoMenos = findViewById(R.id.btnPagamento_menos);
        btnPagamentoMais = findViewById(R.id.btnPagamento_mais);
        TextView operacao = findViewById(R.id.txtTransacao);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            strValor = extras.getString("amount");
            valor.setText(strValor);
        }

        operacao.setText(getString(R.string.pre_autorizacao));

        formaPagamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The match ignores case because the label is upper-cased before the check.
                if(formaPagamento.getSelectedItem().toString().toUpperCase().contains("PARCELADO")){
                    btnPagamentoMenos.setEnabled(true);
                    btnPagamentoMais.setEnabled(true);
                    parcelas.setEnabled(true);
                }else{
                    btnPagamentoMenos.setEnabled(false);
                    btnPagamentoMais.setEnabled(false);
                    parcelas.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The selection listener is registered before this call, so it is already in place when
        // the extras change the selection.
        checkParameters();
    }

    private void checkParameters() {
        Intent intent = getIntent();
        // An unknown paymentType, or "credit" without a creditType extra, leaves the spinner on
        // its default item.
        if (intent.hasExtra("paymentType")) { // paymentType: credit || debit || voucher
            String paymentType = intent.getStringExtra("paymentType");
            if ("debit".equalsIgnoreCase(paymentType)) {
                formaPagamento.setSelection(DEBIT, true);
            } else if ("voucher".equalsIgnoreCase(paymentType)) {
                formaPagamento.setSelection(VOUCHER, true);
            } else if ("credit".equalsIgnoreCase(paymentType)) {
                checkCreditType(intent);
            }
        }
    }

    private void checkCreditType(Intent intent) {
        if (intent.hasExtra("creditType")) { // creditType: creditIssuer || creditMerchant
            String creditType = intent.getStringExtra("creditType");
            if ("creditMerchant".equalsIgnoreCase(creditType)) {
                formaPagamento.setSelection(CREDIT_STORE_FINANCIAL, true);
                checkInstallments(intent);
            } else if ("creditIssuer".equalsIgnoreCase(creditType)) {
                formaPagamento.setSelection(CREDIT_EMITTER_FINANCIAL, true);
                checkInstallments(intent);
            } else {
                // Any creditType other than the two named ones selects credit at sight and ignores
                // the installments extra.
                formaPagamento.setSelection(CREDIT_SIGHT, true);
            }
        }
    }

    /**
     * Called only for the two financed credit types, which are the ones that take installments.
     */
    private void checkInstallments(Intent intent) {
        if (intent.hasExtra("installments")) {
            String installments = intent.getStringExtra("installments");
            // Keeps only the digits
            parcelas.setText(installments.replaceAll("[^0-9]", ""));
        }
    }

    public void onMinusClick(View view) {
        int qtd = Integer.parseInt(parcelas.getText().toString());
        // Decreases by one but never below 2: 3 becomes 2, 2 stays 2, and a value already below 2
        // is left unchanged.
        qtd = qtd > 2 ? qtd - 1 : qtd;
        parcelas.setText(qtd+"");
    }

    public void onPlusClick(View view) {
        int qtd = Integer.parseInt(parcelas.getText().toString());
        // Increases by one up to 99: 98 becomes 99, and 99 stays 99.
        qtd = qtd < 99 ? qtd + 1 : qtd;
        parcelas.setText(qtd+"");
    }

    public void onClick(final View v) {
        final TransactionDataResult tdr = new TransactionDataResult();

        // Any view id not listed below falls through to an unknown-status answer.
        switch (v.getId()) {
            case R.id.btnSucesso:
                // The receipt is printed from a new TransactionData, not the field built in
                // montaTransData. The answer is sent only when the notification contains "OK".
                // Any other notification leaves the activity open.
                TransactionData receiptData = new TransactionData();
                // The print permission comes from the "allow_print_permission" extra and defaults
                // to false when the extra is absent.
                receiptData.setAllowAutomationPrint(getIntent().getBooleanExtra("allow_print_permission", false));
                Receipt.print(getApplicationContext(), receiptData, new PrinterListener() {
                    @Override
                    public void printerReady() {
                    }

                    @Override
                    public void printerProblem(String e) {
                    }

                    @Override
                    public void notifyListener(String notification) {
                        if (notification.contains("OK")) {
                            sendAnswer(TransactionDataResult.RESULT_SUCESSO, "TRANSACAO\nAPROVADA", tdr);
                        }
                    }
                });
                break;
            // Cancel, failure and denial answer immediately with an empty result; montaTransData
            // is not run for them.
            case R.id.btnCancelada:
                sendAnswer(TransactionDataResult.RESULT_CANCELADA, "CANCELADA", new TransactionDataResult());
                break;
            case R.id.btnFalha:
                sendAnswer(TransactionDataResult.RESULT_FALHA, "FALHA", new TransactionDataResult());
                break;
            case R.id.btnNegada:
                sendAnswer(TransactionDataResult.RESULT_NEGADA, "NEGADA", new TransactionDataResult());
                break;
            default:
                sendAnswer(TransactionDataResult.RESULT_DESCONHECIDO, "DESCONHECIDO", new TransactionDataResult());
                break;
        }
    }

    private void montaTransData() {
        // The installment text is parsed as it stands, so it must hold a whole number when success
        // is answered.
        transactionData.setInstallments(Integer.parseInt(parcelas.getText().toString()));
        // Compared below with CREDIT_STORE_FINANCIAL (3) to choose the secondary product code.
        int iCredito = (int) formaPagamento.getSelectedItemId();
        transactionData.setAmount(strValor);
        transactionData.setCallerId(getIntent().getStringExtra(ProxyActivity.ARG_EXTRA_CALLER_ID));
        // Caller and order ids are read with the keys defined in ProxyActivity.
        transactionData.setAutomationOrderId(getIntent().getStringExtra(ProxyActivity.ARG_EXTRA_ORDER_ID));

        transactionData.setProductCod(TransactionData.PRODUTO_PRE_AUT);
        transactionData.setTransactionType(TransactionData.TRANSACTION_TYPE_PROD);

        // Secondary product code 3 is set only for merchant-financed credit. Every other choice
        // gets 0.
        if (iCredito == CREDIT_STORE_FINANCIAL) {
            transactionData.setProductCodSec(3);
        } else {
            transactionData.setProductCodSec(0);
        }
    }

    private void sendAnswer(final String status, final String statusDetail, final TransactionDataResult transactionDataResult) {
        final Intent intent = new Intent();

        if (status.equalsIgnoreCase(TransactionDataResult.RESULT_SUCESSO)) {
            // transactionData has to be built before montaTransDataResult reads it.
            montaTransData();
            TransactionUtils.montaTransDataResult(transactionDataResult, getApplicationContext(), transactionData);
        }

        // Status and detail are set after the result is filled, so they are the final values the
        // caller sees.
        transactionDataResult.setResult(status);
        transactionDataResult.setResultDetails(statusDetail);

        intent.putExtra(ARG_RESULT, transactionDataResult);
        this.setResult(RESULT_OK, intent);
        this.finish();

    }
}
