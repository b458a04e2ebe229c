/*
 * Binds the payment_select_credit_fragment layout: a title, a subtitle, a guideline, three
 * OptionItemView entries and cancel and continue buttons. inflate creates the view tree and hands
 * the root to bind. bind resolves the eight children in a fixed order and stops at the first
 * absent one. The result exposes them as final fields plus getRoot. The binding holds no selection
 * or click state of its own; anything done with the options or buttons happens on these view
 * objects after bind returns.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.components.OptionItemView;

public final class PaymentSelectCreditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button paymentSelectCreditCancel;

  @NonNull
  public final Button paymentSelectCreditContinue;

  @NonNull
  public final Guideline paymentSelectCreditGuideline;

  /**
   * The three option items sit in separate fields; nothing here keeps them mutually exclusive or
   * records which one is chosen.
   */
  @NonNull
  public final OptionItemView paymentSelectCreditIssuer;

  @NonNull
  public final OptionItemView paymentSelectCreditMerchant;

  @NonNull
  public final OptionItemView paymentSelectCreditSight;

  @NonNull
  public final TextView paymentSelectCreditSubtitle;

  @NonNull
  public final TextView paymentSelectCreditTitle;

  private PaymentSelectCreditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button paymentSelectCreditCancel, @NonNull Button paymentSelectCreditContinue,
      @NonNull Guideline paymentSelectCreditGuideline,
      @NonNull OptionItemView paymentSelectCreditIssuer,
      @NonNull OptionItemView paymentSelectCreditMerchant,
      @NonNull OptionItemView paymentSelectCreditSight,
      @NonNull TextView paymentSelectCreditSubtitle,
      @NonNull TextView paymentSelectCreditTitle) {
    this.rootView = rootView;
    this.paymentSelectCreditCancel = paymentSelectCreditCancel;
    this.paymentSelectCreditContinue = paymentSelectCreditContinue;
    this.paymentSelectCreditGuideline = paymentSelectCreditGuideline;
    this.paymentSelectCreditIssuer = paymentSelectCreditIssuer;
    this.paymentSelectCreditMerchant = paymentSelectCreditMerchant;
    this.paymentSelectCreditSight = paymentSelectCreditSight;
    this.paymentSelectCreditSubtitle = paymentSelectCreditSubtitle;
    this.paymentSelectCreditTitle = paymentSelectCreditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectCreditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSelectCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and, when asked, added with addView. This keeps inflate
    // and bind on one path whether or not a parent is given. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.payment_select_credit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSelectCreditFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below names the missing view.
    int id;
    // Lookups run in field order and the first null breaks out. For example, if both the cancel
    // and continue buttons are absent, the message names payment_select_credit_cancel, because
    // that lookup runs first.
    missingId: {
      id = R.id.payment_select_credit_cancel;
      // The generic findViewById casts to the declared type, so a non-Button view at this id
      // throws ClassCastException rather than the missing-view exception.
      Button paymentSelectCreditCancel = rootView.findViewById(id);
      if (paymentSelectCreditCancel == null) {
        break missingId;
      }

      id = R.id.payment_select_credit_continue;
      Button paymentSelectCreditContinue = rootView.findViewById(id);
      if (paymentSelectCreditContinue == null) {
        break missingId;
      }

      id = R.id.payment_select_credit_guideline;
      Guideline paymentSelectCreditGuideline = rootView.findViewById(id);
      if (paymentSelectCreditGuideline == null) {
        break missingId;
      }

      id = R.id.payment_select_credit_issuer;
      // OptionItemView must be the exact class or a subclass of it at this id; a plain view with
      // the same id would fail the cast.
      OptionItemView paymentSelectCreditIssuer = rootView.findViewById(id);
      if (paymentSelectCreditIssuer == null) {
        break missingId;
      }

      id = R.id.payment_select_credit_merchant;
      OptionItemView paymentSelectCreditMerchant = rootView.findViewById(id);
      if (paymentSelectCreditMerchant == null) {
        break missingId;
      }

      id = R.id.payment_select_credit_sight;
      OptionItemView paymentSelectCreditSight = rootView.findViewById(id);
      if (paymentSelectCreditSight == null) {
        break missingId;
      }

      id = R.id.payment_select_credit_subtitle;
      TextView paymentSelectCreditSubtitle = rootView.findViewById(id);
      if (paymentSelectCreditSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_select_credit_title;
      TextView paymentSelectCreditTitle = rootView.findViewById(id);
      if (paymentSelectCreditTitle == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a ConstraintLayout passes every child
      // lookup and then throws ClassCastException here.
      return new PaymentSelectCreditFragmentBinding((ConstraintLayout) rootView,
          paymentSelectCreditCancel, paymentSelectCreditContinue, paymentSelectCreditGuideline,
          paymentSelectCreditIssuer, paymentSelectCreditMerchant, paymentSelectCreditSight,
          paymentSelectCreditSubtitle, paymentSelectCreditTitle);
    }
    // id still holds the failing lookup's value, and getResourceName expands it into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
