/*
 * Gives callers typed ways to create or attach the binding for R.layout.item_social_facebook. The
 * inflate overloads build a new view tree, and the bind overloads wrap a view that was already
 * inflated from that layout. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the forms that take one, and those hand the layout id
 * to ViewDataBinding. The concrete subclass holds the binding state.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selberel.R;

/**
 * Base binding for item_social_facebook; the layout has no id'd views.
 */
public abstract class ItemSocialFacebookBinding extends ViewDataBinding {
    /**
     * There are no view fields to assign, so the constructor only forwards the component, root and
     * local field count to ViewDataBinding.
     */
    protected ItemSocialFacebookBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemSocialFacebookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSocialFacebookBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // When attachToRoot is false, root only supplies layout params, and the returned binding's
        // root is not added to it.
        return ViewDataBinding.<ItemSocialFacebookBinding>inflateInternal(inflater, R.layout.item_social_facebook, root, attachToRoot, component);
    }
    public static ItemSocialFacebookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSocialFacebookBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the new root gets no parent layout params,
        // and the caller must add it to a parent.
        return ViewDataBinding.<ItemSocialFacebookBinding>inflateInternal(inflater, R.layout.item_social_facebook, null, false, component);
    }
    public static ItemSocialFacebookBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSocialFacebookBinding bind(View view, Object component) {
        // The cast only holds if view's tree was inflated from item_social_facebook, because the
        // binding is looked up by this layout id.
        return (ItemSocialFacebookBinding)bind(component, view, R.layout.item_social_facebook);
    }
}
