/*
 * Binds the main screen, whose root is a DrawerLayout. The navigation view and the feedback and
 * wechat views are found by ID. The appBarMain include is passed to AppBarMainBinding.bind, and
 * its widgets are reached through that nested binding. As in the other bindings, bind throws at
 * the first missing ID, and both inflate methods end in bind.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.mellanor.kosheliev.laowaidrive.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding, not a view: it wraps the included layout whose root the appBarMain ID finds.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  /**
   * The same object as the root; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView feedbackImage;

  @NonNull
  public final TextView feedbackTitle;

  /**
   * Typed as plain View, so only View members are available without a further cast; wechatView is
   * typed the same way.
   */
  @NonNull
  public final View feedbackView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView rateUsTv;

  @NonNull
  public final ImageView wechatImage;

  @NonNull
  public final TextView wechatTitle;

  @NonNull
  public final TextView wechatTv;

  @NonNull
  public final View wechatView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBarMain, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView feedbackImage, @NonNull TextView feedbackTitle,
      @NonNull View feedbackView, @NonNull NavigationView navView, @NonNull TextView rateUsTv,
      @NonNull ImageView wechatImage, @NonNull TextView wechatTitle, @NonNull TextView wechatTv,
      @NonNull View wechatView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.feedbackImage = feedbackImage;
    this.feedbackTitle = feedbackTitle;
    this.feedbackView = feedbackView;
    this.navView = navView;
    this.rateUsTv = rateUsTv;
    this.wechatImage = wechatImage;
    this.wechatTitle = wechatTitle;
    this.wechatTv = wechatTv;
    this.wechatView = wechatView;
  }

  @NonNull
  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so bind gets the inflated root rather than the parent
    // the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBarMain;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // Anything AppBarMainBinding.bind throws leaves this method from here, before the rest of
      // this layout is checked.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // The cast comes after the appBarMain lookup. A root that is not a DrawerLayout and also
      // lacks appBarMain is therefore reported as a missing ID, not as a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.feedbackImage;
      ImageView feedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImage == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.feedbackView;
      View feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rateUsTv;
      TextView rateUsTv = ViewBindings.findChildViewById(rootView, id);
      if (rateUsTv == null) {
        break missingId;
      }

      id = R.id.wechatImage;
      ImageView wechatImage = ViewBindings.findChildViewById(rootView, id);
      if (wechatImage == null) {
        break missingId;
      }

      id = R.id.wechatTitle;
      TextView wechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitle == null) {
        break missingId;
      }

      id = R.id.wechatTv;
      TextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      id = R.id.wechatView;
      View wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain,
          drawerLayout, feedbackImage, feedbackTitle, feedbackView, navView, rateUsTv, wechatImage,
          wechatTitle, wechatTv, wechatView);
    }
    // Only a breaking lookup reaches this line, and each lookup sets id first, so the name matches
    // the failed view. The drawerLayout cast never sets id, so it is never the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
