/*
 * Hosts a ThirdWebDelegate inside a fragment, configured from the param string that newInstance
 * stores in its arguments. The inflated view and the delegate are built once in onCreateView and
 * reused if the view is requested again. The page loads only the first time onShown finds the
 * delegate uninitialised. Activity results, pause, resume and destroy go straight to the delegate,
 * and interceptBackPress lets the host ask it to consume a back press.
 */
package com.ralrotix.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.web.delegate.BaseWebDelegate;
import com.ralrotix.web.delegate.ThirdWebDelegate;
import common.util.log.Logger;

public class ThirdWebFragment extends BaseFragment {
    private View rootView;
    private BaseWebDelegate webDelegate;
    private static final String PARAM_KEY = "param";
    private String params;

    public static ThirdWebFragment newInstance(String params){
        ThirdWebFragment fragment = new ThirdWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_KEY,params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onShown() {
        super.onShown();
        webDelegate.isTransparent();
        // hasInit() stops later showings from loading the page again; this method also expects
        // webDelegate to exist already, created in onCreateView.
        if (webDelegate.hasInit())
            return;
        webDelegate.loadUrl();
        Logger.print("is Selected");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            params = getArguments().getString(PARAM_KEY);
            // For a new instance webDelegate is still null here, since only onCreateView creates
            // it, so the params are normally applied there instead.
            if (webDelegate!=null)
                webDelegate.setConfigParams(new ConfigParams().parseParams(params));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.print("onCreateView");
        // Caching rootView means a repeated onCreateView returns the same view and WebView instead
        // of inflating a new page.
        if (rootView==null) {
            rootView = inflater.inflate(R.layout.activity_third_web_view, container, false);
            if (webDelegate==null) {
                webDelegate = new ThirdWebDelegate(getActivity());
                if (getArguments()!=null){
                    params = getArguments().getString(PARAM_KEY);
                    if (webDelegate!=null)
                        webDelegate.setConfigParams(new ConfigParams().parseParams(params));
                }
                // Config params are set before setContentView binds the delegate to the inflated
                // view.
                webDelegate.setContentView(rootView,true);
            }
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        webDelegate.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webDelegate.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.print("view");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.printFlag(isVisibleToUser);
    }

    public boolean interceptBackPress(){
        // True when the delegate consumed the back press, so the host should not handle it as
        // well.
        return webDelegate.takeOverBackPress();
    }
}
