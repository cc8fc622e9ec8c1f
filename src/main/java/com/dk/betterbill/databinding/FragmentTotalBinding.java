/*
 * Gives typed access to the views of the fragment_total layout through final public fields.
 * inflate builds the tree from the layout resource and hands its root to bind; bind can also be
 * called directly on an existing tree. bind checks the nine required child IDs one after another
 * and constructs the binding only if all are present, otherwise it throws with the name of the
 * first missing ID. The root must be a LinearLayoutCompat, because bind casts it to that type.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.betterbill.R;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class FragmentTotalBinding implements RootViewProvider {
  /**
   * Private and returned by getRoot; it is the same object that was passed to bind, only cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView floatingAction;

  @NonNull
  public final AppCompatImageView ivDate;

  @NonNull
  public final AppCompatImageView ivOneLogo;

  @NonNull
  public final LinearLayoutCompat llStateNormal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLeftAmount;

  @NonNull
  public final AppCompatTextView tvNormalTips;

  @NonNull
  public final AppCompatTextView tvRightAmount;

  private FragmentTotalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView floatingAction, @NonNull AppCompatImageView ivDate,
      @NonNull AppCompatImageView ivOneLogo, @NonNull LinearLayoutCompat llStateNormal,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvLeftAmount, @NonNull AppCompatTextView tvNormalTips,
      @NonNull AppCompatTextView tvRightAmount) {
    this.rootView = rootView;
    this.floatingAction = floatingAction;
    this.ivDate = ivDate;
    this.ivOneLogo = ivOneLogo;
    this.llStateNormal = llStateNormal;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvLeftAmount = tvLeftAmount;
    this.tvNormalTips = tvNormalTips;
    this.tvRightAmount = tvRightAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used only for layout parameters,
    // and addView below attaches when asked, which throws NullPointerException if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so the binding is built from the same root whether or not it is
    // now in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTotalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The order of checks decides which ID is reported: with floating_action present but iv_date
    // missing, the break leaves id equal to R.id.iv_date, and later views such as recycler_view
    // are never looked up.
    missingId: {
      id = R.id.floating_action;
      // The generic lookup's result is assigned to ImageView, so a view with this ID of an
      // unrelated class throws ClassCastException instead of taking the missing-view path.
      ImageView floatingAction = ViewBindings.findChildViewById(rootView, id);
      if (floatingAction == null) {
        break missingId;
      }

      id = R.id.iv_date;
      AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_one_logo;
      AppCompatImageView ivOneLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOneLogo == null) {
        break missingId;
      }

      id = R.id.ll_state_normal;
      LinearLayoutCompat llStateNormal = ViewBindings.findChildViewById(rootView, id);
      if (llStateNormal == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_left_amount;
      AppCompatTextView tvLeftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAmount == null) {
        break missingId;
      }

      id = R.id.tv_normal_tips;
      AppCompatTextView tvNormalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTips == null) {
        break missingId;
      }

      id = R.id.tv_right_amount;
      AppCompatTextView tvRightAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAmount == null) {
        break missingId;
      }

      // Reached only when every one of the nine lookups returned a non-null view.
      return new FragmentTotalBinding((LinearLayoutCompat) rootView, floatingAction, ivDate,
          ivOneLogo, llStateNormal, recyclerView, tvDate, tvLeftAmount, tvNormalTips,
          tvRightAmount);
    }
    // Reached only by a break; id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
