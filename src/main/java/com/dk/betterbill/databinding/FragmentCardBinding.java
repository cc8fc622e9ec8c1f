/*
 * Holds typed references to the views of the fragment_card layout: a ConstraintLayout root with a
 * LinearLayoutCompat container, a progress bar, two text views and a WebView. Either inflate
 * overload inflates the layout and passes the new view to bind, and bind can also wrap a view
 * already inflated from that layout. bind resolves each child by id and either returns a populated
 * instance or throws, so every field is non-null once built.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.WealthTextView;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class FragmentCardBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llStateNormal;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WealthTextView tvNormalTips;

  @NonNull
  public final WealthTextView tvTryButton;

  @NonNull
  public final WebView webView;

  private FragmentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llStateNormal, @NonNull ProgressBar progress,
      @NonNull WealthTextView tvNormalTips, @NonNull WealthTextView tvTryButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llStateNormal = llStateNormal;
    this.progress = progress;
    this.tvNormalTips = tvNormalTips;
    this.tvTryButton = tvTryButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout's own root rather than parent,
    // while parent still supplies layout params and addView attaches it afterwards. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_state_normal;
      // findChildViewById is generic, so a view with this id but another class throws
      // ClassCastException here instead of yielding null.
      LinearLayoutCompat llStateNormal = ViewBindings.findChildViewById(rootView, id);
      if (llStateNormal == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_normal_tips;
      WealthTextView tvNormalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTips == null) {
        break missingId;
      }

      id = R.id.tv_try_button;
      WealthTextView tvTryButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTryButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout, even when all five
      // children were found.
      return new FragmentCardBinding((ConstraintLayout) rootView, llStateNormal, progress,
          tvNormalTips, tvTryButton, webView);
    }
    // Checks run in field order, so only the first gap is reported: with both progress and
    // web_view absent, the message names progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
