/*
 * Binds the dialog_translation layout: two nested ConstraintLayouts, document title and
 * description texts, a price text, several images and a plain View, all under a ConstraintLayout
 * root. Both inflate overloads pass the root to bind. bind finds every child by id in a fixed
 * order and throws a NullPointerException naming the first missing one. Unlike the dialogs that
 * keep a second field for the root, every field here besides rootView is a separate child found by
 * lookup, including both nested ConstraintLayouts.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellanor.kosheliev.laowaidrive.R;

public final class DialogTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, not the root. bind checks it first, so it is the one
   * reported if it and other views are all missing.
   */
  @NonNull
  public final ConstraintLayout bookPricesView;

  @NonNull
  public final ConstraintLayout descriptionQrLayout;

  @NonNull
  public final TextView documentDescription;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final TextView paperPrice;

  @NonNull
  public final ImageView pdfImage;

  @NonNull
  public final ImageView qrImage;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View showQrButton;

  @NonNull
  public final ImageView showQrImage;

  @NonNull
  public final TextView showQrTitle;

  /**
   * Private and reached only through bind, after each of the eleven lookups has returned non-null.
   */
  private DialogTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookPricesView, @NonNull ConstraintLayout descriptionQrLayout,
      @NonNull TextView documentDescription, @NonNull ImageView documentImage,
      @NonNull TextView documentTitle, @NonNull TextView paperPrice, @NonNull ImageView pdfImage,
      @NonNull ImageView qrImage, @NonNull View showQrButton, @NonNull ImageView showQrImage,
      @NonNull TextView showQrTitle) {
    this.rootView = rootView;
    this.bookPricesView = bookPricesView;
    this.descriptionQrLayout = descriptionQrLayout;
    this.documentDescription = documentDescription;
    this.documentImage = documentImage;
    this.documentTitle = documentTitle;
    this.paperPrice = paperPrice;
    this.pdfImage = pdfImage;
    this.qrImage = qrImage;
    this.showQrButton = showQrButton;
    this.showQrImage = showQrImage;
    this.showQrTitle = showQrTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params while not attaching it.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when one fails it still names the view that was not found.
    int id;
    // Leaves the block at the first null, skipping the constructor. If pdfImage and showQrTitle
    // are both absent, the message names pdfImage, since it is looked up first.
    missingId: {
      id = R.id.bookPricesView;
      // findChildViewById searches the root's descendants, so these nested layouts and the views
      // inside them can all be found from the root. A view of the wrong class fails the cast
      // rather than returning null.
      ConstraintLayout bookPricesView = ViewBindings.findChildViewById(rootView, id);
      if (bookPricesView == null) {
        break missingId;
      }

      id = R.id.descriptionQrLayout;
      ConstraintLayout descriptionQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionQrLayout == null) {
        break missingId;
      }

      id = R.id.documentDescription;
      TextView documentDescription = ViewBindings.findChildViewById(rootView, id);
      if (documentDescription == null) {
        break missingId;
      }

      id = R.id.documentImage;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.documentTitle;
      TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.paperPrice;
      TextView paperPrice = ViewBindings.findChildViewById(rootView, id);
      if (paperPrice == null) {
        break missingId;
      }

      id = R.id.pdfImage;
      ImageView pdfImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.showQrButton;
      View showQrButton = ViewBindings.findChildViewById(rootView, id);
      if (showQrButton == null) {
        break missingId;
      }

      id = R.id.showQrImage;
      ImageView showQrImage = ViewBindings.findChildViewById(rootView, id);
      if (showQrImage == null) {
        break missingId;
      }

      id = R.id.showQrTitle;
      TextView showQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (showQrTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only once every child has been found.
      return new DialogTranslationBinding((ConstraintLayout) rootView, bookPricesView,
          descriptionQrLayout, documentDescription, documentImage, documentTitle, paperPrice,
          pdfImage, qrImage, showQrButton, showQrImage, showQrTitle);
    }
    // getResourceName gives the package:type/entry form of the missing id, e.g. ending in
    // id/qrImage. A failed bind always ends in this exception, never in a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
