/*
 * Shows an establishment's number and name in two text views from establishment_view, inflated
 * into this frame. Every constructor runs the same init and no XML attributes are read, so content
 * comes only from setNumber and setName.
 */
package com.dalvivo.pesquisa.rebatedor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvivo.pesquisa.rebatedor.R;

public class EstablishmentView extends FrameLayout {

    private AppCompatTextView uid;
    private AppCompatTextView name;

    public EstablishmentView(Context context) {
        super(context);
        init();
    }

    public EstablishmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EstablishmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public EstablishmentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Passing this as root attaches the layout, so the lookups below search the inflated
        // children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.establishment_view, this);

        uid = view.findViewById(R.id.establishment_uid);
        name = view.findViewById(R.id.establishment_name);
    }

    public void setNumber(String value) {
        uid.setText(value);
    }

    public void setName(String value) {
        name.setText(value);
    }
}
