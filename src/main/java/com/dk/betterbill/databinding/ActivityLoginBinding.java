/*
 * Binds the activity_login layout: the ConstraintLayout root, six child views and an included
 * toolbar are exposed as final typed fields. Callers either inflate, which creates the tree and
 * delegates, or call bind on an existing tree. bind resolves the views one by one and throws
 * NullPointerException naming the first missing id. The toolbar is resolved to a view and then
 * wrapped by LayoutToolbarBinding.bind, so toolbarLayout is a nested binding.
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

public final class ActivityLoginBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoginEditView et;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final WealthTextView next;

  /**
   * A nested binding for the included toolbar; its inner views are reached through it, not as
   * fields here.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvApp;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Only bind creates instances, so every field is known to be non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LoginEditView et,
      @NonNull AppCompatImageView ivLogo, @NonNull WealthTextView next,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull AppCompatTextView tvApp,
      @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.et = et;
    this.ivLogo = ivLogo;
    this.next = next;
    this.toolbarLayout = toolbarLayout;
    this.tvApp = tvApp;
    this.tvPrivacy = tvPrivacy;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind receives the layout root. Passing
    // parent lets the inflater make layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // The parent must be non-null in this branch, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error message.
    int id;
    // A break from this block means a lookup failed. The code after the block then reports id and
    // throws.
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
      // This view is kept as a plain View only long enough to be wrapped by
      // LayoutToolbarBinding.bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check above, so a missing toolbar is reported through
      // the same id message as the other views.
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

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, et, ivLogo, next,
          binding_toolbarLayout, tvApp, tvPrivacy, tvTips);
    }
    // If et is missing, the message names et and no later id is checked, because et is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
