/*
 * Turns the activity_settings layout into an object with typed fields for two LinearLayoutCompat
 * rows, its toolbar include and one text view. inflate creates the view tree and passes the root
 * to bind. bind looks up each child by id in a fixed order, wraps the toolbar include in a nested
 * LayoutToolbarBinding, and returns a new instance only when all four views are found. A missing
 * view makes bind throw with the resource's name.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dk.betterbill.R;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llClearCache;

  @NonNull
  public final LinearLayoutCompat llUserLoginOut;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvMaxCache;

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout parameters, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false makes the inflater take layout parameters from parent but
    // not add the view. The addView below adds it, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llClearCache, @NonNull LinearLayoutCompat llUserLoginOut,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull AppCompatTextView tvMaxCache) {
    this.rootView = rootView;
    this.llClearCache = llClearCache;
    this.llUserLoginOut = llUserLoginOut;
    this.toolbarLayout = toolbarLayout;
    this.tvMaxCache = tvMaxCache;
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run as ll_clear_cache, ll_user_login_out, toolbar_layout, tv_max_cache, and only
      // the first absent id is reported. Each found view is cast to its variable's type, so a
      // mismatched class under the same id throws ClassCastException.
      id = R.id.ll_clear_cache;
      LinearLayoutCompat llClearCache =
          ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_user_login_out;
      LinearLayoutCompat llUserLoginOut =
          ViewBindings.findChildViewById(rootView, id);
      if (llUserLoginOut == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include's root is wrapped so the toolbar's children are reached through toolbarLayout.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_max_cache;
      AppCompatTextView tvMaxCache = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCache == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; any other root type
      // raises ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, llClearCache, llUserLoginOut,
          binding_toolbarLayout, tvMaxCache);
    }
    // Example: with both rows and the toolbar present but no tv_max_cache, id is
    // R.id.tv_max_cache, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
