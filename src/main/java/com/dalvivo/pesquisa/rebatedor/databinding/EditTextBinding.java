/*
 * Binds the generic edit-text layout: a LinearLayout root with an error text view, an AppCompat
 * edit text and a TextInputLayout. inflate builds the views and calls bind. bind resolves the
 * three ids in order and throws a NullPointerException naming the first one missing.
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

public final class EditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView editError;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextInputLayout editTextInput;

  /**
   * Reachable only from bind, after each view has been found.
   */
  private EditTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView editError,
      @NonNull AppCompatEditText editText, @NonNull TextInputLayout editTextInput) {
    this.rootView = rootView;
    this.editError = editError;
    this.editText = editText;
    this.editTextInput = editTextInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. The explicit addView below attaches the view only
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first missing id, which is the only one reported.
      id = R.id.edit_error;
      AppCompatTextView editError = rootView.findViewById(id);
      if (editError == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // The view at edit_text must be an AppCompatEditText, or the implicit cast throws
      // ClassCastException.
      AppCompatEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_input;
      TextInputLayout editTextInput = rootView.findViewById(id);
      if (editTextInput == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout.
      return new EditTextBinding((LinearLayout) rootView, editError, editText, editTextInput);
    }
    // getResourceName gives the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
