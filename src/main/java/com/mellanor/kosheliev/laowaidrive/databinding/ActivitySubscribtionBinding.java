/*
 * Binds the nineteen views of the activity_subscribtion layout to final fields; the root must be a
 * ScrollView, so getRoot returns one and both casts in bind expect one. inflate inflates the
 * layout and calls bind. bind runs eighteen id lookups in a fixed order, takes the root itself as
 * ssScroll, and throws with the resource name of the first id not found.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellanor.kosheliev.laowaidrive.R;

public final class ActivitySubscribtionBinding implements ViewBinding {
  /**
   * The same ScrollView that bind also stores in ssScroll.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final Button enterCode;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView infoFooter;

  @NonNull
  public final TextView infoHeader;

  /**
   * A RecyclerView displays nothing until it is given an adapter and a layout manager; neither is
   * set here.
   */
  @NonNull
  public final RecyclerView licenseRv;

  @NonNull
  public final ImageView line;

  @NonNull
  public final Button month;

  @NonNull
  public final TextView or;

  @NonNull
  public final Button season;

  @NonNull
  public final TextView ssDescription;

  /**
   * bind fills this with the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ScrollView ssScroll;

  @NonNull
  public final TextView ssTitle;

  @NonNull
  public final Toolbar subscribtionToolbar;

  @NonNull
  public final Button trial;

  @NonNull
  public final Button week;

  @NonNull
  public final ConstraintLayout whiteLayout;

  private ActivitySubscribtionBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout descriptionLayout, @NonNull Button enterCode,
      @NonNull TextView feedback, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextView infoFooter, @NonNull TextView infoHeader, @NonNull RecyclerView licenseRv,
      @NonNull ImageView line, @NonNull Button month, @NonNull TextView or, @NonNull Button season,
      @NonNull TextView ssDescription, @NonNull ScrollView ssScroll, @NonNull TextView ssTitle,
      @NonNull Toolbar subscribtionToolbar, @NonNull Button trial, @NonNull Button week,
      @NonNull ConstraintLayout whiteLayout) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.enterCode = enterCode;
    this.feedback = feedback;
    this.info1 = info1;
    this.info2 = info2;
    this.infoFooter = infoFooter;
    this.infoHeader = infoHeader;
    this.licenseRv = licenseRv;
    this.line = line;
    this.month = month;
    this.or = or;
    this.season = season;
    this.ssDescription = ssDescription;
    this.ssScroll = ssScroll;
    this.ssTitle = ssTitle;
    this.subscribtionToolbar = subscribtionToolbar;
    this.trial = trial;
    this.week = week;
    this.whiteLayout = whiteLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribtionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribtionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's ScrollView and not the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_subscribtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribtionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The eighteen lookups run in field order, and the first null breaks out with id naming it.
    // For example, if week is missing, every lookup up to trial has passed, the message ends with
    // ":id/week", and white_layout is never searched.
    missingId: {
      id = R.id.descriptionLayout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.enterCode;
      Button enterCode = ViewBindings.findChildViewById(rootView, id);
      if (enterCode == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info_footer;
      TextView infoFooter = ViewBindings.findChildViewById(rootView, id);
      if (infoFooter == null) {
        break missingId;
      }

      id = R.id.info_header;
      TextView infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.license_rv;
      RecyclerView licenseRv = ViewBindings.findChildViewById(rootView, id);
      if (licenseRv == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.month;
      Button month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.season;
      Button season = ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      id = R.id.ssDescription;
      TextView ssDescription = ViewBindings.findChildViewById(rootView, id);
      if (ssDescription == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast directly and id is
      // left unchanged. A root that is not a ScrollView throws ClassCastException here, which
      // happens only if the first thirteen lookups all succeeded.
      ScrollView ssScroll = (ScrollView) rootView;

      id = R.id.ssTitle;
      TextView ssTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssTitle == null) {
        break missingId;
      }

      id = R.id.subscribtion_toolbar;
      Toolbar subscribtionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subscribtionToolbar == null) {
        break missingId;
      }

      id = R.id.trial;
      Button trial = ViewBindings.findChildViewById(rootView, id);
      if (trial == null) {
        break missingId;
      }

      id = R.id.week;
      Button week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.white_layout;
      ConstraintLayout whiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteLayout == null) {
        break missingId;
      }

      // Repeats the cast already made for ssScroll, so by this point it cannot fail; rootView and
      // ssScroll receive the same object.
      return new ActivitySubscribtionBinding((ScrollView) rootView, descriptionLayout, enterCode,
          feedback, info1, info2, infoFooter, infoHeader, licenseRv, line, month, or, season,
          ssDescription, ssScroll, ssTitle, subscribtionToolbar, trial, week, whiteLayout);
    }
    // getResourceName gives the full name of the failing id, so the message identifies exactly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
