/*
 * Turns the dialog_layout_first layout into an object with typed fields for its cancel and confirm
 * text views and its web view, rooted in a LinearLayout. inflate builds the view tree and passes
 * the root to bind. bind looks up the three children by id in a fixed order and returns a new
 * instance only when all are found. Otherwise it throws with the missing resource's name.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dk.betterbill.R;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class DialogLayoutFirstBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancelBtn;

  @NonNull
  public final AppCompatTextView tvConfirmButton;

  @NonNull
  public final WebView webView;

  @NonNull
  public static DialogLayoutFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from parent
    // without adding the root. The addView below attaches it, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_first, parent, false);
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

  private DialogLayoutFirstBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancelBtn, @NonNull AppCompatTextView tvConfirmButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmButton = tvConfirmButton;
    this.webView = webView;
  }

  @NonNull
  public static DialogLayoutFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run as tv_cancel_btn, tv_confirm_button, web_view, and only the first absent id is
      // reported. Each found view is cast to its variable's type, so a view of another class under
      // that id throws ClassCastException.
      id = R.id.tv_cancel_btn;
      AppCompatTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_confirm_button;
      AppCompatTextView tvConfirmButton =
          ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast expects the dialog layout's top element to be a LinearLayout; any other root type
      // raises ClassCastException.
      return new DialogLayoutFirstBinding((LinearLayout) rootView, tvCancelBtn, tvConfirmButton,
          webView);
    }
    // Example: if both text views exist but the web view does not, id is R.id.web_view, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
