/*
 * Declares the three views of R.layout.fragment_song_detail: ivCover, tvAuthor and tvTitle. It
 * also declares the static ways to get the binding. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which inflate through
 * inflateInternal or look up an existing tree by layout id. The base class never writes to the
 * views, so callers fill the cover, title and author themselves.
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
 * Base binding for fragment_song_detail: cover, title and author of one song.
 */
public abstract class FragmentSongDetailBinding extends ViewDataBinding {
    /**
     * Filled through the constructor; callers load the image into it directly.
     */
    public final ImageView ivCover;
    public final TextView tvAuthor;
    public final TextView tvTitle;
    /**
     * Parameters are in alphabetical order, ivCover then tvAuthor then tvTitle, and subclasses
     * must pass views in that order. tvAuthor and tvTitle share a type, so a swap would compile
     * unnoticed.
     */
    protected FragmentSongDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCover
        , TextView tvAuthor
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates into root's context and attaches only when attachToRoot is true.
     */
    public static FragmentSongDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSongDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentSongDetailBinding>inflateInternal(inflater, R.layout.fragment_song_detail, root, attachToRoot, component);
    }
    public static FragmentSongDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSongDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Returns a detached tree because the parent is null.
        return ViewDataBinding.<FragmentSongDetailBinding>inflateInternal(inflater, R.layout.fragment_song_detail, null, false, component);
    }
    public static FragmentSongDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSongDetailBinding bind(View view, Object component) {
        // The cast fails for a view that is not the root of fragment_song_detail.
        return (FragmentSongDetailBinding)bind(component, view, R.layout.fragment_song_detail);
    }
}
