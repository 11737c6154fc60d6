/*
 * Binds the nine named views of the activity_result layout, whose root must be a ConstraintLayout,
 * to final fields so callers reach them without their own lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves each child id in turn and either builds the
 * instance or throws, naming the first id it could not find. An instance holds only the references
 * taken at bind time and never searches the view tree again.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellanor.kosheliev.laowaidrive.R;

public final class ActivityResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to set as content or add to a parent so the bound views
   * appear.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final ImageView correctImage;

  @NonNull
  public final TextView numCorrect;

  @NonNull
  public final Button repass;

  @NonNull
  public final TextView resultDescription;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView timePassed;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar appToolbar,
      @NonNull ImageView clockImage, @NonNull ImageView correctImage, @NonNull TextView numCorrect,
      @NonNull Button repass, @NonNull TextView resultDescription, @NonNull ImageView resultImage,
      @NonNull TextView resultText, @NonNull TextView timePassed) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.clockImage = clockImage;
    this.correctImage = correctImage;
    this.numCorrect = numCorrect;
    this.repass = repass;
    this.resultDescription = resultDescription;
    this.resultImage = resultImage;
    this.resultText = resultText;
    this.timePassed = timePassed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out of this block with id still holding that
    // lookup's id. The return inside runs only when all nine lookups succeed.
    missingId: {
      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.clockImage;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.correctImage;
      ImageView correctImage = ViewBindings.findChildViewById(rootView, id);
      if (correctImage == null) {
        break missingId;
      }

      id = R.id.numCorrect;
      TextView numCorrect = ViewBindings.findChildViewById(rootView, id);
      if (numCorrect == null) {
        break missingId;
      }

      id = R.id.repass;
      Button repass = ViewBindings.findChildViewById(rootView, id);
      if (repass == null) {
        break missingId;
      }

      id = R.id.result_description;
      TextView resultDescription = ViewBindings.findChildViewById(rootView, id);
      if (resultDescription == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.timePassed;
      TextView timePassed = ViewBindings.findChildViewById(rootView, id);
      if (timePassed == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityResultBinding((ConstraintLayout) rootView, appToolbar, clockImage,
          correctImage, numCorrect, repass, resultDescription, resultImage, resultText,
          timePassed);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if clockImage
    // was absent, the message ends with the package name followed by ":id/clockImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
