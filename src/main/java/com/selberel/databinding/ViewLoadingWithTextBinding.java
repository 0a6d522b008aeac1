/*
 * Gives typed creation and attachment for R.layout.view_loading_with_text and exposes its root
 * RelativeLayout as loadingRoot. The inflate overloads build a fresh tree, and the bind overloads
 * wrap a view already inflated from this layout. The forms without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the forms that take it, and those pass the layout id to
 * ViewDataBinding. The subclass passes the root itself as loadingRoot, so the field and getRoot()
 * name the same view.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selberel.R;

/**
 * Base binding for view_loading_with_text: the loading overlay with a label, whose root is loadingRoot.
 */
public abstract class ViewLoadingWithTextBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; the label inside the overlay has no field and is reached only
     * through this view's children.
     */
    public final RelativeLayout loadingRoot;
    /**
     * Takes the RelativeLayout chosen by the subclass and stores it before any caller can read the
     * field.
     */
    protected ViewLoadingWithTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout loadingRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingRoot = loadingRoot;
    }

    public static ViewLoadingWithTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoadingWithTextBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // When attachToRoot is false, root only supplies layout params and is not given the view.
        return ViewDataBinding.<ViewLoadingWithTextBinding>inflateInternal(inflater, R.layout.view_loading_with_text, root, attachToRoot, component);
    }
    public static ViewLoadingWithTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoadingWithTextBinding inflate(LayoutInflater inflater, Object component) {
        // Uses no parent, so the overlay is returned unattached.
        return ViewDataBinding.<ViewLoadingWithTextBinding>inflateInternal(inflater, R.layout.view_loading_with_text, null, false, component);
    }
    public static ViewLoadingWithTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLoadingWithTextBinding bind(View view, Object component) {
        // The cast holds only for a tree inflated from view_loading_with_text, whose root must be
        // a RelativeLayout.
        return (ViewLoadingWithTextBinding)bind(component, view, R.layout.view_loading_with_text);
    }
}
