/*
 * Wraps the establishment_view layout: it inflates the layout or takes an existing root, looks up
 * two image views and two text views by id, and keeps them as final fields next to the
 * ConstraintLayout root. Both inflate overloads end in bind, and the private constructor is called
 * only from bind. So every instance holds non-null views, and a missing view stops construction
 * with a NullPointerException that names its id.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;

/**
 * View binding for {@code R.layout.establishment_view}.
 */
public final class EstablishmentViewBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView establishmentBackground;

  @NonNull
  public final AppCompatImageView establishmentLogo;

  @NonNull
  public final AppCompatTextView establishmentName;

  @NonNull
  public final AppCompatTextView establishmentUid;

  @NonNull
  private final ConstraintLayout rootView;

  private EstablishmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView establishmentBackground,
      @NonNull AppCompatImageView establishmentLogo, @NonNull AppCompatTextView establishmentName,
      @NonNull AppCompatTextView establishmentUid) {
    this.rootView = rootView;
    this.establishmentBackground = establishmentBackground;
    this.establishmentLogo = establishmentLogo;
    this.establishmentName = establishmentName;
    this.establishmentUid = establishmentUid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static EstablishmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstablishmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated view rather than parent. Attaching is then done by hand below. With
    // attachToParent true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.establishment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstablishmentViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view. For
    // example, if the background is present and establishment_logo is absent, the block exits with
    // id = R.id.establishment_logo, and the two text views are never looked up.
    missingId: {
      id = R.id.establishment_background;
      AppCompatImageView establishmentBackground = rootView.findViewById(id);
      if (establishmentBackground == null) {
        break missingId;
      }

      id = R.id.establishment_logo;
      AppCompatImageView establishmentLogo = rootView.findViewById(id);
      if (establishmentLogo == null) {
        break missingId;
      }

      id = R.id.establishment_name;
      AppCompatTextView establishmentName = rootView.findViewById(id);
      if (establishmentName == null) {
        break missingId;
      }

      id = R.id.establishment_uid;
      AppCompatTextView establishmentUid = rootView.findViewById(id);
      if (establishmentUid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new EstablishmentViewBinding((ConstraintLayout) rootView, establishmentBackground,
          establishmentLogo, establishmentName, establishmentUid);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
