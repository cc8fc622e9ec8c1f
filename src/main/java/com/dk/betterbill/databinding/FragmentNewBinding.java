/*
 * Holds typed references to the views of the fragment_new layout under a ConstraintLayout root:
 * the same five views as FragmentCardBinding plus llScroll and scrollNotice. inflate builds the
 * tree from fragment_new and hands the root to bind, which looks up each of the seven children by
 * id in field order and returns an instance only when all are present.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.WealthScrollingTextView;
import com.dk.betterbill.ui.view.WealthTextView;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final LinearLayoutCompat llStateNormal;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WealthScrollingTextView scrollNotice;

  @NonNull
  public final WealthTextView tvNormalTips;

  @NonNull
  public final WealthTextView tvTryButton;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only caller, and it passes views already checked for null.
   */
  private FragmentNewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llScroll,
      @NonNull LinearLayoutCompat llStateNormal, @NonNull ProgressBar progress,
      @NonNull WealthScrollingTextView scrollNotice, @NonNull WealthTextView tvNormalTips,
      @NonNull WealthTextView tvTryButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llScroll = llScroll;
    this.llStateNormal = llStateNormal;
    this.progress = progress;
    this.scrollNotice = scrollNotice;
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
  public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated ConstraintLayout rather than parent. With attachToParent
    // true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_scroll;
      LinearLayout llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.ll_state_normal;
      LinearLayoutCompat llStateNormal = ViewBindings.findChildViewById(rootView, id);
      if (llStateNormal == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_notice;
      // The class is taken from the assignment, so a scroll_notice view that is not a
      // WealthScrollingTextView throws ClassCastException instead of being reported missing.
      WealthScrollingTextView scrollNotice = ViewBindings.findChildViewById(rootView, id);
      if (scrollNotice == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNewBinding((ConstraintLayout) rootView, llScroll, llStateNormal, progress,
          scrollNotice, tvNormalTips, tvTryButton, webView);
    }
    // Checks start at ll_scroll, so with ll_scroll and web_view both missing, the message names
    // only ll_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
