/*
 * Binds the amount screen layout, rooted in a ConstraintLayout, to two buttons, three text views,
 * three guidelines, a KeyboardView and an AmountEditText. inflate builds the tree and passes it to
 * bind. bind looks up all ten children in a fixed order and constructs the binding only when every
 * one is present; a missing child leads to a NullPointerException naming its id. Callers then
 * reach the views through the public final fields and the root through getRoot.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.components.AmountEditText;
import com.dalvivo.pesquisa.rebatedor.components.keyboard.KeyboardView;

public final class AmountFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton amountCancel;

  @NonNull
  public final AppCompatButton amountContinue;

  @NonNull
  public final Guideline amountHorizontalGuideline;

  /**
   * Declared as the app's own KeyboardView type, so the view at amount_keyboard must be that class
   * or a subclass.
   */
  @NonNull
  public final KeyboardView amountKeyboard;

  @NonNull
  public final AppCompatTextView amountSubtitle;

  @NonNull
  public final AppCompatTextView amountSubtitleFocus;

  @NonNull
  public final AppCompatTextView amountTitle;

  /**
   * Declared as the app's AmountEditText component rather than a platform widget; the lookup casts
   * to that type.
   */
  @NonNull
  public final AmountEditText amountValue;

  @NonNull
  public final Guideline amountVerticalGuidelineEnd;

  @NonNull
  public final Guideline amountVerticalGuidelineStart;

  /**
   * Private constructor; the only path to an instance is bind, which guarantees non-null
   * arguments.
   */
  private AmountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton amountCancel, @NonNull AppCompatButton amountContinue,
      @NonNull Guideline amountHorizontalGuideline, @NonNull KeyboardView amountKeyboard,
      @NonNull AppCompatTextView amountSubtitle, @NonNull AppCompatTextView amountSubtitleFocus,
      @NonNull AppCompatTextView amountTitle, @NonNull AmountEditText amountValue,
      @NonNull Guideline amountVerticalGuidelineEnd,
      @NonNull Guideline amountVerticalGuidelineStart) {
    this.rootView = rootView;
    this.amountCancel = amountCancel;
    this.amountContinue = amountContinue;
    this.amountHorizontalGuideline = amountHorizontalGuideline;
    this.amountKeyboard = amountKeyboard;
    this.amountSubtitle = amountSubtitle;
    this.amountSubtitleFocus = amountSubtitleFocus;
    this.amountTitle = amountTitle;
    this.amountValue = amountValue;
    this.amountVerticalGuidelineEnd = amountVerticalGuidelineEnd;
    this.amountVerticalGuidelineStart = amountVerticalGuidelineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching is done explicitly below, and only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.amount_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids are checked in declaration order; the first one missing stops the search and is the
      // only one reported.
      id = R.id.amount_cancel;
      AppCompatButton amountCancel = rootView.findViewById(id);
      if (amountCancel == null) {
        break missingId;
      }

      id = R.id.amount_continue;
      AppCompatButton amountContinue = rootView.findViewById(id);
      if (amountContinue == null) {
        break missingId;
      }

      // Guidelines are views too, so they are found by id and null-checked like the visible
      // widgets.
      id = R.id.amount_horizontal_guideline;
      Guideline amountHorizontalGuideline = rootView.findViewById(id);
      if (amountHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.amount_keyboard;
      KeyboardView amountKeyboard = rootView.findViewById(id);
      if (amountKeyboard == null) {
        break missingId;
      }

      id = R.id.amount_subtitle;
      AppCompatTextView amountSubtitle = rootView.findViewById(id);
      if (amountSubtitle == null) {
        break missingId;
      }

      id = R.id.amount_subtitle_focus;
      AppCompatTextView amountSubtitleFocus = rootView.findViewById(id);
      if (amountSubtitleFocus == null) {
        break missingId;
      }

      id = R.id.amount_title;
      AppCompatTextView amountTitle = rootView.findViewById(id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.amount_value;
      // A view of the wrong class at amount_value throws ClassCastException from the generic
      // findViewById instead of breaking out.
      AmountEditText amountValue = rootView.findViewById(id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.amount_vertical_guideline_end;
      Guideline amountVerticalGuidelineEnd = rootView.findViewById(id);
      if (amountVerticalGuidelineEnd == null) {
        break missingId;
      }

      // Final lookup; once it passes, all ten fields are known to be non-null.
      id = R.id.amount_vertical_guideline_start;
      Guideline amountVerticalGuidelineStart = rootView.findViewById(id);
      if (amountVerticalGuidelineStart == null) {
        break missingId;
      }

      // Casting the root ties this binding to a layout whose root is a ConstraintLayout.
      return new AmountFragmentBinding((ConstraintLayout) rootView, amountCancel, amountContinue,
          amountHorizontalGuideline, amountKeyboard, amountSubtitle, amountSubtitleFocus,
          amountTitle, amountValue, amountVerticalGuidelineEnd, amountVerticalGuidelineStart);
    }
    // id still holds the failed lookup, which getResourceName turns into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
