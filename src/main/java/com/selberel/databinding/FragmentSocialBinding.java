/*
 * Declares rvSocial, the one RecyclerView pulled from R.layout.fragment_social, and the static
 * factories callers use. The inflate and bind overloads without a component call their deprecated
 * versions with DataBindingUtil.getDefaultComponent(). Those versions reach inflateInternal or the
 * layout-id lookup in ViewDataBinding.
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
 * Base binding for fragment_social: the list of social posts.
 */
public abstract class FragmentSocialBinding extends ViewDataBinding {
    /**
     * Set once and never replaced, so an adapter attached to it stays with this binding.
     */
    public final RecyclerView rvSocial;
    protected FragmentSocialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvSocial
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSocial = rvSocial;
    }

    /**
     * Returns a binding whose root is added to root only when attachToRoot is true.
     */
    public static FragmentSocialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSocialBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentSocialBinding>inflateInternal(inflater, R.layout.fragment_social, root, attachToRoot, component);
    }
    public static FragmentSocialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSocialBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and false: the root is returned unattached.
        return ViewDataBinding.<FragmentSocialBinding>inflateInternal(inflater, R.layout.fragment_social, null, false, component);
    }
    public static FragmentSocialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSocialBinding bind(View view, Object component) {
        // The layout id picks the binding class. A view from another layout makes the cast fail.
        return (FragmentSocialBinding)bind(component, view, R.layout.fragment_social);
    }
}
