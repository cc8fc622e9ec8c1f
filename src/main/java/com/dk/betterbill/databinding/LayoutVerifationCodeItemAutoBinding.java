/*
 * Gives typed access to the single CodeEditView with ID tv_code inside the
 * layout_verifation_code_item_auto layout. inflate builds the tree from the resource and passes
 * the root to bind, which looks up that one child and throws naming its ID if it is missing. The
 * root must be a RelativeLayout, because bind casts it to that type.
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

public final class LayoutVerifationCodeItemAutoBinding implements RootViewProvider {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CodeEditView tvCode;

  private LayoutVerifationCodeItemAutoBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutVerifationCodeItemAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifationCodeItemAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and addView below
    // attaches on request, which needs parent to be non-null in that case or throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_verifation_code_item_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifationCodeItemAutoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // With only one required view, any break means tv_code was not found, and id still holds
    // R.id.tv_code.
    missingId: {
      id = R.id.tv_code;
      // The result is assigned to CodeEditView, so a view with this ID of another class throws
      // ClassCastException instead of taking the missing path.
      CodeEditView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new LayoutVerifationCodeItemAutoBinding((RelativeLayout) rootView, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
