/*
 * Gives typed access to the views of the fragment_new_real layout, so callers use fields instead
 * of repeated ID lookups. A caller either calls inflate, which builds the view tree from the
 * layout resource and passes its root to bind, or calls bind on a tree it already has. bind looks
 * up the seven required children by ID in a fixed order and builds the object only when every one
 * is found; otherwise it throws. All fields are final, so a binding keeps pointing at the views
 * found when it was created.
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

public final class FragmentNewRealBinding implements RootViewProvider {
  /**
   * Kept private and exposed through getRoot; bind casts whatever view it receives to
   * ConstraintLayout, so a root of any other class fails with ClassCastException before the object
   * exists.
   */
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

  private FragmentNewRealBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llScroll, @NonNull LinearLayoutCompat llStateNormal,
      @NonNull ProgressBar progress, @NonNull WealthScrollingTextView scrollNotice,
      @NonNull WealthTextView tvNormalTips, @NonNull WealthTextView tvTryButton,
      @NonNull WebView webView) {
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
  public static FragmentNewRealBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attaching
    // happens in addView below, which requires parent to be non-null whenever attachToParent is
    // true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewRealBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before searching, so on a break id still names the view that was not
    // found: if ll_scroll and ll_state_normal exist but progress does not, the block exits with id
    // equal to R.id.progress.
    missingId: {
      id = R.id.ll_scroll;
      // The lookup result is assigned to the declared type, so a view with this ID but of another
      // class throws ClassCastException here rather than breaking out.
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

      // Reached only after all seven lookups returned a view.
      return new FragmentNewRealBinding((ConstraintLayout) rootView, llScroll, llStateNormal,
          progress, scrollNotice, tvNormalTips, tvTryButton, webView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
