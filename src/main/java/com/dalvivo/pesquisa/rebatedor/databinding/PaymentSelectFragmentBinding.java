/*
 * Binds the payment_select_fragment layout: a title, a subtitle, a guideline and three
 * ItemMenuView entries. inflate turns the layout into a view tree and passes its root to bind.
 * bind fetches the six children by id in a fixed order, then either wraps them in a new holder or
 * throws for the first one missing. The fields are final, so one binding always refers to the same
 * view objects.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.components.ItemMenuView;

public final class PaymentSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three menu entries are plain references; this class wires no listeners and holds no state
   * about which entry is used.
   */
  @NonNull
  public final ItemMenuView paymentSelectCredit;

  @NonNull
  public final ItemMenuView paymentSelectDebit;

  @NonNull
  public final Guideline paymentSelectGuideline;

  @NonNull
  public final TextView paymentSelectSubtitle;

  @NonNull
  public final TextView paymentSelectTitle;

  @NonNull
  public final ItemMenuView paymentSelectVoucher;

  /**
   * Private so that only bind creates instances, after each lookup has returned a view of the
   * declared type.
   */
  private PaymentSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMenuView paymentSelectCredit, @NonNull ItemMenuView paymentSelectDebit,
      @NonNull Guideline paymentSelectGuideline, @NonNull TextView paymentSelectSubtitle,
      @NonNull TextView paymentSelectTitle, @NonNull ItemMenuView paymentSelectVoucher) {
    this.rootView = rootView;
    this.paymentSelectCredit = paymentSelectCredit;
    this.paymentSelectDebit = paymentSelectDebit;
    this.paymentSelectGuideline = paymentSelectGuideline;
    this.paymentSelectSubtitle = paymentSelectSubtitle;
    this.paymentSelectTitle = paymentSelectTitle;
    this.paymentSelectVoucher = paymentSelectVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no parent-derived layout params and must be added
    // by the caller if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView runs only when requested and requires a non-null
    // parent, otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.payment_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSelectFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below names the missing view.
    int id;
    // Any break jumps past the return to the throw, so a binding is built only when all six ids
    // resolve. If debit and voucher are both missing, the message names payment_select_debit,
    // which is looked up earlier.
    missingId: {
      id = R.id.payment_select_credit;
      // A view at this id whose class is not ItemMenuView causes a ClassCastException here, not
      // the missing-view error.
      ItemMenuView paymentSelectCredit = rootView.findViewById(id);
      if (paymentSelectCredit == null) {
        break missingId;
      }

      id = R.id.payment_select_debit;
      ItemMenuView paymentSelectDebit = rootView.findViewById(id);
      if (paymentSelectDebit == null) {
        break missingId;
      }

      id = R.id.payment_select_guideline;
      Guideline paymentSelectGuideline = rootView.findViewById(id);
      if (paymentSelectGuideline == null) {
        break missingId;
      }

      id = R.id.payment_select_subtitle;
      TextView paymentSelectSubtitle = rootView.findViewById(id);
      if (paymentSelectSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_select_title;
      TextView paymentSelectTitle = rootView.findViewById(id);
      if (paymentSelectTitle == null) {
        break missingId;
      }

      id = R.id.payment_select_voucher;
      ItemMenuView paymentSelectVoucher = rootView.findViewById(id);
      if (paymentSelectVoucher == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws after all child lookups
      // have passed.
      return new PaymentSelectFragmentBinding((ConstraintLayout) rootView, paymentSelectCredit,
          paymentSelectDebit, paymentSelectGuideline, paymentSelectSubtitle, paymentSelectTitle,
          paymentSelectVoucher);
    }
    // Builds the message from the resource name of the last assigned id, which is the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
