/*
 * Holds typed references to the eight required child views of the dialog_layout_score layout, plus
 * its LinearLayoutCompat root, so callers reach them as fields instead of repeating id lookups.
 * The two inflate overloads build the view tree and hand it to bind. bind checks each child id in
 * turn and either returns a filled instance or throws NullPointerException naming the first id it
 * could not find. Fields are final and set once by the private constructor, so an instance always
 * refers to a single bound tree.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.ScoreView;
import com.dk.betterbill.ui.view.WealthTextView;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class DialogLayoutScoreBinding implements RootViewProvider {
  /**
   * Kept private and exposed only through getRoot, whose return type stays LinearLayoutCompat so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final FrameLayout editLl;

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final AppCompatTextView num;

  @NonNull
  public final ScoreView scoreView;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final WealthTextView title;

  @NonNull
  public final AppCompatTextView tvCancelButton;

  /**
   * Private, so bind is the only way to create an instance; every argument has already been
   * checked non-null there.
   */
  private DialogLayoutScoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeIv, @NonNull FrameLayout editLl,
      @NonNull AppCompatEditText et, @NonNull AppCompatTextView num,
      @NonNull ScoreView scoreView, @NonNull AppCompatTextView tips, @NonNull WealthTextView title,
      @NonNull AppCompatTextView tvCancelButton) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.editLl = editLl;
    this.et = et;
    this.num = num;
    this.scoreView = scoreView;
    this.tips = tips;
    this.title = title;
    this.tvCancelButton = tvCancelButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached anywhere and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is done by hand below, so the returned
    // binding wraps the layout's root rather than the parent; a given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_layout_score, parent, false);
    // Precondition: attachToParent true needs a non-null parent, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutScoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // Lookups run in the order shown, so when several children are missing only the first is
    // reported; for example, with edit_ll and tips both absent, id holds R.id.edit_ll when the
    // block exits.
    missingId: {
      id = R.id.close_iv;
      // The result's type is inferred from the variable; if the layout puts a view of another
      // class under this id, the assignment fails with ClassCastException instead of reaching the
      // missing-id path.
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      FrameLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.num;
      AppCompatTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.score_view;
      ScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      WealthTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel_button;
      AppCompatTextView tvCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires rootView itself to be a
      // LinearLayoutCompat, so binding another view throws ClassCastException.
      return new DialogLayoutScoreBinding((LinearLayoutCompat) rootView, closeIv, editLl, et, num,
          scoreView, tips, title, tvCancelButton);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // ":id/edit_ll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
