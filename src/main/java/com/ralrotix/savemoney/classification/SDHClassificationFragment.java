/*
 * Builds a two-column classification screen from a data-binding layout with a left and a right
 * RecyclerView, each fed by its own MultiTypeAsyncAdapter. The view model comes from the
 * activity-scoped provider and is set on the binding. Its ClassificationLists LiveData carries
 * both lists at once, and each change replaces the whole content of both adapters. onCreateView
 * must run first because it creates the binding that onActivityCreated fills in.
 */
package com.ralrotix.savemoney.classification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.classification.item.ClassificationLists;
import com.ralrotix.savemoney.databinding.SdhclassificationFragmentBinding;

import java.util.List;
import java.util.Objects;

public class SDHClassificationFragment extends BaseFragment {

    /**
     * Created in onCreateView and used afterwards by onActivityCreated and setupRecyclerViews, so
     * it is null until the view exists.
     */
    private SdhclassificationFragmentBinding binding;
    private SDHClassificationViewModel viewModel;
    /**
     * These fields keep the last lists received from the view model; nothing in this class reads
     * them again after they are submitted.
     */
    private List<MultiTypeAsyncAdapter.AdapterItem> leftItems;
    private List<MultiTypeAsyncAdapter.AdapterItem> rightItems;
    private MultiTypeAsyncAdapter leftAdapter;
    private MultiTypeAsyncAdapter rightAdapter;


    public static SDHClassificationFragment newInstance() {
        return new SDHClassificationFragment();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity returns null when the fragment is not attached, and requireNonNull turns
        // that into an immediate NullPointerException here.
        viewModel = obtainViewModel(Objects.requireNonNull(getActivity()));
        binding.setViewModel(viewModel);

        // With the fragment as lifecycle owner, values arrive only while it is at least started.
        // That happens after this method returns and setupRecyclerViews has created both adapters,
        // and the observer goes away when the fragment is destroyed.
        viewModel.getClassificationLists().observe(this, new Observer<ClassificationLists>() {
            @Override
            public void onChanged(@Nullable ClassificationLists classificationLists) {
                leftItems = classificationLists.getLeftItems();
                rightItems = classificationLists.getRightItems();

                leftAdapter.submitList(leftItems);
                rightAdapter.submitList(rightItems);
            }
        });
        setupRecyclerViews();
    }


    private void setupRecyclerViews() {
        binding.leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Items are matched with equals. Because areContentsTheSame returns false, every matched
        // item counts as changed, so each submit rebinds all rows.
        leftAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.AdapterItem oldItem, MultiTypeAsyncAdapter.AdapterItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.AdapterItem oldItem, MultiTypeAsyncAdapter.AdapterItem newItem) {
                return false;//先全刷新
            }
        });
        rightAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.AdapterItem oldItem, MultiTypeAsyncAdapter.AdapterItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.AdapterItem oldItem, MultiTypeAsyncAdapter.AdapterItem newItem) {
                return false;
            }
        });
        // Only the right list declares a fixed size, which lets RecyclerView skip re-measuring
        // itself when that adapter's contents change.
        binding.rightRecyclerView.setHasFixedSize(true);
        binding.leftRecyclerView.setAdapter(leftAdapter);
        binding.rightRecyclerView.setAdapter(rightAdapter);
    }


    /**
     * The provider is scoped to the activity, so every fragment of that activity that calls this
     * gets the same view model instance, and it survives configuration changes.
     */
    public static SDHClassificationViewModel obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(SDHClassificationViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.sdhclassification_fragment, container, false);
        return binding.getRoot();
    }

}
