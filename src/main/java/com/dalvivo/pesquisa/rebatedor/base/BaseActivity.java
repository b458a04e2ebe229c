/*
 * Shared base for activities: all replaceFragment overloads funnel into the four-argument version,
 * which swaps a fragment into a container and runs the transaction at once. The one-argument
 * startActivityForResult works with onActivityResult to chain results, so when a child launched
 * this way returns, this activity closes too and passes the child's extras along.
 */
package com.dalvivo.pesquisa.rebatedor.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Fixed request code for every launch made through startActivityForResult(Intent);
     * onActivityResult reacts only to this code.
     */
    private final int REQUEST_CODE = 1025;

    protected void replaceFragment(Fragment fragment, Bundle bundle,
                                   @IdRes int containerViewId) {

        fragment.setArguments(bundle);
        replaceFragment(fragment, containerViewId);
    }

    protected void replaceFragment(Fragment fragment, @IdRes int containerViewId) {
        replaceFragment(fragment, null, containerViewId, false);
    }

    protected void replaceFragment(Fragment fragment, String tag,
                                   @IdRes int containerViewId) {

        replaceFragment(fragment, tag, containerViewId, false);
    }

    public void replaceFragment(Fragment fragment, String tag,
                                @IdRes int containerViewId, boolean stackBack) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (stackBack) {
            ft.replace(containerViewId, fragment, tag)
                    .addToBackStack(null);
        } else {
            ft.replace(containerViewId, fragment, tag);
        }

        // Committing is allowed even after state is saved, at the cost that the swap may not
        // survive a restore. The pending call then makes the new fragment attached before this
        // method returns.
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    public void startActivityForResult(Intent intent) {
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Whatever result code the child returned, its extras are copied and RESULT_OK is set, so
        // a chain of such activities unwinds in one step.
        if(requestCode == REQUEST_CODE) {
            Intent intent = new Intent();

            if(data != null && data.getExtras() != null) {
                intent.putExtras(data.getExtras());
            }

            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
