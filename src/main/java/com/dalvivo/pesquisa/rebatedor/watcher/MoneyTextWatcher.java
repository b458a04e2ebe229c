/*
 * Keeps an EditText showing a currency amount. After each edit it reduces the text to its digits,
 * reads them as cents, formats the result with the locale's currency format and writes it back
 * with the cursor at the end. The one-argument constructor uses Brazilian Portuguese, and the
 * two-argument one falls back to the device default when given a null locale.
 */
package com.dalvivo.pesquisa.rebatedor.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class MoneyTextWatcher implements TextWatcher {
    private final WeakReference<EditText> editTextWeakReference;
    private final Locale locale;

    public MoneyTextWatcher(EditText editText, Locale locale) {
        editTextWeakReference = new WeakReference<>(editText);
        this.locale = locale == null ? Locale.getDefault() : locale;
    }

    public MoneyTextWatcher(EditText editText) {
        editTextWeakReference = new WeakReference<>(editText);
        locale = new Locale("pt", "BR");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        EditText editText = editTextWeakReference.get();
        if (editText == null) {
            return;
        }
        // The watcher is removed before setText, because otherwise writing the formatted text
        // would fire this method again and loop.
        editText.removeTextChangedListener(this);
        BigDecimal parsed = parseToBigDecimal(s.toString(), locale);
        // Adds a space after the "R$" symbol. For example, typing "4" after "R$ 1,23" gives the
        // digits "1234", which is 12.34, formatted back as "R$ 12,34" with the extra space.
        final String formatted = NumberFormat.getCurrencyInstance(locale).format(parsed).replace("R$","R$ ");

        editText.setText(formatted);
        editText.setSelection(formatted.length());
        editText.addTextChangedListener(this);
    }

    private BigDecimal parseToBigDecimal(String value, Locale locale) {
        // An empty field parses as zero, so deleting everything shows the formatted zero amount.
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }

        // Strips the currency symbol, spaces (also the no-break space that the currency format
        // puts after the symbol), commas and dots, leaving the digits. For example,
        // "R$ 1.234,56" becomes "123456".
        String replaceable = String.format("[%s,.\\s\u00A0]", NumberFormat.getCurrencyInstance(locale).getCurrency().getSymbol() + " ");
        String cleanString = value.replaceAll(replaceable, "");

        // The digits are read as cents: "123456" becomes 1234.56. Each newly typed digit therefore
        // shifts the amount one place to the left.
        return new BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
    }

}
