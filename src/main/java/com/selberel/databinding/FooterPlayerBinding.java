/*
 * Exposes the five footer views as typed final fields and offers static factories that either
 * inflate the footer_player layout or wrap a view that already holds it. Each factory ends in
 * ViewDataBinding, which builds the binding registered for R.layout.footer_player; that binding
 * passes the views it found to the protected constructor, so the fields are set once and never
 * change. The overloads without a component argument forward to their deprecated twins, passing
 * the default component from DataBindingUtil.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selberel.R;

/**
 * Base binding for footer_player: cover, close and play/pause buttons, song title and author.
 */
public abstract class FooterPlayerBinding extends ViewDataBinding {
    public final ImageButton btnClose;
    public final ImageButton btnPlayAndPause;
    public final ImageView ivCover;
    public final TextView tvSongAuthor;
    public final TextView tvSongTitle;
    /**
     * Takes views already found in the inflated tree, so the caller must pass them in exactly this
     * parameter order; the local field count goes straight to ViewDataBinding.
     */
    protected FooterPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnClose
        , ImageButton btnPlayAndPause
        , ImageView ivCover
        , TextView tvSongAuthor
        , TextView tvSongTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnPlayAndPause = btnPlayAndPause;
        this.ivCover = ivCover;
        this.tvSongAuthor = tvSongAuthor;
        this.tvSongTitle = tvSongTitle;
    }

    public static FooterPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FooterPlayerBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated footer is added to root; with false, root only
        // supplies layout parameters and the caller adds the view itself.
        return ViewDataBinding.<FooterPlayerBinding>inflateInternal(inflater, R.layout.footer_player, root, attachToRoot, component);
    }
    public static FooterPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FooterPlayerBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false give a detached view whose root layout parameters are not
        // resolved against any parent.
        return ViewDataBinding.<FooterPlayerBinding>inflateInternal(inflater, R.layout.footer_player, null, false, component);
    }
    public static FooterPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FooterPlayerBinding bind(View view, Object component) {
        // Builds a binding over an existing footer_player view instead of inflating a new one.
        return (FooterPlayerBinding)bind(component, view, R.layout.footer_player);
    }
}
