/*
 * Holds typed references to the views of the add-bill form layout, made either by inflating that
 * layout or by binding a root that is already inflated. inflate always inflates without attaching,
 * attaches by hand when asked, and passes the root to bind. bind looks up every required child by
 * ID and fails at once if any is absent. The binding keeps no state beyond these final references.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dk.betterbill.R;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_add_bill, the form of a new bill (AddBillFragment): expense or income,
 * category, amount, remark (content), date, cancel and confirm.
 */
public final class FragmentAddBillBinding implements RootViewProvider {
  /**
   * The layout root that getRoot returns for RootViewProvider; bind casts the given view to this
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText amount;

  @NonNull
  public final AppCompatEditText content;

  @NonNull
  public final AppCompatImageView ivDate;

  @NonNull
  public final AppCompatSpinner pickerSelect;

  @NonNull
  public final AppCompatRadioButton rbExpense;

  @NonNull
  public final AppCompatRadioButton rbIncome;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDate;

  private FragmentAddBillBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText amount, @NonNull AppCompatEditText content,
      @NonNull AppCompatImageView ivDate, @NonNull AppCompatSpinner pickerSelect,
      @NonNull AppCompatRadioButton rbExpense, @NonNull AppCompatRadioButton rbIncome,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.amount = amount;
    this.content = content;
    this.ivDate = ivDate;
    this.pickerSelect = pickerSelect;
    this.rbExpense = rbExpense;
    this.rbIncome = rbIncome;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself, which bind can
    // cast; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_add_bill, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in declaration order, so if both amount and tv_date are absent the error
      // names amount; id always holds the last ID looked up.
      id = R.id.amount;
      // The search covers only the root's descendants, not the root itself.
      AppCompatEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_date;
      AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.picker_select;
      AppCompatSpinner pickerSelect = ViewBindings.findChildViewById(rootView, id);
      if (pickerSelect == null) {
        break missingId;
      }

      id = R.id.rb_expense;
      AppCompatRadioButton rbExpense = ViewBindings.findChildViewById(rootView, id);
      if (rbExpense == null) {
        break missingId;
      }

      id = R.id.rb_income;
      AppCompatRadioButton rbIncome = ViewBindings.findChildViewById(rootView, id);
      if (rbIncome == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if bind
      // gets a root that is not a LinearLayoutCompat.
      return new FragmentAddBillBinding((LinearLayoutCompat) rootView, amount, content, ivDate,
          pickerSelect, rbExpense, rbIncome, tvCancel, tvConfirm, tvDate);
    }
    // Turns the numeric ID into its full package:id/name form, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a layout missing any required view fails here on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
