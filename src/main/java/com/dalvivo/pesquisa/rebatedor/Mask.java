/*
 * Turns field input into masked text: apply cleans the digits and fits them to the pattern, and
 * insert hooks apply into a BaseWatcher that calls it on each change.
 */
package com.dalvivo.pesquisa.rebatedor;

import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalvivo.pesquisa.rebatedor.watcher.BaseWatcher;

/**
 * Input masks for typed fields. In a mask, '#' takes one digit and any other character is put in
 * as typed, for example "##/##/##" turns "150324" into "15/03/24".
 */
public final class Mask {
    public static final String DATA_DDMMYY = "##/##/##";

    private Mask() {
    }

    /**
     * Returns a watcher that rewrites the field through the mask on every change. Only the digits
     * of the text are kept, and a digit typed beyond the mask is dropped; a whole text written in
     * the mask's groups with longer ones keeps the last digits of each, so "15/03/2024" becomes
     * "15/03/24".
     */
    public static TextWatcher insert(final String mask, AppCompatEditText editText) {
        return new BaseWatcher(editText) {
            @Override
            protected String formatValue(String text) {
                return apply(mask, text);
            }
        };
    }

    static String apply(String mask, String text) {
        String digits = text.replaceAll("[^0-9]", "");
        // Runs of '#' in the mask; "##/##/##" gives ["##","##","##"], matched by index to the
        // digit groups of the text.
        String[] slots = mask.split("[^#]+");
        String[] groups = text.split("[^0-9]+");
        // The group rewrite needs at least two digits too many. With one extra digit, as in
        // "15/03/241" (7 digits for 6 slots), the rewrite is skipped and the loop below drops the
        // last digit, giving "15/03/24".
        if (digits.length() > mask.replaceAll("[^#]", "").length() + 1 && groups.length == slots.length) {
            StringBuilder kept = new StringBuilder();
            for (int i = 0; i < slots.length; i++) {
                // Math.max keeps a group shorter than its slot whole instead of failing on a
                // negative index.
                kept.append(groups[i].substring(Math.max(0, groups[i].length() - slots[i].length())));
            }
            digits = kept.toString();
        }
        StringBuilder formatted = new StringBuilder();
        int next = 0;
        // Ends at whichever runs out first; text with no digits gives an empty string.
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            char c = mask.charAt(i);
            // A literal is only written when a digit follows it, so deleting back over "/" works.
            formatted.append(c == '#' ? digits.charAt(next++) : c);
        }
        return formatted.toString();
    }
}
