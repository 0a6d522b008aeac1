/*
 * Gives typed creation and attachment for R.layout.item_thematic_radio and exposes its single
 * ImageView as ivThematicRadio. The inflate overloads create a tree and the bind overloads wrap an
 * existing one. The forms without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the forms that take one, and those call ViewDataBinding
 * with this layout id. The subclass supplies the mapped ImageView through the protected
 * constructor.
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
 * Base binding for item_thematic_radio, one cell of the thematic radios grid.
 */
public abstract class ItemThematicRadioBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never changed, so it always refers to the ImageView of
     * this binding's tree.
     */
    public final ImageView ivThematicRadio;
    /**
     * Takes the ImageView that the subclass found by id, so the field is set before any caller can
     * read it.
     */
    protected ItemThematicRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivThematicRadio
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThematicRadio = ivThematicRadio;
    }

    public static ItemThematicRadioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemThematicRadioBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // When attachToRoot is false, root only supplies layout params and does not receive the
        // new view.
        return ViewDataBinding.<ItemThematicRadioBinding>inflateInternal(inflater, R.layout.item_thematic_radio, root, attachToRoot, component);
    }
    public static ItemThematicRadioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemThematicRadioBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent; the caller adds the root where it belongs.
        return ViewDataBinding.<ItemThematicRadioBinding>inflateInternal(inflater, R.layout.item_thematic_radio, null, false, component);
    }
    public static ItemThematicRadioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemThematicRadioBinding bind(View view, Object component) {
        // The cast holds only for a view tree inflated from item_thematic_radio.
        return (ItemThematicRadioBinding)bind(component, view, R.layout.item_thematic_radio);
    }
}
