/*
 * Gives typed access to the views of the activity_nointernet layout, whose root is a FrameLayout.
 * These are a container, an image, a text view, a retry button and an included toolbar. The
 * inflate overloads create the tree and call bind. bind resolves the five ids in order and either
 * builds the binding or throws naming the first missing one. The toolbar view is wrapped by
 * LayoutToolbarBinding.bind, so it is exposed as a nested binding.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.WealthTextView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import ui.RootViewProvider;

public final class ActivityNointernetBinding implements RootViewProvider {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat middle;

  @NonNull
  public final AppCompatImageView noInternetImageView;

  @NonNull
  public final WealthTextView noInternetTextView;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * The included toolbar is held as a nested binding, so its own views are reached through this
   * field.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, which keeps all the final fields
   * non-null.
   */
  private ActivityNointernetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat middle, @NonNull AppCompatImageView noInternetImageView,
      @NonNull WealthTextView noInternetTextView, @NonNull MaterialButton retryButton,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.middle = middle;
    this.noInternetImageView = noInternetImageView;
    this.noInternetTextView = noInternetTextView;
    this.retryButton = retryButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNointernetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNointernetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached; parent, if given, only decides which layout params the
    // root gets.
    View root = inflater.inflate(R.layout.activity_nointernet, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNointernetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.middle;
      LinearLayoutCompat middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.noInternet_imageView;
      AppCompatImageView noInternetImageView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImageView == null) {
        break missingId;
      }

      id = R.id.noInternet_textView;
      WealthTextView noInternetTextView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTextView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Returned as a plain View because the next step wraps it in LayoutToolbarBinding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Executed only once the toolbar view is confirmed present; a missing toolbar takes the
      // break path instead.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The tree's root has to be a FrameLayout, unlike the ConstraintLayout roots of most other
      // bindings, or the cast throws.
      return new ActivityNointernetBinding((FrameLayout) rootView, middle, noInternetImageView,
          noInternetTextView, retryButton, binding_toolbarLayout);
    }
    // The exception names the id that failed. If middle is absent, middle is reported, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
