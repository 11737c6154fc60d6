/*
 * Gives typed access to the views of the content_main layout: image, text and plain View children,
 * two guidelines and the ConstraintLayout root. Each inflate overload inflates the layout and
 * passes the root to bind. bind looks up every required child in a fixed order and stops at the
 * first one that is missing, then throws a NullPointerException carrying that id's resource name.
 * Only when all lookups succeed does it call the private constructor, so a built binding never
 * holds a null field. The root is stored twice, as rootView and as contentMainLayout.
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

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final View bookView;

  @NonNull
  public final TextView buyBook;

  @NonNull
  public final Guideline center;

  @NonNull
  public final Guideline centerVertical;

  /**
   * Points at the same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout contentMainLayout;

  @NonNull
  public final ImageView examImage;

  @NonNull
  public final TextView examText;

  @NonNull
  public final View examView;

  @NonNull
  public final ImageView learnImage;

  @NonNull
  public final TextView learnNumber;

  @NonNull
  public final TextView learnPercent;

  @NonNull
  public final TextView learnText;

  @NonNull
  public final View learnView;

  @NonNull
  public final ImageView nonstopImage;

  @NonNull
  public final TextView nonstopRecord;

  @NonNull
  public final View nonstopView;

  @NonNull
  public final ImageView registrationImage;

  @NonNull
  public final TextView registrationText;

  @NonNull
  public final View registrationView;

  @NonNull
  public final ImageView statisticsImage;

  @NonNull
  public final TextView statisticsText;

  @NonNull
  public final View statisticsView;

  @NonNull
  public final ImageView translationImage;

  @NonNull
  public final TextView translationText;

  @NonNull
  public final View translationView;

  @NonNull
  public final TextView version;

  private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookImage,
      @NonNull View bookView, @NonNull TextView buyBook, @NonNull Guideline center,
      @NonNull Guideline centerVertical, @NonNull ConstraintLayout contentMainLayout,
      @NonNull ImageView examImage, @NonNull TextView examText, @NonNull View examView,
      @NonNull ImageView learnImage, @NonNull TextView learnNumber, @NonNull TextView learnPercent,
      @NonNull TextView learnText, @NonNull View learnView, @NonNull ImageView nonstopImage,
      @NonNull TextView nonstopRecord, @NonNull View nonstopView,
      @NonNull ImageView registrationImage, @NonNull TextView registrationText,
      @NonNull View registrationView, @NonNull ImageView statisticsImage,
      @NonNull TextView statisticsText, @NonNull View statisticsView,
      @NonNull ImageView translationImage, @NonNull TextView translationText,
      @NonNull View translationView, @NonNull TextView version) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.bookView = bookView;
    this.buyBook = buyBook;
    this.center = center;
    this.centerVertical = centerVertical;
    this.contentMainLayout = contentMainLayout;
    this.examImage = examImage;
    this.examText = examText;
    this.examView = examView;
    this.learnImage = learnImage;
    this.learnNumber = learnNumber;
    this.learnPercent = learnPercent;
    this.learnText = learnText;
    this.learnView = learnView;
    this.nonstopImage = nonstopImage;
    this.nonstopRecord = nonstopRecord;
    this.nonstopView = nonstopView;
    this.registrationImage = registrationImage;
    this.registrationText = registrationText;
    this.registrationView = registrationView;
    this.statisticsImage = statisticsImage;
    this.statisticsText = statisticsText;
    this.statisticsView = statisticsView;
    this.translationImage = translationImage;
    this.translationText = translationText;
    this.translationView = translationView;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root and nothing is attached to a
   * container.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params. The addView below runs only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Set before each lookup. After a failed lookup it still holds the id that was not found, and
    // the code after the block reads it to build the error message.
    int id;
    // Lookups run in the written order and leave this block at the first null. If several views
    // are missing, only the first is reported: with both exam_image and version absent, the
    // message names exam_image.
    missingId: {
      id = R.id.book_image;
      // findChildViewById searches the root's descendants for the id and returns null when nothing
      // matches. Its generic result is cast to the variable's type, so a view of another class
      // with this id fails with ClassCastException instead.
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.book_view;
      View bookView = ViewBindings.findChildViewById(rootView, id);
      if (bookView == null) {
        break missingId;
      }

      id = R.id.buy_book;
      TextView buyBook = ViewBindings.findChildViewById(rootView, id);
      if (buyBook == null) {
        break missingId;
      }

      id = R.id.center;
      // Guidelines are child views of the ConstraintLayout, so they are found the same way as the
      // other children.
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.center_vertical;
      Guideline centerVertical = ViewBindings.findChildViewById(rootView, id);
      if (centerVertical == null) {
        break missingId;
      }

      // No lookup here. This cast throws ClassCastException when the layout's root is not a
      // ConstraintLayout, and that happens before the lookups that follow it run.
      ConstraintLayout contentMainLayout = (ConstraintLayout) rootView;

      id = R.id.exam_image;
      ImageView examImage = ViewBindings.findChildViewById(rootView, id);
      if (examImage == null) {
        break missingId;
      }

      id = R.id.exam_text;
      TextView examText = ViewBindings.findChildViewById(rootView, id);
      if (examText == null) {
        break missingId;
      }

      id = R.id.exam_view;
      View examView = ViewBindings.findChildViewById(rootView, id);
      if (examView == null) {
        break missingId;
      }

      id = R.id.learn_image;
      ImageView learnImage = ViewBindings.findChildViewById(rootView, id);
      if (learnImage == null) {
        break missingId;
      }

      id = R.id.learn_number;
      TextView learnNumber = ViewBindings.findChildViewById(rootView, id);
      if (learnNumber == null) {
        break missingId;
      }

      id = R.id.learn_percent;
      TextView learnPercent = ViewBindings.findChildViewById(rootView, id);
      if (learnPercent == null) {
        break missingId;
      }

      id = R.id.learn_text;
      TextView learnText = ViewBindings.findChildViewById(rootView, id);
      if (learnText == null) {
        break missingId;
      }

      id = R.id.learn_view;
      View learnView = ViewBindings.findChildViewById(rootView, id);
      if (learnView == null) {
        break missingId;
      }

      id = R.id.nonstop_image;
      ImageView nonstopImage = ViewBindings.findChildViewById(rootView, id);
      if (nonstopImage == null) {
        break missingId;
      }

      id = R.id.nonstop_record;
      TextView nonstopRecord = ViewBindings.findChildViewById(rootView, id);
      if (nonstopRecord == null) {
        break missingId;
      }

      id = R.id.nonstop_view;
      View nonstopView = ViewBindings.findChildViewById(rootView, id);
      if (nonstopView == null) {
        break missingId;
      }

      id = R.id.registration_image;
      ImageView registrationImage = ViewBindings.findChildViewById(rootView, id);
      if (registrationImage == null) {
        break missingId;
      }

      id = R.id.registration_text;
      TextView registrationText = ViewBindings.findChildViewById(rootView, id);
      if (registrationText == null) {
        break missingId;
      }

      id = R.id.registration_view;
      View registrationView = ViewBindings.findChildViewById(rootView, id);
      if (registrationView == null) {
        break missingId;
      }

      id = R.id.statistics_image;
      ImageView statisticsImage = ViewBindings.findChildViewById(rootView, id);
      if (statisticsImage == null) {
        break missingId;
      }

      id = R.id.statistics_text;
      TextView statisticsText = ViewBindings.findChildViewById(rootView, id);
      if (statisticsText == null) {
        break missingId;
      }

      id = R.id.statistics_view;
      View statisticsView = ViewBindings.findChildViewById(rootView, id);
      if (statisticsView == null) {
        break missingId;
      }

      id = R.id.translation_image;
      ImageView translationImage = ViewBindings.findChildViewById(rootView, id);
      if (translationImage == null) {
        break missingId;
      }

      id = R.id.translation_text;
      TextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      id = R.id.translation_view;
      View translationView = ViewBindings.findChildViewById(rootView, id);
      if (translationView == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is cast again, so rootView and
      // contentMainLayout refer to the same object.
      return new ContentMainBinding((ConstraintLayout) rootView, bookImage, bookView, buyBook,
          center, centerVertical, contentMainLayout, examImage, examText, examView, learnImage,
          learnNumber, learnPercent, learnText, learnView, nonstopImage, nonstopRecord, nonstopView,
          registrationImage, registrationText, registrationView, statisticsImage, statisticsText,
          statisticsView, translationImage, translationText, translationView, version);
    }
    // getResourceName gives the full name in package:type/entry form. For example, when
    // learn_percent was missing, the message ends in id/learn_percent. A missing view is reported
    // by throwing, never by returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
