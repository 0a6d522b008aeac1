/*
 * Offers the static inflate and bind entry points for R.layout.activity_login. The layout has no
 * id'd views, so the binding has no fields and serves only for its root view and the rebind cycle.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selberel.R;

/**
 * Base binding for activity_login, which has no id'd views.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The subclass passes 0 local fields, since nothing observable is tracked.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component as the component argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // inflateInternal inflates through DataBindingUtil, which returns the binding class
        // registered for this layout id.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attach set to false gives a view tree that is not yet in any container.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(View view, Object component) {
        // The cast holds only when view is the root of an activity_login tree.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
