/*
 * Holds typed references to the root and the five child views of the activity_camera_in layout.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each required child
 * by id and either returns a complete binding or throws. bind can also be called directly on a
 * tree that was inflated elsewhere.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.WealthTextView;

import androidx.viewbinding.ViewBindings;
import ui.RootViewProvider;

public final class ActivityCameraInBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final WealthTextView tvTips;

  @NonNull
  public final AppCompatTextView verificationCode;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityCameraInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTakePhoto,
      @NonNull PreviewView previewView, @NonNull WealthTextView tvTips,
      @NonNull AppCompatTextView verificationCode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTakePhoto = ivTakePhoto;
    this.previewView = previewView;
    this.tvTips = tvTips;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCameraInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params that suit it; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_camera_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraInBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      AppCompatImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      WealthTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.verification_code;
      AppCompatTextView verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityCameraInBinding((ConstraintLayout) rootView, ivBack, ivTakePhoto,
          previewView, tvTips, verificationCode);
    }
    // id still holds the last id looked up, which is the one that came back null. If iv_back and
    // tv_tips are both absent, only iv_back is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
