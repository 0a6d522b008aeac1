/*
 * Exposes the single button btnHoCapito from R.layout.fragment_registration_completed, plus the
 * static ways to obtain the binding. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and call inflateInternal with the fixed layout id. bind
 * casts the binding found for an existing view tree to this type.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.selberel.R;

/**
 * Base binding for fragment_registration_completed.
 */
public abstract class FragmentRegistrationCompletedBinding extends ViewDataBinding {
    /**
     * The only view handle. It is assigned once in the constructor, so listeners set on it last as
     * long as the view does.
     */
    public final Button btnHoCapito;
    protected FragmentRegistrationCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnHoCapito
        ) {
        // The base class keeps the component and the count of watched fields; the view is stored
        // after that call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHoCapito = btnHoCapito;
    }

    /**
     * The parent supplies context for inflation. The tree is added to it only when attachToRoot is
     * true.
     */
    public static FragmentRegistrationCompletedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegistrationCompletedBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The layout id is fixed here, so the binding returned is always built for
        // fragment_registration_completed.
        return ViewDataBinding.<FragmentRegistrationCompletedBinding>inflateInternal(inflater, R.layout.fragment_registration_completed, root, attachToRoot, component);
    }
    public static FragmentRegistrationCompletedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegistrationCompletedBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, leaving the caller to place the returned root.
        return ViewDataBinding.<FragmentRegistrationCompletedBinding>inflateInternal(inflater, R.layout.fragment_registration_completed, null, false, component);
    }
    public static FragmentRegistrationCompletedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegistrationCompletedBinding bind(View view, Object component) {
        // Throws ClassCastException if view belongs to another layout's binding.
        return (FragmentRegistrationCompletedBinding)bind(component, view, R.layout.fragment_registration_completed);
    }
}
