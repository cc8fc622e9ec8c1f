/*
 * Turns the activity_register layout into an object with typed fields for its two LoginEditView
 * inputs, its logo, its WealthTextView button, its toolbar include and four text views. inflate
 * builds the view tree and passes the root to bind, which is the only caller of the private
 * constructor. bind looks up each child by id in a fixed order and wraps the toolbar include in a
 * nested LayoutToolbarBinding. It returns a new instance only when every looked-up view is
 * present, and otherwise throws with the missing resource's name.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.LoginEditView;
import com.dk.betterbill.ui.view.WealthTextView;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class ActivityRegisterBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoginEditView et;

  @NonNull
  public final LoginEditView etP;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final WealthTextView next;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvApp;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvVerification;

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach is false lets the inflater size the root from parent's layout
    // parameters without adding it. The addView below adds it instead, and when attachToParent is
    // true a null parent fails there.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast the root to, so callers get the concrete layout
    // type.
    return rootView;
  }

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull LoginEditView et,
      @NonNull LoginEditView etP, @NonNull AppCompatImageView ivLogo, @NonNull WealthTextView next,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull AppCompatTextView tvApp,
      @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvVerification) {
    this.rootView = rootView;
    this.et = et;
    this.etP = etP;
    this.ivLogo = ivLogo;
    this.next = next;
    this.toolbarLayout = toolbarLayout;
    this.tvApp = tvApp;
    this.tvPrivacy = tvPrivacy;
    this.tvTips = tvTips;
    this.tvVerification = tvVerification;
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: et, et_p, iv_logo, next, toolbar_layout, tv_app, tv_privacy,
      // tv_tips, tv_verification. Only the first absent id is reported, and later ones are not
      // checked. findChildViewById casts to the assigned type, so a view of another class under
      // the same id raises ClassCastException.
      id = R.id.et;
      LoginEditView et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.et_p;
      LoginEditView etP = ViewBindings.findChildViewById(rootView, id);
      if (etP == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.next;
      WealthTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include's root is wrapped so the toolbar's children stay reachable through
      // toolbarLayout.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_app;
      AppCompatTextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      AppCompatTextView tvVerification =
          ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; any other root type
      // raises ClassCastException.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, et, etP, ivLogo, next,
          binding_toolbarLayout, tvApp, tvPrivacy, tvTips, tvVerification);
    }
    // Example: if et and et_p are found but iv_logo is not, id is still R.id.iv_logo here, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
