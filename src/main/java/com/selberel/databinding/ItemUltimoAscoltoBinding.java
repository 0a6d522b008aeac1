/*
 * Gives typed handles for R.layout.item_ultimo_ascolto: ivUltimoAscolto is an ImageView, and
 * viewRightSpace is a plain View. The inflate overloads create the tree and the bind overloads
 * attach to an existing one. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the forms that take one, and those pass the layout id
 * to ViewDataBinding. The subclass passes in the two views it mapped.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selberel.R;

/**
 * Base binding for item_ultimo_ascolto, one recent listen; viewRightSpace is the gap after it.
 */
public abstract class ItemUltimoAscoltoBinding extends ViewDataBinding {
    public final ImageView ivUltimoAscolto;
    /**
     * Typed as View, so the constructor accepts any view class under that id and callers can only
     * use View methods on it.
     */
    public final View viewRightSpace;
    /**
     * The parameter order is ivUltimoAscolto, then viewRightSpace; a subclass must pass its slots
     * in this order.
     */
    protected ItemUltimoAscoltoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivUltimoAscolto
        , View viewRightSpace
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUltimoAscolto = ivUltimoAscolto;
        this.viewRightSpace = viewRightSpace;
    }

    public static ItemUltimoAscoltoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUltimoAscoltoBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // With attachToRoot false, the returned root is not added to root, which only supplies
        // layout params.
        return ViewDataBinding.<ItemUltimoAscoltoBinding>inflateInternal(inflater, R.layout.item_ultimo_ascolto, root, attachToRoot, component);
    }
    public static ItemUltimoAscoltoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUltimoAscoltoBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so attaching the root is left to the caller.
        return ViewDataBinding.<ItemUltimoAscoltoBinding>inflateInternal(inflater, R.layout.item_ultimo_ascolto, null, false, component);
    }
    public static ItemUltimoAscoltoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUltimoAscoltoBinding bind(View view, Object component) {
        // The cast is valid only if view came from item_ultimo_ascolto.
        return (ItemUltimoAscoltoBinding)bind(component, view, R.layout.item_ultimo_ascolto);
    }
}
