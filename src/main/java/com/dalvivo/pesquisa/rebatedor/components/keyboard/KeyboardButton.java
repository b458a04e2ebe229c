/*
 * Wraps a single AppCompatButton, inflated from a layout, as a keyboard key whose text and
 * background icon come from the keyText and keyIcon attributes. Taps on the inner button are
 * re-dispatched as clicks of this view, so a parent sets an ordinary click listener on the key
 * itself. getValue returns the button's current text, which callers treat as the key's value.
 */
package com.dalvivo.pesquisa.rebatedor.components.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.dalvivo.pesquisa.rebatedor.R;

public class KeyboardButton extends FrameLayout {

    private AppCompatButton button;

    public KeyboardButton(@NonNull Context context) {
        super(context);
        init(null);
    }

    public KeyboardButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public KeyboardButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.keyboard_button, this);
        button = view.findViewById(R.id.keyboard_button_button);

        if (attrs != null) {
            TypedArray attributes =
                    getContext().obtainStyledAttributes(attrs, R.styleable.KeyboardButton);
            attrText(attributes);
            attrIcon(attributes);
            attributes.recycle();
        }

        // Forward clicks on the inner button to this view's own listener
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // callOnClick runs this view's own OnClickListener if one is set and does nothing
                // otherwise.
                callOnClick();
            }
        });
    }

    // Background icon
    private void attrIcon(TypedArray attributes) {
        Drawable icon = attributes.getDrawable(R.styleable.KeyboardButton_keyIcon);
        if (icon != null) {
            // The icon replaces the button's whole background rather than being drawn beside the
            // text.
            button.setBackgroundDrawable(icon);
        }
    }

    // Button text
    private void attrText(TypedArray attributes) {
        String text = attributes.getString(R.styleable.KeyboardButton_keyText);
        // Missing or empty text keeps the layout's button text.
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        }
    }

    public String getValue() {
        // Read at call time, so the result is whatever text the button shows when asked.
        return button.getText().toString();
    }
}
