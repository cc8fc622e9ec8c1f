/*
 * Wraps the layout_loading layout, whose root itself is the only view exposed. inflate builds the
 * tree from the resource and passes the root to bind, which performs no ID lookups and simply
 * casts the root to RelativeLayout. As a result rootView and rlLoading always refer to the same
 * object.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dk.betterbill.R;

import ui.RootViewProvider;

public final class LayoutLoadingBinding implements RootViewProvider {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLoading;

  private LayoutLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLoading) {
    this.rootView = rootView;
    this.rlLoading = rlLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below attaches on request and then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Throws with the parameter name rather than failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done: the root itself is this view, so a root that is not a
    // RelativeLayout throws ClassCastException here.
    RelativeLayout rlLoading = (RelativeLayout) rootView;

    return new LayoutLoadingBinding((RelativeLayout) rootView, rlLoading);
  }
}
