/*
 * Gives typed access to the picture, the row container and the name text of the item_menu_header
 * layout, plus static factories that inflate that layout or wrap an existing root. All factories
 * pass R.layout.item_menu_header to ViewDataBinding, which produces the concrete subclass that
 * fills the three fields.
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
 * Base binding for item_menu_header, the user row at the top of the side menu.
 */
public abstract class ItemMenuHeaderBinding extends ViewDataBinding {
    /**
     * Each field is set once from the subclass's id lookup. rlHeaderRoot is the RelativeLayout
     * found inside the root; it is not the binding's root view, which is a LinearLayout.
     */
    public final ImageView ivUserPicture;
    public final RelativeLayout rlHeaderRoot;
    public final TextView tvUserNameSurname;
    protected ItemMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivUserPicture
        , RelativeLayout rlHeaderRoot
        , TextView tvUserNameSurname
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserPicture = ivUserPicture;
        this.rlHeaderRoot = rlHeaderRoot;
        this.tvUserNameSurname = tvUserNameSurname;
    }

    /**
     * Delegates with the default component from DataBindingUtil. With attachToRoot false, the
     * parent only supplies layout params.
     */
    public static ItemMenuHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMenuHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemMenuHeaderBinding>inflateInternal(inflater, R.layout.item_menu_header, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so no container layout params apply to the new root.
     */
    public static ItemMenuHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMenuHeaderBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemMenuHeaderBinding>inflateInternal(inflater, R.layout.item_menu_header, null, false, component);
    }
    /**
     * The view must be the root of an item_menu_header layout, since the lookup uses that layout
     * id.
     */
    public static ItemMenuHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMenuHeaderBinding bind(View view, Object component) {
        return (ItemMenuHeaderBinding)bind(component, view, R.layout.item_menu_header);
    }
}
