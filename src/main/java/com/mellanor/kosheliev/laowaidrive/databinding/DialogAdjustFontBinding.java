/*
 * Binds the dialog_adjust_font layout, a ConstraintLayout root holding one SeekBar, fontSeek,
 * exposed as a field. Both inflate overloads pass the inflated root to bind. bind finds the
 * SeekBar, throws a NullPointerException naming the id if it is absent, and otherwise casts the
 * root and builds the binding.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellanor.kosheliev.laowaidrive.R;

public final class DialogAdjustFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar fontSeek;

  private DialogAdjustFontBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar fontSeek) {
    this.rootView = rootView;
    this.fontSeek = fontSeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without being attached to. Attaching happens
    // below only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_adjust_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustFontBinding bind(@NonNull View rootView) {

    // The result is cast to SeekBar, so a different view type with this id throws
    // ClassCastException rather than returning null.
    SeekBar fontSeek = ViewBindings.findChildViewById(rootView, R.id.fontSeek);
    if (fontSeek == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.fontSeek);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogAdjustFontBinding((ConstraintLayout) rootView, fontSeek);
  }
}
