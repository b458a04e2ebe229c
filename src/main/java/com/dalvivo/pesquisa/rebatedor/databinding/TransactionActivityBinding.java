/*
 * Wraps the transaction_activity layout and exposes sixteen of its views as final fields: the
 * transaction_card views, including the custom TransactionCardAnimation, EstablishmentView and
 * PaymentInformation components, and the transaction_pix views. Inflation runs in a fixed order:
 * the layout is inflated, optionally attached, then bound. bind looks up each id in a set order
 * and either returns a binding holding all of them or throws on the first one not found. Callers
 * read the fields directly and get the container back through getRoot.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.components.EstablishmentView;
import com.dalvivo.pesquisa.rebatedor.components.PaymentInformation;
import com.dalvivo.pesquisa.rebatedor.components.TransactionCardAnimation;

public final class TransactionActivityBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which the ViewBinding interface requires; it is
   * the same view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView transactionCardAmount;

  @NonNull
  public final TransactionCardAnimation transactionCardAnimation;

  @NonNull
  public final Button transactionCardCancel;

  @NonNull
  public final EstablishmentView transactionCardEstablishment;

  @NonNull
  public final Guideline transactionCardGuideLine1;

  @NonNull
  public final LinearLayout transactionCardInfo;

  @NonNull
  public final LinearLayout transactionCardPaymentInfo;

  @NonNull
  public final PaymentInformation transactionCardPaymentType;

  @NonNull
  public final AppCompatTextView transactionCardProduct;

  @NonNull
  public final PaymentInformation transactionCardTransactionType;

  @NonNull
  public final AppCompatTextView transactionCardTypedTransactionLabel;

  @NonNull
  public final LinearLayout transactionCardTypedTransactionWrapper;

  @NonNull
  public final AppCompatTextView transactionPixAmount;

  @NonNull
  public final AppCompatTextView transactionPixProduct;

  @NonNull
  public final LinearLayout transactionPixQrcode;

  @NonNull
  public final ImageView transactionPixQrcodeImage;

  /**
   * Private, and called only from bind once all sixteen lookups have succeeded, so no field of a
   * built binding is null.
   */
  private TransactionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView transactionCardAmount,
      @NonNull TransactionCardAnimation transactionCardAnimation,
      @NonNull Button transactionCardCancel,
      @NonNull EstablishmentView transactionCardEstablishment,
      @NonNull Guideline transactionCardGuideLine1, @NonNull LinearLayout transactionCardInfo,
      @NonNull LinearLayout transactionCardPaymentInfo,
      @NonNull PaymentInformation transactionCardPaymentType,
      @NonNull AppCompatTextView transactionCardProduct,
      @NonNull PaymentInformation transactionCardTransactionType,
      @NonNull AppCompatTextView transactionCardTypedTransactionLabel,
      @NonNull LinearLayout transactionCardTypedTransactionWrapper,
      @NonNull AppCompatTextView transactionPixAmount,
      @NonNull AppCompatTextView transactionPixProduct, @NonNull LinearLayout transactionPixQrcode,
      @NonNull ImageView transactionPixQrcodeImage) {
    this.rootView = rootView;
    this.transactionCardAmount = transactionCardAmount;
    this.transactionCardAnimation = transactionCardAnimation;
    this.transactionCardCancel = transactionCardCancel;
    this.transactionCardEstablishment = transactionCardEstablishment;
    this.transactionCardGuideLine1 = transactionCardGuideLine1;
    this.transactionCardInfo = transactionCardInfo;
    this.transactionCardPaymentInfo = transactionCardPaymentInfo;
    this.transactionCardPaymentType = transactionCardPaymentType;
    this.transactionCardProduct = transactionCardProduct;
    this.transactionCardTransactionType = transactionCardTransactionType;
    this.transactionCardTypedTransactionLabel = transactionCardTypedTransactionLabel;
    this.transactionCardTypedTransactionWrapper = transactionCardTypedTransactionWrapper;
    this.transactionPixAmount = transactionPixAmount;
    this.transactionPixProduct = transactionPixProduct;
    this.transactionPixQrcode = transactionPixQrcode;
    this.transactionPixQrcodeImage = transactionPixQrcodeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the returned root is detached and the caller must add
   * it to a hierarchy itself.
   */
  @NonNull
  public static TransactionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because with true the
    // inflater would return the parent instead of the layout's own root, and bind must receive
    // that root.
    View root = inflater.inflate(R.layout.transaction_activity, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The labeled block gives one exit for every failed lookup. A break skips the constructor call
    // and falls through to the error code after the block, while success returns from inside it.
    missingId: {
      id = R.id.transaction_card_amount;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type here, so a view with this id but another class causes a ClassCastException
      // rather than the missing-view error.
      AppCompatTextView transactionCardAmount = rootView.findViewById(id);
      if (transactionCardAmount == null) {
        break missingId;
      }

      id = R.id.transaction_card_animation;
      // Lookups stop at the first null, so views later in this order are not checked when an
      // earlier one is absent, and the error names only that first id.
      TransactionCardAnimation transactionCardAnimation = rootView.findViewById(id);
      if (transactionCardAnimation == null) {
        break missingId;
      }

      id = R.id.transaction_card_cancel;
      Button transactionCardCancel = rootView.findViewById(id);
      if (transactionCardCancel == null) {
        break missingId;
      }

      id = R.id.transaction_card_establishment;
      EstablishmentView transactionCardEstablishment = rootView.findViewById(id);
      if (transactionCardEstablishment == null) {
        break missingId;
      }

      // A Guideline is a view in the tree, so it is found like the others. The id is spelled
      // guideLine_1 with a capital L and must match the layout exactly.
      id = R.id.transaction_card_guideLine_1;
      Guideline transactionCardGuideLine1 = rootView.findViewById(id);
      if (transactionCardGuideLine1 == null) {
        break missingId;
      }

      id = R.id.transaction_card_info;
      LinearLayout transactionCardInfo = rootView.findViewById(id);
      if (transactionCardInfo == null) {
        break missingId;
      }

      id = R.id.transaction_card_payment_info;
      LinearLayout transactionCardPaymentInfo = rootView.findViewById(id);
      if (transactionCardPaymentInfo == null) {
        break missingId;
      }

      id = R.id.transaction_card_payment_type;
      PaymentInformation transactionCardPaymentType = rootView.findViewById(id);
      if (transactionCardPaymentType == null) {
        break missingId;
      }

      id = R.id.transaction_card_product;
      AppCompatTextView transactionCardProduct = rootView.findViewById(id);
      if (transactionCardProduct == null) {
        break missingId;
      }

      id = R.id.transaction_card_transaction_type;
      PaymentInformation transactionCardTransactionType = rootView.findViewById(id);
      if (transactionCardTransactionType == null) {
        break missingId;
      }

      id = R.id.transaction_card_typed_transaction_label;
      AppCompatTextView transactionCardTypedTransactionLabel = rootView.findViewById(id);
      if (transactionCardTypedTransactionLabel == null) {
        break missingId;
      }

      id = R.id.transaction_card_typed_transaction_wrapper;
      LinearLayout transactionCardTypedTransactionWrapper = rootView.findViewById(id);
      if (transactionCardTypedTransactionWrapper == null) {
        break missingId;
      }

      // The transaction_pix views are required just like the card views, so bind fails unless the
      // layout contains both groups.
      id = R.id.transaction_pix_amount;
      AppCompatTextView transactionPixAmount = rootView.findViewById(id);
      if (transactionPixAmount == null) {
        break missingId;
      }

      id = R.id.transaction_pix_product;
      AppCompatTextView transactionPixProduct = rootView.findViewById(id);
      if (transactionPixProduct == null) {
        break missingId;
      }

      id = R.id.transaction_pix_qrcode;
      LinearLayout transactionPixQrcode = rootView.findViewById(id);
      if (transactionPixQrcode == null) {
        break missingId;
      }

      id = R.id.transaction_pix_qrcode_image;
      ImageView transactionPixQrcodeImage = rootView.findViewById(id);
      if (transactionPixQrcodeImage == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order when a view is added or removed. The root
      // cast needs the passed view to be a ConstraintLayout, or a ClassCastException is thrown.
      return new TransactionActivityBinding((ConstraintLayout) rootView, transactionCardAmount,
          transactionCardAnimation, transactionCardCancel, transactionCardEstablishment,
          transactionCardGuideLine1, transactionCardInfo, transactionCardPaymentInfo,
          transactionCardPaymentType, transactionCardProduct, transactionCardTransactionType,
          transactionCardTypedTransactionLabel, transactionCardTypedTransactionWrapper,
          transactionPixAmount, transactionPixProduct, transactionPixQrcode,
          transactionPixQrcodeImage);
    }
    // Reached only by a break. If transaction_card_cancel were absent, id would hold
    // R.id.transaction_card_cancel, and the message would end with its resource name in Android's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
