/*
 * Wraps the inflated fragment_info layout, a LinearLayout root with eleven TextViews, so that code
 * such as InfoFragment can reach the views as fields instead of looking up ids. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each id in a fixed order.
 * It either builds the binding with every view present or throws for the first id it cannot find.
 * InfoFragment calls the three-argument inflate with its container and false, then keeps the
 * binding until onDestroyView.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellanor.kosheliev.laowaidrive.R;

/**
 * Binding for R.layout.fragment_info, the levels explanation shown by StatisticsActivity. All eleven
 * text views are required.
 */
public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so binding any other
   * kind of root throws ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callback;

  @NonNull
  public final TextView callbackInfo;

  @NonNull
  public final TextView idontknowDesc;

  @NonNull
  public final TextView idontknowFragment;

  @NonNull
  public final TextView iknowDesc;

  @NonNull
  public final TextView iknowFragment;

  @NonNull
  public final TextView iknowperfectlyDesc;

  @NonNull
  public final TextView iknowperfectlyFragment;

  @NonNull
  public final TextView iknowwellDesc;

  @NonNull
  public final TextView iknowwellFragment;

  @NonNull
  public final TextView titleFragment;

  private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView callback,
      @NonNull TextView callbackInfo, @NonNull TextView idontknowDesc,
      @NonNull TextView idontknowFragment, @NonNull TextView iknowDesc,
      @NonNull TextView iknowFragment, @NonNull TextView iknowperfectlyDesc,
      @NonNull TextView iknowperfectlyFragment, @NonNull TextView iknowwellDesc,
      @NonNull TextView iknowwellFragment, @NonNull TextView titleFragment) {
    this.rootView = rootView;
    this.callback = callback;
    this.callbackInfo = callbackInfo;
    this.idontknowDesc = idontknowDesc;
    this.idontknowFragment = idontknowFragment;
    this.iknowDesc = iknowDesc;
    this.iknowFragment = iknowFragment;
    this.iknowperfectlyDesc = iknowperfectlyDesc;
    this.iknowperfectlyFragment = iknowperfectlyFragment;
    this.iknowwellDesc = iknowwellDesc;
    this.iknowwellFragment = iknowwellFragment;
    this.titleFragment = titleFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater gives the root no LayoutParams from its layout_
   * attributes; callers that will add the view to a container should use the three-argument form.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fragment passes its container only for layout params; attaching is left to the
    // FragmentManager, so attachToParent is false there.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    // Attaching happens after inflation, on the root itself; a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the inflated root is what gets bound, so getRoot returns the
    // layout's own LinearLayout.
    return bind(root);
  }

  /**
   * Works on any view that holds these ids, for example a root that was already inflated
   * elsewhere; the eleven lookups must all succeed.
   */
  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the throw below; the first absent id in this order is named.
    missingId: {
      id = R.id.callback;
      TextView callback = ViewBindings.findChildViewById(rootView, id);
      if (callback == null) {
        break missingId;
      }

      id = R.id.callback_info;
      TextView callbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (callbackInfo == null) {
        break missingId;
      }

      id = R.id.idontknow_desc;
      TextView idontknowDesc = ViewBindings.findChildViewById(rootView, id);
      if (idontknowDesc == null) {
        break missingId;
      }

      id = R.id.idontknow_fragment;
      TextView idontknowFragment = ViewBindings.findChildViewById(rootView, id);
      if (idontknowFragment == null) {
        break missingId;
      }

      id = R.id.iknow_desc;
      TextView iknowDesc = ViewBindings.findChildViewById(rootView, id);
      if (iknowDesc == null) {
        break missingId;
      }

      id = R.id.iknow_fragment;
      TextView iknowFragment = ViewBindings.findChildViewById(rootView, id);
      if (iknowFragment == null) {
        break missingId;
      }

      id = R.id.iknowperfectly_desc;
      TextView iknowperfectlyDesc = ViewBindings.findChildViewById(rootView, id);
      if (iknowperfectlyDesc == null) {
        break missingId;
      }

      id = R.id.iknowperfectly_fragment;
      TextView iknowperfectlyFragment = ViewBindings.findChildViewById(rootView, id);
      if (iknowperfectlyFragment == null) {
        break missingId;
      }

      id = R.id.iknowwell_desc;
      TextView iknowwellDesc = ViewBindings.findChildViewById(rootView, id);
      if (iknowwellDesc == null) {
        break missingId;
      }

      id = R.id.iknowwell_fragment;
      TextView iknowwellFragment = ViewBindings.findChildViewById(rootView, id);
      if (iknowwellFragment == null) {
        break missingId;
      }

      id = R.id.title_fragment;
      TextView titleFragment = ViewBindings.findChildViewById(rootView, id);
      if (titleFragment == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null.
      return new FragmentInfoBinding((LinearLayout) rootView, callback, callbackInfo, idontknowDesc,
          idontknowFragment, iknowDesc, iknowFragment, iknowperfectlyDesc, iknowperfectlyFragment,
          iknowwellDesc, iknowwellFragment, titleFragment);
    }
    // getResourceName gives the full "package:id/entry" form, so the message names the layout id
    // that is absent, for example one ending in ":id/callback" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same exception a null field would later cause, but
    // raised at bind time with the id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
