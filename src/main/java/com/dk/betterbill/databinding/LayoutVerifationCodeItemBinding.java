/*
 * Binds the verification-code item layout to a typed holder whose root is a RelativeLayout and
 * which exposes the CodeEditView with id tv_code. Both inflate overloads inflate the layout
 * without attaching it and then pass the root to bind. bind looks up the child view and either
 * builds the holder or throws.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.CodeEditView;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class LayoutVerifationCodeItemBinding implements RootViewProvider {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CodeEditView tvCode;

  private LayoutVerifationCodeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CodeEditView tvCode) {
    this.rootView = rootView;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifationCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifationCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind receives the inflated layout
    // root rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_verifation_code_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifationCodeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_code;
      CodeEditView tvCode = ViewBindings.findChildViewById(rootView, id);
      // A missing child means the layout lacks tv_code; breaking out of the block skips the
      // constructor and reaches the error path below.
      if (tvCode == null) {
        break missingId;
      }

      return new LayoutVerifationCodeItemBinding((RelativeLayout) rootView, tvCode);
    }
    // The exception message carries the full resource name of the missing id, not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
