/*
 * Holds typed references to the 27 child views of the fragment_home layout under a
 * LinearLayoutCompat root: three CardViews, three image views, a WealthScrollingTextView, and a
 * set of LinearLayout containers and text views. The one-argument inflate delegates to the
 * three-argument one, which inflates fragment_home and passes the new root to bind. bind looks up
 * each view by id in a fixed order and stops at the first absent one, so a returned instance
 * always has all 27 fields set.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.WealthScrollingTextView;
import com.dk.betterbill.ui.view.WealthTextView;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements RootViewProvider {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final AppCompatImageView ivFourLogo;

  /**
   * Despite its iv prefix this field is a WealthTextView, matching the class that bind requests
   * for iv_safe_text.
   */
  @NonNull
  public final WealthTextView ivSafeText;

  @NonNull
  public final AppCompatImageView ivThreeLogo;

  @NonNull
  public final AppCompatImageView ivTwoLogo;

  @NonNull
  public final LinearLayoutCompat llLeftButton;

  @NonNull
  public final LinearLayoutCompat llLoginIn;

  @NonNull
  public final LinearLayoutCompat llLoginOut;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayoutCompat llRightButton;

  @NonNull
  public final LinearLayoutCompat llSafeText;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final WealthScrollingTextView scrollNotice;

  @NonNull
  public final WealthTextView tvLlRight;

  @NonNull
  public final WealthTextView tvLlState;

  @NonNull
  public final WealthTextView tvLlText;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final WealthTextView tvOneBtn;

  @NonNull
  public final WealthTextView tvOneButton;

  @NonNull
  public final WealthTextView tvOneDate;

  @NonNull
  public final AppCompatTextView tvOneNumber;

  /**
   * Bound to the id tv_one_title_ with a trailing underscore, while tvOneTitle1 below is bound to
   * tv_one_title; renaming either id in the layout changes which field receives which view.
   */
  @NonNull
  public final WealthTextView tvOneTitle;

  @NonNull
  public final WealthTextView tvOneTitle1;

  @NonNull
  public final WealthTextView tvTotalNumber;

  @NonNull
  public final WealthTextView tvUseNumber;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null; the
   * parameter order must match the call there.
   */
  private FragmentHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cardFour,
      @NonNull CardView cardThree, @NonNull CardView cardTwo,
      @NonNull AppCompatImageView ivFourLogo, @NonNull WealthTextView ivSafeText,
      @NonNull AppCompatImageView ivThreeLogo, @NonNull AppCompatImageView ivTwoLogo,
      @NonNull LinearLayoutCompat llLeftButton, @NonNull LinearLayoutCompat llLoginIn,
      @NonNull LinearLayoutCompat llLoginOut, @NonNull LinearLayout llNotice,
      @NonNull LinearLayoutCompat llRightButton, @NonNull LinearLayoutCompat llSafeText,
      @NonNull LinearLayout llScroll, @NonNull WealthScrollingTextView scrollNotice,
      @NonNull WealthTextView tvLlRight, @NonNull WealthTextView tvLlState,
      @NonNull WealthTextView tvLlText, @NonNull AppCompatTextView tvNotice,
      @NonNull WealthTextView tvOneBtn, @NonNull WealthTextView tvOneButton,
      @NonNull WealthTextView tvOneDate, @NonNull AppCompatTextView tvOneNumber,
      @NonNull WealthTextView tvOneTitle, @NonNull WealthTextView tvOneTitle1,
      @NonNull WealthTextView tvTotalNumber, @NonNull WealthTextView tvUseNumber) {
    // Fields are final and set once, so the binding keeps the view objects found at bind time.
    this.rootView = rootView;
    this.cardFour = cardFour;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.ivFourLogo = ivFourLogo;
    this.ivSafeText = ivSafeText;
    this.ivThreeLogo = ivThreeLogo;
    this.ivTwoLogo = ivTwoLogo;
    this.llLeftButton = llLeftButton;
    this.llLoginIn = llLoginIn;
    this.llLoginOut = llLoginOut;
    this.llNotice = llNotice;
    this.llRightButton = llRightButton;
    this.llSafeText = llSafeText;
    this.llScroll = llScroll;
    this.scrollNotice = scrollNotice;
    this.tvLlRight = tvLlRight;
    this.tvLlState = tvLlState;
    this.tvLlText = tvLlText;
    this.tvNotice = tvNotice;
    this.tvOneBtn = tvOneBtn;
    this.tvOneButton = tvOneButton;
    this.tvOneDate = tvOneDate;
    this.tvOneNumber = tvOneNumber;
    this.tvOneTitle = tvOneTitle;
    this.tvOneTitle1 = tvOneTitle1;
    this.tvTotalNumber = tvTotalNumber;
    this.tvUseNumber = tvUseNumber;
  }

  /**
   * The covariant return type lets callers use the root as a LinearLayoutCompat without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no parent-derived LayoutParams for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated LinearLayoutCompat instead of parent,
    // which the cast in bind needs; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException. The view is attached before bind runs, so a bind failure still
      // leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_four;
      // The target type comes from the assignment: a view with this id but of another class throws
      // ClassCastException instead of being reported as missing.
      CardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.card_three;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.card_two;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.iv_four_logo;
      AppCompatImageView ivFourLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFourLogo == null) {
        break missingId;
      }

      id = R.id.iv_safe_text;
      WealthTextView ivSafeText = ViewBindings.findChildViewById(rootView, id);
      if (ivSafeText == null) {
        break missingId;
      }

      id = R.id.iv_three_logo;
      AppCompatImageView ivThreeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeLogo == null) {
        break missingId;
      }

      id = R.id.iv_two_logo;
      AppCompatImageView ivTwoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoLogo == null) {
        break missingId;
      }

      id = R.id.ll_left_button;
      LinearLayoutCompat llLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (llLeftButton == null) {
        break missingId;
      }

      id = R.id.ll_login_in;
      LinearLayoutCompat llLoginIn = ViewBindings.findChildViewById(rootView, id);
      if (llLoginIn == null) {
        break missingId;
      }

      id = R.id.ll_login_out;
      LinearLayoutCompat llLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOut == null) {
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

      id = R.id.ll_scroll;
      LinearLayout llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      // scrollNotice is the only WealthScrollingTextView here, so the lookup succeeds only if
      // scroll_notice has that class or a subclass.
      id = R.id.scroll_notice;
      WealthScrollingTextView scrollNotice = ViewBindings.findChildViewById(rootView, id);
      if (scrollNotice == null) {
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
      // tv_notice and tv_one_number are read as AppCompatTextView, unlike the other tv fields, so
      // those two views may be any AppCompatTextView.
      AppCompatTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_one_btn;
      WealthTextView tvOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOneBtn == null) {
        break missingId;
      }

      id = R.id.tv_one_button;
      WealthTextView tvOneButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOneButton == null) {
        break missingId;
      }

      id = R.id.tv_one_date;
      WealthTextView tvOneDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDate == null) {
        break missingId;
      }

      id = R.id.tv_one_number;
      AppCompatTextView tvOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOneNumber == null) {
        break missingId;
      }

      // Id tv_one_title_ goes to tvOneTitle, so if it is absent the message names that underscored
      // resource.
      id = R.id.tv_one_title_;
      WealthTextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      WealthTextView tvOneTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle1 == null) {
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

      // The cast fails with ClassCastException unless the root passed in is a LinearLayoutCompat,
      // even when all 27 children were found.
      return new FragmentHomeBinding((LinearLayoutCompat) rootView, cardFour, cardThree, cardTwo,
          ivFourLogo, ivSafeText, ivThreeLogo, ivTwoLogo, llLeftButton, llLoginIn, llLoginOut,
          llNotice, llRightButton, llSafeText, llScroll, scrollNotice, tvLlRight, tvLlState, tvLlText,
          tvNotice, tvOneBtn, tvOneButton, tvOneDate, tvOneNumber, tvOneTitle, tvOneTitle1,
          tvTotalNumber, tvUseNumber);
    }
    // getResourceName gives the full name in package:id/card_two form, so the message shows which
    // layout id failed. Checks run from card_four first to tv_use_number last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
