/*
 * Exposes the podcast list of fragment_podcast as a final field, along with inflate and bind
 * factories. Each factory ends in ViewDataBinding with R.layout.fragment_podcast, and the binding
 * it produces passes the found RecyclerView to the protected constructor. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones.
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
 * Base binding for fragment_podcast: the podcast category list.
 */
public abstract class FragmentPodcastBinding extends ViewDataBinding {
    public final RecyclerView rvPodcast;
    /**
     * Stores the given list as rvPodcast; the caller must supply the view found in this layout.
     */
    protected FragmentPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvPodcast
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPodcast = rvPodcast;
    }

    public static FragmentPodcastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPodcastBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // root is the parent when attachToRoot is true, and otherwise only a source of layout
        // parameters.
        return ViewDataBinding.<FragmentPodcastBinding>inflateInternal(inflater, R.layout.fragment_podcast, root, attachToRoot, component);
    }
    public static FragmentPodcastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPodcastBinding inflate(LayoutInflater inflater, Object component) {
        // Produces a detached view, because no parent is given.
        return ViewDataBinding.<FragmentPodcastBinding>inflateInternal(inflater, R.layout.fragment_podcast, null, false, component);
    }
    public static FragmentPodcastBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPodcastBinding bind(View view, Object component) {
        // Binds an existing podcast view instead of inflating a new one.
        return (FragmentPodcastBinding)bind(component, view, R.layout.fragment_podcast);
    }
}
