/*
 * Gives typed creation and attachment for R.layout.view_loading and exposes the layout's root
 * RelativeLayout as loadingRoot. The inflate overloads build a new tree and the bind overloads
 * wrap an existing one. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent() to the forms that take one, and those call ViewDataBinding
 * with the layout id. The subclass passes the root in as loadingRoot, so it is the same view as
 * getRoot().
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selberel.R;

/**
 * Base binding for view_loading: the full-screen loading overlay, whose root is loadingRoot.
 */
public abstract class ViewLoadingBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor; holding it keeps the overlay's root reachable without a
     * cast from getRoot().
     */
    public final RelativeLayout loadingRoot;
    protected ViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout loadingRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingRoot = loadingRoot;
    }

    public static ViewLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoadingBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params; the overlay is not added to
        // it.
        return ViewDataBinding.<ViewLoadingBinding>inflateInternal(inflater, R.layout.view_loading, root, attachToRoot, component);
    }
    public static ViewLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoadingBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the caller must add the overlay to a container before it can
        // be shown.
        return ViewDataBinding.<ViewLoadingBinding>inflateInternal(inflater, R.layout.view_loading, null, false, component);
    }
    public static ViewLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoadingBinding bind(View view, Object component) {
        // The cast assumes view's tree came from view_loading; the root must be the RelativeLayout
        // the field expects.
        return (ViewLoadingBinding)bind(component, view, R.layout.view_loading);
    }
}
