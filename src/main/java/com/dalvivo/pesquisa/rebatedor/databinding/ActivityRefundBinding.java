/*
 * Binds the refund layout, rooted in a LinearLayout, to four AppCompat edit texts, one AppCompat
 * button and three AppCompat text views. Each inflate overload produces the view tree and passes
 * it to bind. bind looks the children up one by one and returns a populated instance only if every
 * lookup succeeds; otherwise it throws a NullPointerException that names the missing id. The
 * fields are final and checked, so they can be used without null checks.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;

public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editTextRefundAmount;

  @NonNull
  public final AppCompatEditText editTextRefundCV;

  @NonNull
  public final AppCompatEditText editTextRefundDate;

  @NonNull
  public final AppCompatEditText editTextRefundTerminal;

  @NonNull
  public final AppCompatButton estornoButton;

  @NonNull
  public final AppCompatTextView preAuthorizationConfirmationLegend;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView27;

  /**
   * Only bind calls this constructor, after each argument has passed its null check.
   */
  private ActivityRefundBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editTextRefundAmount,
      @NonNull AppCompatEditText editTextRefundCV, @NonNull AppCompatEditText editTextRefundDate,
      @NonNull AppCompatEditText editTextRefundTerminal, @NonNull AppCompatButton estornoButton,
      @NonNull AppCompatTextView preAuthorizationConfirmationLegend,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView27) {
    this.rootView = rootView;
    this.editTextRefundAmount = editTextRefundAmount;
    this.editTextRefundCV = editTextRefundCV;
    this.editTextRefundDate = editTextRefundDate;
    this.editTextRefundTerminal = editTextRefundTerminal;
    this.estornoButton = estornoButton;
    this.preAuthorizationConfirmationLegend = preAuthorizationConfirmationLegend;
    this.textView2 = textView2;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. The parent, when given, is used only to
    // produce layout params. Attaching is done below, and only if requested.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each step stores the id before the lookup so that, after a break, the id still names the
      // view that was not found.
      id = R.id.editTextRefundAmount;
      // The fields are declared as AppCompat types, so a plain EditText at this id would fail the
      // implicit cast from the generic findViewById with ClassCastException.
      AppCompatEditText editTextRefundAmount = rootView.findViewById(id);
      if (editTextRefundAmount == null) {
        break missingId;
      }

      id = R.id.editTextRefundCV;
      AppCompatEditText editTextRefundCV = rootView.findViewById(id);
      if (editTextRefundCV == null) {
        break missingId;
      }

      id = R.id.editTextRefundDate;
      AppCompatEditText editTextRefundDate = rootView.findViewById(id);
      if (editTextRefundDate == null) {
        break missingId;
      }

      id = R.id.editTextRefundTerminal;
      AppCompatEditText editTextRefundTerminal = rootView.findViewById(id);
      if (editTextRefundTerminal == null) {
        break missingId;
      }

      id = R.id.estornoButton;
      AppCompatButton estornoButton = rootView.findViewById(id);
      if (estornoButton == null) {
        break missingId;
      }

      // The id pre_authorization_confirmation_legend is bound here as
      // preAuthorizationConfirmationLegend, even though the layout is activity_refund.
      id = R.id.pre_authorization_confirmation_legend;
      AppCompatTextView preAuthorizationConfirmationLegend = rootView.findViewById(id);
      if (preAuthorizationConfirmationLegend == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Last lookup; passing it means all eight children exist.
      id = R.id.textView27;
      AppCompatTextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout must keep that root type.
      return new ActivityRefundBinding((LinearLayout) rootView, editTextRefundAmount,
          editTextRefundCV, editTextRefundDate, editTextRefundTerminal, estornoButton,
          preAuthorizationConfirmationLegend, textView2, textView27);
    }
    // getResourceName yields the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
