/*
 * Declares the typed view references and the view-model slot for activity_box_result, together
 * with the static ways to obtain them. ActivityBoxResultBindingImpl fills the fields and turns the
 * view model into visibilities. The fields are final and set only by the constructor, which takes
 * them in the same order in which the subclass passes its slots 1 to 31. All inflate overloads
 * funnel into the four-argument one, and bind attaches to views already inflated from this layout.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.box.BoxResultViewModel;

/**
 * Base binding for activity_box_result. The view model's box type, reopen-card flag and pending reopen decide which slots and buttons show.
 */
public abstract class ActivityBoxResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    /**
     * The single result slot, which the subclass shows for every box type except 5.
     */
    @NonNull
    public final LinearLayout singleLayout;

    @NonNull
    public final ImageView boxPic;

    @NonNull
    public final ImageView boxLable;

    @NonNull
    public final TextView boxTitle;

    /**
     * The five result slots, shown only when the box type is 5.
     */
    @NonNull
    public final LinearLayout fiveLayout;

    @NonNull
    public final ImageView boxPic1;

    @NonNull
    public final ImageView boxLable1;

    /**
     * The five radio buttons, along with cancel and submit, are visible only while a reopen is
     * pending.
     */
    @NonNull
    public final RadioButton boxCheckbox1;

    @NonNull
    public final ImageView boxPic2;

    @NonNull
    public final ImageView boxLable2;

    @NonNull
    public final RadioButton boxCheckbox2;

    @NonNull
    public final ImageView boxPic3;

    @NonNull
    public final ImageView boxLable3;

    @NonNull
    public final RadioButton boxCheckbox3;

    @NonNull
    public final ImageView boxPic4;

    @NonNull
    public final ImageView boxLable4;

    @NonNull
    public final RadioButton boxCheckbox4;

    @NonNull
    public final ImageView boxPic5;

    @NonNull
    public final ImageView boxLable5;

    @NonNull
    public final RadioButton boxCheckbox5;

    /**
     * Visible only when the box type is not -1, no reopen is pending and the reopen card can be
     * used.
     */
    @NonNull
    public final TextView tvReopen;

    /**
     * Recovery and again follow one rule: they are hidden during a try-play (type -1) or while a
     * reopen is pending.
     */
    @NonNull
    public final TextView tvRecovery;

    @NonNull
    public final TextView tvAgain;

    /**
     * Visible exactly when the box type is -1.
     */
    @NonNull
    public final TextView tvReallyTry;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final NoDataView noDataView;

    @NonNull
    public final LinearLayout videoLayout;

    @NonNull
    public final ImageView openBox;

    @NonNull
    public final TextView jump;

    /**
     * Read by the subclass's executeBindings. Setting it goes through setViewModel, which also
     * schedules a rebind.
     */
    @Bindable
    protected BoxResultViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the binding tracks, and the subclass
     * passes 0.
     */
    protected ActivityBoxResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, LinearLayout singleLayout, ImageView boxPic, ImageView boxLable, TextView boxTitle, LinearLayout fiveLayout, ImageView boxPic1, ImageView boxLable1, RadioButton boxCheckbox1, ImageView boxPic2, ImageView boxLable2, RadioButton boxCheckbox2, ImageView boxPic3, ImageView boxLable3, RadioButton boxCheckbox3, ImageView boxPic4, ImageView boxLable4, RadioButton boxCheckbox4, ImageView boxPic5, ImageView boxLable5, RadioButton boxCheckbox5, TextView tvReopen, TextView tvRecovery, TextView tvAgain, TextView tvReallyTry, TextView tvCancel, TextView tvSubmit, NoDataView noDataView, LinearLayout videoLayout, ImageView openBox, TextView jump) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.singleLayout = singleLayout;
        this.boxPic = boxPic;
        this.boxLable = boxLable;
        this.boxTitle = boxTitle;
        this.fiveLayout = fiveLayout;
        this.boxPic1 = boxPic1;
        this.boxLable1 = boxLable1;
        this.boxCheckbox1 = boxCheckbox1;
        this.boxPic2 = boxPic2;
        this.boxLable2 = boxLable2;
        this.boxCheckbox2 = boxCheckbox2;
        this.boxPic3 = boxPic3;
        this.boxLable3 = boxLable3;
        this.boxCheckbox3 = boxCheckbox3;
        this.boxPic4 = boxPic4;
        this.boxLable4 = boxLable4;
        this.boxCheckbox4 = boxCheckbox4;
        this.boxPic5 = boxPic5;
        this.boxLable5 = boxLable5;
        this.boxCheckbox5 = boxCheckbox5;
        this.tvReopen = tvReopen;
        this.tvRecovery = tvRecovery;
        this.tvAgain = tvAgain;
        this.tvReallyTry = tvReallyTry;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
        this.noDataView = noDataView;
        this.videoLayout = videoLayout;
        this.openBox = openBox;
        this.jump = jump;
    }

    public abstract void setViewModel(@Nullable BoxResultViewModel viewModel);

    @Nullable
    public BoxResultViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBoxResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component set in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBoxResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The data-binding library picks the concrete binding class for this layout id.
        return ViewDataBinding.<ActivityBoxResultBinding>inflateInternal(inflater, R.layout.activity_box_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBoxResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBoxResultBinding bind(@NonNull View view) {
        // The cast assumes the library returns this binding type for a view inflated from
        // activity_box_result.
        return (ActivityBoxResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_box_result);
    }
}
