/*
 * Presents one box-content entry of a list for data binding: header and own-box label visibility,
 * box name, a numbered label and the entered content, all read from the held BoxContent.
 * setContent writes the typed text back into that same BoxContent object, so anyone else holding
 * it sees the change. Two static binding adapters choose a box image from a size code and set a
 * view's bottom margin from a float.
 */
package com.elravio.agent.viewmodels;

import android.databinding.BindingAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elravio.agent.R;
import com.elravio.agent.models.BoxContent;
import com.elravio.agent.utils.constants.S;
import com.bumptech.glide.Glide;

import java.util.Locale;

public class SPBoxContentViewModel extends BaseViewModel {

  private BoxContent boxContent;

  public SPBoxContentViewModel(BoxContent boxContent) {
    this.boxContent = boxContent;
  }

  public void setBoxContent(BoxContent boxContent) {
    this.boxContent = boxContent;
    notifyChange();
  }

  /**
   * Changes the shared BoxContent in place instead of replacing it, and requires boxContent to be
   * non-null.
   */
  public void setContent(String content) {
    this.boxContent.content = content;
    notifyChange();
  }

  public int getHeaderVisibility() {
    return this.boxContent.isHeaderVisible ? View.VISIBLE : View.GONE;
  }

  public int getOwnBoxLabelVisibility() {
    return this.boxContent.isOwnBoxLabelVisible ? View.VISIBLE : View.GONE;
  }

  public String getBoxName() {
    return this.boxContent.name;
  }

  public String getLabel() {
    // position counts from zero, so the entry at position 0 is labelled 1 in the
    // S.text_box_content_label pattern.
    return String.format(Locale.getDefault(), S.text_box_content_label,
        this.boxContent.position + 1);
  }

  public String getContent() {
    return this.boxContent.content;
  }

  public String getBoxType() {
    return this.boxContent.type;
  }

  public boolean isLastContent() {
    return this.boxContent.isLastContent;
  }

  /**
   * Size codes are matched case-insensitively: S, M, L and XL each map to their own drawable, and
   * any other code falls back to the L image. boxType must be non-null.
   */
  @BindingAdapter("bind:boxContentType")
  public static void boxContentImageLoader(ImageView imageView, String boxType) {
    if (boxType.equalsIgnoreCase("S")) {
      Glide.with(imageView.getContext())
          .load(R.drawable.image_s_box)
          .into(imageView);
    } else if (boxType.equalsIgnoreCase("M")) {
      Glide.with(imageView.getContext())
          .load(R.drawable.image_m_box)
          .into(imageView);
    } else if (boxType.equalsIgnoreCase("L")) {
      Glide.with(imageView.getContext())
          .load(R.drawable.image_l_box)
          .into(imageView);
    } else if (boxType.equalsIgnoreCase("XL")) {
      Glide.with(imageView.getContext())
          .load(R.drawable.image_x_l_box)
          .into(imageView);
    } else {
      Glide.with(imageView.getContext())
          .load(R.drawable.image_l_box)
          .into(imageView);
    }
  }

  @BindingAdapter("android:layout_marginBottom")
  public static void setBottomMargin(View view, float bottom) {
    // Works only when the parent supplies MarginLayoutParams; the left, top and right margins are
    // kept.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    // The float is rounded to whole pixels, e.g. 12.5 becomes 13.
    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
        Math.round(bottom));
    // Setting the params again makes the view request a new layout so the margin takes effect.
    view.setLayoutParams(layoutParams);
  }
}
