/*
 * Turns the dialog_layout_loading layout into a binding whose only named view is the root
 * LinearLayout itself. inflate builds the view tree and passes it to bind, which performs no child
 * lookups.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dk.betterbill.R;

import ui.RootViewProvider;

public final class DialogLayoutLoadingBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public static DialogLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogLayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLoading) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
  }

  @NonNull
  public static DialogLayoutLoadingBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, and a cast of null would succeed, so this check is what
    // rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view with id layout_loading is the root itself, so both fields refer to the same
    // LinearLayout. A root of another type raises ClassCastException here.
    LinearLayout layoutLoading = (LinearLayout) rootView;

    return new DialogLayoutLoadingBinding((LinearLayout) rootView, layoutLoading);
  }
}
