package com.brasazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Base binding for activity_login. It exposes one final field per view with an id, all filled once
 * in the constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout appIcon;
    @NonNull
    public final ImageView loginGoogle;

    protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout appIcon, ImageView loginGoogle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.loginGoogle = loginGoogle;
    }
}
