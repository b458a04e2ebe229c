/*
 * Runs a status check for a Pix transaction and returns the answer to the caller. onCreate reads
 * the TransactionData extra and marks it for the check: caller id, print permission, merchant
 * receipt preference, refunded flag and Pix mode. Each of the four buttons ends in sendAnswer with
 * its own status. The pending-OK path first prints a receipt and answers only once the printer
 * notification contains "OK". Every answer goes back as RESULT_OK, with a TransactionDataResult
 * extra that carries the real status.
 */
package com.dalvivo.pesquisa.rebatedor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dalvivo.pesquisa.rebatedor.base.BaseActivity;
import com.dalvivo.pesquisa.rebatedor.databinding.CheckStatusActivityBinding;
import com.dalvivo.pesquisa.rebatedor.listener.PrinterListener;
import com.dalvivo.pesquisa.rebatedor.printer.Receipt;
import com.dalvivo.pesquisa.rebatedor.util.TransactionUtils;

public class CheckStatusActivity extends BaseActivity {
    private CheckStatusActivityBinding binding;
    private TransactionData transactionData;
    public static final String ARG_RESULT = "TransactionDataResult";
    public static final String ARG_PARAM = "TransactionData";
    public static final String ARG_EXTRA_CALLER_ID = "CheckStatusActivity.callerId";
    public static final String ALLOW_PRINT_PERMISSION = "CheckStatusActivity.allowAutomationPrint";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CheckStatusActivityBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getSerializable returns null when this extra is missing, so a caller that passes any
            // extras must also pass ARG_PARAM.
            transactionData = (TransactionData) extras.getSerializable(ARG_PARAM);
            transactionData.setCallerId(extras.getString(ARG_EXTRA_CALLER_ID));
            // getBoolean defaults to false, so printing stays disallowed unless the caller sets
            // it.
            transactionData.setAllowAutomationPrint(extras.getBoolean(ALLOW_PRINT_PERMISSION));
            transactionData.setPrintMerchantPreference(true);
            transactionData.setRefunded(true);
            transactionData.setPixWhenCheckStatus();


        } else {
            onBackPressed();
        }
        onClick();
    }

    private void onClick() {
        // Status already confirmed: answers success with an empty result, which sendAnswer then
        // fills from transactionData.
        binding.checkPixStatusOk.setOnClickListener(view -> {
            sendAnswer(TransactionDataResult.RESULT_SUCESSO, "CONSULTA REALIZADA\nCOM SUCESSO", new TransactionDataResult());
        });

        binding.checkPixPendingOk.setOnClickListener(view -> {
            final TransactionDataResult result = new TransactionDataResult();
            // The Pix payload is copied into the result before printing, so it travels with the
            // success answer.
            TransactionUtils.setPixPayload(result, transactionData);
            Receipt.print(getApplicationContext(), transactionData, new PrinterListener() {

                @Override
                public void notifyListener(String s) {
                    // Only an "OK" notification finishes the activity. A "FALHA" notification or a
                    // printer problem is only logged, and the user can still press another button.
                    if (s.contains("OK")) {
                        sendAnswer(TransactionDataResult.RESULT_SUCESSO, "TRANSACAO\nAPROVADA", result);
                        Log.i("NotifyListener", "Impressão ok");
                    } else if (s.contains("FALHA")) {
                        Log.i("NotifyListener", "Falha na impressão");
                    }
                }

                @Override
                public void printerProblem(String s) {
                    Log.i("NotifyListener", "Problema impressão");
                }

                @Override
                public void printerReady() {
                    Log.i("NotifyListener", "Impressora pronta");
                }
            });
        });

        binding.checkPixPendingError.setOnClickListener(view -> {
            sendAnswer(TransactionDataResult.RESULT_FALHA, "Falha ao completar a transação", new TransactionDataResult());
        });

        binding.checkStatusCancel.setOnClickListener(view -> {
            sendAnswer(TransactionDataResult.RESULT_CANCELADA, "OPERADOR APERTOU A TECLA DE VOLTAR", new TransactionDataResult());
        });
    }

    /**
     * On success the result is filled from transactionData first. Status and detail are written
     * afterwards, so they replace anything montaTransDataResult put in those fields.
     */
    final void sendAnswer(final String status, final String statusDetail, TransactionDataResult tdr) {

        final Intent intent = new Intent();
        if (status.equalsIgnoreCase(TransactionDataResult.RESULT_SUCESSO)) {
            TransactionUtils.montaTransDataResult(tdr, getApplicationContext(), transactionData);
        }

        tdr.setResult(status);
        tdr.setResultDetails(statusDetail);
        intent.putExtra(ARG_RESULT, tdr);
        // RESULT_OK is used for every status, including failure and cancel.
        this.setResult(RESULT_OK, intent);
        this.finish();
    }
}
