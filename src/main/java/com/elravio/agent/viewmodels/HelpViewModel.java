/*
 * Exposes the current user's code through the S.text_your_antaran_id template, plus fixed hotline
 * strings in dialable and display form.
 */
package com.elravio.agent.viewmodels;

import com.elravio.agent.models.User;
import com.elravio.agent.utils.constants.S;

import java.util.Locale;

public class HelpViewModel extends BaseViewModel {

    /**
     * The default user lets getUserId format a value before setUser is called.
     */
    private User user = new User(0, S.empty);


    public void setUser(User user) {
        this.user = user;
        notifyChange();
    }

    public String getUserId() {
        return String.format(Locale.getDefault(), S.text_your_antaran_id, user.code);
    }

    public String getNumberHotlineAntaran() {
        return "+621234567890";
    }

    public String getStringHotlineAntaran() {
        return "+62 1234 567 890";
    }
}
