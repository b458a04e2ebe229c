/*
 * Runs a card authentication by starting TransactionActivity with a credit-product
 * TransactionData. The data is flagged for card authentication, has typed entry disabled and
 * carries the mode from the launching intent. When TransactionActivity returns, its extras are
 * relayed to this activity's caller. The caller always receives RESULT_OK and must read the
 * TransactionDataResult extra to learn the outcome.
 */
package com.dalvivo.pesquisa.rebatedor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.dalvivo.pesquisa.rebatedor.base.BaseActivity;

public class AuthenticationActivity extends BaseActivity {

    public static final String ARG_AUTH_TYPE = "AuthenticationActivity.cardAuthMode";
    private final int REQUEST_CODE = 11001;

    /**
     * Stays null when the launching intent has no extras at all.
     */
    private Integer cardAuthMode;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        setContentView(R.layout.payment_activity);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // If extras exist but lack ARG_AUTH_TYPE, READCARD_AUTH is used.
            this.cardAuthMode = extras.getInt(ARG_AUTH_TYPE, TransactionData.READCARD_AUTH);
        }

        doAuthentication();
    }

    public void doAuthentication() {

        Intent i = new Intent(getBaseContext(), TransactionActivity.class);

        TransactionData transactionData = new TransactionData("000000000000");
        transactionData.setCardAuthentication(true);
        transactionData.setCardAuthMode(this.cardAuthMode);
        transactionData.setProductCod(TransactionData.PRODUTO_CREDITO);
        transactionData.setTransactionType(TransactionData.TRANSACTION_TYPE_PROD);
        transactionData.setDisableTypedTransaction(true);

        i.putExtra("TransactionData", transactionData);
        startActivityForResult(i, REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_CODE is handled; a result for any other code is ignored and the activity
        // stays open.
        switch (requestCode) {
            case REQUEST_CODE:
                Intent i = new Intent();

                if (resultCode != RESULT_OK) {
                    // A non-OK result first gets a failure record carrying the back-key message.
                    TransactionDataResult tdr = new TransactionDataResult();
                    tdr.setResult(TransactionDataResult.RESULT_FALHA);
                    tdr.setResultDetails(getString(R.string.operador_apertou_tecla_voltar));

                    i.putExtra("TransactionDataResult", tdr);
                }

                if(data != null && data.getExtras() != null){
                    // putExtras replaces keys that already exist, so a TransactionDataResult
                    // returned by TransactionActivity overrides the failure record built above.
                    i.putExtras(data.getExtras());
                }

                setResult(RESULT_OK, i);
                finish();
                break;
        }

    }
}
