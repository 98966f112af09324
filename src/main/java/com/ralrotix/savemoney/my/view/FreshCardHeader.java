package com.ralrotix.savemoney.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.b.g;
import com.scwang.smartrefresh.layout.b.i;
import com.scwang.smartrefresh.layout.b.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.ralrotix.savemoney.R;

/**
 * 自定义刷新头部样式
 */
public class FreshCardHeader extends FrameLayout implements g {

    public View noMemberView;
    public View memberView;
    public TextView memberYearText;

    public FreshCardHeader(Context context) {
        this(context, null);
    }

    public FreshCardHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_header, null);
        noMemberView = view.findViewById(R.id.nomember_sm_lt);
        memberView = view.findViewById(R.id.member_sm_lt);
        memberYearText = view.findViewById(R.id.member_nian_sheng);
        addView(view);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(@NonNull j refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public int h(@NonNull j refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    public void e(float percent, int offset, int height) {

    }

    @Override
    public void j(@NonNull j layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void b(@NonNull j layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void n(@NonNull i kernel, int height, int extendHeight) {

    }

    @Override
    public void o(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }
}
