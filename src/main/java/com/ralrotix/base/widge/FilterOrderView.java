/*
 * A horizontal row of equal-width sort tabs, one per title: tapping a tab selects it and flips its
 * sort order. setTitleList builds one FilterItem and one inflated view per title, keeps items and
 * itemViews in the same order, and gives each item its index as position. A click reads the tab
 * index from the view tag, updates statuses in setClickStatus, repaints each tab's color and
 * arrow, then tells the listener. Tab 0 never shows an arrow; on other tabs, status 0 shows the
 * down arrow and 1 the up arrow.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.R;

import java.util.ArrayList;
import java.util.List;

public class FilterOrderView  extends LinearLayout implements View.OnClickListener{

	/**
	 * The inner rows of the tabs, in tab order; child 0 of each is the title and child 1 the
	 * arrow.
	 */
	private List<LinearLayout> itemViews=new ArrayList<>();
	/**
	 * Points into items. setTitleList sets it to item 0, and each click or selectItem replaces it.
	 * createItemView reads it, so it must be set before any tab view is built.
	 */
	private FilterItem selectedItem;
	public List<FilterItem> items = new ArrayList<>();
	private OnFilterItemListener listener;
	private Context context;



	public FilterOrderView(Context context) {
		this(context, null);
	}

	private int getSelectColor()
	{
		return getResources().getColor(R.color.base_main_price_color);
	}

	private int getUnSelectColor()
	{
		return getResources().getColor(R.color.action_bar_title_color);
	}

	/**
	 * The tapped non-first tab flips its status between 0 and 1, every other non-first tab resets
	 * to 1, and tab 0 is set to 0. For example, after setTitleList tab 2 is at 1, so one tap turns
	 * it to 0 with the down arrow, and a second tap turns it to 1 with the up arrow.
	 */
	private void setClickStatus(int clickPosition)
	{
		for (int i = 0; i < items.size(); i++) {
			FilterItem filterBean = items.get(i);
			if (clickPosition == filterBean.position) {
				if (i == 0) {
					filterBean.status = 0;
				} else {
					if (filterBean.status == 0) {
						filterBean.status = 1;
					} else {
						filterBean.status = 0;
					}
				}
			} else {
				if (i == 0) {
					filterBean.status = 0;
				} else {
					filterBean.status = 1;
				}
			}
		}

		// Indexing items by the clicked position works because each item's position is its list
		// index.
		selectedItem = items.get(clickPosition);

		for (int i = 0; i < itemViews.size(); i++) {
				LinearLayout lt=itemViews.get(i);
				TextView tv=(TextView) lt.getChildAt(0);
				ImageView iv=(ImageView) lt.getChildAt(1);
			if (i == selectedItem.position) {
				tv.setTextColor(getSelectColor());
				if (i == 0) {
					iv.setVisibility(GONE);
				}else {
					iv.setVisibility(VISIBLE);
					if (selectedItem.status == 0) {
					    iv.setImageResource(R.drawable.sdh_order_down);
					} else {
					    iv.setImageResource(R.drawable.sdh_order_up);
					}
				}
			} else {
				tv.setTextColor(getUnSelectColor());
				if (i == 0) {
					iv.setVisibility(GONE);
				}else {
					iv.setVisibility(VISIBLE);
					iv.setImageResource(R.drawable.sdh_order_default);
				}
			}
		}
	}

	/**
	 * Inflates one tab and paints it from selectedItem by the same rules as setClickStatus. The
	 * inner row is appended to itemViews, so calls must follow the order of items.
	 */
	public FrameLayout createItemView(String[] titles,int position)
	{

			FrameLayout fl = (FrameLayout) LinearLayout.inflate(context,R.layout.sdh_base_order_view, null);
			LinearLayout lt=(LinearLayout)fl.findViewById(R.id.adh_view_lt);
			TextView tv=(TextView) lt.getChildAt(0);
			ImageView iv=(ImageView) lt.getChildAt(1);
			tv.setText(titles[position]);
			 if (position == selectedItem.position) {
				tv.setTextColor(getSelectColor());
				if (position == 0) {
					iv.setVisibility(GONE);
				}else {
					iv.setVisibility(VISIBLE);
					if (selectedItem.status == 0) {
						iv.setImageResource(R.drawable.sdh_order_down);
					} else {
						iv.setImageResource(R.drawable.sdh_order_up);
					}

				}
			} else {
				tv.setTextColor(getUnSelectColor());
				if (position == 0) {
					iv.setVisibility(GONE);
				}else {
					iv.setVisibility(VISIBLE);
					iv.setImageResource(R.drawable.sdh_order_default);
				}
			}
			itemViews.add(lt);
			return fl;

	}
	/**
	 * 设置当前选择Item
	 * @param position      选择的PositionItem
	 * @param status        选择Item的排序方式
	 */
	public void selectItem(int position , int status) {

		// The chosen tab gets the given status. The others get 0 when tab 0 is chosen and 1
		// otherwise, so with a non-zero position even tab 0 ends at 1, though its arrow stays
		// hidden.
		for (int i = 0; i < items.size(); i++) {
			FilterItem filterBean = items.get(i);
			if (position == filterBean.position) {
				filterBean.status = status;
			} else {
				if(position ==0)
				{
					filterBean.status = 0;
				}
				else
					filterBean.status = 1;
			}
		}

		selectedItem = items.get(position);
		for (int i = 0; i < itemViews.size(); i++) {
			LinearLayout lt=itemViews.get(i);
			TextView tv=(TextView) lt.getChildAt(0);
			ImageView iv=(ImageView) lt.getChildAt(1);
			if (i == selectedItem.position) {
				tv.setTextColor(getSelectColor());
				if (i == 0) {
					iv.setVisibility(GONE);
				}else {
					iv.setVisibility(VISIBLE);
					if (selectedItem.status == 0) {
					    iv.setImageResource(R.drawable.sdh_order_down);
					} else {
					    iv.setImageResource(R.drawable.sdh_order_up);
					}
				}
			} else {
				tv.setTextColor(getUnSelectColor());
				if (i == 0) {
					iv.setVisibility(GONE);
				}else {
					iv.setVisibility(VISIBLE);
					iv.setImageResource(R.drawable.sdh_order_default);
				}
			}
		}

	}



	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// The tag is the Integer index set in setTitleList, so only tab views built there can be
		// handled here.
		int position = (int) v.getTag();
		setClickStatus(position);
		if (listener != null) {
			listener.onItemSelected(this, selectedItem);
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * 设置点击事件
	 * @param listener
	 */
	public void setOnFilterItemListener(OnFilterItemListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置过滤项
	 * @param titles          各项标题
	 */
	public void setTitleList(String[] titles) {
		if (titles == null || titles.length < 0) {
			return;
		}
		// Views and items are both cleared, so calling this again replaces the old items.
		if (getChildCount() > 0 ) {
			removeAllViews();
		}
		if (!itemViews.isEmpty()) {
				itemViews.clear();
		}
		items.clear();
		FrameLayout fl=null;
		// A width of 0 with weight 1 splits the row's width evenly among the tabs.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		params.weight=1;
		params.gravity=Gravity.CENTER_VERTICAL;
		if (titles != null && titles.length > 0) {
			for (int i = 0; i < titles.length; i++) {
				FilterItem filterItem = new FilterItem();
				filterItem.position = i;
				// Non-first tabs start at 1, so the first tap on one of them flips it to 0 and
				// shows the down arrow.
				filterItem.status = 1;
				filterItem.title = titles[i];
				// Tab 0 starts selected. This must be assigned before createItemView builds index
				// 0, because that call reads selectedItem.
				if (i == 0) {
					filterItem.status = 0;
					selectedItem = filterItem;
				}
				items.add(filterItem);
					fl=createItemView(titles,i);
				fl.setTag(i);
				fl.setOnClickListener(this);
				addView(fl,params);
			}
		}

	}

	public FilterOrderView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		setOrientation(LinearLayout.HORIZONTAL);
		setBackgroundResource(R.color.sdh_white);
	}

	/**
	 * 过滤BEAN
	 */
	public static class FilterItem {
		public int position; //排序的位置
		public int status;          //排序的方式
		public String title;        //排序标题


		@Override
		public String toString() {
			return "FilterBean{" +
					"positon=" + position +
					", status=" + status +
					'}';
		}
	}

	/**
	 * 排序MENU点击
	 */
	public interface OnFilterItemListener {
		void onItemSelected(FilterOrderView filterLayout, FilterItem bean);
	}
}
