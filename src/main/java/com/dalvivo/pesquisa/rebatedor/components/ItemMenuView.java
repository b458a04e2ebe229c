/*
 * Displays one menu entry made of an icon and a label, inflated through its view binding and set
 * from XML through itemLabel and itemIcon. Clicks are handled by the listener set on the whole
 * frame.
 */
package com.dalvivo.pesquisa.rebatedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.databinding.ItemMenuViewBinding;

public class ItemMenuView extends FrameLayout {

    private ItemMenuViewBinding binding;

    public ItemMenuView(Context context) {
        super(context);
        init(null);
    }

    public ItemMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ItemMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
    }

    private void init(AttributeSet attrs) {
        binding = ItemMenuViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // A view built in code has no attributes, so its icon and label keep whatever the layout
        // defines.
        if(attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ItemMenuView);

            attrLabel(attributes);
            attrIcon(attributes);

            attributes.recycle();
        }
    }

    private void attrIcon(final TypedArray attributes) {
        final Drawable drawable = attributes.getDrawable(R.styleable.ItemMenuView_itemIcon);

        if(drawable != null) {
            // The drawable becomes the icon view's background rather than its content, so it is
            // drawn to fill the view's bounds.
            binding.itemMenuViewIcon.setBackground(drawable);
        }
    }

    private void attrLabel(final TypedArray attributes) {
        final String text = attributes.getString(R.styleable.ItemMenuView_itemLabel);

        // An empty or missing label leaves the layout's own text in place.
        if(!TextUtils.isEmpty(text)) {
            binding.itemMenuViewLabel.setText(text);
        }
    }
}
