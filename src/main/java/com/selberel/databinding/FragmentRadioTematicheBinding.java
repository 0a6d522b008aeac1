/*
 * Declares the RecyclerView rvThematicsRadio that a subclass pulls from
 * R.layout.fragment_radio_tematiche, along with the static entry points that return such a
 * binding. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins do the work:
 * inflate goes through inflateInternal, and bind wraps a view tree that already exists.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selberel.R;

/**
 * Base binding for fragment_radio_tematiche: the grid of thematic radios.
 */
public abstract class FragmentRadioTematicheBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned, so callers can hold it for the life of the
     * binding.
     */
    public final RecyclerView rvThematicsRadio;
    protected FragmentRadioTematicheBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvThematicsRadio
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvThematicsRadio = rvThematicsRadio;
    }

    /**
     * When attachToRoot is false, the new tree is returned without being added to root.
     */
    public static FragmentRadioTematicheBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRadioTematicheBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentRadioTematicheBinding>inflateInternal(inflater, R.layout.fragment_radio_tematiche, root, attachToRoot, component);
    }
    public static FragmentRadioTematicheBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRadioTematicheBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and false, the returned tree is detached and the caller must add it
        // to a container itself.
        return ViewDataBinding.<FragmentRadioTematicheBinding>inflateInternal(inflater, R.layout.fragment_radio_tematiche, null, false, component);
    }
    public static FragmentRadioTematicheBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRadioTematicheBinding bind(View view, Object component) {
        // The cast only holds when view was inflated from fragment_radio_tematiche; that layout id
        // selects which binding class is built.
        return (FragmentRadioTematicheBinding)bind(component, view, R.layout.fragment_radio_tematiche);
    }
}
