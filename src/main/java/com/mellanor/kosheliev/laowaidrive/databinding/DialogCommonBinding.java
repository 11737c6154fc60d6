/*
 * Binds the dialog_common layout: a background View, accept and cancel images, a title and a
 * message text, a vertical guideline and the ConstraintLayout root. The inflate overloads pass the
 * inflated root to bind. bind looks up the children in order, stops at the first one missing and
 * throws a NullPointerException carrying its resource name. The root is kept twice, as rootView
 * and as dialogCommon.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellanor.kosheliev.laowaidrive.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backroundView;

  @NonNull
  public final ImageView commonAccept;

  @NonNull
  public final ImageView commonCancel;

  @NonNull
  public final TextView commonMessage;

  @NonNull
  public final TextView commonTitle;

  /**
   * Same object as rootView, taken from the root by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout dialogCommon;

  @NonNull
  public final Guideline verticalGuideline;

  private DialogCommonBinding(@NonNull ConstraintLayout rootView, @NonNull View backroundView,
      @NonNull ImageView commonAccept, @NonNull ImageView commonCancel,
      @NonNull TextView commonMessage, @NonNull TextView commonTitle,
      @NonNull ConstraintLayout dialogCommon, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.backroundView = backroundView;
    this.commonAccept = commonAccept;
    this.commonCancel = commonCancel;
    this.commonMessage = commonMessage;
    this.commonTitle = commonTitle;
    this.dialogCommon = dialogCommon;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. attachToParent true then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a failed lookup it names the view that was not
    // found.
    int id;
    // Breaking out at the first null skips the constructor call. If both common_accept and
    // common_title are missing, only common_accept is reported, because it is tried first.
    missingId: {
      id = R.id.backround_view;
      View backroundView = ViewBindings.findChildViewById(rootView, id);
      if (backroundView == null) {
        break missingId;
      }

      id = R.id.common_accept;
      ImageView commonAccept = ViewBindings.findChildViewById(rootView, id);
      if (commonAccept == null) {
        break missingId;
      }

      id = R.id.common_cancel;
      ImageView commonCancel = ViewBindings.findChildViewById(rootView, id);
      if (commonCancel == null) {
        break missingId;
      }

      id = R.id.common_message;
      TextView commonMessage = ViewBindings.findChildViewById(rootView, id);
      if (commonMessage == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a ConstraintLayout. That
      // happens after the first five lookups have already succeeded.
      ConstraintLayout dialogCommon = (ConstraintLayout) rootView;

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new DialogCommonBinding((ConstraintLayout) rootView, backroundView, commonAccept, commonCancel,
          commonMessage, commonTitle, dialogCommon, verticalGuideline);
    }
    // Turns the remembered id into its full package:type/entry name for the message, e.g. one
    // ending in id/vertical_guideline when only the guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
