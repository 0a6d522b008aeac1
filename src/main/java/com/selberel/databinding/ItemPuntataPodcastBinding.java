/*
 * Wraps the item_puntata_podcast layout with one title TextView field and static factories that
 * inflate that layout or bind an existing root. All factories pass R.layout.item_puntata_podcast
 * to ViewDataBinding, and the concrete subclass supplies the view.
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
 * Base binding for item_puntata_podcast, one podcast episode row.
 */
public abstract class ItemPuntataPodcastBinding extends ViewDataBinding {
    /**
     * The only view exposed. It is assigned once from slot 1 of the subclass's lookup.
     */
    public final TextView tvPuntataPodcastTitle;
    protected ItemPuntataPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPuntataPodcastTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPuntataPodcastTitle = tvPuntataPodcastTitle;
    }

    /**
     * Delegates with the default DataBindingUtil component. With attachToRoot false, the parent
     * only supplies layout params.
     */
    public static ItemPuntataPodcastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPuntataPodcastBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemPuntataPodcastBinding>inflateInternal(inflater, R.layout.item_puntata_podcast, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root gets no container layout params.
     */
    public static ItemPuntataPodcastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPuntataPodcastBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemPuntataPodcastBinding>inflateInternal(inflater, R.layout.item_puntata_podcast, null, false, component);
    }
    /**
     * The view must be the root of an item_puntata_podcast layout for the lookup to match.
     */
    public static ItemPuntataPodcastBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPuntataPodcastBinding bind(View view, Object component) {
        return (ItemPuntataPodcastBinding)bind(component, view, R.layout.item_puntata_podcast);
    }
}
