/*
 * Base for presenters that hold a model, a view and the Activity. The constructor stores activity
 * and view, then calls init before any subclass constructor body has run, so subclass fields
 * assigned after super() are still unset inside init.
 */
package com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl;

import android.app.Activity;

public abstract class BasePresenter<M, V> {

    public M model;
    public V view;
    public Activity activity;

    public BasePresenter(Activity activity, V view) {
        this.activity = activity;
        this.view = view;
        init();
    }

    public abstract void init();

    public abstract void detachView();
}
