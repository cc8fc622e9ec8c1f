/*
 * Gives typed access to the six required children of the dialog_layout_universal layout under a
 * RelativeLayout root. The children are a NestedScrollView with a TextView, two WealthTextView
 * texts and two AppCompatTextView views. Either inflate overload creates the view tree and passes
 * it to bind. bind resolves every id and builds an instance through the private constructor, or
 * throws NullPointerException for the first missing child. Nothing is reassigned after
 * construction, so the references stay tied to the tree that was bound.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.WealthTextView;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class DialogLayoutUniversalBinding implements RootViewProvider {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WealthTextView message;

  @NonNull
  public final NestedScrollView richScroll;

  @NonNull
  public final TextView richText;

  @NonNull
  public final WealthTextView title;

  @NonNull
  public final AppCompatTextView tvCancelButton;

  @NonNull
  public final AppCompatTextView tvConfirmButton;

  /**
   * Called only from bind, after all six lookups have succeeded.
   */
  private DialogLayoutUniversalBinding(@NonNull RelativeLayout rootView,
      @NonNull WealthTextView message, @NonNull NestedScrollView richScroll,
      @NonNull TextView richText, @NonNull WealthTextView title,
      @NonNull AppCompatTextView tvCancelButton, @NonNull AppCompatTextView tvConfirmButton) {
    this.rootView = rootView;
    this.message = message;
    this.richScroll = richScroll;
    this.richText = richText;
    this.title = title;
    this.tvCancelButton = tvCancelButton;
    this.tvConfirmButton = tvConfirmButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes from the XML get no LayoutParams until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the parent generate the root's layout
    // params without LayoutInflater adding it.
    View root = inflater.inflate(R.layout.dialog_layout_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutUniversalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // Six lookups run in the order message, rich_scroll, rich_text, title, tv_cancel_button,
    // tv_confirm_button; an absent rich_text with everything else present ends the block with id
    // set to R.id.rich_text.
    missingId: {
      id = R.id.message;
      WealthTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rich_scroll;
      NestedScrollView richScroll = ViewBindings.findChildViewById(rootView, id);
      if (richScroll == null) {
        break missingId;
      }

      id = R.id.rich_text;
      TextView richText = ViewBindings.findChildViewById(rootView, id);
      if (richText == null) {
        break missingId;
      }

      // The title id is bound as WealthTextView here but as AppCompatTextView in
      // dialog_layout_voice; a view of another class under this id throws ClassCastException at
      // this assignment.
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

      id = R.id.tv_confirm_button;
      AppCompatTextView tvConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmButton == null) {
        break missingId;
      }

      return new DialogLayoutUniversalBinding((RelativeLayout) rootView, message, richScroll,
          richText, title, tvCancelButton, tvConfirmButton);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
