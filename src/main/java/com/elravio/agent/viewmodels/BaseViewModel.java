/*
 * Abstract observable base that every view model here extends; subclasses call notifyChange so
 * bound views re-read their getters.
 */
package com.elravio.agent.viewmodels;

import android.databinding.BaseObservable;
import android.view.View;

public abstract class BaseViewModel extends BaseObservable {
    public int dummyVisibility = View.VISIBLE;
}
