/*
 * Binds the reusable amount input layout: a LinearLayout root holding an error text view, a value
 * edit text and a TextInputLayout wrapper. inflate produces the view tree and delegates to bind.
 * bind resolves the three children by id and either returns an instance with all of them or throws
 * a NullPointerException naming the absent one.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;
import com.google.android.material.textfield.TextInputLayout;

public final class AmountEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView amountEditError;

  @NonNull
  public final AppCompatEditText amountEditValue;

  @NonNull
  public final TextInputLayout amountEditWrapper;

  private AmountEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView amountEditError, @NonNull AppCompatEditText amountEditValue,
      @NonNull TextInputLayout amountEditWrapper) {
    this.rootView = rootView;
    this.amountEditError = amountEditError;
    this.amountEditValue = amountEditValue;
    this.amountEditWrapper = amountEditWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given, and then adds the view manually
    // only if attachToParent is true; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.amount_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountEditTextBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // findViewById searches the whole subtree, so a view nested inside the TextInputLayout is
      // still found from the root.
      id = R.id.amount_edit_error;
      AppCompatTextView amountEditError = rootView.findViewById(id);
      if (amountEditError == null) {
        break missingId;
      }

      id = R.id.amount_edit_value;
      AppCompatEditText amountEditValue = rootView.findViewById(id);
      if (amountEditValue == null) {
        break missingId;
      }

      id = R.id.amount_edit_wrapper;
      TextInputLayout amountEditWrapper = rootView.findViewById(id);
      if (amountEditWrapper == null) {
        break missingId;
      }

      // The LinearLayout cast holds only while the layout's root stays a LinearLayout.
      return new AmountEditTextBinding((LinearLayout) rootView, amountEditError, amountEditValue,
          amountEditWrapper);
    }
    // The failing id is turned into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
