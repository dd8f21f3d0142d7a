/*
 * Abstract binding for activity_main that exposes the layout's views as public final fields and
 * offers static factories. The inflate overloads inflate the layout through DataBindingUtil,
 * either into an optional parent or standalone. bind wraps a view that is already inflated.
 * Overloads without a component pass DataBindingUtil's default component. A concrete subclass maps
 * the hierarchy and passes each view to the protected constructor, so the fields are assigned
 * once.
 */
package com.brasazo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasazo.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final RecyclerView drawerRecycler;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final TextView logoutBtn;
    @NonNull
    public final ImageView menu;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final ImageView profilepic;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final TextView userEmail;
    @NonNull
    public final TextView userName;

    /**
     * The view parameters are positional, so a subclass must cast its bindings entries in exactly
     * this order. _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout adView, DrawerLayout drawerLayout, RecyclerView drawerRecycler, RelativeLayout header, TextView logoutBtn, ImageView menu, ViewPager pager, ImageView profilepic, TabLayout tablayout, TextView userEmail, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.drawerLayout = drawerLayout;
        this.drawerRecycler = drawerRecycler;
        this.header = header;
        this.logoutBtn = logoutBtn;
        this.menu = menu;
        this.pager = pager;
        this.profilepic = profilepic;
        this.tablayout = tablayout;
        this.userEmail = userEmail;
        this.userName = userName;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated hierarchy is added to root. The returned object
        // is the subclass DataBindingUtil picks for R.layout.activity_main.
        return (ActivityMainBinding) DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: no parent is involved.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Same as the four-argument overload, but with a null parent and attachToRoot false.
        return (ActivityMainBinding) DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses the inherited static ViewDataBinding.bind keyed on R.layout.activity_main. The cast
        // assumes the view was inflated from that layout.
        return (ActivityMainBinding) bind(bindingComponent, view, R.layout.activity_main);
    }
}
