/*
 * Holds the four views of the dialog_play_intro layout, namely a close image, a play image, a seek
 * bar and a surface view. It supplies static factories that inflate that layout or bind an
 * existing view to it. The class has no variables or setters, so the binding carries only view
 * references and callers drive the views directly.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

public abstract class DialogPlayIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivMediaPlay;

  @NonNull
  public final SeekBar sb;

  @NonNull
  public final SurfaceView sfv;

  /**
   * Each view parameter is stored in the field of the same name; the subclass chooses which
   * inflated view fills each parameter.
   */
  protected DialogPlayIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView ivMediaPlay, SeekBar sb, SurfaceView sfv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ivMediaPlay = ivMediaPlay;
    this.sb = sb;
    this.sfv = sfv;
  }

  @Deprecated
  @NonNull
  public static DialogPlayIntroBinding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view.
    return ViewDataBinding.<DialogPlayIntroBinding>inflateInternal(inflater, R.layout.dialog_play_intro, null, false, component);
  }

  @NonNull
  public static DialogPlayIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlayIntroBinding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated layout to root during inflation.
    return ViewDataBinding.<DialogPlayIntroBinding>inflateInternal(inflater, R.layout.dialog_play_intro, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlayIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlayIntroBinding bindComponent(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_play_intro.
    return (DialogPlayIntroBinding)bind(component, view, R.layout.dialog_play_intro);
  }

  public static DialogPlayIntroBinding bind(@NonNull View view) {
    return bindComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
