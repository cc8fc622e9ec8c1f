/*
 * Binds the verification-code container layout to a typed holder whose root is a RelativeLayout
 * and which exposes the LinearLayout with id ll_code_content. The inflate overloads inflate the
 * layout unattached and pass the root to bind. bind finds the child view and builds the holder, or
 * throws if the view is absent.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dk.betterbill.R;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class LayoutVerificationCodeBinding implements RootViewProvider {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCodeContent;

  private LayoutVerificationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCodeContent) {
    this.rootView = rootView;
    this.llCodeContent = llCodeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the returned view is this layout's root; it is
    // added to the parent only if requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_code_content;
      LinearLayout llCodeContent = ViewBindings.findChildViewById(rootView, id);
      // A null lookup breaks out of the labeled block, skipping the constructor and reaching the
      // throw below.
      if (llCodeContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type would throw
      // ClassCastException here.
      return new LayoutVerificationCodeBinding((RelativeLayout) rootView, llCodeContent);
    }
    // The full resource name is resolved so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
