/*
 * Binds the toolbar, content frame and progress bar of the activity_settings layout, whose root
 * must be a ConstraintLayout, to final fields. inflate inflates the layout and calls bind, which
 * checks the three ids in order and throws naming the first one that is absent.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellanor.kosheliev.laowaidrive.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ProgressBar progressLanguage;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar appToolbar,
      @NonNull FrameLayout content, @NonNull ProgressBar progressLanguage) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.content = content;
    this.progressLanguage = progressLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout's own root, which bind
    // needs. Attachment, if requested, happens through addView and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order app_toolbar, content, progress_language. For example, if content is
    // absent, progress_language is never searched and the message names content.
    missingId: {
      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress_language;
      ProgressBar progressLanguage = ViewBindings.findChildViewById(rootView, id);
      if (progressLanguage == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException only after
      // all three views were found.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, appToolbar, content,
          progressLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
