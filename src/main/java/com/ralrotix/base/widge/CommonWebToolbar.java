/*
 * A toolbar view for web pages that inflates a layout with a back area, a close button, a title
 * and one menu slot into itself, and places the title left, beside the close button. Callers
 * configure it with setupToolbar, setThemeAndBackground, setTitleBarImmerse and setTitleFixed.
 * These store the theme, background colour and flags that addTextMenuItem and updateScrollAlpha
 * read later. updateScrollAlpha fades the background and inner container over the first 800 px of
 * scroll, switches between light and dark back icon, title and text colours, and reloads the menu
 * image from one of two URLs. release nulls the back button and title, so it must come last.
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
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.TintUtils;

public class CommonWebToolbar extends RelativeLayout {
    // 文本类型菜单项
    public static final int TYPE_TEXT = 0;
    // 图片类型菜单项
    public static final int TYPE_IMAGE = 1;
    // 简单布局的公共工具栏布局
    private View rootView;
    // 公共工具栏根布局
    private RelativeLayout toolbarContainer;
    // 后退按钮
    public ImageView backButton;
    // 退出按钮
    private ImageView closeButton;
    // 后退按钮的点击区域
    public View backView;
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
    // 着色
    private String tintColor;
    /**
     * Stored by setupToolbar. In this class it only decides whether setupToolbar makes the inner
     * container opaque.
     */
    private boolean immersive;
    // 标题栏与Activity视窗重叠（沉浸式）
    private boolean titleBarImmerse;
    // 当前主题
    private int theme;
    // 标题栏不透明时右侧菜单的图片
    private String rightImageUrl;
    /**
     * Set from content in addMenuItem. This is the image addImageMenuItem loads first and the one
     * updateScrollAlpha restores when the scroll returns to 0 or less.
     */
    private String imageUrl;
    /**
     * updateScrollAlpha uses only the RGB of this colour, replacing its alpha with the
     * scroll-based value. setThemeAndBackground overwrites it.
     */
    private int backgroundColor = Color.WHITE;
    //标题主题色
    private String themeColor;
    //标题是否固定
    private boolean titleFixed;

    public CommonWebToolbar(Context context) {
        super(context);
        initViews();
    }

    public CommonWebToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommonWebToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * 初始化布局
     */
    private void initViews() {
        // Passing this as the root attaches the layout to the toolbar and returns the toolbar
        // itself, so the lookups below search its children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.web_common_tool_bar_layout, this);
        toolbarContainer = rootView.findViewById(R.id.rl_container);
        backButton = rootView.findViewById(R.id.iv_back);
        backView = rootView.findViewById(R.id.ft_back);
        menu = rootView.findViewById(R.id.menu_text);
        title = rootView.findViewById(R.id.title);
        closeButton = rootView.findViewById(R.id.web_close);
        titleBarUnderLine = rootView.findViewById(R.id.title_bar_under_line);
        // Every lookup must finish before the alignTitleLeft call, which changes title's params
        // and positions it relative to the close button's id.
        menuContainer = rootView.findViewById(R.id.action_bar_menu_container);
        // 设置Web标题居左
        alignTitleLeft();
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

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 对菜单按钮进行决策
     *
     * @param menuType                     菜单类型
     * @param content                      菜单显示内容
     * @param rightImage                   菜单图片
     * @param color                        菜单颜色
     * @param actionBarMenuItemClickListener 点击跳转事件
     */
    public void addMenuItem(String menuType, String content, String rightImage, String color, View.OnClickListener actionBarMenuItemClickListener) {
        // menuType must not be null, because switching on a null String throws
        // NullPointerException. An unknown type leaves the current item.
        switch (menuType) {
            case "text":
                addTextMenuItem(content, color, actionBarMenuItemClickListener);
                break;
            case "image":
                // imageUrl请求的图片永远是content
                imageUrl = content;
                // 标题栏不透明时要显示的图片
                rightImageUrl = rightImage;
                // addImageMenuItem loads the imageUrl field rather than its argument, so the field
                // must be assigned first, as above.
                addImageMenuItem(content, color, actionBarMenuItemClickListener);
                break;
            default: break;
        }
    }

    /** * 设置公共工具栏的参数化
     * @param tintColor 元素着色
     * @param themeColor 主题色
     * @param title     标题
     * @param align     标题位置
     * @param immersive 是否沉浸式
     */
    public void setupToolbar(String tintColor, String themeColor, String title, String align, boolean immersive) {
        // Stored before tinting. applyTint reaches only menu views that already exist, so items
        // added later keep the theme colours chosen in addTextMenuItem.
        this.immersive = immersive;
        this.tintColor = tintColor;
        this.themeColor = themeColor;
        // 判断沉浸式
        if (immersive) {
            // Only the inner container is made opaque; the toolbar's own background colour is left
            // alone.
            toolbarContainer.setAlpha(1);
        }
        // The tint must be null, empty or a colour string that Color.parseColor accepts; otherwise
        // it throws IllegalArgumentException.
        applyTint(tintColor);
        // A null align, like any value other than center or left, keeps the title's position.
        switch (align == null ? "" : align) {
            case "center":
                centerTitle();
                break;
            case "left":
                alignTitleLeft();
                break;
            default: break;
        }
        // The title text is set last, after alignment. A null or empty title keeps the text
        // already shown.
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        }
    }


    /**
     * 添加小程序页面右上角文本类型按钮
     *
     * @param itemText 菜单项文字
     * @param listener 菜单项点击回调
     */
    private void addTextMenuItem(String itemText, final String color, View.OnClickListener listener) {
        if (null != menuContainer) {
            menuText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.common_web_tool_bar_text_layout, null);
            menuText.setText(itemText);
            // The colour comes from the theme, not from the color argument. Immersive bars and
            // theme 2 use the light colour, and every other case uses the dark right-hand colour.
            if (!titleBarImmerse) {
                if (theme == 2) {
                    menuText.setTextColor(getResources().getColor(R.color.web_theme_light));
                } else {
                    menuText.setTextColor(getResources().getColor(R.color.web_theme_right_dart));
                }
            } else {
                menuText.setTextColor(getResources().getColor(R.color.web_theme_light));
            }
            // Replaces any previous item, and the listener is set on the container, so the whole
            // menu area responds to taps.
            menuContainer.removeAllViews();
            menuContainer.setOnClickListener(listener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            menuContainer.addView(menuText, params);
        }
    }

    private void addImageMenuItem(String imgUrl, String color, final View.OnClickListener listener) {
        if (null != menuContainer) {
            menuContainer.removeAllViews();
            final ImageView image = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_web_tool_bar_img_layout, null);
            // menuImage records the newest request. The callback compares against it, so an older
            // load finishing after a newer call is dropped instead of adding a second image.
            menuImage = image;
            // The load is bound to the context from ContextUtil rather than to this view's
            // context. Until it completes, the container stays empty.
            Glide.with(ContextUtil.get().getContext()).asDrawable().load(imageUrl).into(new SimpleTarget<Drawable>() {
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
        int color = backgroundColor;
        int totalHeight = 800;
        // alpha works out to pScrollY / 800. For example, 400 px gives 0.5 and 640 px gives 0.8.
        float proportion = (totalHeight - pScrollY) / (totalHeight * 1.0f);
        float alpha = 1 - proportion;

        // 兼容外部文字颜色设置，透明度达到0.7之后逐步赋值外部颜色包括返回键
        if (alpha >= 0.7) {
            if (theme == 2) {
                setThemeLight(activity);
            } else {
                backButton.setBackgroundResource(R.drawable.ic_web_back_dart);
                title.setTextColor(getResources().getColor(R.color.web_theme_dart));
                if (menuText != null) {
                    menuText.setTextColor(getResources().getColor(R.color.web_theme_right_dart));
                }
                StatusBarUtil.setTranslate(activity,false);
            }
            setRightImg(rightImageUrl);
            if (!titleFixed) {
                // The title fades in with the bar, for example to 0.8 at 640 px. Below 560 px it
                // is hidden, unless it is fixed.
                title.setAlpha(alpha);
            }
        } else {
            if (!titleFixed) {
                title.setAlpha(0);
            }
        }
        if (alpha > 1) {
            alpha = 1;
        }
        Logger.log(alpha);
        // At zero or negative scroll, the light foreground and the first menu image return.
        // Between 0 and 560 px, neither colours nor image change, so they keep whatever the last
        // threshold crossing set.
        if (alpha <= 0) {
            setThemeLight(activity);
            setRightImg(imageUrl);
            alpha = 0;
        }
        // Only the alpha channel follows the scroll. For example, alpha 0.5 gives (int) 127.5 =
        // 127 over the page colour's RGB.
        setBackgroundColor(Color.argb((int) (255 * alpha), Color.red(color), Color.green(color), Color.blue(color)));
        // 设置根节点透明度
        toolbarContainer.setAlpha(alpha);
    }

    private void setRightImg(String url) {
        // Reloads into the existing menu image view. Nothing happens before an image item exists
        // or when url is null or empty, and each call issues a new Glide load.
        if (menuImage != null && !TextUtils.isEmpty(url)) {
            Glide.with(ContextUtil.get().getContext()).load(url).into(menuImage);
        }
    }

    private void setThemeLight(Activity activity){
        // Shared by theme 2 and by the scrolled-to-top state. It sets the light back icon as the
        // background resource, the light title and text colours, and a translucent status bar,
        // whether or not the title is fixed.
        backButton.setBackgroundResource(R.drawable.ic_web_back_light);
        title.setTextColor(getResources().getColor(R.color.web_theme_light));
        if (menuText != null) {
            menuText.setTextColor(getResources().getColor(R.color.web_theme_light));
        }
        StatusBarUtil.setTranslate(activity,true);
    }

    // 着色流程：颜色改变时刷新
    private void applyTint(String tintColor) {
        // Unlike the other toolbar, the back button is not tinted here. The title is skipped when
        // fixed, and the menu views are tinted only if they exist.
        if (tintColor != null && !TextUtils.isEmpty(tintColor)) {
            if (!titleFixed) {
                title.setTextColor(Color.parseColor(tintColor));
            }
            if (menuImage != null) {
                TintUtils.tintImageView(menuImage, Color.parseColor(tintColor));
            }
            if (menuText != null) {
                menuText.setTextColor(Color.parseColor(tintColor));
            }
        }
    }

    /**
     * Clears the back button listener and drops the back button and title references. Methods such
     * as centerTitle, applyTint or updateScrollAlpha then throw NullPointerException, so this must
     * be the last call.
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

    public ImageView getCloseIv() {
        return this.closeButton;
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
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Makes the top padding equal to the status bar height, so the bar's content starts below
        // it. Below Lollipop, nothing changes.
        setPadding(0, StatusBarUtil.getStatusBarHeightFit(getResources()), 0, 0);
    }

    /**
     * 清除指定View的外边距以及工具栏自身的内边距
     * @param view 指定的View
     */
    public void clearViewMargin(View view) {
        // Only RelativeLayout and LinearLayout params are reset; any other kind keeps its margins.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            view.setLayoutParams(layoutParams);
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            view.setLayoutParams(layoutParams);
        }
        // Clears the padding in every case, including any status bar padding added by
        // setStatusBarPadding, setTransparentStatusBar or offsetViewBelowStatusBar.
        setPadding(0, 0, 0, 0);
    }

    /**
     * 设置透明状态栏。状态栏自带高度，背景全透明
     */
    public void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // 设置背景透明
        setBackgroundColor(Color.argb(0 * 255, Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE)));
        // 设置整个Title透明
        toolbarContainer.setAlpha(0);
        // A fixed title stays visible while the rest of the inner container is hidden.
        if (!titleFixed) {
            title.setAlpha(0);
        }
        setPadding(0, StatusBarUtil.getStatusBarHeightFit(getResources()), 0, 0);
        // The light icon, light title colour and translucent status bar match what
        // updateScrollAlpha shows at zero scroll.
        backButton.setBackgroundResource(R.drawable.ic_web_back_light);
        title.setTextColor(getResources().getColor(R.color.web_theme_light));
        StatusBarUtil.setTranslate(activity, true);
    }

    /**
     * 将指定View距离顶部增加一个空状态栏高度与标题栏高度
     *
     * @param view 指定的View
     */
    public void offsetViewBelowStatusBar(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        setPadding(0, StatusBarUtil.getStatusBarHeightFit(getResources()), 0, 0);
        // For example, a 72 px status bar plus a 144 px dimension gives a 216 px top margin.
        int height = StatusBarUtil.getStatusBarHeightFit(getResources()) + getResources().getDimensionPixelOffset(R.dimen.dimen_48);
        // Only RelativeLayout and LinearLayout params receive the margin; other kinds are left
        // alone, though the toolbar's padding has already changed.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, height, 0, 0);
            view.setLayoutParams(layoutParams);
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, height, 0, 0);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置当前小程序页面主题
     *
     * @param theme          0: 不切换主题 1: dark主题 其他: light主题
     * @param bgColor        小程序页面背景色
     */
    public void setThemeAndBackground(int theme, String bgColor, Activity activity) {
        this.theme = theme;
        // A null, empty or non-# value falls back to white. A value starting with # must still
        // parse, or Color.parseColor throws.
        if (TextUtils.isEmpty(bgColor) || !bgColor.startsWith("#")) {
            bgColor = "#ffffff";
        }
        backgroundColor = Color.parseColor(bgColor);
        // Color.parseColor("#ffffff") yields -1, the value of Color.WHITE. A white or defaulted
        // background therefore skips this call and keeps whatever background was already set.
        if (!titleBarImmerse && backgroundColor != -1) {
            setBackgroundColor(backgroundColor);
        }
        // Theme 0 and immersive bars keep their current icon, title colour and status bar mode.
        if (theme != 0 && !titleBarImmerse) {
            switch (theme) {
                case 1:
                    // The icon and title change only while the toolbar is shown on screen, but the
                    // status bar mode switches either way.
                    if (isShown()) {
                        backButton.setBackgroundResource(R.drawable.ic_web_back_dart);
                        title.setTextColor(getResources().getColor(R.color.web_theme_dart));
                    }
                    StatusBarUtil.setTranslate(activity,false);
                    break;
                default:
                    if (isShown()) {
                        backButton.setBackgroundResource(R.drawable.ic_web_back_light);
                        title.setTextColor(getResources().getColor(R.color.web_theme_light));
                    }
                    StatusBarUtil.setTranslate(activity,true);
                    break;
            }
        }
    }

    /**
     * 设置标题栏标题居中，去掉后退按钮
     */
    public void centerTitleHideBack() {
        backHidden = true;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.setLayoutParams(layoutParams);
        // GONE also removes the button's space from the layout.
        backButton.setVisibility(GONE);
    }

    /**
     * 标题栏标题居中
     */
    public void centerTitle() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.setLayoutParams(layoutParams);
    }

    /**
     * 标题栏标题居左
     */
    public void alignTitleLeft() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Places the title to the right of the close button. initViews applies this too, so a
        // setupToolbar call with an unknown or null align keeps this position.
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.web_close);
        title.setLayoutParams(layoutParams);
    }

    //设置标题改变控制标志
    public void setTitleFixed(boolean titleFixed) {
        // Read at call time by updateScrollAlpha, applyTint and setTransparentStatusBar, so it
        // affects only calls made after it is set.
        this.titleFixed = titleFixed;
    }

    public void setBackButton(ImageView mBackIv) {
        this.backButton = mBackIv;
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        // The listener goes on the back click area, not on the back button view that release
        // clears.
        if (backView != null) backView.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        // Guarded because release or setTitle(TextView) may have left title null.
        if (this.title != null) this.title.setText(title);
    }

    /**
     * 是否标题栏与webview重叠，（沉浸式）
     * @param titleBarImmerse 是否沉浸式
     */
    public void setTitleBarImmerse(boolean titleBarImmerse) {
        // Read at call time by setThemeAndBackground and addTextMenuItem, so it must be set before
        // them to take effect.
        this.titleBarImmerse = titleBarImmerse;
    }

    public void setTitle(TextView title) {
        // Replaces only the reference. Later tint, alignment and alpha calls act on this view, and
        // a null makes them throw.
        this.title = title;
    }

}
