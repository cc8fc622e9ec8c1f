/*
 * Collects the views of the activity_finish layout into one object with a typed field for each.
 * The included toolbar is wrapped in its own nested binding. inflate builds the tree and passes it
 * to bind. bind resolves the eight required children in a fixed order and throws on the first one
 * absent. The toolbar lookup is the only step that hands the found view to another binding's bind
 * before going on.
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
import com.dk.betterbill.ui.view.VoiceCodeView;
import com.dk.betterbill.ui.view.WealthTextView;

import androidx.viewbinding.ViewBindings;
import ui.RootViewProvider;

public final class ActivityFinishBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final WealthTextView next;

  /**
   * Holds a nested binding for the included toolbar rather than the raw view, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvApp;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final VoiceCodeView verificationCode;

  /**
   * Reached only from bind, once every view and the nested toolbar binding exist.
   */
  private ActivityFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull WealthTextView next,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull AppCompatTextView tvApp,
      @NonNull AppCompatTextView tvEnd, @NonNull AppCompatTextView tvStart,
      @NonNull AppCompatTextView tvTips, @NonNull VoiceCodeView verificationCode) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.next = next;
    this.toolbarLayout = toolbarLayout;
    this.tvApp = tvApp;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTips = tvTips;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the optional parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_finish, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error message.
    int id;
    // The order of the checks below decides which id is named when more than one view is missing.
    missingId: {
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
      // Typed only as View, because it is handed straight to LayoutToolbarBinding.bind rather than
      // stored.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to exist, so the nested binding gets a non-null
      // root.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_app;
      AppCompatTextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_end;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.verification_code;
      VoiceCodeView verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      // Requires the root of the tree to be a ConstraintLayout, or the cast throws.
      return new ActivityFinishBinding((ConstraintLayout) rootView, ivLogo, next,
          binding_toolbarLayout, tvApp, tvEnd, tvStart, tvTips, verificationCode);
    }
    // id refers to the failed lookup. For example, with only tv_end absent, the message names
    // tv_end, since the earlier checks passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
