/*
 * Numeric keypad that turns taps on ten digit keys, a backspace key and a confirm key into calls
 * on a single Listener. init inflates the bound layout, attaches every click handler, then applies
 * the optional keyboardHideConfirm attribute. Each digit handler passes the text of its
 * KeyboardButton, so the reported value is whatever text the layout gives that key. The listener
 * field is read at tap time, so it can be set or replaced after construction, and taps made before
 * it is set are dropped.
 */
package com.dalvivo.pesquisa.rebatedor.components.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.databinding.KeyboardViewBinding;

public class KeyboardView extends FrameLayout {

    private KeyboardViewBinding binding;
    private Listener listener;

    public KeyboardView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public KeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public KeyboardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public KeyboardView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = KeyboardViewBinding.inflate(inflater, this);
        onClick();

        if (attrs != null) {
            TypedArray attributes =
                    getContext().obtainStyledAttributes(attrs, R.styleable.KeyboardView);
            attrHideConfirm(attributes);
            attributes.recycle();
        }
    }

    // Hides the confirm key
    private void attrHideConfirm(TypedArray attributes) {
        boolean hideConfirm = attributes.getBoolean(R.styleable.KeyboardView_keyboardHideConfirm,
                false);
        if (hideConfirm) {
            // GONE removes the key from the layout entirely rather than leaving an empty space.
            // The key is shown when the attribute is absent.
            binding.keyboardConfirm.setVisibility(GONE);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Handlers are set on the KeyboardButton wrappers, which receive taps forwarded from their
     * inner buttons.
     */
    private void onClick() {
        binding.keyboardBackspace.setOnClickListener(view -> {
            if (listener != null) {
                listener.onBackspace();
            }
        });
        binding.keyboardConfirm.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // Each key's value is read when it is tapped, not captured when the handler is set.
        binding.keyboard0.setOnClickListener(view -> { if (listener != null) listener.onKeyBoardClick(binding.keyboard0.getValue()); });
        binding.keyboard1.setOnClickListener(view -> { if (listener != null) listener.onKeyBoardClick(binding.keyboard1.getValue()); });
        binding.keyboard2.setOnClickListener(view -> { if (listener != null) listener.onKeyBoardClick(binding.keyboard2.getValue()); });
        binding.keyboard3.setOnClickListener(view -> { if (listener != null) listener.onKeyBoardClick(binding.keyboard3.getValue()); });
        binding.keyboard4.setOnClickListener(view -> { if (listener != null) listener.onKeyBoardClick(binding.keyboard4.getValue()); });
        binding.keyboard5.setOnClickListener(view -> { if (listener != null) listener.onKeyBoardClick(binding.keyboard5.getValue()); });
        binding.keyboard6.setOnClickListener(view -> { if (listener != null) listener.onKeyBoardClick(binding.keyboard6.getValue()); });
        binding.keyboard7.setOnClickListener(view -> { if (listener != null) listener.onKeyBoardClick(binding.keyboard7.getValue()); });
        binding.keyboard8.setOnClickListener(view -> { if (listener != null) listener.onKeyBoardClick(binding.keyboard8.getValue()); });
        binding.keyboard9.setOnClickListener(view -> { if (listener != null) listener.onKeyBoardClick(binding.keyboard9.getValue()); });
    }

    /**
     * This view keeps no typed text, so the receiver must collect the digits and apply backspace
     * itself.
     */
    public interface Listener {
        void onKeyBoardClick(String value);
        void onBackspace();
        void onConfirm();
    }
}
