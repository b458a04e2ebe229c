/*
 * Plays a looping contactless pulse in which the inflated animation view fades from opaque to
 * transparent while growing from 1x to 2.5x around its pivot, restarting every 1000 ms. Every
 * constructor ends in startContactlessAnimation, which sets the scale range, inflates the layout
 * and waits for the first global layout. Only then does startAnimation build the fade and scale
 * pair, because the scale animation reads its pivot from the measured view. The scale fields must
 * be set before that first layout, since getScaleAnimation reads them while building.
 */
package com.dalvivo.pesquisa.rebatedor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvivo.pesquisa.rebatedor.R;

public class TransactionCardAnimation extends FrameLayout {

    /**
     * The child that is animated and whose pivot the scale uses; assigned right after inflation.
     */
    private View animation;
    private float scaleFrom;
    private float scaleTo;

    public TransactionCardAnimation(@NonNull Context context) {
        super(context);
        startContactlessAnimation();
    }

    public TransactionCardAnimation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        startContactlessAnimation();
    }

    public TransactionCardAnimation(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        startContactlessAnimation();
    }

    public TransactionCardAnimation(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        super(context, attrs, defStyleAttr, defStyleRes);
        startContactlessAnimation();
    }

    private void startContactlessAnimation() {
        scaleFrom = 1;
        scaleTo = 2.5f;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.transaction_card_contactless_animation, this);
        animation = view.findViewById(R.id.transaction_card_contactless_animation);

        // Start only once the layout is measured, so the pivot is known
        animation.getViewTreeObserver().addOnGlobalLayoutListener(getOnGlobalLayoutListener(view));
    }

    private ViewTreeObserver.OnGlobalLayoutListener getOnGlobalLayoutListener(View view) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                startAnimation(animation);
                // Removing itself after the first call keeps later layout passes from starting the
                // animation again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
    }

    private void startAnimation(View view) {
        Animation[] animations = {getAlphaAnimation(), getScaleAnimation()};
        // Both animations go to the builder with a 1000 ms duration, an accelerating interpolator
        // and infinite restart, so each cycle jumps back to full opacity and scale 1.
        Animation animationSet = new AnimationSetBuilder.Builder()
                .animations(animations)
                .duration(1000)
                .interpolator(new AccelerateInterpolator())
                .repeatCount(Animation.INFINITE)
                .repeatMode(Animation.RESTART)
                .build();
        view.startAnimation(animationSet);
    }

    private Animation getAlphaAnimation() {
        return new AlphaAnimation(1, 0);
    }

    private Animation getScaleAnimation() {
        float fromX = scaleFrom;
        float fromY = scaleFrom;
        float toX = scaleTo;
        float toY = scaleTo;
        int pivotXType = ScaleAnimation.ABSOLUTE;
        // ABSOLUTE pivots are pixel offsets from the view's left and top. With the default pivot
        // at the view's centre, a view 100 px wide grows around x = 50.
        float pivotXValue = animation.getPivotX();
        int pivotYType = ScaleAnimation.ABSOLUTE;
        float pivotYValue = animation.getPivotY();
        return new ScaleAnimation(
                fromX,
                toX,
                fromY,
                toY,
                pivotXType,
                pivotXValue,
                pivotYType,
                pivotYValue
        );
    }
}
