/*
 * Binds the views of the payment_information_view layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id and either builds the
 * holder or throws, naming the first id it could not find. Callers reach the root through getRoot
 * and the children through the public final fields, which are set once in the constructor and
 * never reassigned.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.components.HorizontalLineView;

public final class PaymentInformationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are kept along with the visible views because bind requires every listed id to be
   * present, even when callers only position against them.
   */
  @NonNull
  public final Guideline paymentInformationGuideLine1;

  @NonNull
  public final Guideline paymentInformationGuideLine2;

  @NonNull
  public final AppCompatTextView paymentInformationLabel;

  @NonNull
  public final HorizontalLineView paymentInformationLine;

  @NonNull
  public final AppCompatTextView paymentInformationValue;

  private PaymentInformationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline paymentInformationGuideLine1,
      @NonNull Guideline paymentInformationGuideLine2,
      @NonNull AppCompatTextView paymentInformationLabel,
      @NonNull HorizontalLineView paymentInformationLine,
      @NonNull AppCompatTextView paymentInformationValue) {
    this.rootView = rootView;
    this.paymentInformationGuideLine1 = paymentInformationGuideLine1;
    this.paymentInformationGuideLine2 = paymentInformationGuideLine2;
    this.paymentInformationLabel = paymentInformationLabel;
    this.paymentInformationLine = paymentInformationLine;
    this.paymentInformationValue = paymentInformationValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root from its layout_
    // attributes, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards; a non-null parent still supplies
    // layout params. Calling with attachToParent true and a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.payment_information_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInformationViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below names the missing view.
    int id;
    // A break out of this labeled block skips the return and reaches the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.payment_information_guideLine_1;
      // findViewById searches the root and its descendants; if the view at this id is not a
      // Guideline, the inferred cast throws ClassCastException here instead of the missing-view
      // error.
      Guideline paymentInformationGuideLine1 = rootView.findViewById(id);
      if (paymentInformationGuideLine1 == null) {
        break missingId;
      }

      id = R.id.payment_information_guideLine_2;
      Guideline paymentInformationGuideLine2 = rootView.findViewById(id);
      if (paymentInformationGuideLine2 == null) {
        break missingId;
      }

      id = R.id.payment_information_label;
      AppCompatTextView paymentInformationLabel = rootView.findViewById(id);
      if (paymentInformationLabel == null) {
        break missingId;
      }

      id = R.id.payment_information_line;
      HorizontalLineView paymentInformationLine = rootView.findViewById(id);
      if (paymentInformationLine == null) {
        break missingId;
      }

      id = R.id.payment_information_value;
      AppCompatTextView paymentInformationValue = rootView.findViewById(id);
      if (paymentInformationValue == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new PaymentInformationViewBinding((ConstraintLayout) rootView,
          paymentInformationGuideLine1, paymentInformationGuideLine2, paymentInformationLabel,
          paymentInformationLine, paymentInformationValue);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the layout
    // id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
