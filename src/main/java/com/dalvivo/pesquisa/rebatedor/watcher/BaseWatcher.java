/*
 * Base for text watchers that rewrite an edit text after every change with the subclass's
 * formatValue result and then move the cursor to the end. The view is held through a weak
 * reference, so the watcher does not keep it alive.
 */
package com.dalvivo.pesquisa.rebatedor.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.ref.WeakReference;

public abstract class BaseWatcher implements TextWatcher {
    private final WeakReference<AppCompatEditText> editTextWeakReference;

    protected BaseWatcher(AppCompatEditText editText) {
        editTextWeakReference = new WeakReference<AppCompatEditText>(editText);
    }

    protected abstract String formatValue(final String text);

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text is left as it is, so clearing the field is never reformatted.
        if (!TextUtils.isEmpty(editable.toString())) {
            AppCompatEditText editText = editTextWeakReference.get();
            if (editText == null) {
                return;
            }
            // The watcher is detached around setText so that its own change does not fire
            // afterTextChanged again and recurse.
            editText.removeTextChangedListener(this);
            String text = formatValue(editable.toString());
            editText.setText(text);
            editText.setSelection(text.length());
            editText.addTextChangedListener(this);
        }
    }
}
