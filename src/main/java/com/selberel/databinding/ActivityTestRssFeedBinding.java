/*
 * Provides the static inflate and bind entry points for R.layout.activity_test_rss_feed. The
 * layout has no id'd views, so the binding declares no fields of its own. Callers reach the tree
 * only through the root view that ViewDataBinding keeps.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selberel.R;

/**
 * Base binding for activity_test_rss_feed, which has no id'd views.
 */
public abstract class ActivityTestRssFeedBinding extends ViewDataBinding {
    protected ActivityTestRssFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount comes from the subclass, which passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityTestRssFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTestRssFeedBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The concrete class is picked by DataBindingUtil from this layout id.
        return ViewDataBinding.<ActivityTestRssFeedBinding>inflateInternal(inflater, R.layout.activity_test_rss_feed, root, attachToRoot, component);
    }
    public static ActivityTestRssFeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTestRssFeedBinding inflate(LayoutInflater inflater, Object component) {
        // A null root and no attachment give a free standing tree.
        return ViewDataBinding.<ActivityTestRssFeedBinding>inflateInternal(inflater, R.layout.activity_test_rss_feed, null, false, component);
    }
    public static ActivityTestRssFeedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTestRssFeedBinding bind(View view, Object component) {
        // view must be the root of an activity_test_rss_feed tree for the cast to hold.
        return (ActivityTestRssFeedBinding)bind(component, view, R.layout.activity_test_rss_feed);
    }
}
