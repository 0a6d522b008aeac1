/*
 * Exposes the splash screen's background image and version label as final fields. It also offers
 * static ways to get a binding for R.layout.activity_splash by inflating the layout or by wrapping
 * an existing tree. All paths end in ViewDataBinding, which picks the concrete class; that class
 * sets both fields once in its constructor.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selberel.R;

/**
 * Base binding for activity_splash: the background image and the app version label.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    /**
     * Set once from the view with id ivSplashBackground and never reassigned.
     */
    public final ImageView ivSplashBackground;
    public final TextView tvAppVersion;
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSplashBackground
        , TextView tvAppVersion
        ) {
        // The subclass passes 0 local fields because it watches nothing observable.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSplashBackground = ivSplashBackground;
        this.tvAppVersion = tvAppVersion;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // With attachToRoot false, root supplies only layout params.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent; the caller decides where the root goes.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }
    public static ActivitySplashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding bind(View view, Object component) {
        // The cast holds only when view is the root of an activity_splash tree.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
