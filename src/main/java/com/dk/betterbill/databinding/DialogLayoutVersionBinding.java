/*
 * Wraps the dialog_layout_version layout: a LinearLayout root and six required children, four
 * WealthTextView and two TextView, exposed as final fields. The inflate methods create the tree
 * from the resource and delegate to bind. bind finds each child by id and either returns the
 * populated binding or throws NullPointerException whose message names the first missing id.
 * Instances exist only through bind, so every field refers to a view found under the root returned
 * by getRoot.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.WealthTextView;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class DialogLayoutVersionBinding implements RootViewProvider {
  /**
   * Private; getRoot returns it typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WealthTextView tvBtnCancelHor;

  @NonNull
  public final WealthTextView tvBtnConfirmHor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final WealthTextView tvTips;

  @NonNull
  public final WealthTextView tvTitle;

  /**
   * Private, so a binding cannot be built from views that bind has not checked.
   */
  private DialogLayoutVersionBinding(@NonNull LinearLayout rootView,
      @NonNull WealthTextView tvBtnCancelHor, @NonNull WealthTextView tvBtnConfirmHor,
      @NonNull TextView tvContent, @NonNull TextView tvNumber, @NonNull WealthTextView tvTips,
      @NonNull WealthTextView tvTitle) {
    this.rootView = rootView;
    this.tvBtnCancelHor = tvBtnCancelHor;
    this.tvBtnConfirmHor = tvBtnConfirmHor;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false); the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_version, parent, false);
    // A true flag with a null parent throws NullPointerException here, after the tree has already
    // been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutVersionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // Order of checks: tv_btn_cancel_hor, tv_btn_confirm_hor, tv_content, tv_number, tv_tips,
    // tv_title; if only tv_number and tv_title are missing, the message names tv_number.
    missingId: {
      id = R.id.tv_btn_cancel_hor;
      WealthTextView tvBtnCancelHor = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancelHor == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm_hor;
      WealthTextView tvBtnConfirmHor = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirmHor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // tv_content and tv_number only need to be assignable to TextView, so any TextView subclass
      // in the layout binds here.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      WealthTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      WealthTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or a subclass of it, for this cast to pass.
      return new DialogLayoutVersionBinding((LinearLayout) rootView, tvBtnCancelHor,
          tvBtnConfirmHor, tvContent, tvNumber, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
