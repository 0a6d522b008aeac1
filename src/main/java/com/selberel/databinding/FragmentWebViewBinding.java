/*
 * Declares the FrameLayout mContainer and WebView wvUrlContent from R.layout.fragment_web_view,
 * along with the static factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call inflateInternal or
 * look up the binding of an existing view by layout id.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.selberel.R;

/**
 * Base binding for fragment_web_view; mContainer holds wvUrlContent and any popup WebView
 * stacked over it.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
    /**
     * Final and set once, so views added to it stay reachable through the same reference for the
     * life of the binding.
     */
    public final FrameLayout mContainer;
    public final WebView wvUrlContent;
    /**
     * mContainer comes before wvUrlContent, and a subclass must pass the two views in that order.
     */
    protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout mContainer
        , WebView wvUrlContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContainer = mContainer;
        this.wvUrlContent = wvUrlContent;
    }

    /**
     * Attaches to root only when attachToRoot is true.
     */
    public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
    }
    public static FragmentWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWebViewBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent returns the tree unattached for the caller to place.
        return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
    }
    public static FragmentWebViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWebViewBinding bind(View view, Object component) {
        // Fails with ClassCastException if view belongs to another layout's binding.
        return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
    }
}
