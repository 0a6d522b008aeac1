/*
 * Defines the typed handle for R.layout.item_social_general and exposes its two ImageViews and two
 * TextViews as final fields. The inflate overloads build a new tree, and the bind overloads wrap
 * an existing one. The forms without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the forms that take it, and those pass the layout id to
 * ViewDataBinding. The subclass decides which mapped view fills each field.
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
 * Base binding for item_social_general, one social post card.
 */
public abstract class ItemSocialGeneralBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and keeps pointing at a view of the tree this
     * binding was built for.
     */
    public final ImageView ivSocialPost;
    public final ImageView ivSocialType;
    public final TextView tvPostAuthor;
    public final TextView tvPostText;
    /**
     * The parameter order is ivSocialPost, ivSocialType, tvPostAuthor, tvPostText. A subclass must
     * pass its views in this order, whatever slot numbers its ids were given.
     */
    protected ItemSocialGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSocialPost
        , ImageView ivSocialType
        , TextView tvPostAuthor
        , TextView tvPostText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSocialPost = ivSocialPost;
        this.ivSocialType = ivSocialType;
        this.tvPostAuthor = tvPostAuthor;
        this.tvPostText = tvPostText;
    }

    public static ItemSocialGeneralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSocialGeneralBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // With attachToRoot false, the new tree takes layout params from root but is not added to
        // it.
        return ViewDataBinding.<ItemSocialGeneralBinding>inflateInternal(inflater, R.layout.item_social_general, root, attachToRoot, component);
    }
    public static ItemSocialGeneralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSocialGeneralBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<ItemSocialGeneralBinding>inflateInternal(inflater, R.layout.item_social_general, null, false, component);
    }
    public static ItemSocialGeneralBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSocialGeneralBinding bind(View view, Object component) {
        // The cast assumes view's tree was inflated from item_social_general, since the binding is
        // resolved by that layout id.
        return (ItemSocialGeneralBinding)bind(component, view, R.layout.item_social_general);
    }
}
