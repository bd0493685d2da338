/*
 * Holds the box list and the extra-box visibility flag for a box selection screen. Each setter
 * calls notifyChange, so bound views re-read both values. The list starts empty rather than null,
 * and setBoxReferenceList stores the caller's list reference as given.
 */
package com.elravio.agent.viewmodels;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.elravio.agent.models.BoxReference;
import com.elravio.agent.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseBoxViewModel extends BaseViewModel {
    private List<BoxReference> boxReferenceList = new ArrayList<>();
    private boolean isExtraBoxVisible;

    public void setBoxReferenceList(List<BoxReference> boxReferenceList) {
        this.boxReferenceList = boxReferenceList;
        notifyChange();
    }

    public List<BoxReference> getBoxReferenceList() {
        return boxReferenceList;
    }

    /**
     * Shows the value when ValidationUtils.isObjectExist accepts it and otherwise shows the error
     * text, so a missing value appears as its error message.
     */
    @BindingAdapter({"bind:value", "bind:error"})
    public static void textView(TextView textView, String object, String errorMessage) {
        if (ValidationUtils.isObjectExist(object)) {
            textView.setText(object);
        } else {
            textView.setText(errorMessage);
        }
    }

    public void setExtraBoxVisible(boolean extraBoxVisible) {
        isExtraBoxVisible = extraBoxVisible;
        notifyChange();
    }

    public int getExtraBoxVisibility() {
        // GONE removes the extra-box section from layout instead of leaving blank space.
        return isExtraBoxVisible ? View.VISIBLE : View.GONE;
    }

}
