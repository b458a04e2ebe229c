/*
 * Binds the keyboard_view layout, whose views are inflated straight into a caller-supplied
 * ViewGroup that then serves as the binding's root. bind looks up 21 views by id under that root:
 * digit buttons 0 to 9, backspace, confirm, five horizontal and four vertical Guidelines. The
 * first one missing stops binding with a NullPointerException naming its id. Unlike the other
 * bindings, no detached inflate exists, and the root is never cast, so any View containing all 21
 * ids can be bound.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.components.keyboard.KeyboardButton;

/**
 * View binding for {@code R.layout.keyboard_view}.
 */
public final class KeyboardViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind. It is kept as plain
   * View because bind does no cast.
   */
  @NonNull
  private final View rootView;

  /**
   * Digit keys keyboard0 to keyboard9 are KeyboardButton views found by R.id.keyboard_0 to
   * R.id.keyboard_9.
   */
  @NonNull
  public final KeyboardButton keyboard0;

  @NonNull
  public final KeyboardButton keyboard1;

  @NonNull
  public final KeyboardButton keyboard2;

  @NonNull
  public final KeyboardButton keyboard3;

  @NonNull
  public final KeyboardButton keyboard4;

  @NonNull
  public final KeyboardButton keyboard5;

  @NonNull
  public final KeyboardButton keyboard6;

  @NonNull
  public final KeyboardButton keyboard7;

  @NonNull
  public final KeyboardButton keyboard8;

  @NonNull
  public final KeyboardButton keyboard9;

  /**
   * Backspace and confirm are bound after the ten digits and before the Guidelines.
   */
  @NonNull
  public final KeyboardButton keyboardBackspace;

  @NonNull
  public final KeyboardButton keyboardConfirm;

  /**
   * The nine Guidelines only position the keys in ConstraintLayout, yet each one is required.
   * Dropping any from the layout makes bind throw.
   */
  @NonNull
  public final Guideline keyboardGuideLineHorizontal1;

  @NonNull
  public final Guideline keyboardGuideLineHorizontal2;

  @NonNull
  public final Guideline keyboardGuideLineHorizontal3;

  @NonNull
  public final Guideline keyboardGuideLineHorizontal4;

  @NonNull
  public final Guideline keyboardGuideLineHorizontal5;

  @NonNull
  public final Guideline keyboardGuideLineVertical1;

  @NonNull
  public final Guideline keyboardGuideLineVertical2;

  @NonNull
  public final Guideline keyboardGuideLineVertical3;

  @NonNull
  public final Guideline keyboardGuideLineVertical4;

  /**
   * Private, and called only from bind. Its 21 view arguments must stay in the same order as the
   * call in bind, since several share a type and a swap would still compile.
   */
  private KeyboardViewBinding(@NonNull View rootView, @NonNull KeyboardButton keyboard0,
      @NonNull KeyboardButton keyboard1, @NonNull KeyboardButton keyboard2,
      @NonNull KeyboardButton keyboard3, @NonNull KeyboardButton keyboard4,
      @NonNull KeyboardButton keyboard5, @NonNull KeyboardButton keyboard6,
      @NonNull KeyboardButton keyboard7, @NonNull KeyboardButton keyboard8,
      @NonNull KeyboardButton keyboard9, @NonNull KeyboardButton keyboardBackspace,
      @NonNull KeyboardButton keyboardConfirm,
      @NonNull Guideline keyboardGuideLineHorizontal1,
      @NonNull Guideline keyboardGuideLineHorizontal2,
      @NonNull Guideline keyboardGuideLineHorizontal3,
      @NonNull Guideline keyboardGuideLineHorizontal4,
      @NonNull Guideline keyboardGuideLineHorizontal5,
      @NonNull Guideline keyboardGuideLineVertical1,
      @NonNull Guideline keyboardGuideLineVertical2,
      @NonNull Guideline keyboardGuideLineVertical3,
      @NonNull Guideline keyboardGuideLineVertical4) {
    this.rootView = rootView;
    this.keyboard0 = keyboard0;
    this.keyboard1 = keyboard1;
    this.keyboard2 = keyboard2;
    this.keyboard3 = keyboard3;
    this.keyboard4 = keyboard4;
    this.keyboard5 = keyboard5;
    this.keyboard6 = keyboard6;
    this.keyboard7 = keyboard7;
    this.keyboard8 = keyboard8;
    this.keyboard9 = keyboard9;
    this.keyboardBackspace = keyboardBackspace;
    this.keyboardConfirm = keyboardConfirm;
    this.keyboardGuideLineHorizontal1 = keyboardGuideLineHorizontal1;
    this.keyboardGuideLineHorizontal2 = keyboardGuideLineHorizontal2;
    this.keyboardGuideLineHorizontal3 = keyboardGuideLineHorizontal3;
    this.keyboardGuideLineHorizontal4 = keyboardGuideLineHorizontal4;
    this.keyboardGuideLineHorizontal5 = keyboardGuideLineHorizontal5;
    this.keyboardGuideLineVertical1 = keyboardGuideLineVertical1;
    this.keyboardGuideLineVertical2 = keyboardGuideLineVertical2;
    this.keyboardGuideLineVertical3 = keyboardGuideLineVertical3;
    this.keyboardGuideLineVertical4 = keyboardGuideLineVertical4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload requires a parent; the layout's views must go into an existing
   * ViewGroup.
   */
  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflation target and the root given to bind, so a null would fail at
    // either point. It is rejected up front with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null parent, the two-argument inflate attaches the views to parent and returns
    // parent. The return value is not needed because bind searches parent directly.
    inflater.inflate(R.layout.keyboard_view, parent);
    // If parent already holds views with these ids, for example after an earlier inflate into the
    // same parent, the lookups can return those instead of the new ones.
    return bind(parent);
  }

  @NonNull
  public static KeyboardViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that it names the first missing view when a break happens.
    // Buttons are checked before Guidelines: if keyboard_confirm is absent, id ends at
    // R.id.keyboard_confirm and none of the nine Guidelines are searched.
    int id;
    missingId: {
      id = R.id.keyboard_0;
      // findViewById searches rootView and its descendants. A view with this id that is not a
      // KeyboardButton throws ClassCastException on assignment rather than breaking out.
      KeyboardButton keyboard0 = rootView.findViewById(id);
      if (keyboard0 == null) {
        break missingId;
      }

      id = R.id.keyboard_1;
      KeyboardButton keyboard1 = rootView.findViewById(id);
      if (keyboard1 == null) {
        break missingId;
      }

      id = R.id.keyboard_2;
      KeyboardButton keyboard2 = rootView.findViewById(id);
      if (keyboard2 == null) {
        break missingId;
      }

      id = R.id.keyboard_3;
      KeyboardButton keyboard3 = rootView.findViewById(id);
      if (keyboard3 == null) {
        break missingId;
      }

      id = R.id.keyboard_4;
      KeyboardButton keyboard4 = rootView.findViewById(id);
      if (keyboard4 == null) {
        break missingId;
      }

      id = R.id.keyboard_5;
      KeyboardButton keyboard5 = rootView.findViewById(id);
      if (keyboard5 == null) {
        break missingId;
      }

      id = R.id.keyboard_6;
      KeyboardButton keyboard6 = rootView.findViewById(id);
      if (keyboard6 == null) {
        break missingId;
      }

      id = R.id.keyboard_7;
      KeyboardButton keyboard7 = rootView.findViewById(id);
      if (keyboard7 == null) {
        break missingId;
      }

      id = R.id.keyboard_8;
      KeyboardButton keyboard8 = rootView.findViewById(id);
      if (keyboard8 == null) {
        break missingId;
      }

      id = R.id.keyboard_9;
      KeyboardButton keyboard9 = rootView.findViewById(id);
      if (keyboard9 == null) {
        break missingId;
      }

      id = R.id.keyboard_backspace;
      KeyboardButton keyboardBackspace = rootView.findViewById(id);
      if (keyboardBackspace == null) {
        break missingId;
      }

      id = R.id.keyboard_confirm;
      KeyboardButton keyboardConfirm = rootView.findViewById(id);
      if (keyboardConfirm == null) {
        break missingId;
      }

      // From here the five horizontal Guidelines are fetched in order 1 to 5, then the four
      // vertical ones.
      id = R.id.keyboard_guideLine_horizontal_1;
      Guideline keyboardGuideLineHorizontal1 = rootView.findViewById(id);
      if (keyboardGuideLineHorizontal1 == null) {
        break missingId;
      }

      id = R.id.keyboard_guideLine_horizontal_2;
      Guideline keyboardGuideLineHorizontal2 = rootView.findViewById(id);
      if (keyboardGuideLineHorizontal2 == null) {
        break missingId;
      }

      id = R.id.keyboard_guideLine_horizontal_3;
      Guideline keyboardGuideLineHorizontal3 = rootView.findViewById(id);
      if (keyboardGuideLineHorizontal3 == null) {
        break missingId;
      }

      id = R.id.keyboard_guideLine_horizontal_4;
      Guideline keyboardGuideLineHorizontal4 = rootView.findViewById(id);
      if (keyboardGuideLineHorizontal4 == null) {
        break missingId;
      }

      id = R.id.keyboard_guideLine_horizontal_5;
      Guideline keyboardGuideLineHorizontal5 = rootView.findViewById(id);
      if (keyboardGuideLineHorizontal5 == null) {
        break missingId;
      }

      id = R.id.keyboard_guideLine_vertical_1;
      Guideline keyboardGuideLineVertical1 = rootView.findViewById(id);
      if (keyboardGuideLineVertical1 == null) {
        break missingId;
      }

      id = R.id.keyboard_guideLine_vertical_2;
      Guideline keyboardGuideLineVertical2 = rootView.findViewById(id);
      if (keyboardGuideLineVertical2 == null) {
        break missingId;
      }

      id = R.id.keyboard_guideLine_vertical_3;
      Guideline keyboardGuideLineVertical3 = rootView.findViewById(id);
      if (keyboardGuideLineVertical3 == null) {
        break missingId;
      }

      id = R.id.keyboard_guideLine_vertical_4;
      Guideline keyboardGuideLineVertical4 = rootView.findViewById(id);
      if (keyboardGuideLineVertical4 == null) {
        break missingId;
      }

      // rootView is passed as is, so binding works on any View containing all 21 ids, not only a
      // ConstraintLayout.
      return new KeyboardViewBinding(rootView, keyboard0, keyboard1, keyboard2, keyboard3,
          keyboard4, keyboard5, keyboard6, keyboard7, keyboard8, keyboard9, keyboardBackspace,
          keyboardConfirm, keyboardGuideLineHorizontal1, keyboardGuideLineHorizontal2,
          keyboardGuideLineHorizontal3, keyboardGuideLineHorizontal4, keyboardGuideLineHorizontal5,
          keyboardGuideLineVertical1, keyboardGuideLineVertical2, keyboardGuideLineVertical3,
          keyboardGuideLineVertical4);
    }
    // getResourceName turns the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
