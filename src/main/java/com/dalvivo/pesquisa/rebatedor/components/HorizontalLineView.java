/*
 * Draws a horizontal divider: a plain View filled with colorLineView, whose measured height is
 * fixed by the lineSize attribute while the width follows the parent's spec.
 */
package com.dalvivo.pesquisa.rebatedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalvivo.pesquisa.rebatedor.R;

public class HorizontalLineView extends View {

    /**
     * Line thickness in pixels: 1 when inflated from XML without lineSize, but 0 when built in
     * code, since no attributes are read then.
     */
    private int size;

    public HorizontalLineView(Context context) {
        super(context);
        init(null);
    }

    public HorizontalLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HorizontalLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public HorizontalLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorLineView));

        if(attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalLineView);

            attrSize(attributes);
            attributes.recycle();
        }
    }

    private void attrSize(final TypedArray attributes) {
        this.size = attributes.getInteger(R.styleable.HorizontalLineView_lineSize, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default measuring takes the AT_MOST size as it is, so the height becomes exactly
        // size; lineSize 3 gives a 3 px line.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST));
    }
}
