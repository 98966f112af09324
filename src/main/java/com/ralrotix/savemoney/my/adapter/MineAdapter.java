/*
 * Shows a list of strings as RecyclerView rows, with an optional header view and an optional
 * footer view. When present, the header sits at position 0 and the footer at the last position,
 * with the data rows between them. getItemCount adds one for each extra view and getItemViewType
 * maps each position to a type. onCreateViewHolder wraps the header or footer view itself or
 * inflates a row layout. onBindViewHolder subtracts one from the position when a header exists.
 */
package com.ralrotix.savemoney.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.savemoney.R;

import java.util.List;

/**
 * 线性列表适配器
 *
 */
public class MineAdapter extends RecyclerView.Adapter<MineAdapter.ItemViewHolder>{
    /**
     * These values come from getItemViewType and are passed back to onCreateViewHolder as
     * viewType.
     */
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_CONTENT = 2;    //说明是不带有header和footer的
    /**
     * setDatas swaps this reference without any notify call, so callers must refresh the adapter
     * themselves.
     */
    private List<String> dataList;
    private View headerView;
    private View footerView;

    public MineAdapter(List<String> list) {
        this.dataList = list;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public View getFooterView() {
        return footerView;
    }

    public View getHeaderView() {
        return headerView;
    }


    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder itemViewHolder, final int pos) {
        // Example: with a header, position 3 shows dataList.get(2), and without one it shows
        // get(3). The footer needs no offset because it comes after all rows.
        if (getItemViewType(pos) == TYPE_CONTENT) {
            if (itemViewHolder instanceof ItemViewHolder) {
                if (headerView == null) {
                    itemViewHolder.titleView.setText(dataList.get(pos));
                } else {
                    itemViewHolder.titleView.setText(dataList.get(pos - 1));
                }
            }

        } else if (getItemViewType(pos) == TYPE_HEADER) {

        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored header or footer view becomes the holder's itemView as it is. Any other case
        // inflates a new row.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new ItemViewHolder(headerView);
        }
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new ItemViewHolder(footerView);
        }
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_recycler_item, parent, false);
        return new ItemViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        // Example: 5 strings with both a header and a footer give 7 positions.
        if (headerView == null && footerView == null) { //不带header和footer
            return dataList.size();
        } else if (headerView == null && footerView != null) { //只带footer
            return dataList.size() + 1;
        } else if (headerView != null && footerView == null) { //只带header
            return dataList.size() + 1;
        } else { //带header和footer
            return dataList.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so position 0 is the header whenever one exists. With only
        // a footer and an empty list, position 0 is the footer.
        if (headerView == null && footerView == null) { //不带header和footer
            return TYPE_CONTENT;
        } else if (position == 0 && headerView != null) { //带header，且当前位置是第0个
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1 && footerView != null) { //带footer，且当前位置是最后一个
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    public void addFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already includes the new footer at this point, so the reported position is
        // the last one.
        notifyItemInserted(getItemCount() - 1);
    }


    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        // Inserting at 0 shifts every data row down by one position.
        notifyItemInserted(0);
    }

    public void setDatas(List<String> list) {
        this.dataList = list;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;

        public ItemViewHolder(View view) {
            super(view);
            // Header and footer holders leave titleView and iconView null; onBindViewHolder
            // touches titleView only for content rows.
            if (view == headerView) {
                return;
            }
            if (view == footerView) { //如果是头布局或者是脚布局则不需要绑定事件初始化
                return;
            }
            titleView = view.findViewById(R.id.tv_title);
            iconView=view.findViewById(R.id.item_img);
        }
    }
}
