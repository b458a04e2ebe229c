/*
 * Wraps the transaction_card_contactless_animation layout, holding its animation and icon image
 * views, its title text view and its start and end guidelines as final fields beside the
 * ConstraintLayout root. Both inflate overloads build the tree without attaching, attach it only
 * on request, then pass the root to bind; bind can also wrap a tree inflated elsewhere. bind looks
 * up the five ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class TransactionCardContactlessAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView transactionCardContactlessAnimation;

  @NonNull
  public final Guideline transactionCardContactlessGuideLineEnd;

  @NonNull
  public final Guideline transactionCardContactlessGuideLineStart;

  @NonNull
  public final AppCompatImageView transactionCardContactlessIcon;

  @NonNull
  public final AppCompatTextView transactionCardContactlessTitle;

  /**
   * Reachable only through bind, so every field is set to a view that was actually found.
   */
  private TransactionCardContactlessAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView transactionCardContactlessAnimation,
      @NonNull Guideline transactionCardContactlessGuideLineEnd,
      @NonNull Guideline transactionCardContactlessGuideLineStart,
      @NonNull AppCompatImageView transactionCardContactlessIcon,
      @NonNull AppCompatTextView transactionCardContactlessTitle) {
    this.rootView = rootView;
    this.transactionCardContactlessAnimation = transactionCardContactlessAnimation;
    this.transactionCardContactlessGuideLineEnd = transactionCardContactlessGuideLineEnd;
    this.transactionCardContactlessGuideLineStart = transactionCardContactlessGuideLineStart;
    this.transactionCardContactlessIcon = transactionCardContactlessIcon;
    this.transactionCardContactlessTitle = transactionCardContactlessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionCardContactlessAnimationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the caller is responsible for
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionCardContactlessAnimationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root itself, not the parent. The
    // parent, when present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.transaction_card_contactless_animation, parent, false);
    // A true flag with a null parent throws at addView, so callers must pass a parent whenever
    // they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionCardContactlessAnimationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.transaction_card_contactless_animation;
      AppCompatImageView transactionCardContactlessAnimation = rootView.findViewById(id);
      if (transactionCardContactlessAnimation == null) {
        break missingId;
      }

      // The guidelines are checked like the image and text views, and their ids use guideLine with
      // a capital L exactly as written here.
      id = R.id.transaction_card_contactless_guideLine_end;
      Guideline transactionCardContactlessGuideLineEnd = rootView.findViewById(id);
      if (transactionCardContactlessGuideLineEnd == null) {
        break missingId;
      }

      id = R.id.transaction_card_contactless_guideLine_start;
      Guideline transactionCardContactlessGuideLineStart = rootView.findViewById(id);
      if (transactionCardContactlessGuideLineStart == null) {
        break missingId;
      }

      id = R.id.transaction_card_contactless_icon;
      AppCompatImageView transactionCardContactlessIcon = rootView.findViewById(id);
      if (transactionCardContactlessIcon == null) {
        break missingId;
      }

      id = R.id.transaction_card_contactless_title;
      AppCompatTextView transactionCardContactlessTitle = rootView.findViewById(id);
      if (transactionCardContactlessTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; a tree whose outer view is another type fails
      // this cast even if all five views were found.
      return new TransactionCardContactlessAnimationBinding((ConstraintLayout) rootView,
          transactionCardContactlessAnimation, transactionCardContactlessGuideLineEnd,
          transactionCardContactlessGuideLineStart, transactionCardContactlessIcon,
          transactionCardContactlessTitle);
    }
    // For example, without transaction_card_contactless_icon the lookups stop at that id, the
    // title is never checked, and the message names the icon id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
