/*
 * Receives a deep-link launch, passes it to the delegate for dispatch, and then closes itself.
 */
package com.dalvivo.pesquisa.rebatedor.deeplink;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HandlerDeepLinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DeepLinkDelegate deepLinkDelegate = new DeepLinkDelegate(new AppDeepLinkModuleRegistry());
        deepLinkDelegate.dispatchFrom(this);
        // The activity never sets a layout, so it finishes right after dispatch rather than
        // staying on the back stack.
        finish();
    }
}
