/*
 * Shows a full-width popup holding a four-column grid of category items, placed so that its top
 * lines up with the anchor view's top. Each show call builds a fresh PopupWindow and adapter, and
 * dismiss removes the optional dimming mask before closing the popup. The showing flag is a plain
 * field set by setShowing and show, separate from the PopupWindow's own visibility.
 */
package com.ralrotix.savemoney.home.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;

import java.util.List;

public class CategoryPopup {
    private PopupWindow popupWindow;
    private WindowManager windowManager;
    private View maskView;
    private boolean showing;
    private Context context;
    private MultiTypeAsyncAdapter adapter;

    public CategoryPopup(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

    }

    /**
     * Adds a half-transparent black full-screen panel attached to the given window token; the back
     * key removes the panel and consumes the event.
     */
    private void addMaskView(IBinder token) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 不设置这个弹出框的透明遮罩显示为黑色
        params.format = PixelFormat.TRANSLUCENT;
        // 类型
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.token = token;

        maskView = new View(context);
        // Alpha 0x7F over black RGB gives roughly half-opaque black.
        maskView.setBackgroundColor(0x7F000000);
        maskView.setFitsSystemWindows(false);
        maskView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    removeMaskView();
                    return true;
                }
                return false;
            }
        });

        windowManager.addView(maskView, params);
    }

    private void removeMaskView() {
        // The null check and reset make repeated removals harmless, so both dismiss and the
        // back-key handler can call this.
        if (maskView != null) {
            windowManager.removeViewImmediate(maskView);
            maskView = null;
        }
    }


    public void dismiss() {

        // Does nothing until show has created a popup; the mask is removed first so that no dim
        // layer outlives the popup.
        if (popupWindow != null) {
            removeMaskView();
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void show(View anchor, List<MultiTypeAsyncAdapter.IItem> data) {
        // A new window on every call replaces the reference to any earlier one, so dismiss only
        // reaches the latest popup.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.classify_frag_classify_pop_layout, null);
        RecyclerView recycleView = contentView.findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new GridLayoutManager(anchor.getContext(), 4));
        recycleView.setHasFixedSize(true);
        // Both callbacks return false, so the differ treats every item as new and changed on each
        // update.
        adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }
        });
        recycleView.setAdapter(adapter);
        adapter.setData(data);
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        popupWindow.setContentView(contentView);
        // Transparent background; with focusable set below, the popup takes key input while it is
        // shown.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.popWindowAnim);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        // A Y offset of minus the anchor height moves the popup up from the anchor's bottom edge
        // to its top; for example, a 120px anchor gives -120.
        popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight());
        showing = false;
    }
}
