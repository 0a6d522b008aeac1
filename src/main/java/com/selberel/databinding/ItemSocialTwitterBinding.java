/*
 * Gives typed entry points for R.layout.item_social_twitter. Callers either inflate a fresh tree
 * or bind one that was already inflated. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the forms that take one, and those pass
 * the layout id to ViewDataBinding. The base type carries no view fields, and the subclass handles
 * the dirty-flag lifecycle.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selberel.R;

/**
 * Base binding for item_social_twitter; the layout has no id'd views.
 */
public abstract class ItemSocialTwitterBinding extends ViewDataBinding {
    /**
     * Only forwards the component, root and local field count, because there are no views to
     * store.
     */
    protected ItemSocialTwitterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemSocialTwitterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSocialTwitterBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // With attachToRoot false, the returned root is not added to root; root only supplies
        // layout params.
        return ViewDataBinding.<ItemSocialTwitterBinding>inflateInternal(inflater, R.layout.item_social_twitter, root, attachToRoot, component);
    }
    public static ItemSocialTwitterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSocialTwitterBinding inflate(LayoutInflater inflater, Object component) {
        // Uses a null parent and false, so the caller must add the new root to a container.
        return ViewDataBinding.<ItemSocialTwitterBinding>inflateInternal(inflater, R.layout.item_social_twitter, null, false, component);
    }
    public static ItemSocialTwitterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSocialTwitterBinding bind(View view, Object component) {
        // The cast is valid only for a view whose tree came from item_social_twitter.
        return (ItemSocialTwitterBinding)bind(component, view, R.layout.item_social_twitter);
    }
}
