/*
 * Shows the page at K.termConditionURL in a WebView, with the loading overlay covering it until
 * the page finishes loading.
 */
package com.elravio.agent.views.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elravio.agent.R;
import com.elravio.agent.databinding.FragmentPrivacyPolicyBinding;
import com.elravio.agent.utils.constants.K;

public class PrivacyPolicyFragment extends BaseFragment {

	public static final String TAG = PrivacyPolicyFragment.class.getSimpleName();

	public FragmentPrivacyPolicyBinding mBinding;

	public static PrivacyPolicyFragment newInstance(int ttl, String msg) {
		PrivacyPolicyFragment mFragment = new PrivacyPolicyFragment();
		Bundle mBundle = new Bundle(2);
		mBundle.putInt("ttl", ttl);
		mBundle.putString("msg", msg);
		mFragment.setArguments(mBundle);
		return mFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_policy, container, false);
		initUI();
		initEvent();
		return mBinding.getRoot();
	}

	@Override
	public void initUI() {
		getActivity().setTitle(R.string.title_term_condition);
		// Overview mode together with a wide viewport scales the page to fit the screen width.
		mBinding.wvTermcondition.getSettings().setLoadWithOverviewMode(true);
		mBinding.wvTermcondition.getSettings().setUseWideViewPort(true);
		mBinding.wvTermcondition.getSettings().setAllowContentAccess(true);
		mBinding.wvTermcondition.getSettings().setAllowFileAccess(true);
		mBinding.wvTermcondition.getSettings().setAllowFileAccessFromFileURLs(true);
		mBinding.wvTermcondition.getSettings().setAllowUniversalAccessFromFileURLs(true);
		// onPageFinished is the only place the loading overlay is hidden, so it stays up until the
		// WebView reports the page done.
		mBinding.wvTermcondition.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url){
				super.onPageFinished(view,url);
				mBinding.loadingscreen.showLoading(false);
			}
		});
		// The client and the overlay are set up before loadUrl, so the finish callback has its
		// handler and an overlay to hide when it fires.
		mBinding.loadingscreen.showLoading(true);
		mBinding.wvTermcondition.loadUrl(K.termConditionURL);
	}

	@Override
	public void initEvent() {

	}

}
