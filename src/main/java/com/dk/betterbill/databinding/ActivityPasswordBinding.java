/*
 * Binds the activity_password layout's ConstraintLayout root, seven child views and an included
 * toolbar into one object of final typed fields. inflate builds the tree, optionally attaches it,
 * and hands it to bind. bind checks each id in a fixed order, wraps the toolbar view in a nested
 * LayoutToolbarBinding, and constructs the binding only when everything was found. Otherwise it
 * throws NullPointerException with the missing resource name.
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

import androidx.viewbinding.ViewBindings;
import ui.RootViewProvider;

public final class ActivityPasswordBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoginEditView et;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final WealthTextView next;

  /**
   * A nested binding for the included toolbar rather than the toolbar's root view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvApp;

  @NonNull
  public final WealthTextView tvLoginVerification;

  @NonNull
  public final WealthTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private; bind is the only caller, and it passes views it has already confirmed exist.
   */
  private ActivityPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull LoginEditView et,
      @NonNull AppCompatImageView ivLogo, @NonNull WealthTextView next,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull AppCompatTextView tvApp,
      @NonNull WealthTextView tvLoginVerification, @NonNull WealthTextView tvPassword,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.et = et;
    this.ivLogo = ivLogo;
    this.next = next;
    this.toolbarLayout = toolbarLayout;
    this.tvApp = tvApp;
    this.tvLoginVerification = tvLoginVerification;
    this.tvPassword = tvPassword;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Passing
    // parent only affects the layout params.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.et;
      LoginEditView et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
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
      // Kept as a plain View, since it is only used to create the nested toolbar binding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding is never built from a missing
      // view.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_app;
      AppCompatTextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_login_verification;
      WealthTextView tvLoginVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVerification == null) {
        break missingId;
      }

      id = R.id.tv_password;
      WealthTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new ActivityPasswordBinding((ConstraintLayout) rootView, et, ivLogo, next,
          binding_toolbarLayout, tvApp, tvLoginVerification, tvPassword, tvTips);
    }
    // id is the lookup that failed. With tv_password and tv_tips both missing, only tv_password is
    // named, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
