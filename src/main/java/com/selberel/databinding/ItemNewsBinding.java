/*
 * Holds the image, date, description and title views of the item_news layout, plus static
 * factories that inflate the layout or bind an existing root through ViewDataBinding, keyed on
 * R.layout.item_news. The concrete subclass fills the four fields in its constructor.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selberel.R;

/**
 * Base binding for item_news, one news row.
 */
public abstract class ItemNewsBinding extends ViewDataBinding {
    /**
     * The fields are assigned once. Here they are ordered image, date, description, title, while
     * the subclass numbers them image 1, title 2, date 3, description 4.
     */
    public final ImageView ivNews;
    public final TextView tvDate;
    public final TextView tvDescr;
    public final TextView tvTitle;
    protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivNews
        , TextView tvDate
        , TextView tvDescr
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNews = ivNews;
        this.tvDate = tvDate;
        this.tvDescr = tvDescr;
        this.tvTitle = tvTitle;
    }

    /**
     * Delegates with the default DataBindingUtil component. With attachToRoot false, the parent
     * only supplies layout params.
     */
    public static ItemNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root gets no container layout params.
     */
    public static ItemNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewsBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, null, false, component);
    }
    /**
     * The view must be the root of an item_news layout.
     */
    public static ItemNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewsBinding bind(View view, Object component) {
        return (ItemNewsBinding)bind(component, view, R.layout.item_news);
    }
}
