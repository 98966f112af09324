/*
 * Fragment routed at "/web/webFragmentPage" that shows a page through an X5WebViewDelegate,
 * configured from the param string newInstance puts in its arguments. The delegate and view are
 * made once in onCreateView. If the parsed ConfigParams ask for it via isNeedLoad, the page loads
 * right away through onShown; otherwise it waits until the fragment is shown. Results, permission
 * results, pause, resume and destroy are forwarded to the delegate.
 */
package com.ralrotix.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.web.delegate.BaseWebDelegate;
import com.ralrotix.web.delegate.X5WebViewDelegate;
import common.util.log.Logger;

@Route(path = "/web/webFragmentPage")
public class WebFragment extends BaseFragment {
    private View rootView;
    private BaseWebDelegate webDelegate;
    private static final String PARAM_KEY = "param";
    private String params;
    /**
     * Parsed arguments, kept so onCreateView can check isNeedLoad after configuring the delegate.
     */
    private ConfigParams configParams;

    public static WebFragment newInstance(String params){
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_KEY,params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onShown() {
        super.onShown();
        // onShown can run before onCreateView has made the delegate; it then does nothing, and the
        // load happens on a later showing or through isNeedLoad.
        if (webDelegate==null)
            return;
        webDelegate.isTransparent();
        // Once the delegate reports it has initialised, later showings do not reload the page.
        if (webDelegate.hasInit())
            return;
        webDelegate.loadUrl();
        Logger.printWithTag("SDHSELECT","WebFragment  onSelected");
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
            if (webDelegate!=null) {
                // On a fresh instance webDelegate is still null here, so this branch is normally
                // skipped and onCreateView parses the params instead.
                configParams = new ConfigParams().parseParams(params);
                webDelegate.setConfigParams(configParams);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.print("onCreateView");
        if (rootView==null) {
            rootView = inflater.inflate(R.layout.activity_common_web_view, container, false);
            if (webDelegate==null) {
                // Uses hostActivity from BaseFragment as the delegate's host.
                webDelegate = new X5WebViewDelegate(hostActivity);
                if (getArguments()!=null){
                    params = getArguments().getString(PARAM_KEY);
                    if (webDelegate!=null) {
                        configParams = new ConfigParams().parseParams(params);
                        webDelegate.setConfigParams(configParams);
                    }
                }
                webDelegate.setContentView(rootView,true);
                // configParams is only set when arguments exist, which newInstance always
                // provides; isNeedLoad then triggers the first load without waiting for the host
                // to call onShown.
                if (configParams.isNeedLoad()){
                    onShown();
                }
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (webDelegate!=null){
            // Permission results reach the delegate only once it exists.
            webDelegate.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webDelegate.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.printFlag(isVisibleToUser);
    }
}
