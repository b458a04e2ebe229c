/*
 * Binds the keyboard_button layout, whose root is itself the only bound view. bind casts the root
 * to AppCompatButton and stores that one object both as rootView and as keyboardButtonButton.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;

/**
 * View binding for {@code R.layout.keyboard_button}.
 */
public final class KeyboardButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  /**
   * Same object as rootView; getRoot and this field return the identical button.
   */
  @NonNull
  public final AppCompatButton keyboardButtonButton;

  private KeyboardButtonBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton keyboardButtonButton) {
    this.rootView = rootView;
    this.keyboardButtonButton = keyboardButtonButton;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.keyboard_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardButtonBinding bind(@NonNull View rootView) {
    // Nothing is looked up by id, so the only checks are this null test and the cast below. A root
    // of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatButton keyboardButtonButton = (AppCompatButton) rootView;

    return new KeyboardButtonBinding((AppCompatButton) rootView, keyboardButtonButton);
  }
}
