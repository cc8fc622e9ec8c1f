/*
 * Gives typed access to the views of the layout_toolbar layout, whose root is an AppBarLayout that
 * is also exposed as the appBarLayout field. inflate builds the tree from the resource and passes
 * its root to bind. bind treats point_iv as optional and stores whatever the lookup returns,
 * possibly null, while toolbar, tv_about and tv_title are required and the first one missing is
 * reported in a NullPointerException.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.dk.betterbill.R;
import com.google.android.material.appbar.AppBarLayout;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class LayoutToolbarBinding implements RootViewProvider {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView, published as a public field.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The only nullable field; callers must check it before use because bind stores null when the
   * layout has no point_iv.
   */
  @Nullable
  public final View pointIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView tvAbout;

  @NonNull
  public final TextView tvTitle;

  private LayoutToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @Nullable View pointIv, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView tvAbout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.pointIv = pointIv;
    this.toolbar = toolbar;
    this.tvAbout = tvAbout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, addView below attaches and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is this view, so a root that is not an AppBarLayout throws
      // ClassCastException before any lookup runs.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      // Optional view: may be absent from the layout.
      id = R.id.point_iv;
      // No null check, so a missing point_iv never breaks out; id is overwritten by the next step
      // before any break, so the error message can never name point_iv.
      View pointIv = ViewBindings.findChildViewById(rootView, id);

      // From here each required lookup sets id first, so with the toolbar present but tv_about
      // missing, the break leaves id equal to R.id.tv_about.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about;
      AppCompatImageView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when the three required lookups succeeded; pointIv may still be null.
      return new LayoutToolbarBinding((AppBarLayout) rootView, appBarLayout, pointIv, toolbar,
          tvAbout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
