/*
 * Binds the payment_activity layout, whose root FrameLayout is the only bound view. bind casts
 * that root and stores the same object as both rootView and paymentFrameLayout, so getRoot and the
 * field refer to one view.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;

/**
 * View binding for {@code R.layout.payment_activity}.
 */
public final class PaymentActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Identical to rootView; no child lookup by id is done.
   */
  @NonNull
  public final FrameLayout paymentFrameLayout;

  private PaymentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout paymentFrameLayout) {
    this.rootView = rootView;
    this.paymentFrameLayout = paymentFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. With attachToParent true, parent must be
    // non-null since addView is called on it.
    View root = inflater.inflate(R.layout.payment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityBinding bind(@NonNull View rootView) {
    // The null test and the cast are the only checks. A root that is not a FrameLayout throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout paymentFrameLayout = (FrameLayout) rootView;

    return new PaymentActivityBinding((FrameLayout) rootView, paymentFrameLayout);
  }
}
