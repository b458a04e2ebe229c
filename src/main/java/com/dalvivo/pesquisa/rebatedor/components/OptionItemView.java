/*
 * Shows one selectable option row with a label, a selection icon and a numeric value that two step
 * buttons move between 2 and 99. Construction inflates the bound layout, wires the click handlers,
 * then applies the optional XML attributes for label, initial selection and hidden buttons.
 * Selection is kept only as the icon's visibility, which setSelected writes and isSelected reads,
 * and it also swaps the text appearance of label and value. Every tap on the row or either step
 * button reports this view to the one Listener, and any change of selection is left to that
 * listener.
 */
package com.dalvivo.pesquisa.rebatedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.databinding.OptionItemViewBinding;

public class OptionItemView extends FrameLayout {

    /**
     * Holds the child views inflated into this view in init; every other member reaches the
     * children through it.
     */
    private OptionItemViewBinding binding;
    /**
     * Single receiver of tap events; null until setListener is called, and taps are ignored while
     * it is null. A later call replaces the previous listener.
     */
    private Listener listener;

    public OptionItemView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public OptionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OptionItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public OptionItemView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Handlers are wired before attributes are read. The attributes are applied as label, then
     * selection, then hidden buttons, and the TypedArray is recycled only after all three have
     * read from it. With null attrs, as when built from code, the layout's own defaults stay.
     */
    private void init(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = OptionItemViewBinding.inflate(inflater, this, true);
        onClick();

        if (attrs != null) {
            TypedArray attributes =
                    getContext().obtainStyledAttributes(attrs, R.styleable.OptionItemView);
            attrLabel(attributes);
            attrSelected(attributes);
            attrHideButtons(attributes);
            attributes.recycle();
        }
    }

    // Hides the value and its +/- buttons
    private void attrHideButtons(TypedArray attributes) {
        // Defaults to false when the attribute is absent. INVISIBLE rather than GONE keeps the
        // layout space of the three views.
        boolean hideButtons = attributes.getBoolean(R.styleable.OptionItemView_optionHideButtons, false);

        if(hideButtons) {
            binding.optionItemViewDecrease.setVisibility(INVISIBLE);
            binding.optionItemViewIncrease.setVisibility(INVISIBLE);
            binding.optionItemViewValue.setVisibility(INVISIBLE);
        }
    }

    // Initial selection state
    private void attrSelected(TypedArray attributes) {
        boolean selected =
                attributes.getBoolean(R.styleable.OptionItemView_optionSelected, false);
        // Goes through the overridden setSelected, so the icon, both text appearances and the
        // button states match the attribute from the start.
        setSelected(selected);
    }

    // Label text
    private void attrLabel(TypedArray attributes) {
        String label = attributes.getString(R.styleable.OptionItemView_optionLabel);
        // A missing or empty attribute leaves the layout's label text in place.
        if (!TextUtils.isEmpty(label)) {
            binding.optionItemViewLabel.setText(label);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isSelected() {
        // Reads selection back from the icon's visibility rather than from the View's own selected
        // flag, so it reflects whatever setSelected last applied.
        return binding.optionItemViewIcon.getVisibility() == VISIBLE;
    }

    @Override
    public void setSelected(boolean selected) {
        // Selected rows show the icon and use the Selected text appearance for label and value.
        // Unselected rows hide the icon with INVISIBLE and fall back to the plain appearance.
        if (selected) {
            binding.optionItemViewIcon.setVisibility(VISIBLE);
            binding.optionItemViewLabel.setTextAppearance(
                    getContext(),
                    R.style.TextAppearance_TextView_OptionItemView_Selected
            );
            binding.optionItemViewValue.setTextAppearance(
                    getContext(),
                    R.style.TextAppearance_TextView_OptionItemView_Selected
            );
        } else {
            binding.optionItemViewIcon.setVisibility(INVISIBLE);
            binding.optionItemViewLabel.setTextAppearance(
                    getContext(),
                    R.style.TextAppearance_TextView_OptionItemView
            );
            binding.optionItemViewValue.setTextAppearance(
                    getContext(),
                    R.style.TextAppearance_TextView_OptionItemView
            );
        }
        // The step buttons get the row's state in both branches, so they stay in step with the
        // icon.
        binding.optionItemViewDecrease.setSelected(selected);
        binding.optionItemViewIncrease.setSelected(selected);
    }

    public Integer getValue() {
        // Parses the value text as a decimal integer and throws NumberFormatException if that text
        // is empty or not numeric.
        return Integer.valueOf(binding.optionItemViewValue.getText().toString());
    }

    private void onClick() {
        // A tap on the row itself selects it.
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onSelect(this);
            }
        });
        binding.optionItemViewDecrease.setOnClickListener(view -> {
            // The lower bound is 2: text 3 becomes 2, and text 2 stays 2. The listener is still
            // notified when the value did not change, so a tap on a button at its limit still
            // reports the row.
            int value = Integer.parseInt(binding.optionItemViewValue.getText().toString());
            if (value > 2) {
                binding.optionItemViewValue.setText(String.valueOf(value - 1));
            }
            if (listener != null) {
                listener.onSelect(this);
            }
        });
        binding.optionItemViewIncrease.setOnClickListener(view -> {
            int value = Integer.parseInt(binding.optionItemViewValue.getText().toString());
            // The upper bound is 99: text 98 becomes 99, and text 99 stays 99.
            if (value < 99) {
                binding.optionItemViewValue.setText(String.valueOf(value + 1));
            }
            if (listener != null) {
                listener.onSelect(this);
            }
        });
    }

    public interface Listener {
        /**
         * Called with this view on a tap of the row or of either step button.
         */
        void onSelect(OptionItemView view);
    }
}
