/*
 * Pull-down refresh header that shows a text line, a rotating arrow and a gif inside a layout it
 * inflates and adds to itself. The refresh layout drives it. onMoving fades the header in while
 * the user drags, onStateChanged sets the text and arrow for each refresh state, onStartAnimator
 * shows and starts the gif, and onFinish stops the gif and sends an analytics event. The public
 * isTextHidden flag, set from outside, blanks the text and arrow and keeps the gif off until the
 * header is released near the top. setStyle can change the text colour, arrow and gif after
 * construction.
 */
package com.ralrotix.base.widge.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import common.util.log.Logger;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ralrotix.base.R;
import com.ralrotix.base.stat.Analytics;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    // gif
    private GifDrawable gifDrawable;

    public View headerView;

    /**
     * Divisor for the drag fade. It starts at 200, and the first drag with useOffsetBase false
     * sets it to 150 for the rest of this header's life.
     */
    private int dragHeight = 200;

    private TextView titleText;

    private GifImageView gifImageView;

    private ImageView arrowImage;

    /**
     * True only while the state is Refreshing, and read by onFinish to pick the analytics label.
     */
    private boolean isRefreshing;

    public boolean isRefreshSuccess;

    /**
     * Selects the fade formula in onMoving. True ignores the first 30 pixels and divides by
     * dragHeight; false divides the raw offset by 150.
     */
    public boolean useOffsetBase;

    /**
     * While true, the refresh states show no text or arrow and no gif is started. onMoving clears
     * it once the header is released within 15 pixels of the top.
     */
    public boolean isTextHidden = false;//是否隐藏文字

    /**
     * 当前的gif
     */
    private int gifResId;


    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
        // Each resource id defaults to -1, which below means the attribute is absent, so the
        // layout's own value is kept.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicHeader);
        int textColor = ta.getResourceId(R.styleable.ClassicHeader_headTextColor, -1);
        int headTopGif = ta.getResourceId(R.styleable.ClassicHeader_headTopGif, -1);
        int arrowImg = ta.getResourceId(R.styleable.ClassicHeader_headArrowImg, -1);
        ta.recycle();



        // Inflated without a parent, so the root's own layout params are dropped and addView gives
        // it this LinearLayout's default params.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.gif_refresh_layout, null);
        titleText = headerView.findViewById(R.id.tv_refresh_text);
        gifImageView = headerView.findViewById(R.id.gif_drawable);
        arrowImage=headerView.findViewById(R.id.iv_arrow);
        if(textColor != -1){
            // Here the attribute is a colour resource id that gets resolved, whereas setStyle
            // takes a colour value directly.
            titleText.setTextColor(context.getResources().getColor(textColor));
        }
        if(arrowImg != -1){
            arrowImage.setImageResource(arrowImg);
        }
        if(headTopGif !=-1){
            gifImageView.setImageResource(headTopGif);
        }
        // The gif view must hold a GifDrawable, because it is stopped just below without a
        // null check.
        gifDrawable = (GifDrawable) gifImageView.getDrawable();



        addView(headerView);

        // The gif stays stopped and hidden until onStartAnimator runs at the start of a refresh.
        gifDrawable.stop();
        gifImageView.setVisibility(View.GONE);

        setMinimumHeight(SmartUtil.dp2px(60.0F));
    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        // With text hidden, the refresh runs with no gif at all.
        if(isTextHidden){
            gifImageView.setVisibility(View.GONE);
            gifDrawable.stop();
            return;
        }
        if(gifDrawable != null){
            // Reloads gifResId, when setStyle has set one, before starting, so the gif chosen in
            // setStyle is the one shown.
            if(gifResId != 0){
                gifImageView.setImageResource(gifResId);
                // The cached drawable is replaced here so that start() acts on the gif now in the
                // view, not the previous one.
                gifDrawable = (GifDrawable) gifImageView.getDrawable();
            }
            gifImageView.setVisibility(View.VISIBLE);
            gifDrawable.start();
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        try {
            gifDrawable.stop();
            gifImageView.setVisibility(View.GONE);
            // Reports the public isRefreshSuccess field rather than the success argument, plus
            // whether the last state was Refreshing, each as -1 for true and -2 for false.
            // Failures are only printed, so they never interrupt finishing.
            Analytics.trackEvent("main", "pull_down_refresh", isRefreshSuccess ? -1.0 : -2.0, isRefreshing ? "-1" : "-2", null);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Returned to the refresh layout as the delay in milliseconds before it closes the header.
        return 500;
    }


    /**
     * 是否支持水平拖动
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * @param isDragging 是否正在拖动
     * @param offset 下拉的像素偏移量
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {
        // After release, only the text-hidden flag can change, and the alpha keeps its last value
        // from the drag.
        if(!isDragging){
            if(isTextHidden && offset <= 15){
                //回到顶部附近时恢复显示文字
                isTextHidden = false;
            }
            return;
        }
        float alpha;
        if (useOffsetBase) {
            // Example with the default dragHeight of 200: an offset of 130 gives (130−30)/200 =
            // 0.5.
            alpha = (offset-30) / (1.0f * dragHeight);
        }else{
            dragHeight=150;
            // Example: an offset of 75 gives 75/150 = 0.5.
            alpha = (offset) / (1.0f * dragHeight);
        }
        // Clamps alpha to the range 0 to 1. With useOffsetBase, an offset of 20 gives −0.05, which
        // becomes 0, and an offset of 300 gives 1.35, which becomes 1.
        if (alpha <= 0f) {
            alpha = 0;
        }

        if (alpha >= 1f) {
            alpha = 1f;
        }
        Logger.i("refresh", "offset:  " + offset +"   alpha:  "+alpha+"  mHeight: "+dragHeight+" isDragging： "+isDragging);

        headerView.setAlpha(alpha);
    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None shares this case, so returning to idle also shows the arrow again and turns its
        // rotation back to 0.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                isRefreshing=false;
                titleText.setText("下拉可以刷新");
                arrowImage.setVisibility(View.VISIBLE);
                arrowImage.animate().rotation(0);
                if(isTextHidden){
                    titleText.setText("");
                    arrowImage.setVisibility(View.GONE);
                }
                break;
            case Refreshing:
                titleText.setText("正在为您寻找更多优惠…");
                isRefreshing=true;
                // The arrow is hidden once refreshing starts, and it is shown again only on None
                // or PullDownToRefresh.
                arrowImage.setVisibility(View.GONE);
                if(isTextHidden){
                    titleText.setText("");
                    arrowImage.setVisibility(View.GONE);
                }
                break;
            case ReleaseToRefresh:
                titleText.setText("释放立即刷新");
                arrowImage.animate().rotation(180);
                if(isTextHidden){
                    titleText.setText("");
                    arrowImage.setVisibility(View.GONE);
                }
                break;
            case ReleaseToTwoLevel:
                // This is the only named state that does not check isTextHidden, so its text shows
                // even when hidden.
                titleText.setText("松手进入二楼");
                arrowImage.animate().rotation(180);
                break;
            default:
                if(isTextHidden){
                    titleText.setText("");
                    arrowImage.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * 设置刷新header颜色
     * @param textColor 文本颜色
     * @param arrowImage 箭头图片 -1保持默认
     * @param gifResId 顶部gif -1保持默认
     */
    public void setStyle(int textColor,int arrowImage,int gifResId){
        // The colour is a colour value, not a resource id, and it is always applied. Only the
        // arrow and gif use -1 to keep the current image.
        titleText.setTextColor(textColor);
        if(arrowImage != -1){
            this.arrowImage.setImageResource(arrowImage);
        }

        if(gifResId != -1){
            // Stored so that the next onStartAnimator loads this gif again and refreshes the
            // cached drawable before starting it.
            this.gifResId=gifResId;
            this.gifImageView.setImageResource(gifResId);
            gifDrawable.stop();
            gifImageView.setVisibility(View.GONE);
        }

    }
}
