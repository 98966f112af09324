/*
 * Shows a bottom-anchored dialog that lists a blind box's products in a two-column grid, with four
 * rarity labels and their odds above it. The content comes from a BoxDetailBean handed in through
 * setBoxDetail. When none was set, it comes from a remote request keyed by the id from setBoxId,
 * so the setters must be called before the dialog is created. onCreate inflates the layout, styles
 * the window, builds the grid and adapter, then fills them; the adapter must exist before data
 * arrives because both paths end in addProductItems. Item clicks only record a statistics event.
 */
package com.ralrotix.savemoney.home.box;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.databinding.DialogProductlistBinding;
import com.ralrotix.savemoney.home.bean.BoxDetailBean;
import com.ralrotix.savemoney.home.bean.ProductViewListItem;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BoxProductDialog extends BaseDialog implements ItemClickListener {

    private MultiTypeAsyncAdapter adapter;

    private DialogProductlistBinding binding;
    /**
     * Backing list for the adapter; addProductItems appends to it instead of replacing it, so
     * every call submits the whole accumulated list.
     */
    private List<MultiTypeAsyncAdapter.Item> items = new ArrayList<>();
    private BoxDetailBean boxDetail = null;
    private String boxId;

    private MainRemoteDataSource dataSource;

    public BoxProductDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Uses the preset detail right away when present; otherwise it fetches the detail, which
     * relies on dataSource and boxId already being set.
     */
    private void refreshContent() {
        if (boxDetail != null) {
            bindProductLabels(boxDetail.getProductLabelList());
            addProductItems(boxDetail.getProductList());

        } else {
            loadBoxDetail();
        }
    }

    private void setupList() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Spaces the two grid columns: an even position is the left column and gets the outer
        // dimen_8dp margin on its left and half of cpt_6dp on its right, while an odd position
        // mirrors that. If cpt_6dp resolved to 18px, each neighbour gives 9px and the inner gap
        // totals 18px. Every item also gets cpt_9dp below it.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                if (position < itemCount) {
                    int left = parent.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
                    int dimension = parent.getContext().getResources().getDimensionPixelSize(R.dimen.cpt_6dp);
                    int bottom = parent.getContext().getResources().getDimensionPixelSize(R.dimen.cpt_9dp);
                    if (position % 2 == 0) {
                        outRect.left = left;
                        outRect.right = dimension / 2;
                    } else {
                        outRect.left = dimension / 2;
                        outRect.right = left;
                    }
                    outRect.bottom = bottom;
                }
            }
        });

        // Items are matched by equals, and because areContentsTheSame returns false, DiffUtil
        // treats every matched item as changed, so each submission rebinds all visible rows.
        adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.Item>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.Item oldItem, MultiTypeAsyncAdapter.Item newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.Item oldItem, MultiTypeAsyncAdapter.Item newItem) {
                return false;
            }
        });
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Anchors the dialog to the bottom of the screen at full width, clears the window background
     * to transparent and applies the dialogCalcuAnim window animation.
     */
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialogCalcuAnim);

    }

    /**
     * Requests the box detail with boxId passed in a Bundle and the task tagged by its
     * loading-type string. A failure shows the error message as a toast, and a null result leaves
     * the grid and labels unfilled.
     */
    private void loadBoxDetail() {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("boxId", this.boxId);
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_box_detail_data");
        dataSource.beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String errorMsg) {
                ThreadUtils.runInUIThread(() -> ToastUtils.showSysToast(errorMsg));
            }

            @Override
            public void onLoadingSuccess(Object object) {
                if (object != null) {
                    // Binding labels and submitting items touch views, so the work is posted to
                    // the UI thread.
                    ThreadUtils.runInUIThread(() -> {
                        BoxDetailBean data = (BoxDetailBean) object;
                        bindProductLabels(data.getProductLabelList());
                        addProductItems(data.getProductList());
                    });
                }
            }
        });
    }

    /**
     * Maps each label by its numeric value to one of four fixed name/rate TextView pairs: 1 to
     * ssr, 2 to sr, 3 to r and 4 to n. Other values are skipped, and a later entry with the same
     * value overwrites an earlier one.
     */
    private void bindProductLabels(List<BoxDetailBean.ProductLabelListBean> labelList) {
        for (BoxDetailBean.ProductLabelListBean bean : labelList) {
            int value = bean.getValue();
            switch (value) {
                case 1: bindLabel(binding.ssrName, binding.ssrRate, bean.getDesc(), bean.getPossible()); break;
                case 2: bindLabel(binding.srName,  binding.srRate,  bean.getDesc(), bean.getPossible()); break;
                case 3: bindLabel(binding.rName,   binding.rRate,   bean.getDesc(), bean.getPossible()); break;
                case 4: bindLabel(binding.nName,   binding.nRate,   bean.getDesc(), bean.getPossible()); break;
            }
        }
    }

    private void bindLabel(TextView labelTxt, TextView rateTxt, String desc, String possible) {
        labelTxt.setText(desc);
        // Shows the rate as a percentage, where the doubled %% is a literal percent sign: a
        // possible of "12.5" becomes "12.5%".
        rateTxt.setText(String.format("%s%%",possible));
    }

    /**
     * Read only once, by refreshContent from onCreate, so it must be set before the dialog is
     * first shown.
     */
    public void setBoxDetail(BoxDetailBean boxDetail) {
        this.boxDetail = boxDetail;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void addProductItems(List<ProductViewListItem> list) {
        items.addAll(list);
        adapter.submitItems(items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as content, so the binding's views exist before
        // setupList and refreshContent use them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_productlist, null, false);
        setContentView(binding.getRoot());
        // Created before refreshContent, which may call loadBoxDetail at once.
        dataSource = new MainRemoteDataSource();

        setupWindow();
        setupList();
        refreshContent();

        StatManager.getInstance().logEventDouble("view", null, "mlbox_recomm_all_model",
                -1, boxId, null);// 盲盒全部款式弹窗
    }

    @Override
    public void onItemClick(MultiTypeAsyncAdapter.Item adapterItem) {
        // 埋点
        StatManager.getInstance().logEventDouble("click", "to_goods",
                "mlbox_recomm_all_model", -1, boxId, null);// 盲盒款式购买
    }
}
