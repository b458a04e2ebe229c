/*
 * Binds the option_item_view layout under a ConstraintLayout root. The layout holds three image
 * views (decrease, icon, increase), each with its own Guideline, plus a label and a value text
 * view. The inflate overloads build the tree and hand its root to bind, which looks up all eight
 * children by id. bind returns an instance only when every child is found with the expected type.
 * Otherwise it throws a NullPointerException naming the first id missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;

/**
 * View binding for {@code R.layout.option_item_view}.
 */
public final class OptionItemViewBinding implements ViewBinding {
  /**
   * The decrease, icon and increase image fields each have a paired Guideline field. Both members
   * of each pair are required by bind.
   */
  @NonNull
  public final AppCompatImageView optionItemViewDecrease;

  @NonNull
  public final Guideline optionItemViewDecreaseGuideLine;

  @NonNull
  public final AppCompatImageView optionItemViewIcon;

  @NonNull
  public final Guideline optionItemViewIconGuideLine;

  @NonNull
  public final AppCompatImageView optionItemViewIncrease;

  @NonNull
  public final Guideline optionItemViewIncreaseGuideLine;

  /**
   * label and value are the two text views; they are the last lookups in bind.
   */
  @NonNull
  public final AppCompatTextView optionItemViewLabel;

  @NonNull
  public final AppCompatTextView optionItemViewValue;

  /**
   * Private, and reached only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private; only bind creates instances, after all eight lookups have succeeded.
   */
  private OptionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView optionItemViewDecrease,
      @NonNull Guideline optionItemViewDecreaseGuideLine,
      @NonNull AppCompatImageView optionItemViewIcon,
      @NonNull Guideline optionItemViewIconGuideLine,
      @NonNull AppCompatImageView optionItemViewIncrease,
      @NonNull Guideline optionItemViewIncreaseGuideLine,
      @NonNull AppCompatTextView optionItemViewLabel,
      @NonNull AppCompatTextView optionItemViewValue) {
    this.rootView = rootView;
    this.optionItemViewDecrease = optionItemViewDecrease;
    this.optionItemViewDecreaseGuideLine = optionItemViewDecreaseGuideLine;
    this.optionItemViewIcon = optionItemViewIcon;
    this.optionItemViewIconGuideLine = optionItemViewIconGuideLine;
    this.optionItemViewIncrease = optionItemViewIncrease;
    this.optionItemViewIncreaseGuideLine = optionItemViewIncreaseGuideLine;
    this.optionItemViewLabel = optionItemViewLabel;
    this.optionItemViewValue = optionItemViewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so it is neither attached nor given container layout params.
   */
  @NonNull
  public static OptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent-derived layout params, and the
    // call returns that root itself. The explicit addView below attaches it only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.option_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in pairs, each image followed by its Guideline: decrease, icon, increase, then
    // label and value. If only option_item_view_value is missing, the seven earlier lookups
    // succeed and id is left at R.id.option_item_view_value for the message.
    missingId: {
      id = R.id.option_item_view_decrease;
      AppCompatImageView optionItemViewDecrease = rootView.findViewById(id);
      if (optionItemViewDecrease == null) {
        break missingId;
      }

      id = R.id.option_item_view_decrease_guideLine;
      Guideline optionItemViewDecreaseGuideLine = rootView.findViewById(id);
      if (optionItemViewDecreaseGuideLine == null) {
        break missingId;
      }

      id = R.id.option_item_view_icon;
      AppCompatImageView optionItemViewIcon = rootView.findViewById(id);
      if (optionItemViewIcon == null) {
        break missingId;
      }

      id = R.id.option_item_view_icon_guideLine;
      Guideline optionItemViewIconGuideLine = rootView.findViewById(id);
      if (optionItemViewIconGuideLine == null) {
        break missingId;
      }

      id = R.id.option_item_view_increase;
      AppCompatImageView optionItemViewIncrease = rootView.findViewById(id);
      if (optionItemViewIncrease == null) {
        break missingId;
      }

      id = R.id.option_item_view_increase_guideLine;
      Guideline optionItemViewIncreaseGuideLine = rootView.findViewById(id);
      if (optionItemViewIncreaseGuideLine == null) {
        break missingId;
      }

      id = R.id.option_item_view_label;
      // A view with this id that is not an AppCompatTextView throws ClassCastException on
      // assignment, before any null check.
      AppCompatTextView optionItemViewLabel = rootView.findViewById(id);
      if (optionItemViewLabel == null) {
        break missingId;
      }

      id = R.id.option_item_view_value;
      AppCompatTextView optionItemViewValue = rootView.findViewById(id);
      if (optionItemViewValue == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even when all eight
      // children were found.
      return new OptionItemViewBinding((ConstraintLayout) rootView, optionItemViewDecrease,
          optionItemViewDecreaseGuideLine, optionItemViewIcon, optionItemViewIconGuideLine,
          optionItemViewIncrease, optionItemViewIncreaseGuideLine, optionItemViewLabel,
          optionItemViewValue);
    }
    // The exception text ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
