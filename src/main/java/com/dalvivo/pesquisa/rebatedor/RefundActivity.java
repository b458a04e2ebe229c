/*
 * Collects the details of a refund, namely amount, CV number, origin terminal and transaction
 * date, either prefilled from the launching intent or typed by the operator. The button listener
 * checks the fields, packs them into a TransactionData as an administrative refund and starts
 * TransactionActivity for a result. Whatever comes back is passed on to this activity's own
 * caller, which always receives RESULT_OK and reads the outcome from the attached
 * TransactionDataResult.
 */
package com.dalvivo.pesquisa.rebatedor;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvivo.pesquisa.rebatedor.base.BaseActivity;
import com.dalvivo.pesquisa.rebatedor.databinding.ActivityRefundBinding;
import com.dalvivo.pesquisa.rebatedor.watcher.MoneyTextWatcher;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class RefundActivity extends BaseActivity {
    /**
     * Intent extra keys. All but ALLOW_PRINT_PERMISSION are read once in checkArguments; the print
     * flag is read again on each button click.
     */
    public static final String ARG_TRANSACTION_DATE = "RefundActivity.transactionDate";
    public static final String ARG_CV_NUMBER = "RefundActivity.cvNumber";
    public static final String ARG_AMOUNT = "RefundActivity.amount";
    public static final String ARG_ORIGIN_TERMINAL = "RefundActivity.originTerminal";
    public static final String ALLOW_PRINT_PERMISSION = "RefundActivity.allowAutomationPrint";
    public static final String ARG_EXTRA_ORDER_ID = "RefundActivity.orderId";
    public static final String ARG_EXTRA_CALLER_ID = "RefundActivity.callerId";
    private ActivityRefundBinding binding;
    /**
     * These stay null when the caller sends no such extra, and the click handler copies them into
     * TransactionData only when they are non-null.
     */
    private String callerId;
    private String automationOrderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRefundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Locale ptBr = new Locale("pt", "BR");

        // The watcher is given the pt-BR locale so the amount is shown in Brazilian money format
        // as the operator types.
        binding.editTextRefundAmount.addTextChangedListener(new MoneyTextWatcher(binding.editTextRefundAmount, ptBr));
        // permitAll lifts every StrictMode thread-policy check for the calling thread, so no
        // policy violation is flagged on it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Runs after the binding is inflated because it writes into the bound views.
        checkArguments();
    }

    private void checkArguments() {
        // The button listener is attached only past this check, because onClick is called at the
        // end of this method.
        if (getIntent() == null) return;
        callerId = getIntent().getStringExtra(ARG_EXTRA_CALLER_ID);
        automationOrderId = getIntent().getStringExtra(ARG_EXTRA_ORDER_ID);
        binding.editTextRefundAmount.setText(getIntent().getStringExtra(ARG_AMOUNT));
        binding.editTextRefundCV.setText(getIntent().getStringExtra(ARG_CV_NUMBER));
        binding.editTextRefundTerminal.setText(getIntent().getStringExtra(ARG_ORIGIN_TERMINAL));
        // The mask is added before the date text is set, so the preset date below also passes
        // through it.
        binding.editTextRefundDate.addTextChangedListener(Mask.insert(Mask.DATA_DDMMYY, binding.editTextRefundDate));

        if (!TextUtils.isEmpty(getIntent().getStringExtra(ARG_TRANSACTION_DATE))) {
            binding.editTextRefundDate.setText(getIntent().getStringExtra(ARG_TRANSACTION_DATE));
        } else {
            // A missing or empty date extra falls back to today as dd/MM/yy.
            binding.editTextRefundDate.setText(getDateWithOffset(0, false));
        }

        // The listener is attached even when a field is still empty: the operator types the
        // missing ones, and the click checks them.
        onClick();
    }

    private void onClick() {
        binding.estornoButton.setOnClickListener(view -> {

            // The fields are checked in this order and the first empty one shows a toast and stops
            // the click; the date field is not checked.
            if (TextUtils.isEmpty(binding.editTextRefundAmount.getText().toString())) {
                Toast.makeText(this, "Valor inválido!", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(binding.editTextRefundCV.getText().toString())) {
                Toast.makeText(this, "Número do CV inválido", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(binding.editTextRefundTerminal.getText().toString())) {
                Toast.makeText(this, "Número do terminal de origem inválido", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(this, TransactionActivity.class);
            // The TreeMap keeps its keys in sorted order. The date loses its slashes, so dd/MM/yy
            // becomes six digits, and the CV is zero-padded by formatCVNumber.
            Map<String, String> mensagensOpcionais = new TreeMap<>();
            mensagensOpcionais.put("0013", binding.editTextRefundDate.getText().toString().replace("/", ""));
            mensagensOpcionais.put("0034", formatCVNumber(binding.editTextRefundCV.getText().toString()));
            mensagensOpcionais.put("0537", binding.editTextRefundTerminal.getText().toString());

            // The amount is passed as the text the money watcher left in the field.
            TransactionData data = new TransactionData(binding.editTextRefundAmount.getText()
                    .toString());
            data.setMsgs(mensagensOpcionais);
            data.setProductCod(TransactionData.ADM_ESTORNO);
            data.setTransactionType(TransactionData.TRANSACTION_TYPE_ADM);

            if (callerId != null) {
                data.setCallerId(callerId);
            }
            if (automationOrderId != null) {
                data.setAutomationOrderId(automationOrderId);
            }
            // If the caller sent no print permission, it defaults to false.
            data.setAllowAutomationPrint(getIntent().getBooleanExtra(ALLOW_PRINT_PERMISSION, false));

            intent.putExtra(TransactionActivity.ARG_PARAM, data);
            // Request code 1; the answer arrives in onActivityResult.
            startActivityForResult(intent, 1);
        });

    }

    /**
     * Pads the CV to nine digits, so "1234" becomes "000001234"; a value longer than nine digits
     * is kept whole. Text that Integer.valueOf cannot parse throws NumberFormatException.
     */
    private String formatCVNumber(String cv) {
        return String.format(Locale.getDefault(), "%09d", Integer.valueOf(cv));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the result is not RESULT_OK, for example after the back key, a RESULT_FALHA result
        // is built here, so the caller still gets RESULT_OK with the failure inside.
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("TransactionDataResult",
                    data.getSerializableExtra("TransactionDataResult"));
            setResult(RESULT_OK, intent);
        } else {
            TransactionDataResult result = new TransactionDataResult();
            result.setResult(TransactionDataResult.RESULT_FALHA);
            result.setResultDetails("OPERADOR APERTOU A TECLA DE VOLTAR");
            Intent intent = new Intent();
            intent.putExtra("TransactionDataResult", result);
            setResult(RESULT_OK, intent);
        }
        // Finishes in both branches, returning to the caller as soon as TransactionActivity
        // answers.
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns today moved by offset days as dd/MM/yy, or as dd/MM/yyyy when ano_completo is true.
     * An offset of -1 gives yesterday, with Calendar rolling month and year as needed.
     */
    public static String getDateWithOffset(int offset, boolean ano_completo) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, offset);
        String aux = String.format(Locale.ENGLISH, "%02d", cal.get(Calendar.DAY_OF_MONTH)) + "/";
        // Calendar.MONTH counts from zero, so index 2 is printed as 03.
        aux += String.format(Locale.ENGLISH, "%02d", cal.get(Calendar.MONTH) + 1) + "/";
        if (ano_completo) {
            aux += String.format(Locale.ENGLISH, "%04d", cal.get(Calendar.YEAR));
        } else {
            // Drops the first two characters of the four-digit year, so a year ending in 31 yields
            // "31".
            aux += String.format(Locale.ENGLISH, "%04d", cal.get(Calendar.YEAR)).substring(2);
        }
        return aux;
    }

}
