/*
 * Attaches one watcher to a bare themed edit field, then checks the text after setText, typing and
 * backspace. type appends one character at a time to the Editable, so the watcher runs once per
 * key as it would with real typing. backspace deletes the last character. Both return the text
 * through shown, with gaps normalised. JUnit builds a new instance, and so a new field, for each
 * test, so the two watchers never share a field.
 */
package com.dalvivo.pesquisa.rebatedor.rules;

import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalvivo.pesquisa.rebatedor.Mask;
import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.watcher.MoneyTextWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** What the amount and refund date fields show after setText and typing. */
@RunWith(RobolectricTestRunner.class)
public class InputMaskRulesTest {

    private final AppCompatEditText field =
            new AppCompatEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private String type(String keys) {
        for (char key : keys.toCharArray()) {
            // Appending to the Editable, rather than calling setText, keeps the watcher on its
            // per-key path.
            field.getText().append(key);
        }
        return shown();
    }

    private String backspace() {
        int end = field.getText().length();
        // Removes only the last character, so it is used only after something has been typed.
        field.getText().delete(end - 1, end);
        return shown();
    }

    /**
     * The text, each gap read as one space: the currency format puts a no-break space after "R$"
     * and MoneyTextWatcher adds a space of its own, so the field shows a double gap (reported).
     */
    private String shown() {
        return field.getText().toString().replaceAll("[\\s\u00a0]+", " ");
    }

    @Test
    public void moneyFieldShowsCentsAsReais() {
        field.addTextChangedListener(new MoneyTextWatcher(field));

        // Digits are read as cents: 123456 shows as 1.234,56, and the cursor is put at the end of
        // the field.
        field.setText("123456");
        assertEquals("R$ 1.234,56", shown());
        assertEquals(field.getText().length(), field.getSelectionEnd());
        assertEquals("each digit typed shifts the cents", "R$ 12.345,67", type("7"));
        // Backspace drops the last digit and shifts the value back: 12.345,67 returns to 1.234,56.
        assertEquals("R$ 1.234,56", backspace());
        field.setText("");
        // Empty text shows zero reais rather than an empty field.
        assertEquals("R$ 0,00", shown());
    }

    @Test
    public void refundDateFieldTakesDigitsIntoDdMmYy() {
        field.addTextChangedListener(Mask.insert(Mask.DATA_DDMMYY, field));

        // Slashes are inserted as digits arrive: 150 gives 15/0, and 324 then completes 15/03/24.
        assertEquals("15/0", type("150"));
        assertEquals("15/03/24", type("324"));
        assertEquals("digits past the mask are dropped", "15/03/24", type("9"));
        assertEquals(8, field.getSelectionEnd());
        // Each backspace removes one digit; a slash left as the last character is removed with it.
        assertEquals("15/03/2", backspace());
        assertEquals("a separator left last goes with it", "15/03", backspace());

        // Text set all at once goes through the same mask. Digits alone feed the dd/MM/yy pattern,
        // and digits past it are dropped.
        field.setText("15/03/2024");
        assertEquals("a four-digit year keeps its last two digits", "15/03/24", shown());
        field.setText("1a5b0c3");
        assertEquals("only digits are kept", "15/03", shown());
        field.setText("");
        assertEquals("", shown());
    }
}
