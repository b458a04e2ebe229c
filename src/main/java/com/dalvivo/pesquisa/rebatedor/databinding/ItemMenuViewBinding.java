/*
 * Binds the item_menu_view layout, which holds three Guidelines, an icon image and a label text
 * view under a ConstraintLayout root. The inflate overloads build the view tree and then call
 * bind, which fetches each child by id in a fixed order. The first child not found ends the lookup
 * and raises a NullPointerException naming that id. A successful bind returns an instance whose
 * five public fields and root are all non-null.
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
 * View binding for {@code R.layout.item_menu_view}.
 */
public final class ItemMenuViewBinding implements ViewBinding {
  /**
   * The Guidelines are positioning helpers of ConstraintLayout, but they are bound like the
   * visible views, so removing any of the three from the layout makes bind fail.
   */
  @NonNull
  public final Guideline itemMenuViewGuideLine1;

  @NonNull
  public final Guideline itemMenuViewGuideLine2;

  @NonNull
  public final Guideline itemMenuViewGuideLine3;

  @NonNull
  public final AppCompatImageView itemMenuViewIcon;

  @NonNull
  public final AppCompatTextView itemMenuViewLabel;

  @NonNull
  private final ConstraintLayout rootView;

  private ItemMenuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline itemMenuViewGuideLine1, @NonNull Guideline itemMenuViewGuideLine2,
      @NonNull Guideline itemMenuViewGuideLine3, @NonNull AppCompatImageView itemMenuViewIcon,
      @NonNull AppCompatTextView itemMenuViewLabel) {
    this.rootView = rootView;
    this.itemMenuViewGuideLine1 = itemMenuViewGuideLine1;
    this.itemMenuViewGuideLine2 = itemMenuViewGuideLine2;
    this.itemMenuViewGuideLine3 = itemMenuViewGuideLine3;
    this.itemMenuViewIcon = itemMenuViewIcon;
    this.itemMenuViewLabel = itemMenuViewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no container layout params; the caller must add the root somewhere
   * itself.
   */
  @NonNull
  public static ItemMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated view, so bind receives this layout's root and not
    // parent. If attachToParent is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.item_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run guideLine_1, _2, _3, icon, then label. If item_menu_view_guideLine_2 is
    // absent, id is left at that resource when the break happens, and neither icon nor label is
    // searched for.
    missingId: {
      id = R.id.item_menu_view_guideLine_1;
      Guideline itemMenuViewGuideLine1 = rootView.findViewById(id);
      if (itemMenuViewGuideLine1 == null) {
        break missingId;
      }

      id = R.id.item_menu_view_guideLine_2;
      Guideline itemMenuViewGuideLine2 = rootView.findViewById(id);
      if (itemMenuViewGuideLine2 == null) {
        break missingId;
      }

      id = R.id.item_menu_view_guideLine_3;
      Guideline itemMenuViewGuideLine3 = rootView.findViewById(id);
      if (itemMenuViewGuideLine3 == null) {
        break missingId;
      }

      id = R.id.item_menu_view_icon;
      // findViewById infers its return type from the variable. A view under this id that is not an
      // AppCompatImageView throws ClassCastException here, not the missing-id exception.
      AppCompatImageView itemMenuViewIcon = rootView.findViewById(id);
      if (itemMenuViewIcon == null) {
        break missingId;
      }

      id = R.id.item_menu_view_label;
      AppCompatTextView itemMenuViewLabel = rootView.findViewById(id);
      if (itemMenuViewLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemMenuViewBinding((ConstraintLayout) rootView, itemMenuViewGuideLine1,
          itemMenuViewGuideLine2, itemMenuViewGuideLine3, itemMenuViewIcon, itemMenuViewLabel);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
