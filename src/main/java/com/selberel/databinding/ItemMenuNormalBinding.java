/*
 * Gives typed access to the icon, the row container and the label of the item_menu_normal layout,
 * plus static factories that inflate it or bind an existing root. Every path passes
 * R.layout.item_menu_normal to ViewDataBinding, and the concrete subclass supplies the views it
 * found by id.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selberel.R;

/**
 * Base binding for item_menu_normal, one side menu entry.
 */
public abstract class ItemMenuNormalBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor. layItemRoot is the RelativeLayout in slot 1 inside the
     * LinearLayout root; it is not the binding's root view.
     */
    public final ImageView ivItemIcon;
    public final RelativeLayout layItemRoot;
    public final TextView tvItemLabel;
    protected ItemMenuNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivItemIcon
        , RelativeLayout layItemRoot
        , TextView tvItemLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemIcon = ivItemIcon;
        this.layItemRoot = layItemRoot;
        this.tvItemLabel = tvItemLabel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, the caller adds the returned
     * root to the parent itself.
     */
    public static ItemMenuNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMenuNormalBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemMenuNormalBinding>inflateInternal(inflater, R.layout.item_menu_normal, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach.
     */
    public static ItemMenuNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMenuNormalBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemMenuNormalBinding>inflateInternal(inflater, R.layout.item_menu_normal, null, false, component);
    }
    /**
     * The view must be the root of an item_menu_normal layout for the lookup to match.
     */
    public static ItemMenuNormalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMenuNormalBinding bind(View view, Object component) {
        return (ItemMenuNormalBinding)bind(component, view, R.layout.item_menu_normal);
    }
}
