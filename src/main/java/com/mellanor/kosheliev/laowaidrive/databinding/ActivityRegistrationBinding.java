/*
 * Gives typed access to the registration screen: a city spinner, a toolbar, a nested
 * ConstraintLayout and many text views. bind checks twenty-one children by ID in field order,
 * throws for the first one absent, and uses the root itself as registrationLayout. Both inflate
 * methods inflate the layout and then call bind. An instance holds exactly the views found during
 * that one bind call.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellanor.kosheliev.laowaidrive.R;

/**
 * Every field is final and filled once by the private constructor; instances come only from bind.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to registrationLayout, since bind assigns both from the same
   * cast root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner citySpinner;

  @NonNull
  public final TextView openMap;

  @NonNull
  public final TextView passingExam;

  @NonNull
  public final TextView passingExamDescription;

  @NonNull
  public final TextView prepareDocs;

  @NonNull
  public final TextView prepareDocsDescription;

  @NonNull
  public final TextView prepareToExam;

  @NonNull
  public final TextView prepareToExamDescription;

  @NonNull
  public final TextView priceAnswer;

  @NonNull
  public final TextView priceQuestion;

  @NonNull
  public final TextView registerAddress;

  @NonNull
  public final TextView registerFooter;

  @NonNull
  public final TextView registerQuestion;

  @NonNull
  public final TextView registerSubtitle;

  @NonNull
  public final TextView registerTitle;

  /**
   * There is no ID lookup for this field: it is the root itself.
   */
  @NonNull
  public final ConstraintLayout registrationLayout;

  @NonNull
  public final Toolbar registrationToolbar;

  @NonNull
  public final TextView translateAnswer;

  @NonNull
  public final TextView translateQuestion;

  @NonNull
  public final TextView translateTitle;

  @NonNull
  public final ImageView translationImage;

  /**
   * A second ConstraintLayout, looked up by ID, unlike the root. A view with this ID but of
   * another class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout translationView;

  /**
   * Only stores its arguments; bind has already checked each of them against null.
   */
  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner citySpinner, @NonNull TextView openMap,
      @NonNull TextView passingExam, @NonNull TextView passingExamDescription,
      @NonNull TextView prepareDocs, @NonNull TextView prepareDocsDescription,
      @NonNull TextView prepareToExam, @NonNull TextView prepareToExamDescription,
      @NonNull TextView priceAnswer, @NonNull TextView priceQuestion,
      @NonNull TextView registerAddress, @NonNull TextView registerFooter,
      @NonNull TextView registerQuestion, @NonNull TextView registerSubtitle,
      @NonNull TextView registerTitle, @NonNull ConstraintLayout registrationLayout,
      @NonNull Toolbar registrationToolbar, @NonNull TextView translateAnswer,
      @NonNull TextView translateQuestion, @NonNull TextView translateTitle,
      @NonNull ImageView translationImage, @NonNull ConstraintLayout translationView) {
    this.rootView = rootView;
    this.citySpinner = citySpinner;
    this.openMap = openMap;
    this.passingExam = passingExam;
    this.passingExamDescription = passingExamDescription;
    this.prepareDocs = prepareDocs;
    this.prepareDocsDescription = prepareDocsDescription;
    this.prepareToExam = prepareToExam;
    this.prepareToExamDescription = prepareToExamDescription;
    this.priceAnswer = priceAnswer;
    this.priceQuestion = priceQuestion;
    this.registerAddress = registerAddress;
    this.registerFooter = registerFooter;
    this.registerQuestion = registerQuestion;
    this.registerSubtitle = registerSubtitle;
    this.registerTitle = registerTitle;
    this.registrationLayout = registrationLayout;
    this.registrationToolbar = registrationToolbar;
    this.translateAnswer = translateAnswer;
    this.translateQuestion = translateQuestion;
    this.translateTitle = translateTitle;
    this.translationImage = translationImage;
    this.translationView = translationView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes produce no layout parameters, because
    // LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent. Attaching is done by hand so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the casts for registrationLayout and for the
   * constructor argument throw ClassCastException.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id and then looks it up, so a break leaves id on the missing view. For
    // example, if open_map is absent, citySpinner passes, id becomes R.id.open_map, the lookup
    // returns null, and the block exits with that ID.
    missingId: {
      id = R.id.citySpinner;
      // The spinner type comes from the variable, so the implicit cast happens at this assignment;
      // a view with this ID but another class throws ClassCastException here.
      AppCompatSpinner citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.open_map;
      TextView openMap = ViewBindings.findChildViewById(rootView, id);
      if (openMap == null) {
        break missingId;
      }

      id = R.id.passingExam;
      TextView passingExam = ViewBindings.findChildViewById(rootView, id);
      if (passingExam == null) {
        break missingId;
      }

      id = R.id.passingExamDescription;
      TextView passingExamDescription = ViewBindings.findChildViewById(rootView, id);
      if (passingExamDescription == null) {
        break missingId;
      }

      id = R.id.prepareDocs;
      TextView prepareDocs = ViewBindings.findChildViewById(rootView, id);
      if (prepareDocs == null) {
        break missingId;
      }

      id = R.id.prepareDocsDescription;
      TextView prepareDocsDescription = ViewBindings.findChildViewById(rootView, id);
      if (prepareDocsDescription == null) {
        break missingId;
      }

      id = R.id.prepareToExam;
      TextView prepareToExam = ViewBindings.findChildViewById(rootView, id);
      if (prepareToExam == null) {
        break missingId;
      }

      id = R.id.prepareToExamDescription;
      TextView prepareToExamDescription = ViewBindings.findChildViewById(rootView, id);
      if (prepareToExamDescription == null) {
        break missingId;
      }

      id = R.id.priceAnswer;
      TextView priceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (priceAnswer == null) {
        break missingId;
      }

      id = R.id.priceQuestion;
      TextView priceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (priceQuestion == null) {
        break missingId;
      }

      id = R.id.registerAddress;
      TextView registerAddress = ViewBindings.findChildViewById(rootView, id);
      if (registerAddress == null) {
        break missingId;
      }

      id = R.id.registerFooter;
      TextView registerFooter = ViewBindings.findChildViewById(rootView, id);
      if (registerFooter == null) {
        break missingId;
      }

      id = R.id.registerQuestion;
      TextView registerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (registerQuestion == null) {
        break missingId;
      }

      id = R.id.registerSubtitle;
      TextView registerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (registerSubtitle == null) {
        break missingId;
      }

      id = R.id.registerTitle;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      // The cast sits mid-sequence. If the root is the wrong type, the fifteen earlier lookups
      // have already passed, and this line throws before registration_toolbar is checked.
      ConstraintLayout registrationLayout = (ConstraintLayout) rootView;

      id = R.id.registration_toolbar;
      Toolbar registrationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (registrationToolbar == null) {
        break missingId;
      }

      id = R.id.translateAnswer;
      TextView translateAnswer = ViewBindings.findChildViewById(rootView, id);
      if (translateAnswer == null) {
        break missingId;
      }

      id = R.id.translateQuestion;
      TextView translateQuestion = ViewBindings.findChildViewById(rootView, id);
      if (translateQuestion == null) {
        break missingId;
      }

      id = R.id.translateTitle;
      TextView translateTitle = ViewBindings.findChildViewById(rootView, id);
      if (translateTitle == null) {
        break missingId;
      }

      id = R.id.translationImage;
      ImageView translationImage = ViewBindings.findChildViewById(rootView, id);
      if (translationImage == null) {
        break missingId;
      }

      id = R.id.translationView;
      ConstraintLayout translationView = ViewBindings.findChildViewById(rootView, id);
      if (translationView == null) {
        break missingId;
      }

      // The root is cast once more for the private rootView field, so getRoot() and
      // registrationLayout return the same object.
      return new ActivityRegistrationBinding((ConstraintLayout) rootView, citySpinner, openMap,
          passingExam, passingExamDescription, prepareDocs, prepareDocsDescription, prepareToExam,
          prepareToExamDescription, priceAnswer, priceQuestion, registerAddress, registerFooter,
          registerQuestion, registerSubtitle, registerTitle, registrationLayout,
          registrationToolbar, translateAnswer, translateQuestion, translateTitle,
          translationImage, translationView);
    }
    // Resolves the ID to its full name, such as "com.mellanor.kosheliev.laowaidrive:id/citySpinner",
    // so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so the failure reaches callers of bind and of both inflate
    // methods unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
