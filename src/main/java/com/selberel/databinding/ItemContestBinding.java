/*
 * Holds direct references to the four views of the item_contest layout, along with static
 * factories that build a binding in one of two ways: by inflating that layout, or by wrapping a
 * view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind,
 * passing R.layout.item_contest. The concrete subclass then fills the fields with the views it
 * found by id.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selberel.R;

/**
 * Base binding for item_contest, one Home card; item_contest_double includes it twice.
 */
public abstract class ItemContestBinding extends ViewDataBinding {
    /**
     * The four view fields are set once in the constructor from the subclass's id lookup and never
     * reassigned, so callers can read them directly to fill the card.
     */
    public final Button btnContest;
    public final ImageView ivContest;
    public final TextView tvContestSubtitle;
    public final TextView tvContestTitle;
    protected ItemContestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContest
        , ImageView ivContest
        , TextView tvContestSubtitle
        , TextView tvContestTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContest = btnContest;
        this.ivContest = ivContest;
        this.tvContestSubtitle = tvContestSubtitle;
        this.tvContestTitle = tvContestTitle;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot false, the
     * parent only supplies layout params, and the caller adds the returned binding's root itself.
     */
    public static ItemContestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemContestBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemContestBinding>inflateInternal(inflater, R.layout.item_contest, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach, so the new root gets no layout params from a
     * container.
     */
    public static ItemContestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemContestBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemContestBinding>inflateInternal(inflater, R.layout.item_contest, null, false, component);
    }
    /**
     * The view must be the root of an inflated item_contest layout, because the lookup and the
     * cast both rely on that layout id.
     */
    public static ItemContestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemContestBinding bind(View view, Object component) {
        return (ItemContestBinding)bind(component, view, R.layout.item_contest);
    }
}
