/*
 * Declares the typed view references for the view_toolbar layout and the static entry points that
 * create a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_toolbar, and each bind overload ends in the base bind with the same layout id. The
 * overloads without a component pass DataBindingUtil's default component. ViewToolbarBindingImpl
 * finds the views and fills the four final fields through the protected constructor.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selberel.R;

/**
 * Base binding for view_toolbar: the Toolbar root with the menu and back buttons and the radio logo.
 */
public abstract class ViewToolbarBinding extends ViewDataBinding {
    public final ImageView ivLogo;
    public final RelativeLayout rlBack;
    public final RelativeLayout rlHamburger;
    public final Toolbar toolbar;
    /**
     * _localFieldCount is the number of observable fields the base class tracks;
     * ViewToolbarBindingImpl passes zero.
     */
    protected ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLogo
        , RelativeLayout rlBack
        , RelativeLayout rlHamburger
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.rlBack = rlBack;
        this.rlHamburger = rlHamburger;
        this.toolbar = toolbar;
    }

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated toolbar is added to root.
     */
    public static ViewToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, as the null root and false in the overload
     * below show.
     */
    public static ViewToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewToolbarBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, null, false, component);
    }
    /**
     * Binds to a view that is already inflated, checked against the view_toolbar layout id passed
     * to the base bind.
     */
    public static ViewToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewToolbarBinding bind(View view, Object component) {
        return (ViewToolbarBinding)bind(component, view, R.layout.view_toolbar);
    }
}
