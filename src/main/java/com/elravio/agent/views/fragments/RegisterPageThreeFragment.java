/*
 * Shows the terms-and-conditions page from K.termConditionURL in a WebView, covered by a loading
 * overlay until the page finishes. The Next button is enabled only while the agreement checkbox is
 * ticked. A click logs a Firebase event, then posts a UIEvent named after this class for the host
 * to act on.
 */
package com.elravio.agent.views.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elravio.agent.R;
import com.elravio.agent.data.events.UIEvent;
import com.elravio.agent.databinding.FragmentRegisterThreeBinding;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;

import java.util.Locale;

public class RegisterPageThreeFragment extends BaseFragment {
    private FragmentRegisterThreeBinding mBinding;

    public RegisterPageThreeFragment() {
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_three, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(S.title_signup);
        // Overview mode together with a wide viewport scales the page to fit the view width.
        mBinding.wvTermcondition.getSettings().setLoadWithOverviewMode(true);
        mBinding.wvTermcondition.getSettings().setUseWideViewPort(true);
        mBinding.wvTermcondition.getSettings().setAllowContentAccess(true);
        mBinding.wvTermcondition.getSettings().setAllowFileAccess(true);
        mBinding.wvTermcondition.getSettings().setAllowFileAccessFromFileURLs(true);
        mBinding.wvTermcondition.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // Hide the loading screen once the terms page has loaded
        mBinding.wvTermcondition.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webview, String url) {
                super.onPageFinished(webview, url);
                // Also runs for later navigations inside the WebView, each of which hides the
                // overlay when it finishes.
                mBinding.loadingscreen.showLoading(false);
            }
        });

        // The overlay is shown before loading starts, so it stays up until onPageFinished clears
        // it.
        mBinding.loadingscreen.showLoading(true);
        mBinding.wvTermcondition.loadUrl(K.termConditionURL);

    }

    @Override
    public void initEvent() {
        // Only user clicks reach this listener, so the button is rechecked whenever the box is
        // toggled by hand.
        mBinding.checkboxAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mandatoryChecker();
            }
        });

        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's tag must be set in the layout, because toString() is called on it.
                // The format string is filled with K.TEXT_SUBMIT and "OBJECT".
                app.logEventFirebase(mBinding.btnNext.getTag().toString(), mBinding.btnNext.getText().toString(), K.FIREBASE_CONTENTTYPE_OBJECT, String.format(Locale.getDefault(),K.F_E_REGISTER_FORMAT, K.TEXT_SUBMIT, "OBJECT"));
                event.post(new UIEvent(RegisterPageThreeFragment.class.getSimpleName()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the button in line with any checkbox state restored while the fragment was away.
        mandatoryChecker();
    }

    private void mandatoryChecker() {
        if (mBinding.checkboxAgreement.isChecked()) {
            mBinding.btnNext.setEnabled(true);
        } else mBinding.btnNext.setEnabled(false);
    }
}
