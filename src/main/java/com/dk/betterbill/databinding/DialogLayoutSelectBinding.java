/*
 * Binds the dialog_layout_select layout to typed fields: a RelativeLayout root holding a
 * CharacterPickerView and two WealthTextView children. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks up the three children by id and returns a complete
 * instance, or throws NullPointerException naming the first one absent.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jeesoft.widget.pickerview.CharacterPickerView;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.WealthTextView;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class DialogLayoutSelectBinding implements RootViewProvider {
  /**
   * Private; callers get it through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CharacterPickerView pickerSelect;

  @NonNull
  public final WealthTextView tvCancel;

  @NonNull
  public final WealthTextView tvConfirm;

  private DialogLayoutSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull CharacterPickerView pickerSelect, @NonNull WealthTextView tvCancel,
      @NonNull WealthTextView tvConfirm) {
    this.rootView = rootView;
    this.pickerSelect = pickerSelect;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_select, parent, false);
    // Adding the root here instead of through LayoutInflater keeps the result bound to the layout
    // root; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // Checked in the fixed order picker_select, tv_cancel, tv_confirm, so if the picker and
    // tv_confirm are both absent the exception names picker_select.
    missingId: {
      id = R.id.picker_select;
      CharacterPickerView pickerSelect = ViewBindings.findChildViewById(rootView, id);
      if (pickerSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      WealthTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      WealthTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, such as this layout's root;
      // passing a child or a root of another class throws ClassCastException.
      return new DialogLayoutSelectBinding((RelativeLayout) rootView, pickerSelect, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
