/*
 * View model holding one public visibility value, which starts as View.VISIBLE.
 */
package com.elravio.agent.viewmodels;

import android.view.View;

public class UserListViewModel extends BaseViewModel {

    public int listVisibility = View.VISIBLE;
}
