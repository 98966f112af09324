/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a fixed card layout instead of an
 * animation. The constructor inflates view_empty_header and keeps its non-member, member and year
 * text views in public fields, so the owning screen chooses what is shown by toggling them. Every
 * refresh callback is empty. The header only reports its view and a FixedBehind style, so it sits
 * still behind the content while the content is pulled.
 */
package com.ralrotix.savemoney.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.ralrotix.savemoney.R;

/**
 * 自定义刷新头部样式
 */
public class FreshCardHeader extends FrameLayout implements RefreshHeader {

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
        // Inflated with a null root, so the layout's own root params are dropped and addView gives
        // it default FrameLayout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_header, null);
        noMemberView = view.findViewById(R.id.nomember_sm_lt);
        memberView = view.findViewById(R.id.member_sm_lt);
        memberYearText = view.findViewById(R.id.member_nian_sheng);
        addView(view);
    }

    @NonNull
    @Override
    public View getView() {
        // The refresh layout places this FrameLayout itself, with the inflated card inside it.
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
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Zero means no extra delay before the header closes after a refresh ends.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }
}
