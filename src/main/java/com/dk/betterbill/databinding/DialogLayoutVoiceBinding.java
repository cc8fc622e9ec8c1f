/*
 * Binds the dialog_layout_voice layout to typed fields: a RelativeLayout root holding a
 * VoiceCodeView, two WealthTextView and two AppCompatTextView children. The inflate overloads
 * inflate the resource and pass the root to bind. bind resolves the five ids in a fixed order and
 * returns a binding built by the private constructor, or throws NullPointerException naming the
 * first absent child.
 */
package com.dk.betterbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dk.betterbill.R;
import com.dk.betterbill.ui.view.VoiceCodeView;
import com.dk.betterbill.ui.view.WealthTextView;

import ui.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class DialogLayoutVoiceBinding implements RootViewProvider {
  /**
   * Reachable from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WealthTextView cancel;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final WealthTextView spend;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final VoiceCodeView voice;

  private DialogLayoutVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull WealthTextView cancel, @NonNull AppCompatTextView content,
      @NonNull WealthTextView spend, @NonNull AppCompatTextView title,
      @NonNull VoiceCodeView voice) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.spend = spend;
    this.title = title;
    this.voice = voice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing supplies LayoutParams for the root until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_voice, parent, false);
    // attachToParent true requires a non-null parent; the view is added after inflation, so the
    // method still returns this layout's binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // With cancel present but content and voice missing, the block exits at content, so the
    // exception names content and not voice.
    missingId: {
      id = R.id.cancel;
      WealthTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.spend;
      WealthTextView spend = ViewBindings.findChildViewById(rootView, id);
      if (spend == null) {
        break missingId;
      }

      id = R.id.title;
      // The title in dialog_layout_score is a WealthTextView, but this one is bound as
      // AppCompatTextView; a view of an unrelated class under this id throws ClassCastException.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voice;
      VoiceCodeView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; rootView must be a RelativeLayout
      // for the cast to pass.
      return new DialogLayoutVoiceBinding((RelativeLayout) rootView, cancel, content, spend, title,
          voice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
