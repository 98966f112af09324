/*
 * An empty-state panel that inflates its layout into itself and switches between a loading area
 * and an error tip made of a picture, a message and a refresh button. setStyle picks the picture,
 * the text and whether refresh shows, for each of five style constants. setErrorTipVisible
 * reapplies the stored style when it shows the tip, or the no-network style when
 * Machine.isNetworkOK reports no network. A tap on refresh calls the ReloadListener if one is set.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.R;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.ViewUtil;

public class NoDataView extends FrameLayout {

	protected View rootView;

	private ImageView noDataImage;

	private TextView errorTipView;

	private TextView refreshButton;

	private ReloadListener reloadListener;

	public LinearLayout errorTipLayout;

	public RelativeLayout loadingLayout;

	public View loadingView;

	public final static int STYLE_NO_RESULT = 0;
	public final static int STYLE_NO_NET = 1;
	public final static int STYLE_LOAD_FAILED = 2;
	public final static int STYLE_NO_MESSAGE = 3;
    public final static int STYLE_NO_SEARCH = 4;

	/**
	 * The last style chosen through setStyle; it stays 0 (STYLE_NO_RESULT) until set.
	 */
	private int style;

	public NoDataView(Context context) {
		super(context);
		initView();
	}

	public NoDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	protected void initView() {
		// Passing this as root attaches the inflated layout to this view, so the returned rootView
		// is this view itself, not the layout's top element.
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.no_data_layout_new, this);
		bindViews();
	}

	/**
	 * Reached through initView; a subclass that overrides initView must still call this, or the
	 * view fields stay null.
	 */
	protected void bindViews() {
		loadingLayout = (RelativeLayout) rootView.findViewById(R.id.ll_loading);
		loadingView = rootView.findViewById(R.id.pb_loading);
		errorTipLayout = (LinearLayout) rootView.findViewById(R.id.ll_error_tip);
		errorTipView = (TextView) rootView.findViewById(R.id.tv_error_tip);
		noDataImage = (ImageView) rootView.findViewById(R.id.iv_no_data);
		refreshButton = (TextView) rootView.findViewById(R.id.iv_refresh);
		refreshButton.setOnClickListener(new View.OnClickListener() {
			@SensorsDataInstrumented
			@Override
			public void onClick(View v) {
				if (reloadListener != null) {
					reloadListener.onReload();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	public void centerLoadingView()
	{
		// Replaces the loading view's parameters with a fixed dimen_180 square, centered
		// horizontally below a dimen_150 top margin. RelativeLayout parameters assume a
		// RelativeLayout parent.
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dimen_150), 0, 0);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.width = getResources().getDimensionPixelOffset(R.dimen.dimen_180);
	    params.height = getResources().getDimensionPixelOffset(R.dimen.dimen_180);
		loadingView.setLayoutParams(params);
		requestLayout();
	}

	public void centerErrorTip()
	{
		ViewGroup.LayoutParams layoutParams = errorTipLayout.getLayoutParams();
		if(layoutParams instanceof RelativeLayout.LayoutParams)
		{
			RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) layoutParams;
			// Setting this rule slot to 0 removes full centering; horizontal centering alone is
			// then added back with a top margin, which moves the tip to the top.
			params.getRules()[RelativeLayout.CENTER_IN_PARENT]=0;
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dimen_20dp), 0, 0);
			errorTipLayout.setLayoutParams(params);
		}
	}

	public void setErrorTipVisible(boolean show) {
		if (show) {
			// With no network, the no-network style is shown, while this.style keeps the earlier
			// style for later calls.
			if (!Machine.isNetworkOK(getContext())) {
				int savedStyle = style;
				setStyle(STYLE_NO_NET);
				style = savedStyle;
			} else {
				setStyle(style);
			}
		}
		// Hiding changes only visibility; the style and texts stay as they were.
		errorTipLayout.setVisibility(show ? VISIBLE : GONE);
	}

	public void setLoadingVisible(boolean isShow) {
		loadingLayout.setVisibility(isShow ? VISIBLE : GONE);
	}


	public TextView getErrorTip() {
		return errorTipView;
	}

	public ReloadListener getmListener() {
		return reloadListener;
	}

	public void setBackColor(int color) {
		// The value is used as a resource id, not as a color value; 0 or a negative value falls
		// back to white.
		if (color <= 0) {
			rootView.setBackgroundResource(R.color.sdh_white);
		} else {
			rootView.setBackgroundResource(color);
		}
	}

	public void setStyle(int style) {
		this.style = style;
		// An unknown value is stored but leaves the picture and text unchanged.
		switch (style) {
            case STYLE_NO_SEARCH:
                noDataImage.setImageResource(R.drawable.ic_no_msg);
                errorTipView.setText(getResources().getString(R.string.no_search_tip));
                refreshButton.setVisibility(GONE);
                break;
			case STYLE_NO_RESULT:
				noDataImage.setImageResource(R.drawable.ic_no_search_result);
				errorTipView.setText(R.string.no_search_empty_tip_result);
				// Only this style resizes the picture, to 210 by 175 dp. The other styles do not
				// reset it, so the size stays after switching away.
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) noDataImage.getLayoutParams();
				layoutParams.width = ViewUtil.dp2px(210);
				layoutParams.height = ViewUtil.dp2px(175);
				noDataImage.setLayoutParams(layoutParams);
				refreshButton.setVisibility(GONE);
				break;
			case STYLE_NO_NET:
				noDataImage.setImageResource(R.drawable.ic_no_net_tip);
				errorTipView.setText(R.string.no_net_error_tip_new);
				refreshButton.setVisibility(VISIBLE);
				break;
			case STYLE_LOAD_FAILED:
				noDataImage.setImageResource(R.drawable.ic_no_search_result);
				errorTipView.setText("数据加载失败，试试刷新页面");
				refreshButton.setVisibility(VISIBLE);
				break;
			case STYLE_NO_MESSAGE:
				noDataImage.setImageResource(R.drawable.ic_no_msg);
				errorTipView.setText("啊哦，消息是空的哦");
				refreshButton.setVisibility(GONE);
				break;


		}
	}

	public void setmListener(ReloadListener reloadListener) {
		this.reloadListener = reloadListener;
	}

	public interface ReloadListener {
		void onReload();
	}

}
