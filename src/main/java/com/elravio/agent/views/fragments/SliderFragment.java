/*
 * Shows one slider page whose background image is loaded by Glide into a vertical LinearLayout
 * built in code; the image is given as a drawable resource id or a URL. newInstance stores the
 * source under K.background together with the slider type. onCreateView posts a Runnable that
 * waits until the container has a size and then loads a bitmap of that size, and onDestroyView
 * cancels it.
 */
package com.elravio.agent.views.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elravio.agent.utils.constants.K;

public class SliderFragment extends BaseFragment {

    public int mType;
    public LinearLayout mContainer;
    private Runnable mLoad;

    /**
     * Both factories use the same K.background key, one with an int and one with a String, so the
     * loader reads it with the untyped get and Glide receives whichever was stored.
     */
    public static Fragment newInstance(int bgResId, int type) {
        SliderFragment lFragment = new SliderFragment();

        Bundle lBundle = new Bundle();
        lBundle.putInt(K.background, bgResId);
        lBundle.putInt(K.slider_type, type);
        lFragment.setArguments(lBundle);

        return lFragment;
    }

    public static Fragment newInstance(String url, int type) {
        SliderFragment lFragment = new SliderFragment();

        Bundle lBundle = new Bundle();
        lBundle.putString(K.background, url);
        lBundle.putInt(K.slider_type, type);
        lFragment.setArguments(lBundle);

        return lFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContainer = new LinearLayout(getActivity());
        mContainer.setOrientation(LinearLayout.VERTICAL);
        // Width and height fill the parent, and the weight of 10 applies only when the parent is a
        // LinearLayout.
        mContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 10));

        // The container size is read only after 500 ms, once layout has had time to run, and
        // again 500 ms later while it has none (the home screen is hidden). The bitmap is then
        // requested at that width and height. onDestroyView removes it, so no load starts for a
        // page that is gone.
        mLoad = new Runnable() {
            @Override
            public void run() {
                if (mContainer.getWidth() == 0 || mContainer.getHeight() == 0) {
                    mContainer.postDelayed(this, 500);
                    return;
                }
                Glide.with(mContainer.getContext())
                        .load(getArguments().get(K.background))
                        .asBitmap()
                        .fitCenter()
                        .into(new SimpleTarget<Bitmap>(mContainer.getWidth(), mContainer.getHeight()) {
                            @SuppressWarnings("deprecation")
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                Drawable drawable = new BitmapDrawable(mContainer.getResources(), resource);
                                mContainer.setBackground(drawable);
                            }
                        });
            }
        };
        mContainer.postDelayed(mLoad, 500);

        return mContainer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending or retrying Runnable, which would otherwise keep rescheduling itself
        // on a view no longer shown.
        mContainer.removeCallbacks(mLoad);
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initEvent() {

    }
}
