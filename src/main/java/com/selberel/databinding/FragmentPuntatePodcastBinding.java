/*
 * Exposes the episode list and title of fragment_puntate_podcast as final fields and provides
 * static factories to inflate the layout or bind an existing view. The factories go through
 * ViewDataBinding with R.layout.fragment_puntate_podcast, and the binding built there fills both
 * fields via the protected constructor. The overloads without a component delegate with
 * DataBindingUtil's default component.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selberel.R;

/**
 * Base binding for fragment_puntate_podcast: the category title and its episode list.
 */
public abstract class FragmentPuntatePodcastBinding extends ViewDataBinding {
    public final RecyclerView rvPuntatePodcast;
    public final TextView tvTitle;
    /**
     * The list comes before the title here, so callers must pass them in that order.
     */
    protected FragmentPuntatePodcastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvPuntatePodcast
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPuntatePodcast = rvPuntatePodcast;
        this.tvTitle = tvTitle;
    }

    public static FragmentPuntatePodcastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPuntatePodcastBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // Inflates the episode layout; attachToRoot chooses between adding it to root and only
        // borrowing root's layout parameters.
        return ViewDataBinding.<FragmentPuntatePodcastBinding>inflateInternal(inflater, R.layout.fragment_puntate_podcast, root, attachToRoot, component);
    }
    public static FragmentPuntatePodcastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPuntatePodcastBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent the view is returned detached.
        return ViewDataBinding.<FragmentPuntatePodcastBinding>inflateInternal(inflater, R.layout.fragment_puntate_podcast, null, false, component);
    }
    public static FragmentPuntatePodcastBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPuntatePodcastBinding bind(View view, Object component) {
        // Builds the binding over a view already inflated from this layout.
        return (FragmentPuntatePodcastBinding)bind(component, view, R.layout.fragment_puntate_podcast);
    }
}
