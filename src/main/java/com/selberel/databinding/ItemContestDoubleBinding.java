/*
 * Exposes the two ItemContestBinding children of item_contest_double as fields and offers the same
 * inflate and bind factories as the single card, keyed on R.layout.item_contest_double. The
 * constructor registers each child with this binding, so the children's refreshes are driven
 * through the parent.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selberel.R;

/**
 * Base binding for item_contest_double: two included item_contest cards side by side.
 */
public abstract class ItemContestDoubleBinding extends ViewDataBinding {
    /**
     * These hold whole child bindings rather than views, so the card views are reached as
     * layContest1.tvContestTitle, layContest2.btnContest and so on.
     */
    public final ItemContestBinding layContest1;
    public final ItemContestBinding layContest2;
    protected ItemContestDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemContestBinding layContest1
        , ItemContestBinding layContest2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layContest1 = layContest1;
        // setContainedBinding makes this binding the child's container, so a rebind the child
        // requests goes through this binding's requestRebind. Each field is assigned before it is
        // registered, because the call reads the field.
        setContainedBinding(this.layContest1);
        this.layContest2 = layContest2;
        setContainedBinding(this.layContest2);
    }

    /**
     * Uses the default DataBindingComponent. Both child bindings are created during the same
     * inflation.
     */
    public static ItemContestDoubleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemContestDoubleBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemContestDoubleBinding>inflateInternal(inflater, R.layout.item_contest_double, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach, so the caller places the returned root.
     */
    public static ItemContestDoubleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemContestDoubleBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemContestDoubleBinding>inflateInternal(inflater, R.layout.item_contest_double, null, false, component);
    }
    /**
     * The view must be the root of an item_contest_double layout, since the lookup uses that
     * layout id.
     */
    public static ItemContestDoubleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemContestDoubleBinding bind(View view, Object component) {
        return (ItemContestDoubleBinding)bind(component, view, R.layout.item_contest_double);
    }
}
