/*
 * Binds the app_bar_main layout, whose root must be a CoordinatorLayout holding two ImageViews and
 * an included layout. The included layout's views go into their own ContentMainBinding. bind
 * resolves contentMain first and binds it, then checks instabtn and setbtn, throwing with the
 * resource name of the first id not found.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellanor.kosheliev.laowaidrive.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a binding object rather than a view, so the included layout's views are reached through
   * its fields.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final ImageView instabtn;

  @NonNull
  public final ImageView setbtn;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMainBinding contentMain, @NonNull ImageView instabtn,
      @NonNull ImageView setbtn) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.instabtn = instabtn;
    this.setbtn = setbtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the CoordinatorLayout root. A true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.contentMain;
      // Only the presence of the included layout's root is checked here, so it is kept as a plain
      // View. ContentMainBinding.bind then resolves its inner views, and that happens before
      // instabtn and setbtn are searched.
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = R.id.instabtn;
      ImageView instabtn = ViewBindings.findChildViewById(rootView, id);
      if (instabtn == null) {
        break missingId;
      }

      id = R.id.setbtn;
      ImageView setbtn = ViewBindings.findChildViewById(rootView, id);
      if (setbtn == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new AppBarMainBinding((CoordinatorLayout) rootView, binding_contentMain, instabtn,
          setbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
