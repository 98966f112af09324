/*
 * A reusable toolbar view that inflates a layout with a back button, a title and one menu slot
 * directly into itself. setupToolbar stores two colours and an immersive flag, tints the
 * foreground and sets the title text and alignment. addMenuItem replaces the menu slot with a
 * single text item or a Glide-loaded image. updateScrollAlpha then fades the white background and
 * the view's alpha with the scroll offset, switching between the two stored colours when
 * immersive. The status-bar helpers add top padding equal to the status bar height from Lollipop
 * on. release nulls the back button and title references, so it must be the last call.
 */
package com.ralrotix.base.widge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.util.log.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralrotix.base.R;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.TintUtils;

public class CommonNorToolbar extends RelativeLayout {
    // 简单布局的公共工具栏布局
    private View rootView;
    // 公共工具栏根布局
    private RelativeLayout toolbarContainer;
    // 返回按钮
    private ImageView backButton;
    // 标题
    private TextView title;
    // 菜单按钮
    private TextView menu;
    // 菜单按钮容器
    private LinearLayout menuContainer;
    // 文本类型菜单项
    private TextView menuText;
    // 图片类型菜单项
    private ImageView menuImage;
    // 标题栏底部横线
    private View titleBarUnderLine;
    // 是否隐藏返回按钮
    private boolean backHidden;
    // 工具栏透明时的着色
    private String backgroundColor;
    // 工具栏不透明时的着色
    private String tintColor;
    /**
     * Set by setupToolbar. When true, updateScrollAlpha keeps the bar readable near the top and
     * switches the foreground between backgroundColor and tintColor instead of only fading.
     */
    private boolean immersive;

    public CommonNorToolbar(Context context) {
        super(context);
        initViews();
    }

    public CommonNorToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommonNorToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // Because this is passed as the root, the inflated layout is attached to the toolbar and
        // inflate returns the toolbar itself, so the lookups below search its children. Later
        // methods assume every lookup found its view.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.web_common_nor_bar_layout, this);
        toolbarContainer = rootView.findViewById(R.id.rl_container);
        backButton = rootView.findViewById(R.id.iv_back);
        menu = rootView.findViewById(R.id.menu_text);
        title = rootView.findViewById(R.id.title);
        titleBarUnderLine = rootView.findViewById(R.id.title_bar_under_line);
        menuContainer = rootView.findViewById(R.id.action_bar_menu_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 按状态栏高度调整工具栏的外边距
     */
    private void adjustStatusBarMargin() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams mainTitleLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            LinearLayout.LayoutParams menuLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            int topPadding = StatusBarUtil.getStatusBarHeightFit(getResources()) + DrawUtil.dip2px(12.0F);
            mainTitleLayoutParams.setMargins(0, topPadding, DrawUtil.dip2px(96.0F), 0);
            menuLayoutParams.setMargins(0, topPadding, 0, 0);
        }
    }

    /**
     * * 设置公共工具栏的参数化
     *
     * @param backgroundColor 工具栏透明时的元素着色
     * @param tintColor       工具栏不透明时的元素着色
     * @param title           标题
     * @param align           标题位置
     * @param immersive       是否沉浸式
     */
    public void setupToolbar(String backgroundColor, String tintColor, String title, String align, boolean immersive) {
        // The three values are kept because updateScrollAlpha reads them again to switch colours
        // as the page scrolls.
        this.immersive = immersive;
        this.backgroundColor = backgroundColor;
        this.tintColor = tintColor;
        // 判断沉浸式
        if (immersive) {
            // Immersive bars start fully visible. Otherwise the current alpha is left as it is,
            // including the 0 that setTransparentStatusBar sets.
            setAlpha(1);
        }
        // Tints only the views that already exist, so a menu item added after this call keeps the
        // colour passed to addMenuItem until the next tint. The colour must be null, empty or a
        // string that Color.parseColor accepts; anything else throws IllegalArgumentException.
        applyTint(backgroundColor);
        // A null or empty title keeps the text that is already shown.
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        }
        // A null align, like any value other than center or left, keeps the layout's title
        // position.
        switch (align == null ? "" : align) {
            case "center":
                centerTitle();
                break;
            case "left":
                alignTitleLeft();
                break;
            default: break;
        }
    }

    // 文本类型菜单项
    public static final int TYPE_TEXT = 0;
    // 图片类型菜单项
    public static final int TYPE_IMAGE = 1;

    public void addMenuItem(String menuType, String content, String color, View.OnClickListener actionBarMenuItemClickListener) {
        // menuType must not be null, because switching on a null String throws
        // NullPointerException. An unknown type adds nothing and keeps the current item.
        switch (menuType) {
            case "text":
                addTextMenuItem(content, color, actionBarMenuItemClickListener);
                break;
            case "image":
                addImageMenuItem(content, color, actionBarMenuItemClickListener);
                break;
            default: break;
        }
    }

    private void addTextMenuItem(String itemText, final String color, View.OnClickListener listener) {
        if (null != menuContainer) {
            // menuText is remembered so applyTint can recolour it later. color goes through
            // Color.parseColor and must be a valid colour string.
            menuText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.common_web_tool_bar_text_layout, null);
            menuText.setText(itemText);
            menuText.setTextColor(Color.parseColor(color));
            // Each call replaces the previous item, so the container always holds at most one menu
            // view.
            menuContainer.removeAllViews();
            // The listener goes on the container rather than on the text view, so the whole menu
            // area responds to taps.
            menuContainer.setOnClickListener(listener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                    .MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            menuContainer.addView(menuText, params);
        }
    }

    private void addImageMenuItem(String imgUrl, String color, final View.OnClickListener listener) {
        if (null != menuContainer) {
            // The container is emptied at once, but the image is added only when Glide delivers
            // it, so the menu area stays empty while the image loads. color is not used on this
            // path.
            menuContainer.removeAllViews();
            final ImageView image = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_web_tool_bar_img_layout, null);
            // menuImage records the newest request. The callback compares against it, so an older
            // load that finishes after a newer addImageMenuItem call is dropped instead of adding
            // a second image.
            menuImage = image;
            Glide.with(getContext()).asDrawable().load(imgUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    if (image != menuImage) {
                        return;
                    }
                    image.setImageDrawable(drawable);
                    menuContainer.setOnClickListener(listener);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                            .MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    menuContainer.addView(image, params);
                }
            });

        }
    }

    public void updateScrollAlpha(int pScrollY, Activity activity) {
        // alpha works out to pScrollY / 1000. At 250 px the bar is 0.25 opaque, and at 1000 px it
        // is fully opaque.
        float proportion = (1000 - pScrollY) / (1000 * 1.0f);
        float alpha = 1 - proportion;
        // Reached only when pScrollY exceeds 1000. At exactly 1000, alpha is 1 but this status-bar
        // and tint switch does not run.
        if (alpha > 1) {
            StatusBarUtil.setTranslate(activity, false);
            if (immersive) {
                applyTint(tintColor);
            }
            alpha = 1;
        }
        Logger.log(alpha);
        // At zero or negative scroll the status bar returns to translucent mode, and alpha is
        // floored so the argb call below gets 0.
        if (alpha <= 0) {
            StatusBarUtil.setTranslate(activity, true);
            alpha = 0;
        }
        // The RGB of white is kept and only the alpha channel follows the scroll. For example,
        // alpha 0.5 gives (int) 127.5 = 127.
        setBackgroundColor(Color.argb((int) (255 * alpha), Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE)));
        // 设置根节点透明度
        setAlpha(alpha);
        // For immersive bars, the first 100 px of scroll (alpha at most 0.1) show the bar fully
        // opaque over a transparent background. This keeps the back button and title visible in
        // backgroundColor over the page.
        if (immersive) {
            if (alpha <= 0.1F) {
                setAlpha(1);
                setBackgroundColor(Color.TRANSPARENT);
                applyTint(backgroundColor);
            }
        }
    }
    // 着色流程：颜色改变时刷新

    private void applyTint(String tintColor) {
        // The back button and title are always tinted, but the menu views only once an add method
        // has created them. A null or empty colour changes nothing. title must still be set, so
        // this cannot run after release.
        if (tintColor != null && !TextUtils.isEmpty(tintColor)) {
            TintUtils.tintImageView(backButton, Color.parseColor(tintColor));
            title.setTextColor(Color.parseColor(tintColor));
            if (menuImage != null) {
                TintUtils.tintImageView(menuImage, Color.parseColor(tintColor));
            }
            if (menuText != null) {
                menuText.setTextColor(Color.parseColor(tintColor));
            }
        }
    }

    /**
     * Clears the back button listener and drops the back button and title references. Afterwards,
     * centerTitle, setTitleVisible, applyTint and similar methods throw NullPointerException, so
     * this must be the last call on the toolbar.
     */
    public void release() {
        if (this.backButton != null) {
            this.backButton.setOnClickListener(null);
            this.backButton = null;
        }
        this.title = null;
    }

    public ImageView getBackButton() {
        return this.backButton;
    }

    public TextView getMenu() {
        return this.menu;
    }

    public LinearLayout getMenuContainer() {
        return this.menuContainer;
    }

    public TextView getTitle() {
        return this.title;
    }

    /**
     * 设置状态栏Padding与标题栏高度一致，配合setTransparentStatusbar
     * 使标题栏状态栏不遮挡原有部分
     */
    public void setStatusBarPadding() {
        // From Lollipop on, the top padding equals the status bar height, so the bar's content
        // starts below the status bar. On older versions nothing changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        setPadding(0, StatusBarUtil.getStatusBarHeightFit(getResources()), 0, 0);
    }

    /**
     * 设置透明状态栏。状态栏自带高度，背景全透明
     */
    public void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // 设置背景透明
        setBackgroundColor(Color.argb(0 * 255, Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE)));
        // 设置整个Title透明
        setAlpha(0);
        // The padding is applied while the bar is invisible, so it still reserves the status bar
        // height. In this class, only updateScrollAlpha or an immersive setupToolbar raise the
        // alpha again.
        setPadding(0, StatusBarUtil.getStatusBarHeightFit(getResources()), 0, 0);
    }

    /**
     * 将指定View距离顶部增加一个空状态栏高度与标题栏高度
     *
     * @param view 指定的View
     */
    public void offsetBelowStatusBar(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        setPadding(0, StatusBarUtil.getStatusBarHeightFit(getResources()), 0, 0);
        // The view is pushed down by the status bar height plus the R.dimen.dimen_48 offset. For
        // example, with a 72 px status bar and a 144 px dimension, the top margin becomes 216 px.
        // The cast requires RelativeLayout params on view; any other kind throws
        // ClassCastException.
        int height = StatusBarUtil.getStatusBarHeightFit(getResources()) + getResources().getDimensionPixelOffset(R.dimen.dimen_48);
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, height, 0, 0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 标题栏标题居中
     */
    public void centerTitle() {
        // A fresh LayoutParams replaces every rule from the layout, so the title is centred in the
        // whole bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.setLayoutParams(layoutParams);
    }

    /**
     * 标题栏标题居左
     */
    public void alignTitleLeft() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only vertical centring is set. With no horizontal rule, the title goes to the parent's
        // left edge.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        title.setLayoutParams(layoutParams);
    }

    /**
     * 设置标题栏标题居中，去掉后退按钮
     */
    public void centerTitleHideBack() {
        backHidden = true;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.setLayoutParams(layoutParams);
        backButton.setVisibility(GONE);
    }

    /**
     * Plain page bar: title shown in the middle.
     */
    public void initTitleView() {
        // Centring replaces the title's layout params, so any alignment chosen in setupToolbar is
        // overwritten.
        centerTitle();
        setTitleVisible(true);
    }

    /**
     * Plain page bar: back button shown.
     */
    public void initBackView() {
        backHidden = false;
        backButton.setVisibility(VISIBLE);
    }

    /**
     * Plain page bar: no menu items shown.
     */
    public void hideMenu() {
        if (menuContainer != null) menuContainer.setVisibility(GONE);
    }

    public void setTitleVisible(boolean isVisible) {
        title.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setBackButton(ImageView mBackIv) {
        // Swaps only the reference and does not add the view to the layout. Later tinting,
        // listener and release calls act on the new view.
        this.backButton = mBackIv;
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        if (backButton != null) backButton.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        // Guarded because release or setTitle(TextView) may have left title null.
        if (this.title != null) this.title.setText(title);
    }

    public void setTitle(TextView title) {
        // Replaces only the reference. Later tint, alignment and visibility calls act on this
        // view, and a null here makes them throw.
        this.title = title;
    }

}
