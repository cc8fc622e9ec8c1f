/*
 * Turns the activity_setpassword layout into an object with typed fields for one LoginEditView
 * input, its logo, its WealthTextView button, its toolbar include and three text views. inflate
 * creates the view tree and passes its root to bind. bind looks up each child by id in a fixed
 * order, wraps the toolbar include in a nested LayoutToolbarBinding, and calls the private
 * constructor only when all seven views are found. Otherwise it throws a NullPointerException
 * naming the first missing resource.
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

public final class ActivitySetpasswordBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoginEditView et;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final WealthTextView next;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvApp;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public static ActivitySetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from parent while
    // leaving the root unattached. The addView below attaches it, and a true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_setpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout, so no further cast is needed by
    // callers.
    return rootView;
  }

  private ActivitySetpasswordBinding(@NonNull ConstraintLayout rootView, @NonNull LoginEditView et,
      @NonNull AppCompatImageView ivLogo, @NonNull WealthTextView next,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull AppCompatTextView tvApp,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.et = et;
    this.ivLogo = ivLogo;
    this.next = next;
    this.toolbarLayout = toolbarLayout;
    this.tvApp = tvApp;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivitySetpasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order et, iv_logo, next, toolbar_layout, tv_app, tv_content, tv_tips decides which id
      // is reported when several are absent. Each result is cast to its field's type, so a view of
      // another class under the same id throws ClassCastException.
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
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapping the include's root gives typed access to the toolbar's own children through
      // toolbarLayout.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_app;
      AppCompatTextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout as the layout's top element; any other root type
      // raises ClassCastException.
      return new ActivitySetpasswordBinding((ConstraintLayout) rootView, et, ivLogo, next,
          binding_toolbarLayout, tvApp, tvContent, tvTips);
    }
    // For example, if every lookup succeeds up to tv_content and that one is absent, id equals
    // R.id.tv_content, and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
