/*
 * Builds a currency field from an inflated layout whose text always passes through a
 * MoneyTextWatcher and starts at the zero amount. When focus is disabled through
 * amountHideKeyboard, an on-screen keypad can feed it with append and backspace. isValid compares
 * the text with the zero amount and switches the underline tint and the error label. Touches on
 * the wrapper or the field play a circular reveal, and focus on the wrapper is forwarded to the
 * inner field.
 */
package com.dalvivo.pesquisa.rebatedor.components;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.databinding.AmountEditTextBinding;
import com.dalvivo.pesquisa.rebatedor.watcher.MoneyTextWatcher;

public class AmountEditText extends FrameLayout {

    private AmountEditTextBinding binding;

    /**
     * Zero amount shown at start, after clear and after setValue(null); isValid treats it as no
     * amount entered.
     */
    private final String DEFAULT_VALUE = "R$ 0,00";

    public AmountEditText(Context context) {
        super(context);
        init(null);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        binding = AmountEditTextBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The watcher is attached before the first setText, so even the default text goes through
        // it.
        binding.amountEditValue.addTextChangedListener(new MoneyTextWatcher(binding.amountEditValue));
        binding.amountEditValue.setText(DEFAULT_VALUE);

        onClick();

        if(attrs != null) {
            // Attributes are read only when the view is inflated from XML; a field built in code
            // keeps the default hint and stays focusable.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.AmountEditText);

            attrHint(attributes);
            attrHideKeyboard(attributes);

            attributes.recycle();
        }

        addFocusAnimation();
    }

    private void addFocusAnimation() {
        binding.amountEditWrapper.setOnTouchListener(getOnTouchListener());
        binding.amountEditValue.setOnTouchListener(getOnTouchListener());
    }

    private OnTouchListener getOnTouchListener() {
        // Circular reveal from the field's centre on every touch
        return (v, event) -> {
            // Example: a 400 by 100 px field reveals from (200, 50), growing from radius 200 to
            // 400.
            int cx = binding.amountEditValue.getWidth() / 2;
            int cy = binding.amountEditValue.getHeight() / 2;
            int finalRadius = binding.amountEditValue.getWidth();

            Animator reveal = ViewAnimationUtils.createCircularReveal(binding.amountEditValue, cx, cy, cx, finalRadius);
            reveal.start();
            // Returning false leaves the touch unconsumed, so the view still handles it normally.
            return false;
        };
    }

    private void attrHideKeyboard(final TypedArray attributes) {
        boolean enable = attributes.getBoolean(R.styleable.AmountEditText_amountHideKeyboard, false);

        // With focus disabled on both views the soft keyboard does not open; text then arrives
        // through append, backspace, setValue and clear.
        if(enable) {
            binding.amountEditWrapper.setFocusable(false);
            binding.amountEditWrapper.setFocusableInTouchMode(false);

            binding.amountEditValue.setFocusable(false);
            binding.amountEditValue.setFocusableInTouchMode(false);
        }
    }

    public void append(String value) {
        binding.amountEditValue.append(value);
    }

    public void backspace() {
        if (!TextUtils.isEmpty(binding.amountEditValue.getText())) {
            // Deletes only the last character; the watcher then sees the edit like typed input.
            binding.amountEditValue.getText().delete(binding.amountEditValue.length() - 1, binding.amountEditValue.length());
        }
    }

    public void setValue(String value) {
        if (value != null) {
            binding.amountEditValue.setText(value);
        } else {
            binding.amountEditValue.setText(DEFAULT_VALUE);
        }
    }

    public void clear() {
        binding.amountEditValue.setText(DEFAULT_VALUE);
    }

    /**
     * Counts the displayed text, so the default "R$ 0,00" gives 7.
     */
    public int length() {
        return binding.amountEditValue.length();
    }

    public String getValue() {
        return binding.amountEditValue.getText().toString();
    }

    public boolean isValid() {
        // Example: an empty field or "R$ 0,00" fails, tints the underline with the error color and
        // shows the error label; "R$ 5,00" passes and restores both.
        if(TextUtils.isEmpty(getValue()) || DEFAULT_VALUE.equals(getValue())) {
            setLineColor(R.color.colorTextError);
            binding.amountEditError.setVisibility(VISIBLE);

            return false;
        }

        setLineColor(R.color.colorAmountText);
        binding.amountEditError.setVisibility(GONE);

        return true;
    }

    private void setLineColor(int id) {
        int color = ContextCompat.getColor(getContext(), id);
        ColorStateList colorStateList = ColorStateList.valueOf(color);

        // Tinting the field's background recolors its underline without replacing the drawable.
        ViewCompat.setBackgroundTintList(binding.amountEditValue, colorStateList);
    }

    private void attrHint(final TypedArray attributes) {
        final String text = attributes.getString(R.styleable.AmountEditText_amountHint);

        if(!TextUtils.isEmpty(text)) {
            binding.amountEditWrapper.setHint(text);
        }
    }

    private void onClick() {
        // When the wrapper gains focus it hands it to the inner field, so taps on the wrapper
        // still start editing.
        binding.amountEditWrapper.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                binding.amountEditValue.requestFocus();
            }
        });
    }
}
