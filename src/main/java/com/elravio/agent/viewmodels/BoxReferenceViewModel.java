/*
 * Adapts one BoxReference for item binding. Getters turn its name, dimensions, price, amount and
 * type into display strings or visibility flags. A static binding adapter loads a box image for a
 * type code through Glide. The wrapped reference can be replaced with setmBoxReference, which
 * notifies so every bound getter is re-read; the constructor does not notify. Every getter
 * dereferences the reference, so it must not be null.
 */
package com.elravio.agent.viewmodels;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.elravio.agent.R;
import com.elravio.agent.models.BoxReference;
import com.elravio.agent.utils.constants.S;
import com.bumptech.glide.Glide;

import java.util.Locale;

public class BoxReferenceViewModel extends BaseViewModel {
    private BoxReference mBoxReference;

    public BoxReferenceViewModel(BoxReference boxReference) {
        this.mBoxReference = boxReference;
    }

    public String getBoxName() {
        return mBoxReference.name;
    }

    public String getBoxSizeNotes() {
        // Example: length 30, width 20 and height 10 give "30 x 20 x 10cm", with no space before
        // the unit.
        return mBoxReference.length + " x " + mBoxReference.width + " x " + mBoxReference.height + "cm";
    }

    public String getBoxPrice() {
        // Currency and price are joined by one space, so "MYR" and 25 give "MYR 25".
        return mBoxReference.currency + " " + mBoxReference.price;
    }

    public BoxReference getmBoxReference() {
        return mBoxReference;
    }

    public void setmBoxReference(BoxReference mBoxReference) {
        this.mBoxReference = mBoxReference;
        notifyChange();
    }

    public int getAmount() {
        return mBoxReference.amount;
    }

    public int getOwnBoxVisibility() {
        // GONE rather than INVISIBLE, so the own-box row takes no layout space when isOwnBoxShow
        // is false.
        return mBoxReference.isOwnBoxShow ? View.VISIBLE : View.GONE;
    }

    public String getOwnBoxName() {
        return String.format(
                Locale.getDefault(),
                S.text_your_own_box,
                mBoxReference.name
        );
    }

    public String getBoxTypeName() {
        return mBoxReference.type;
    }


    /**
     * Type codes match case-insensitively, so "xl" and "XL" both pick the XL image. Any other code
     * falls back to the L image. boxType must not be null, because equalsIgnoreCase is called on
     * it.
     */
    @BindingAdapter("bind:boxType")
    public static void boxImageLoader(ImageView imageView, String boxType) {
        if (boxType.equalsIgnoreCase("S")) {
            Glide.with(imageView.getContext()).load(R.drawable.image_s_box).into(imageView);
        } else if (boxType.equalsIgnoreCase("M")) {
            Glide.with(imageView.getContext()).load(R.drawable.image_m_box).into(imageView);
        } else if (boxType.equalsIgnoreCase("L")) {
            Glide.with(imageView.getContext()).load(R.drawable.image_l_box).into(imageView);
        } else if (boxType.equalsIgnoreCase("XL")) {
            Glide.with(imageView.getContext()).load(R.drawable.image_x_l_box).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(R.drawable.image_l_box).into(imageView);
        }
    }
}
