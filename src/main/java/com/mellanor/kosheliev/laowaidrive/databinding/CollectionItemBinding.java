/*
 * Holds the views of the collection_item layout, whose root is a ConstraintLayout with one
 * TextView child, number, exposed as a field. Both inflate overloads end in bind. bind looks up
 * the child, throws a NullPointerException naming the id if it is absent, then casts the root and
 * builds the binding.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellanor.kosheliev.laowaidrive.R;

public final class CollectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView number;

  private CollectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView number) {
    this.rootView = rootView;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached to, so the inflater can still build layout params from
    // it. Attaching is done below only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemBinding bind(@NonNull View rootView) {

    TextView number = ViewBindings.findChildViewById(rootView, R.id.number);
    if (number == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.number);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new CollectionItemBinding((ConstraintLayout) rootView, number);
  }
}
