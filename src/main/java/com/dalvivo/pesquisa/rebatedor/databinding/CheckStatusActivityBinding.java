/*
 * Binds the check-status layout, rooted in a ConstraintLayout, to four buttons, a guideline and a
 * text view. inflate creates the tree and calls bind. bind finds each child by id in sequence and
 * builds an instance only if all six exist. On the first absent id it throws a
 * NullPointerException naming it, so a returned binding never has a null field.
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

public final class CheckStatusActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button checkPixPendingError;

  @NonNull
  public final Button checkPixPendingOk;

  @NonNull
  public final Button checkPixStatusOk;

  @NonNull
  public final Button checkStatusCancel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView;

  /**
   * Private; bind is the sole caller and passes only views that passed their null checks.
   */
  private CheckStatusActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button checkPixPendingError, @NonNull Button checkPixPendingOk,
      @NonNull Button checkPixStatusOk, @NonNull Button checkStatusCancel,
      @NonNull Guideline guideline, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkPixPendingError = checkPixPendingError;
    this.checkPixPendingOk = checkPixPendingOk;
    this.checkPixStatusOk = checkPixStatusOk;
    this.checkStatusCancel = checkStatusCancel;
    this.guideline = guideline;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckStatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckStatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching so that it happens only through the explicit addView below,
    // and only if attachToParent is true.
    View root = inflater.inflate(R.layout.check_status_activity, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckStatusActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each lookup first records its id so the exception after a break can name exactly which
      // view was missing.
      id = R.id.check_pix_pending_error;
      // findViewById is generic; a view of another type at this id throws ClassCastException on
      // assignment.
      Button checkPixPendingError = rootView.findViewById(id);
      if (checkPixPendingError == null) {
        break missingId;
      }

      id = R.id.check_pix_pending_ok;
      Button checkPixPendingOk = rootView.findViewById(id);
      if (checkPixPendingOk == null) {
        break missingId;
      }

      id = R.id.check_pix_status_ok;
      Button checkPixStatusOk = rootView.findViewById(id);
      if (checkPixStatusOk == null) {
        break missingId;
      }

      id = R.id.check_status_cancel;
      Button checkStatusCancel = rootView.findViewById(id);
      if (checkStatusCancel == null) {
        break missingId;
      }

      // The guideline and textView ids have generic names but are looked up and checked like the
      // rest.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CheckStatusActivityBinding((ConstraintLayout) rootView, checkPixPendingError,
          checkPixPendingOk, checkPixStatusOk, checkStatusCancel, guideline, textView);
    }
    // Converts the failing numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
