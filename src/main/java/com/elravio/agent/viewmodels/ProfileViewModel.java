/*
 * Holds the signed-in user, an area string and an order count, and exposes them as display strings
 * for data binding. The constructor takes the area as given, while setUser derives it from the
 * owner's country name. setOrderCount is separate from setUser, so the count must be supplied on
 * its own. A static binding adapter loads the profile picture into an ImageView as a circular
 * bitmap.
 */
package com.elravio.agent.viewmodels;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.elravio.agent.R;
import com.elravio.agent.models.User;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ProfileViewModel extends BaseViewModel {

    private int orderCount;
    private User mUser;
    private String area;

    public ProfileViewModel(User user, String area)
    {
        mUser = user;
        this.area = area;
    }

    public void setUser(User user) {
        mUser = user;
        // Needs user.owner and its country to be non-null; this overwrites the area passed to the
        // constructor.
        area = mUser.owner.country.name;
        notifyChange();
    }

    public User getUser() {
        return mUser;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
        notifyChange();
    }

    /**
     * Glide loads the URL as a bitmap and center-crops it; a failed load shows icon_profile_active
     * instead.
     */
    @BindingAdapter("bind:imageUrl")
    public static void profilePictureLoader(final ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext())
            .load(imageUrl)
            .asBitmap()
            .error(R.drawable.icon_profile_active)
            .centerCrop()
            .into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    // The decoded bitmap is wrapped in a rounded drawable with setCircular, so the
                    // picture is clipped to a circle instead of being set directly.
                    RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    imageView.setImageDrawable(circularBitmapDrawable);
                }
            });
    }

    public String getAddress() {
        return area;
    }

    public String getId() {
        // The id is converted with String.valueOf so the binding receives text.
        return String.valueOf(mUser.id);
    }

    public String getName() {
        return mUser.name;
    }

    public String getOrderCount() {
        return String.valueOf(orderCount);
    }

    public String getProfilePicture() {
        return mUser.profile_picture;
    }
}
