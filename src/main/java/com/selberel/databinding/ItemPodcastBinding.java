/*
 * Wraps the item_podcast layout with one title TextView field and static factories that inflate
 * the layout or bind an existing root. Every factory passes R.layout.item_podcast to
 * ViewDataBinding, which yields the concrete subclass.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selberel.R;

/**
 * Base binding for item_podcast, one podcast category row.
 */
public abstract class ItemPodcastBinding extends ViewDataBinding {
    /**
     * The only view exposed. It is set once from slot 1 of the subclass's lookup.
     */
    public final TextView tvPodcastTitle;
    protected ItemPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPodcastTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPodcastTitle = tvPodcastTitle;
    }

    /**
     * Uses the default component. With attachToRoot false, the caller attaches the returned root.
     */
    public static ItemPodcastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPodcastBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemPodcastBinding>inflateInternal(inflater, R.layout.item_podcast, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent or attach.
     */
    public static ItemPodcastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPodcastBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemPodcastBinding>inflateInternal(inflater, R.layout.item_podcast, null, false, component);
    }
    /**
     * The view must be the root of an item_podcast layout.
     */
    public static ItemPodcastBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPodcastBinding bind(View view, Object component) {
        return (ItemPodcastBinding)bind(component, view, R.layout.item_podcast);
    }
}
