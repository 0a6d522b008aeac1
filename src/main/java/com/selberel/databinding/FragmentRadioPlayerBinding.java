/*
 * Provides inflate and bind factories for fragment_radio_player without exposing any view fields,
 * because the layout has no views with ids. Each factory ends in ViewDataBinding with
 * R.layout.fragment_radio_player, and the binding created there calls the protected constructor,
 * which only forwards its arguments. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selberel.R;

/**
 * Base binding for fragment_radio_player, which has no id'd views.
 */
public abstract class FragmentRadioPlayerBinding extends ViewDataBinding {
    /**
     * Has no views to store, so it only passes the component, root and field count up.
     */
    protected FragmentRadioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentRadioPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRadioPlayerBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // Inflates the radio player layout; root becomes its parent only when attachToRoot is
        // true.
        return ViewDataBinding.<FragmentRadioPlayerBinding>inflateInternal(inflater, R.layout.fragment_radio_player, root, attachToRoot, component);
    }
    public static FragmentRadioPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRadioPlayerBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, returning a detached view.
        return ViewDataBinding.<FragmentRadioPlayerBinding>inflateInternal(inflater, R.layout.fragment_radio_player, null, false, component);
    }
    public static FragmentRadioPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRadioPlayerBinding bind(View view, Object component) {
        // Wraps an existing radio player view instead of inflating a new one.
        return (FragmentRadioPlayerBinding)bind(component, view, R.layout.fragment_radio_player);
    }
}
