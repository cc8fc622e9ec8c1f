/*
 * Holds typed references to 14 child views of the fragment_home_real layout under a
 * LinearLayoutCompat root, a subset of the fields of FragmentHomeBinding. inflate builds the view
 * tree from fragment_home_real and delegates to bind, and bind can also wrap an existing tree.
 * bind resolves each id in field order and either returns an instance with every field set or
 * throws on the first absent view.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.WealthTextView;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeRealBinding implements RootViewProvider {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final WealthTextView ivSafeText;

  @NonNull
  public final LinearLayoutCompat llLeftButton;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayoutCompat llRightButton;

  @NonNull
  public final LinearLayoutCompat llSafeText;

  @NonNull
  public final WealthTextView tvLlRight;

  @NonNull
  public final WealthTextView tvLlState;

  @NonNull
  public final WealthTextView tvLlText;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final WealthTextView tvOneButton;

  /**
   * Typed as WealthTextView here, whereas FragmentHomeBinding reads tv_one_number as
   * AppCompatTextView, so this binding requires the view at tv_one_number to be a WealthTextView.
   */
  @NonNull
  public final WealthTextView tvOneNumber;

  /**
   * Bound to tv_one_title, without the trailing underscore that FragmentHomeBinding.tvOneTitle
   * uses.
   */
  @NonNull
  public final WealthTextView tvOneTitle;

  @NonNull
  public final WealthTextView tvTotalNumber;

  @NonNull
  public final WealthTextView tvUseNumber;

  /**
   * Reachable only through bind, which passes the views in this parameter order after its null
   * checks.
   */
  private FragmentHomeRealBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WealthTextView ivSafeText, @NonNull LinearLayoutCompat llLeftButton,
      @NonNull LinearLayout llNotice, @NonNull LinearLayoutCompat llRightButton,
      @NonNull LinearLayoutCompat llSafeText, @NonNull WealthTextView tvLlRight,
      @NonNull WealthTextView tvLlState, @NonNull WealthTextView tvLlText,
      @NonNull AppCompatTextView tvNotice, @NonNull WealthTextView tvOneButton,
      @NonNull WealthTextView tvOneNumber, @NonNull WealthTextView tvOneTitle,
      @NonNull WealthTextView tvTotalNumber, @NonNull WealthTextView tvUseNumber) {
    this.rootView = rootView;
    this.ivSafeText = ivSafeText;
    this.llLeftButton = llLeftButton;
    this.llNotice = llNotice;
    this.llRightButton = llRightButton;
    this.llSafeText = llSafeText;
    this.tvLlRight = tvLlRight;
    this.tvLlState = tvLlState;
    this.tvLlText = tvLlText;
    this.tvNotice = tvNotice;
    this.tvOneButton = tvOneButton;
    this.tvOneNumber = tvOneNumber;
    this.tvOneTitle = tvOneTitle;
    this.tvTotalNumber = tvTotalNumber;
    this.tvUseNumber = tvUseNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind needs. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_real, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so a bind failure leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRealBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_safe_text;
      // findChildViewById infers WealthTextView from the assignment, so a view of another class
      // with this id throws ClassCastException rather than counting as missing.
      WealthTextView ivSafeText = ViewBindings.findChildViewById(rootView, id);
      if (ivSafeText == null) {
        break missingId;
      }

      id = R.id.ll_left_button;
      LinearLayoutCompat llLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (llLeftButton == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_right_button;
      LinearLayoutCompat llRightButton = ViewBindings.findChildViewById(rootView, id);
      if (llRightButton == null) {
        break missingId;
      }

      id = R.id.ll_safe_text;
      LinearLayoutCompat llSafeText = ViewBindings.findChildViewById(rootView, id);
      if (llSafeText == null) {
        break missingId;
      }

      id = R.id.tv_ll_right;
      WealthTextView tvLlRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLlRight == null) {
        break missingId;
      }

      id = R.id.tv_ll_state;
      WealthTextView tvLlState = ViewBindings.findChildViewById(rootView, id);
      if (tvLlState == null) {
        break missingId;
      }

      id = R.id.tv_ll_text;
      WealthTextView tvLlText = ViewBindings.findChildViewById(rootView, id);
      if (tvLlText == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      AppCompatTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_one_button;
      WealthTextView tvOneButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOneButton == null) {
        break missingId;
      }

      id = R.id.tv_one_number;
      WealthTextView tvOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOneNumber == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      WealthTextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      WealthTextView tvTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.tv_use_number;
      WealthTextView tvUseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayoutCompat, even after all 14
      // children were found.
      return new FragmentHomeRealBinding((LinearLayoutCompat) rootView, ivSafeText, llLeftButton,
          llNotice, llRightButton, llSafeText, tvLlRight, tvLlState, tvLlText, tvNotice, tvOneButton,
          tvOneNumber, tvOneTitle, tvTotalNumber, tvUseNumber);
    }
    // Only the first absent id is named: if ll_notice and tv_notice are both gone, the message
    // reports ll_notice because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
