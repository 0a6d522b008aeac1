/*
 * Holds the menu screen's views and four included layouts, each typed as its own binding class
 * rather than a view. The constructor assigns every field and registers each included binding as a
 * child, so rebinding flows from this binding down to them. Static inflate and bind overloads
 * reach ViewDataBinding with R.layout.activity_menu, which picks the concrete class. Callers use
 * the fields only after one of these entry points returns.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.selberel.R;

/**
 * Base binding for activity_menu: toolbar, drawer with the menu list, fragment container, footer player and loading views.
 */
public abstract class ActivityMenuBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    /**
     * Included layouts are reached through their bindings, so their inner views are fields of
     * FooterPlayerBinding, ViewToolbarBinding and the two loading bindings.
     */
    public final FooterPlayerBinding footerPlayer;
    public final FrameLayout fragmentContainer;
    public final ViewToolbarBinding layToolbar;
    public final ViewLoadingBinding loadingView;
    public final RelativeLayout rlLeftDrawer;
    public final RecyclerView rvMenu;
    public final ViewLoadingWithTextBinding textLoadingView;
    /**
     * Typed as plain View, so the cast in the subclass accepts any view class the layout uses.
     */
    public final View viewShadow;
    protected ActivityMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawerLayout drawerLayout
        , FooterPlayerBinding footerPlayer
        , FrameLayout fragmentContainer
        , ViewToolbarBinding layToolbar
        , ViewLoadingBinding loadingView
        , RelativeLayout rlLeftDrawer
        , RecyclerView rvMenu
        , ViewLoadingWithTextBinding textLoadingView
        , View viewShadow
        ) {
        // _localFieldCount is 0 here, since the subclass watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.footerPlayer = footerPlayer;
        // Each of the four included bindings is registered right after assignment, so its rebind
        // requests go through this binding; plain views need no such step.
        setContainedBinding(this.footerPlayer);
        this.fragmentContainer = fragmentContainer;
        this.layToolbar = layToolbar;
        setContainedBinding(this.layToolbar);
        this.loadingView = loadingView;
        setContainedBinding(this.loadingView);
        this.rlLeftDrawer = rlLeftDrawer;
        this.rvMenu = rvMenu;
        this.textLoadingView = textLoadingView;
        setContainedBinding(this.textLoadingView);
        this.viewShadow = viewShadow;
    }

    public static ActivityMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // attachToRoot false means root only lends layout params; the caller adds the view itself.
        return ViewDataBinding.<ActivityMenuBinding>inflateInternal(inflater, R.layout.activity_menu, root, attachToRoot, component);
    }
    public static ActivityMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMenuBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ActivityMenuBinding>inflateInternal(inflater, R.layout.activity_menu, null, false, component);
    }
    public static ActivityMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMenuBinding bind(View view, Object component) {
        // view must be the root of an activity_menu tree, or the layout id lookup cannot yield
        // this class.
        return (ActivityMenuBinding)bind(component, view, R.layout.activity_menu);
    }
}
