/*
 * Gives typed access to the views of the layout_edit layout through final public fields set once
 * in the private constructor. inflate builds the tree from the layout resource and passes its root
 * to bind; bind may also be called on an existing tree. bind checks eleven required child IDs in
 * the order they are declared and builds the binding only when all are found; the first missing
 * one is reported in a NullPointerException. The root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.WealthTextView;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class LayoutEditBinding implements RootViewProvider {
  /**
   * Private and reached through getRoot; bind casts the received view to ConstraintLayout, so
   * another root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editTxt;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPsw;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llPsw;

  @NonNull
  public final WealthTextView tvCodeMsg;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final WealthTextView tvSms;

  @NonNull
  public final View viewLine;

  private LayoutEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editTxt, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivPsw, @NonNull LinearLayout llClear, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llPsw, @NonNull WealthTextView tvCodeMsg,
      @NonNull AppCompatTextView tvError, @NonNull WealthTextView tvSms, @NonNull View viewLine) {
    this.rootView = rootView;
    this.editTxt = editTxt;
    this.ivLogo = ivLogo;
    this.ivPsw = ivPsw;
    this.llClear = llClear;
    this.llCode = llCode;
    this.llEdit = llEdit;
    this.llPsw = llPsw;
    this.tvCodeMsg = tvCodeMsg;
    this.tvError = tvError;
    this.tvSms = tvSms;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and addView below
    // attaches when requested, requiring parent to be non-null in that case or throwing
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, so a break leaves id naming the missing view: if
    // edit_txt, iv_logo and iv_psw are found but ll_clear is not, id equals R.id.ll_clear and the
    // remaining seven lookups never run.
    missingId: {
      id = R.id.edit_txt;
      // The result is assigned to AppCompatEditText, so a view with this ID of another class
      // throws ClassCastException here instead of breaking out.
      AppCompatEditText editTxt = ViewBindings.findChildViewById(rootView, id);
      if (editTxt == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_psw;
      AppCompatImageView ivPsw = ViewBindings.findChildViewById(rootView, id);
      if (ivPsw == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_psw;
      LinearLayout llPsw = ViewBindings.findChildViewById(rootView, id);
      if (llPsw == null) {
        break missingId;
      }

      id = R.id.tv_code_msg;
      WealthTextView tvCodeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeMsg == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      WealthTextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new LayoutEditBinding((ConstraintLayout) rootView, editTxt, ivLogo, ivPsw, llClear,
          llCode, llEdit, llPsw, tvCodeMsg, tvError, tvSms, viewLine);
    }
    // getResourceName gives the package:type/entry form of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
