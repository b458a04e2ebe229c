/*
 * Wraps the progress_bar_view layout so callers get its progress bar, title and message views as
 * typed fields instead of repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind, and bind can also be called directly on a tree inflated elsewhere. In each
 * case the three ids are checked in bind, and a tree lacking any of them fails there with a
 * NullPointerException that names the missing id.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;

public final class ProgressBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView progressBarMessage;

  @NonNull
  public final AppCompatTextView progressBarTitle;

  private ProgressBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView progressBarMessage,
      @NonNull AppCompatTextView progressBarTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBarMessage = progressBarMessage;
    this.progressBarTitle = progressBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it without
    // attaching. Attaching is left to the next step, so bind receives this layout's own root
    // either way.
    View root = inflater.inflate(R.layout.progress_bar_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_message;
      AppCompatTextView progressBarMessage = rootView.findViewById(id);
      if (progressBarMessage == null) {
        break missingId;
      }

      id = R.id.progress_bar_title;
      AppCompatTextView progressBarTitle = rootView.findViewById(id);
      if (progressBarTitle == null) {
        break missingId;
      }

      return new ProgressBarViewBinding((ConstraintLayout) rootView, progressBar,
          progressBarMessage, progressBarTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, a
    // missing message view leaves R.id.progress_bar_message here, and its full resource name ends
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
