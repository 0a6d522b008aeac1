/*
 * Exposes the fourteen views of the fragment_contatti layout as final public fields: four
 * RelativeLayouts, four ImageViews and six TextViews. Static factories create a binding by
 * inflating the layout or by binding an existing view. Overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins, which hand the layout id to
 * ViewDataBinding's inflateInternal or bind.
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

public abstract class FragmentContattiBinding extends ViewDataBinding {
    public final RelativeLayout btnFacebook;
    public final RelativeLayout btnSitoWeb;
    public final RelativeLayout btnTwitter;
    public final RelativeLayout btnWhatsapp;
    public final ImageView ivFacebook;
    public final ImageView ivSitoWeb;
    public final ImageView ivTwitter;
    public final ImageView ivWhatsapp;
    public final TextView tvDescr;
    public final TextView tvFacebook;
    public final TextView tvInstagram;
    public final TextView tvSitoWeb;
    public final TextView tvTitle;
    public final TextView tvWhatsapp;
    /**
     * Takes the fourteen views in alphabetical field order, and the subclass must keep that order
     * when it passes its array slots. Swapping two views of the same type would still compile but
     * wire the wrong view.
     */
    protected FragmentContattiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout btnFacebook
        , RelativeLayout btnSitoWeb
        , RelativeLayout btnTwitter
        , RelativeLayout btnWhatsapp
        , ImageView ivFacebook
        , ImageView ivSitoWeb
        , ImageView ivTwitter
        , ImageView ivWhatsapp
        , TextView tvDescr
        , TextView tvFacebook
        , TextView tvInstagram
        , TextView tvSitoWeb
        , TextView tvTitle
        , TextView tvWhatsapp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFacebook = btnFacebook;
        this.btnSitoWeb = btnSitoWeb;
        this.btnTwitter = btnTwitter;
        this.btnWhatsapp = btnWhatsapp;
        this.ivFacebook = ivFacebook;
        this.ivSitoWeb = ivSitoWeb;
        this.ivTwitter = ivTwitter;
        this.ivWhatsapp = ivWhatsapp;
        this.tvDescr = tvDescr;
        this.tvFacebook = tvFacebook;
        this.tvInstagram = tvInstagram;
        this.tvSitoWeb = tvSitoWeb;
        this.tvTitle = tvTitle;
        this.tvWhatsapp = tvWhatsapp;
    }

    /**
     * Forwards root and attachToRoot unchanged to the deprecated overload, adding only the default
     * component.
     */
    public static FragmentContattiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContattiBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentContattiBinding>inflateInternal(inflater, R.layout.fragment_contatti, root, attachToRoot, component);
    }
    public static FragmentContattiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContattiBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the returned root view is not attached anywhere.
        return ViewDataBinding.<FragmentContattiBinding>inflateInternal(inflater, R.layout.fragment_contatti, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_contatti, using the default component.
     */
    public static FragmentContattiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContattiBinding bind(View view, Object component) {
        return (FragmentContattiBinding)bind(component, view, R.layout.fragment_contatti);
    }
}
