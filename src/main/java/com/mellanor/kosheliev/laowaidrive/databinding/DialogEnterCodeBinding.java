/*
 * Binds the dialog_enter_code layout: a background View, accept and cancel images, an EditText,
 * error and title texts, a vertical guideline and the ConstraintLayout root. Both inflate
 * overloads inflate the layout and hand the root to bind. bind checks the children one by one in a
 * fixed order and throws a NullPointerException naming the first missing id. Only a complete set
 * reaches the private constructor, and the root fills both rootView and dialogCommon.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellanor.kosheliev.laowaidrive.R;

public final class DialogEnterCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backroundView;

  @NonNull
  public final ImageView codeAccept;

  @NonNull
  public final ImageView codeCancel;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeError;

  @NonNull
  public final TextView codeTitle;

  /**
   * Refers to the root itself, the same object as rootView, set by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout dialogCommon;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private, and called only from bind once all lookups have succeeded, so no field is ever null.
   */
  private DialogEnterCodeBinding(@NonNull ConstraintLayout rootView, @NonNull View backroundView,
      @NonNull ImageView codeAccept, @NonNull ImageView codeCancel, @NonNull EditText codeEdit,
      @NonNull TextView codeError, @NonNull TextView codeTitle,
      @NonNull ConstraintLayout dialogCommon, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.backroundView = backroundView;
    this.codeAccept = codeAccept;
    this.codeCancel = codeCancel;
    this.codeEdit = codeEdit;
    this.codeError = codeError;
    this.codeTitle = codeTitle;
    this.dialogCommon = dialogCommon;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to. The addView below runs only
    // when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterCodeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the failure path after the block can report exactly
    // the view that was not found.
    int id;
    // The first null leaves this block and skips the constructor. With code_edit and code_error
    // both absent, only code_edit is named, since it is checked first.
    missingId: {
      id = R.id.backround_view;
      View backroundView = ViewBindings.findChildViewById(rootView, id);
      if (backroundView == null) {
        break missingId;
      }

      id = R.id.code_accept;
      ImageView codeAccept = ViewBindings.findChildViewById(rootView, id);
      if (codeAccept == null) {
        break missingId;
      }

      id = R.id.code_cancel;
      ImageView codeCancel = ViewBindings.findChildViewById(rootView, id);
      if (codeCancel == null) {
        break missingId;
      }

      id = R.id.code_edit;
      // The generic result is cast to EditText, so a plain TextView with this id throws
      // ClassCastException instead of being treated as missing.
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_error;
      TextView codeError = ViewBindings.findChildViewById(rootView, id);
      if (codeError == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      // A cast, not a lookup. It throws ClassCastException when the root is not a
      // ConstraintLayout, which happens after the six lookups above have passed.
      ConstraintLayout dialogCommon = (ConstraintLayout) rootView;

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new DialogEnterCodeBinding((ConstraintLayout) rootView, backroundView, codeAccept,
          codeCancel, codeEdit, codeError, codeTitle, dialogCommon, verticalGuideline);
    }
    // Builds the message from the full package:type/entry resource name of the missing id, e.g.
    // one ending in id/code_title when that text was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
