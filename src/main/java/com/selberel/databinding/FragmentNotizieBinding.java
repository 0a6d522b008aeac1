/*
 * Exposes the news list of fragment_notizie as one final field and provides static factories to
 * inflate that layout or bind an existing view. Every factory reaches ViewDataBinding with
 * R.layout.fragment_notizie, and the resulting binding sets rvNews through the protected
 * constructor. The overloads without a component use DataBindingUtil's default component.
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
 * Base binding for fragment_notizie: the news list.
 */
public abstract class FragmentNotizieBinding extends ViewDataBinding {
    public final RecyclerView rvNews;
    /**
     * rvNews must be the list found in the inflated tree; it is stored as given.
     */
    protected FragmentNotizieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvNews
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNews = rvNews;
    }

    public static FragmentNotizieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotizieBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // Inflates under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentNotizieBinding>inflateInternal(inflater, R.layout.fragment_notizie, root, attachToRoot, component);
    }
    public static FragmentNotizieBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotizieBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the view is returned detached.
        return ViewDataBinding.<FragmentNotizieBinding>inflateInternal(inflater, R.layout.fragment_notizie, null, false, component);
    }
    public static FragmentNotizieBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotizieBinding bind(View view, Object component) {
        // Returns the binding for a view that already contains the news layout.
        return (FragmentNotizieBinding)bind(component, view, R.layout.fragment_notizie);
    }
}
