/*
 * Gives typed access to the fifteen required views of the fragment_about layout, all under a
 * LinearLayoutCompat root. They are a CardView, a RelativeLayout, a LinearLayout, seven
 * LinearLayoutCompat containers, an image, a WealthScrollingTextView and three WealthTextView
 * texts. The inflate overloads build the tree and pass it to bind, which resolves each id in field
 * order. bind either hands all fifteen views to the private constructor or throws
 * NullPointerException naming the first id not found. Fields are public and final, so callers read
 * or configure the views directly but cannot replace them.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.WealthScrollingTextView;
import com.dk.betterbill.ui.view.WealthTextView;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class FragmentAboutBinding implements RootViewProvider {
  /**
   * Private and returned by getRoot typed as LinearLayoutCompat, the same class as seven of the
   * child fields.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final AppCompatImageView ivOneLogo;

  @NonNull
  public final WealthTextView ivSafeText;

  @NonNull
  public final LinearLayoutCompat llDeleteAction;

  @NonNull
  public final LinearLayoutCompat llEditAction;

  @NonNull
  public final LinearLayoutCompat llLeftButton;

  @NonNull
  public final LinearLayoutCompat llPolicyAction;

  @NonNull
  public final LinearLayoutCompat llRightButton;

  @NonNull
  public final LinearLayoutCompat llSafeText;

  /**
   * The only plain LinearLayout field; its lookup expects a LinearLayout, while the other ll_ ids
   * expect LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final LinearLayoutCompat llSettingAction;

  @NonNull
  public final RelativeLayout rlOneCard;

  @NonNull
  public final WealthScrollingTextView scrollNotice;

  @NonNull
  public final WealthTextView tvOneMessage;

  @NonNull
  public final WealthTextView tvOneTitle;

  /**
   * Private; takes the views in the same order bind looks them up, so adding a child means
   * changing the field list, this parameter list and the bind call together.
   */
  private FragmentAboutBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cardTwo,
      @NonNull AppCompatImageView ivOneLogo, @NonNull WealthTextView ivSafeText,
      @NonNull LinearLayoutCompat llDeleteAction, @NonNull LinearLayoutCompat llEditAction,
      @NonNull LinearLayoutCompat llLeftButton, @NonNull LinearLayoutCompat llPolicyAction,
      @NonNull LinearLayoutCompat llRightButton, @NonNull LinearLayoutCompat llSafeText,
      @NonNull LinearLayout llScroll, @NonNull LinearLayoutCompat llSettingAction,
      @NonNull RelativeLayout rlOneCard, @NonNull WealthScrollingTextView scrollNotice,
      @NonNull WealthTextView tvOneMessage, @NonNull WealthTextView tvOneTitle) {
    this.rootView = rootView;
    this.cardTwo = cardTwo;
    this.ivOneLogo = ivOneLogo;
    this.ivSafeText = ivSafeText;
    this.llDeleteAction = llDeleteAction;
    this.llEditAction = llEditAction;
    this.llLeftButton = llLeftButton;
    this.llPolicyAction = llPolicyAction;
    this.llRightButton = llRightButton;
    this.llSafeText = llSafeText;
    this.llScroll = llScroll;
    this.llSettingAction = llSettingAction;
    this.rlOneCard = rlOneCard;
    this.scrollNotice = scrollNotice;
    this.tvOneMessage = tvOneMessage;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the fragment_about root; the given
    // parent, if any, still decides the root's layout params.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // Fifteen lookups run in the order card_two, iv_one_logo, iv_safe_text, the eight ll_ ids,
    // rl_one_card, scroll_notice, tv_one_message, tv_one_title. The first null wins, so with
    // ll_policy_action and tv_one_title both missing, id ends as R.id.ll_policy_action.
    missingId: {
      id = R.id.card_two;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.iv_one_logo;
      AppCompatImageView ivOneLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOneLogo == null) {
        break missingId;
      }

      id = R.id.iv_safe_text;
      WealthTextView ivSafeText = ViewBindings.findChildViewById(rootView, id);
      if (ivSafeText == null) {
        break missingId;
      }

      id = R.id.ll_delete_action;
      LinearLayoutCompat llDeleteAction = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAction == null) {
        break missingId;
      }

      id = R.id.ll_edit_action;
      LinearLayoutCompat llEditAction = ViewBindings.findChildViewById(rootView, id);
      if (llEditAction == null) {
        break missingId;
      }

      id = R.id.ll_left_button;
      LinearLayoutCompat llLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (llLeftButton == null) {
        break missingId;
      }

      id = R.id.ll_policy_action;
      LinearLayoutCompat llPolicyAction = ViewBindings.findChildViewById(rootView, id);
      if (llPolicyAction == null) {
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
      // Must be a LinearLayout or a subclass; LinearLayoutCompat is not one, so this lookup is
      // stricter than its neighbours.
      LinearLayout llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.ll_setting_action;
      LinearLayoutCompat llSettingAction = ViewBindings.findChildViewById(rootView, id);
      if (llSettingAction == null) {
        break missingId;
      }

      id = R.id.rl_one_card;
      RelativeLayout rlOneCard = ViewBindings.findChildViewById(rootView, id);
      if (rlOneCard == null) {
        break missingId;
      }

      id = R.id.scroll_notice;
      // Typed to WealthScrollingTextView, so a view of another class at scroll_notice, such as a
      // plain TextView, fails the assignment with ClassCastException.
      WealthScrollingTextView scrollNotice = ViewBindings.findChildViewById(rootView, id);
      if (scrollNotice == null) {
        break missingId;
      }

      id = R.id.tv_one_message;
      WealthTextView tvOneMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMessage == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      WealthTextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // All fifteen views were found; the root cast needs rootView to be a LinearLayoutCompat,
      // otherwise ClassCastException is thrown instead.
      return new FragmentAboutBinding((LinearLayoutCompat) rootView, cardTwo, ivOneLogo,
          ivSafeText, llDeleteAction, llEditAction, llLeftButton, llPolicyAction, llRightButton,
          llSafeText, llScroll, llSettingAction, rlOneCard, scrollNotice, tvOneMessage, tvOneTitle);
    }
    // The message carries the full resource name, ending like ":id/card_two", so a failed bind
    // points at the exact layout child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
