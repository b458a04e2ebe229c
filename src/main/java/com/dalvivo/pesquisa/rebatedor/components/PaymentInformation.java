/*
 * Shows a label and value pair inflated from a layout. The label can be set from the infoLabel XML
 * attribute or from setLabel, and the value only from code through setValue. The two text views
 * are looked up once in init and kept in fields that the setters use. Enabling or disabling this
 * view passes the state on to the value text but not to the label.
 */
package com.dalvivo.pesquisa.rebatedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalvivo.pesquisa.rebatedor.R;

public class PaymentInformation extends FrameLayout {

    private AppCompatTextView label;
    private AppCompatTextView value;

    public PaymentInformation(@NonNull Context context) {
        super(context);
        init(null);
    }

    public PaymentInformation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PaymentInformation(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PaymentInformation(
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
        // Inflating with this as the root attaches the layout to this view and returns this view,
        // so the lookups below search its children.
        View view = inflater.inflate(R.layout.payment_information_view, this);
        label = view.findViewById(R.id.payment_information_label);
        value = view.findViewById(R.id.payment_information_value);

        if (attrs != null) {
            TypedArray attributes =
                    getContext().obtainStyledAttributes(attrs, R.styleable.PaymentInformation);
            attrLabel(attributes);
            attributes.recycle();
        }
    }

    // Label text
    private void attrLabel(TypedArray attributes) {
        String label = attributes.getString(R.styleable.PaymentInformation_infoLabel);
        // Only a missing attribute is skipped; an empty string does replace the layout's label
        // text.
        if (label != null) {
            this.label.setText(label);
        }
    }

    public void setLabel(String label) {
        this.label.setText(label);
    }

    /**
     * Sets the text as given, with no formatting applied here.
     */
    public void setValue(String value) {
        this.value.setText(value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.value.setEnabled(enabled);
    }
}
