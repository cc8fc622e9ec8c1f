/*
 * Gives typed access to the RelativeLayout root and the ten named child views of the
 * activity_camera_ou layout. Inflation and binding are split in the same way as the other
 * bindings. Each inflate overload creates the tree and then calls bind. bind checks the ten ids in
 * a fixed order and builds the binding only once all ten are found. Because every field is final
 * and set in one constructor call, a binding never holds a partial set of views.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.WealthCameraPreview;

import androidx.viewbinding.ViewBindings;
import ui.RootViewProvider;

public final class ActivityCameraOuBinding implements RootViewProvider {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final LinearLayout cameraOption;

  @NonNull
  public final WealthCameraPreview cameraPreview;

  @NonNull
  public final LinearLayout cameraResult;

  @NonNull
  public final AppCompatImageView ivCameraCrop;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final AppCompatTextView verificationCode;

  /**
   * Only bind calls this, after confirming all ten views exist, so none of the final fields can be
   * null.
   */
  private ActivityCameraOuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout camera,
      @NonNull LinearLayout cameraOption, @NonNull WealthCameraPreview cameraPreview,
      @NonNull LinearLayout cameraResult, @NonNull AppCompatImageView ivCameraCrop,
      @NonNull ImageView ivCancel, @NonNull ImageView ivClose, @NonNull ImageView ivOk,
      @NonNull ImageView ivTake, @NonNull AppCompatTextView verificationCode) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraOption = cameraOption;
    this.cameraPreview = cameraPreview;
    this.cameraResult = cameraResult;
    this.ivCameraCrop = ivCameraCrop;
    this.ivCancel = ivCancel;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.ivTake = ivTake;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating a detached tree with no parent container.
   */
  @NonNull
  public static ActivityCameraOuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraOuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is always the layout's own root, which bind
    // expects. Attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_camera_ou, parent, false);
    if (attachToParent) {
      // parent is dereferenced only in this branch, so a null parent is acceptable when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraOuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the error message.
    int id;
    // Any failed lookup leaves this labelled block early and skips the return. Control then falls
    // through to the error path with id set to the id that was missing.
    missingId: {
      id = R.id.camera;
      // findChildViewById looks among the root's descendants, so a match only on the root view
      // itself would not count.
      LinearLayout camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_option;
      LinearLayout cameraOption = ViewBindings.findChildViewById(rootView, id);
      if (cameraOption == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      WealthCameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_result;
      LinearLayout cameraResult = ViewBindings.findChildViewById(rootView, id);
      if (cameraResult == null) {
        break missingId;
      }

      id = R.id.iv_camera_crop;
      AppCompatImageView ivCameraCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraCrop == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_take;
      ImageView ivTake = ViewBindings.findChildViewById(rootView, id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.verification_code;
      AppCompatTextView verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding a tree whose root is another ViewGroup type
      // throws ClassCastException.
      return new ActivityCameraOuBinding((RelativeLayout) rootView, camera, cameraOption,
          cameraPreview, cameraResult, ivCameraCrop, ivCancel, ivClose, ivOk, ivTake,
          verificationCode);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/ plus the
    // entry name, such as id/iv_take. This makes the exception say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
