/*
 * Gives typed access to the inflated sdhclassification_fragment layout. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which builds the concrete subclass; that
 * subclass hands the two RecyclerView fields in through the protected constructor. The view model
 * is held here in mViewModel, but only the subclass's setViewModel writes it, so getViewModel
 * returns null until a caller sets one.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

/**
 * Base binding for sdhclassification_fragment: the category column and the sub-category column.
 */
public abstract class SdhclassificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView leftRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rightRecyclerView;

  @Bindable
  protected com.ralrotix.savemoney.classification.SDHClassificationViewModel mViewModel;

  /**
   * Called only from the subclass, which has already found both views; _localFieldCount is the
   * number of observable fields that subclass watches.
   */
  protected SdhclassificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView leftRecyclerView, androidx.recyclerview.widget.RecyclerView rightRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftRecyclerView = leftRecyclerView;
    this.rightRecyclerView = rightRecyclerView;
  }

  public abstract void setViewModel(@Nullable com.ralrotix.savemoney.classification.SDHClassificationViewModel mViewModel);

  @Nullable
  public com.ralrotix.savemoney.classification.SDHClassificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SdhclassificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // getRoot() to a parent itself.
    return ViewDataBinding.<SdhclassificationFragmentBinding>inflateInternal(inflater, R.layout.sdhclassification_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdhclassificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SdhclassificationFragmentBinding>inflateInternal(inflater, R.layout.sdhclassification_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SdhclassificationFragmentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, without inflating it again.
    return (SdhclassificationFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sdhclassification_fragment);
  }
}
