/*
 * Supplies Data Binding adapters that layout attributes resolve to: they size views from the
 * screen width, load images with Glide, style selected states, set up RecyclerViews with layout
 * managers, decorations and a MultiTypeAsyncAdapter, build a banner carousel and attach web
 * content through InternalWebViewDelegate. Most RecyclerView binders create their adapter only
 * while the view has none. On later binds they push the new list through setItemList, so the
 * layout manager, decorations and diff rules from the first bind stay in place. bindGridList
 * instead rebuilds its adapter and grid on every call. bindActionUrl shares state across views
 * through the ViewRecycleManager instance's recycle flag.
 */
package com.ralrotix.savemoney.home.adapter;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ralrotix.base.base.adapter.BaseAdapter;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.base.widge.FilterOrderView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.SelectActivityItem;
import com.ralrotix.savemoney.home.bean.SelectBannerInnerItem;
import com.ralrotix.savemoney.home.bean.SelectSudokuItem;
import com.ralrotix.savemoney.home.bean.ThirdCategoryItem;
import com.ralrotix.savemoney.home.listener.ItemClickListener;
import com.ralrotix.savemoney.my.bean.BannerInnerItem;
import com.ralrotix.savemoney.my.bean.IconInnerItem;
import com.ralrotix.savemoney.widget.SdhBannerView;
import com.ralrotix.savemoney.widget.TbActivityView;
import com.ralrotix.savemoney.widget.ViewRecycleManager;
import com.ralrotix.web.delegate.InternalWebViewDelegate;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理一些Binding适配器
 * BindingAdapter注解过的静态方法,可以通过XML实现自定义
 */
public class ViewBindingAdapters {

    /**
     * Gives a view a press-shrink effect: on touch down it animates to 90% scale over 150 ms, and
     * on release it animates back to full size over the same time.
     */
    @BindingAdapter(value = {"clickScale"})
    public static void bindClickScale(View view, float value) {
        //点击效果
        view.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(150).start();
                    break;
                case MotionEvent.ACTION_UP:
                // ACTION_CANCEL also restores the scale, so a gesture taken over by a scrolling
                // parent doesn't leave the view shrunk.
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
                    break;
            }
            // The event is still passed to the view's own onTouchEvent, so normal press state and
            // click listeners keep working, and the listener reports whatever the view itself
            // consumed.
            return v.onTouchEvent(event);
        });
    }

    /**
     * 价格中划线
     */
    @BindingAdapter(value = {"render"})
    public static void bindStrikeText(TextView view, String data) {
        // The flag is set on the TextView's own Paint, so the strike-through stays on this view
        // for any later text as well, not just this value.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        view.setText(data);
    }


    /**
     * Fills a FilterOrderView once. showType 0 makes it visible, and any other value makes it
     * INVISIBLE, which keeps its layout space while hidden.
     */
    @BindingAdapter(value = {"orderAdapter", "onItemListener", "showType"})
    public static void bindOrderAdapter(FilterOrderView filterOrderView, String[] data, FilterOrderView.OnFilterItemListener onItemListener, int showType) {
        // Once the view holds items, later binds return here, so new titles, visibility or
        // listener values from a rebind are not applied.
        if (filterOrderView.items.size() > 0) {
            return;
        }

        filterOrderView.setTitleList(data);
        if (showType == 0) {
            filterOrderView.setVisibility(View.VISIBLE);
        } else {
            filterOrderView.setVisibility(View.INVISIBLE);
        }
        filterOrderView.setOnFilterItemListener(onItemListener);
    }


    /**
     * Height-to-width ratio for banners built from SelectBannerInnerItem entries.
     */
    public static final float SELECT_BANNER_RATIO = 0.26f;
    /**
     * Height-to-width ratio for BannerInnerItem banners and for lists with no recognised banner
     * items.
     */
    public static final float BANNER_RATIO = 0.23f;

    /**
     * Builds the carousel from the bound list. Image URLs are collected from the two banner item
     * types, the view is resized from the screen width, and each slide loads its URL with Glide
     * under a centered circle indicator.
     */
    @BindingAdapter(value = {"bannerAdapter"})
    public static void bindBannerAdapter(SdhBannerView bannerView, List<MultiTypeAsyncAdapter.AdapterItem> list) {
        List<String> bannerList = new ArrayList<>();
        int width = bannerView.getContext().getResources().getDisplayMetrics().widthPixels;
        // -1 means no banner item has been found yet. The first matching item fixes it at 0 for
        // SelectBannerInnerItem or 1 for BannerInnerItem, and later items of the other type don't
        // change it. Items of any other type are skipped.
        int type = -1;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MultiTypeAsyncAdapter.AdapterItem object = list.get(i);
                if (object instanceof SelectBannerInnerItem) {
                    bannerList.add(((SelectBannerInnerItem) object).getImgUrl());
                    if (type == -1)
                        type = 0;
                }
                if (object instanceof BannerInnerItem) {
                    bannerList.add(((BannerInnerItem) object).getImgurl());
                    if (type == -1)
                        type = 1;
                }
            }
        }
        // Type 1 banners are inset by dimen_12dp on each side. For example, with a 1080px screen
        // and dimen_12dp at 36px, the width is 1008px and the height is 1008 × 0.23 = 231px after
        // truncation.
        if (type == 1) {
            width = bannerView.getContext().getResources().getDisplayMetrics().widthPixels - (int) (bannerView.getContext().getResources().getDimension(R.dimen.dimen_12dp) * 2);
        }
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        params.width = width;
        // Type 0 keeps the full screen width, so 1080px gives 1080 × 0.26 = 280px. Type -1 also
        // uses the full width but takes the 0.23 ratio.
        params.height = (int) (width * (type == 0 ? SELECT_BANNER_RATIO : BANNER_RATIO));
        bannerView.setLayoutParams(params);

        bannerView.setAdapter(new BannerImageAdapter<String>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .asDrawable()
                        .load(data)
                        .into(holder.imageView);
            }
        });
        bannerView.setIndicator(new CircleIndicator(bannerView.getContext()));

        bannerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The clicked slide index is used directly as an index into the bound list, so
                // this lookup assumes the list holds only banner items, in the same order as
                // bannerList.
                MultiTypeAsyncAdapter.AdapterItem object = list.get(position);
                if (object instanceof SelectBannerInnerItem) {
                    ((SelectBannerInnerItem) object).getListener().onItemClick(((SelectBannerInnerItem) object));
                }
                if (object instanceof BannerInnerItem) {
                    // BannerInnerItem is a subtype of IconInnerItem, so its listener is read
                    // through the IconInnerItem type.
                    IconInnerItem item = (BannerInnerItem) object;
                    item.getListener().onItemClick(item);
                }
            }
        });
        // Looping is turned off only when no URLs were collected; one or more images turn it on.
        if (bannerList.size() < 1) {
            bannerView.isAutoLoop(false);
        } else {
            bannerView.isAutoLoop(true);
        }
        // start() runs after the adapter, indicator, click listener and loop flag are set, so the
        // carousel begins with its full configuration.
        bannerView.start();
    }


    /**
     * Loads the URL into the image through GlideApp, using the context held by ContextUtil rather
     * than the view's own, and shows img_box_default while the request is pending.
     */
    @BindingAdapter(value = {"boxUrl"})
    public static void bindBoxUrl(ImageView iv, String url) {
        GlideApp.with(ContextUtil.get().getContext())
                .asDrawable()
                .placeholder(R.drawable.img_box_default)
                .load(url)
                .into(iv);
    }

    /**
     * Uses the same loading path as bindBoxUrl but with no placeholder. It plays the
     * dialog_activate_in animation resource as the transition when the image arrives.
     */
    @BindingAdapter(value = {"boxImageUrlAnim"})
    public static void bindBoxImageUrlAnim(ImageView iv, String url) {
        GlideApp.with(ContextUtil.get().getContext())
                .asDrawable()
                .transition(GenericTransitionOptions.with(R.anim.dialog_activate_in))
                .load(url)
                .into(iv);
    }

    /**
     * Sets the view width to a third of the screen width after 72dp is removed. On a 1080px screen
     * at density 3 that is (1080 − 216) / 3 = 288px. The height is left as it was.
     */
    @BindingAdapter(value = {"buyCard"})
    public static void bindBuyCard(View view, String s) {
        int width = (DrawUtil.getsWidthPixels(view.getContext()) - ViewUtil.dp2px(72)) / 3;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Shows the list as a horizontal row. The adapter, layout manager and spacing decoration are
     * created only while the RecyclerView has no adapter; later binds reuse that adapter and only
     * swap the list.
     */
    @BindingAdapter(value = {"powerList"})
    public static void bindPowerList(RecyclerView recyclerView, List<MultiTypeAsyncAdapter.AdapterItem> list) {
        BaseAdapter<MultiTypeAsyncAdapter.AdapterItem, MultiTypeAsyncAdapter.ItemViewHolder> adapter;
        if (recyclerView.getAdapter() == null) {
            // Both diff callbacks return false, so every new list is treated as all-new items and
            // each row is rebound instead of being matched to an old one.
            adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                    return false;
                }

                @Override
                public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                    return false;
                }
            });
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(null);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // Every item except the first gets a 12dp left gap, which spaces the cards
                    // apart without a leading gap before the first one.
                    if (position != 0) {
                        outRect.left = ViewUtil.dp2px(12);
                    }

                }
            });
        } else {
            adapter = (MultiTypeAsyncAdapter) recyclerView.getAdapter();
        }
        // setItemList runs on every bind, including the first one, right after the adapter is
        // attached.
        if (adapter != null) {
            adapter.setItemList(list);
        }
    }

    /**
     * Unlike the other list binders, this one builds a fresh adapter and GridLayoutManager on
     * every bind, replacing whatever the RecyclerView had. Its diff callbacks never match, so all
     * rows are rebound.
     */
    @BindingAdapter(value = {"gridList"})
    public static void bindGridList(RecyclerView recyclerView, List<MultiTypeAsyncAdapter.AdapterItem> list) {
        BaseAdapter<MultiTypeAsyncAdapter.AdapterItem, MultiTypeAsyncAdapter.ItemViewHolder> adapter;
        adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        // Uses one column per item, up to 5. An empty list still gets one column. A null list
        // throws.
        if (list.size() <= 5) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), Math.max(1, list.size())));
        } else {
            // With more than five items the grid stays at five columns, so eight items fill one
            // row of five and one row of three.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        // The list goes into the adapter before the adapter is attached, so the first layout
        // already has the items.
        adapter.setItemList(list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows category items in a four-column grid. Two items count as the same when equals() says
     * so. A pair of ThirdCategoryItem values counts as unchanged when their category ids are
     * equal, and every other pair is rebound.
     */
    @BindingAdapter(value = {"bindHeadCategoryItem"})
    public static void bindHeadCategoryList(RecyclerView recyclerView, List<MultiTypeAsyncAdapter.AdapterItem> list) {
        BaseAdapter<MultiTypeAsyncAdapter.AdapterItem, MultiTypeAsyncAdapter.ItemViewHolder> adapter;
        // The adapter is created only on the first bind. Later binds cast the existing adapter to
        // MultiTypeAsyncAdapter, so this RecyclerView must not already hold an adapter of a
        // different type.
        if (recyclerView.getAdapter() == null) {
            adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                    if (oldItem instanceof ThirdCategoryItem && newItem instanceof ThirdCategoryItem) {
                        return ((ThirdCategoryItem) oldItem).getCategoryId().equals(((ThirdCategoryItem) newItem).getCategoryId());
                    }
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);

        } else {
            adapter = (MultiTypeAsyncAdapter) recyclerView.getAdapter();
        }
        // A layout manager that was set earlier, for example from XML, is kept; the four-column
        // grid is installed only when none exists.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
            recyclerView.setHasFixedSize(true);
        }
        recyclerView.setItemAnimator(null);
        adapter.setItemList(list);
    }

    /**
     * This two-attribute form applies when renderType is also set in the layout. It uses the same
     * diff rules and adapter reuse as bindHeadCategoryList, but the layout depends on type.
     */
    @BindingAdapter(value = {"bindHeadCategoryItem", "renderType"})
    public static void bindHeadCategoryListWithType(RecyclerView recyclerView, List<MultiTypeAsyncAdapter.AdapterItem> list, int type) {
        // Theme type 0 gets a 12dp top padding and any other theme gets none. The padding is
        // reapplied on every bind.
        if (AppUtils.getThemeType() != 0) {
            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            recyclerView.setPadding(0, ViewUtil.dp2px(12), 0, 0);
        }
        BaseAdapter<MultiTypeAsyncAdapter.AdapterItem, MultiTypeAsyncAdapter.ItemViewHolder> adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                    if (oldItem instanceof ThirdCategoryItem && newItem instanceof ThirdCategoryItem) {
                        return ((ThirdCategoryItem) oldItem).getCategoryId().equals(((ThirdCategoryItem) newItem).getCategoryId());
                    }
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);

        } else {
            adapter = (MultiTypeAsyncAdapter) recyclerView.getAdapter();
        }
        // The layout is chosen only on the first bind that finds no layout manager, so a later
        // change of renderType does not switch between grid and flexbox.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setNestedScrollingEnabled(false);
            // type 0 gives a fixed four-column grid. Any other value lays items out in wrapping
            // rows packed toward the start, so each row holds as many items as fit.
            if (type == 0) {
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
            } else {
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(recyclerView.getContext());
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                recyclerView.setLayoutManager(flexboxLayoutManager);
            }
            recyclerView.setHasFixedSize(true);
        }
        recyclerView.setItemAnimator(null);
        adapter.setItemList(list);
    }

    /**
     * Creates a new InternalWebViewDelegate for the given activity on every bind. It hands the
     * delegate the view along with a ConfigParams that carries only the URL.
     */
    @BindingAdapter(value = {"actionUrlHtml", "actionParentHtml", "poolHtml"})
    public static void bindActionUrlHtml(View view, String url, Activity activity, RecyclerView.RecycledViewPool pool) {
        ConfigParams params = new ConfigParams();
        params.setHtmlUrl(url);
        InternalWebViewDelegate viewDelegate = new InternalWebViewDelegate(activity, params);
        viewDelegate.setContentView(view, false, true);
    }

    /**
     * Loads the URL into the view through InternalWebViewDelegate, but only while the shared
     * ViewRecycleManager flag is unset.
     */
    @BindingAdapter(value = {"actionUrl", "actionParent", "pool"})
    public static void bindActionUrl(View view, String url, Activity activity, RecyclerView.RecycledViewPool pool) {
        ViewRecycleManager manager = ViewRecycleManager.get();
        // The flag lives in the ViewRecycleManager instance. Once any view has been set up here,
        // every later bind, for this view or any other, returns early until the flag is cleared.
        if (manager.isRecycle()) {
            return;
        }
        ConfigParams params = new ConfigParams();
        params.setHtmlUrl(url);
        InternalWebViewDelegate viewDelegate = new InternalWebViewDelegate(activity, params);
        viewDelegate.setContentView(view, false);
        // The flag is raised only after setContentView returns, so if that call throws, the next
        // bind tries again.
        manager.setRecycle(true);
    }

    /**
     * Selected text is shown bold and unselected text uses the default typeface, which keeps the
     * selected state and the font weight in step.
     */
    @BindingAdapter(value = {"isSelect"})
    public static void bindIsSelect(TextView view, boolean select) {
        view.setSelected(select);
        if (select) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            view.setTypeface(Typeface.DEFAULT);
        }

    }

    /**
     * Maps types 1 to 4 to the label_ssr, label_sr, label_r and label_n drawables. A type of 0 or
     * any other value leaves the drawable null, which clears the image.
     */
    @BindingAdapter(value = {"localLable"})
    public static void bindLocalLabel(ImageView view, int type) {
        Drawable drawable = null;
        switch (type) {
            case 0:
                break;
            case 1:
                drawable = ContextUtil.get().getContext()
                        .getResources()
                        .getDrawable(R.drawable.label_ssr);
                break;
            case 2:
                drawable = ContextUtil.get().getContext()
                        .getResources()
                        .getDrawable(R.drawable.label_sr);
                break;
            case 3:
                drawable = ContextUtil.get().getContext()
                        .getResources()
                        .getDrawable(R.drawable.label_r);
                break;
            case 4:
                drawable = ContextUtil.get().getContext()
                        .getResources()
                        .getDrawable(R.drawable.label_n);
                break;
        }
        view.setImageDrawable(drawable);
    }

    @BindingAdapter(value = {"localLableTxt"})
    public static void bindLocalLabelTxt(ImageView view, int type) {
        // 0 stands for no drawable, since 0 is never a valid Android resource id. Types outside 1
        // to 4 keep this value and clear the image.
        int resId = 0;
        switch (type) {
            case 0:
                break;
            case 1:
                resId = R.drawable.label_ssr_txt;
                break;
            case 2:
                resId = R.drawable.label_sr_txt;
                break;
            case 3:
                resId = R.drawable.label_r_txt;
                break;
            case 4:
                resId = R.drawable.label_n_txt;
                break;
        }
        Drawable drawable = resId == 0 ? null : ContextUtil.get().getContext()
                .getResources()
                .getDrawable(resId);
        view.setImageDrawable(drawable);
    }

    /**
     * Shows products in a two-column vertical staggered grid whose items can differ in height.
     * Items match by equals(), but their contents always count as changed, so matched rows are
     * still rebound on each new list.
     */
    @BindingAdapter(value = {"bindMainProductItem"})
    public static void bindMainProductList(RecyclerView recyclerView, List<MultiTypeAsyncAdapter.AdapterItem> list) {
        BaseAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                    return false;
                }
            });
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setAdapter(adapter);

        } else {
            adapter = (MultiTypeAsyncAdapter) recyclerView.getAdapter();
        }
        if (recyclerView.getLayoutManager() == null) {
            // hasFixedSize(false) is applied only when the layout manager is created here.
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }

        adapter.setItemList(list);
    }

    /**
     * Sets the width to a third of the screen after 48dp is taken off. At 1080px and density 3
     * that is (1080 − 144) / 3 = 312px.
     */
    @BindingAdapter(value = {"powerCard"})
    public static void bindPowerCard(View view, String s) {
        int width = (DrawUtil.getsWidthPixels(view.getContext()) - ViewUtil.dp2px(48)) / 3;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Selected tabs are 98×36dp with 16sp text and no top margin. Unselected tabs are 80×29dp with
     * 13sp text and a 4dp top margin. The cast requires the parent to supply MarginLayoutParams.
     */
    @BindingAdapter(value = {"sortItemSelected"})
    public static void bindSortItemSelected(TextView view, boolean select) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (select) {
            params.width = ViewUtil.dp2px(98);
            params.height = ViewUtil.dp2px(36);
            params.topMargin = 0;
            view.setTextSize(16);
        } else {
            params.width = ViewUtil.dp2px(80);
            params.height = ViewUtil.dp2px(29);
            params.topMargin = ViewUtil.dip2px(4.0F);
            view.setTextSize(13);
        }
        view.setLayoutParams(params);
    }

    /**
     * Shows items in a two-column grid with 1dp #eeeeee dividers: a vertical line right of each
     * left-column item, and a line under each item that is not in the last row.
     */
    @BindingAdapter(value = {"sudokuList"})
    public static void bindSudokuList(RecyclerView recyclerView, List<MultiTypeAsyncAdapter.AdapterItem> list) {
        // A null or empty list returns before any setup, so the RecyclerView keeps whatever
        // adapter and items it already had.
        if (list == null || list.size() < 1) {
            return;
        }
        Paint splitPaint = new Paint();
        splitPaint.setColor(Color.parseColor("#eeeeee"));
        BaseAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                    return false;
                }

                @Override
                public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                    return false;
                }
            });
            // The decoration is added only together with the adapter, so the list sizes it checks
            // come from the list passed on that first bind.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // getItemOffsets reserves 1dp of space on the right and bottom, and onDraw
                    // then draws the lines in those same gaps along the child edges.
                    int position = parent.getChildLayoutPosition(view);
                    int spanCount = 2;
                    int column = position % spanCount; // item column
                    if (column == 0) {
                        outRect.right = ViewUtil.dp2px(1);
                    }

                    // no bottom divider for items in the last row
                    if (column == 0) {
                        // With 6 items, positions 4 (left) and 5 (right) form the last row and get
                        // no bottom gap. With 5 items only position 4 is skipped, so positions 2
                        // and 3 still get one.
                        if (position != list.size() - 1 && position != list.size() - 2) {
                            outRect.bottom = ViewUtil.dp2px(1);
                        }
                    } else {
                        if (position != list.size() - 1) {
                            outRect.bottom = ViewUtil.dp2px(1);
                        }
                    }

                }

                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                    int count = parent.getChildCount();

                    for (int i = 0; i < count; i++) {
                        final View child = parent.getChildAt(i);
                        int position = parent.getChildAdapterPosition(child);
                        int spanCount = 2;
                        int column = position % spanCount; // item column
                        // The vertical line is drawn on the left item's right edge, inside its 1dp
                        // right offset.
                        if (column == 0) {
                            c.drawLine(
                                    child.getRight(),
                                    child.getTop(),
                                    child.getRight(),
                                    child.getBottom(),
                                    splitPaint
                            );
                        }
                        if (column == 0) {
                            if (position != list.size() - 1 && position != list.size() - 2) {
                                c.drawLine(
                                        child.getLeft(),
                                        child.getBottom(),
                                        child.getRight(),
                                        child.getBottom(),
                                        splitPaint
                                );
                            }
                        } else {
                            if (position != list.size() - 1) {
                                c.drawLine(
                                        child.getLeft(),
                                        child.getBottom(),
                                        child.getRight(),
                                        child.getBottom(),
                                        splitPaint
                                );
                            }
                        }
                    }
                }

            });
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, RecyclerView.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(null);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (MultiTypeAsyncAdapter) recyclerView.getAdapter();
        }

        if (adapter != null) {
            adapter.setItemList(list);
        }
    }

    /**
     * Hides the image when the item has no banner bean or its image URL is empty. Otherwise it
     * makes the image visible and loads the URL with GlideApp.
     */
    @BindingAdapter(value = {"sudokuUrl"})
    public static void bindSudokuUrl(ImageView imageView, SelectSudokuItem item) {
        if (item.getBannerBean() == null || TextUtils.isEmpty(item.getBannerBean().getImgurl())) {
            imageView.setVisibility(View.GONE);
        } else {
            // isShown() also reports false when an ancestor is not visible, so in that case the
            // view's own visibility is set as well.
            if (!imageView.isShown()) {
                imageView.setVisibility(View.VISIBLE);
            }
            GlideApp.with(ContextUtil.get().getContext())
                    .load(item.getBannerBean().getImgurl())
                    .into(imageView);
        }
    }

    /**
     * With no banner image the view gets 12dp of horizontal padding. With a banner image the
     * padding is not touched, so a value set by an earlier bind stays. The item data and the click
     * listener are then handed to the view.
     */
    @BindingAdapter(value = {"tbActList", "tbListener"})
    public static void bindTbActivity(TbActivityView tbActivityView, SelectActivityItem selectActivityItem, ItemClickListener listener) {
        if (selectActivityItem.getBanner() == null ||
                TextUtils.isEmpty(selectActivityItem.getBanner().getImgurl())) {
            tbActivityView.setPadding(ViewUtil.dp2px(12), 0, ViewUtil.dp2px(12), 0);
        }
        tbActivityView.setLayoutList(selectActivityItem.getData());
        tbActivityView.setListener(listener);
    }

    /**
     * Sets only the selected state; unlike isSelect, the typeface is left unchanged.
     */
    @BindingAdapter(value = {"isCheck"})
    public static void bindIsCheck(TextView view, boolean check) {
        view.setSelected(check);
    }


}
