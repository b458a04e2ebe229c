/*
 * Wraps the transaction_float_button layout: a plain View back_drop, a FloatingActionButton and
 * six LinearLayouts, among them fail, forbidden, partialAuth, success and unknown, each kept as a
 * final field. inflate builds the tree, attaches it only when asked, and passes the root to bind.
 * bind checks the eight ids in order and either returns the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TransactionFloatButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under back_drop in the layout passes the lookup.
   */
  @NonNull
  public final View backDrop;

  @NonNull
  public final LinearLayout fail;

  @NonNull
  public final LinearLayout floatButtonWrapper;

  @NonNull
  public final LinearLayout forbidden;

  @NonNull
  public final LinearLayout partialAuth;

  @NonNull
  public final FloatingActionButton paymentAction;

  @NonNull
  public final LinearLayout success;

  @NonNull
  public final LinearLayout unknown;

  private TransactionFloatButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View backDrop,
      @NonNull LinearLayout fail, @NonNull LinearLayout floatButtonWrapper,
      @NonNull LinearLayout forbidden, @NonNull LinearLayout partialAuth,
      @NonNull FloatingActionButton paymentAction, @NonNull LinearLayout success,
      @NonNull LinearLayout unknown) {
    this.rootView = rootView;
    this.backDrop = backDrop;
    this.fail = fail;
    this.floatButtonWrapper = floatButtonWrapper;
    this.forbidden = forbidden;
    this.partialAuth = partialAuth;
    this.paymentAction = paymentAction;
    this.success = success;
    this.unknown = unknown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionFloatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionFloatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind needs, instead
    // of the parent.
    View root = inflater.inflate(R.layout.transaction_float_button, parent, false);
    // Needs a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionFloatButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.back_drop;
      View backDrop = rootView.findViewById(id);
      if (backDrop == null) {
        break missingId;
      }

      id = R.id.fail;
      LinearLayout fail = rootView.findViewById(id);
      if (fail == null) {
        break missingId;
      }

      id = R.id.float_button_wrapper;
      LinearLayout floatButtonWrapper = rootView.findViewById(id);
      if (floatButtonWrapper == null) {
        break missingId;
      }

      id = R.id.forbidden;
      LinearLayout forbidden = rootView.findViewById(id);
      if (forbidden == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, and must be written exactly so.
      id = R.id.partialAuth;
      LinearLayout partialAuth = rootView.findViewById(id);
      if (partialAuth == null) {
        break missingId;
      }

      id = R.id.payment_action;
      // The button class comes from the Material Components library; a different view class under
      // this id would fail the cast at this assignment.
      FloatingActionButton paymentAction = rootView.findViewById(id);
      if (paymentAction == null) {
        break missingId;
      }

      id = R.id.success;
      LinearLayout success = rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      id = R.id.unknown;
      LinearLayout unknown = rootView.findViewById(id);
      if (unknown == null) {
        break missingId;
      }

      // The root cast requires the layout's outer view to be a ConstraintLayout.
      return new TransactionFloatButtonBinding((ConstraintLayout) rootView, backDrop, fail,
          floatButtonWrapper, forbidden, partialAuth, paymentAction, success, unknown);
    }
    // Reached by a break only. If success were missing, id holds R.id.success, and getResourceName
    // turns it into the qualified name shown in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
