/*
 * Holds the ten views of the fragment_home layout as final public fields. These include two
 * RecyclerViews and a NestedScrollView from the support library, next to a cover image, a player
 * button and several texts. Static factories build the binding by inflating fragment_home or by
 * binding a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins, which call ViewDataBinding's
 * inflateInternal or bind with the layout id.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selberel.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final ImageButton btnHomePlayer;
    public final ImageView ivCover;
    public final RelativeLayout layHomePlayer;
    public final RecyclerView rvHomeContents;
    public final RecyclerView rvRecents;
    public final NestedScrollView svHome;
    public final TextView tvHomePlayerDesc;
    public final TextView tvHomePlayerSongAuthor;
    public final TextView tvHomePlayerSongTitle;
    public final TextView tvTornaAllaRadio;
    /**
     * The ten views arrive in alphabetical field order and are stored unchanged, so a subclass
     * must pass them in exactly this order.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnHomePlayer
        , ImageView ivCover
        , RelativeLayout layHomePlayer
        , RecyclerView rvHomeContents
        , RecyclerView rvRecents
        , NestedScrollView svHome
        , TextView tvHomePlayerDesc
        , TextView tvHomePlayerSongAuthor
        , TextView tvHomePlayerSongTitle
        , TextView tvTornaAllaRadio
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHomePlayer = btnHomePlayer;
        this.ivCover = ivCover;
        this.layHomePlayer = layHomePlayer;
        this.rvHomeContents = rvHomeContents;
        this.rvRecents = rvRecents;
        this.svHome = svHome;
        this.tvHomePlayerDesc = tvHomePlayerDesc;
        this.tvHomePlayerSongAuthor = tvHomePlayerSongAuthor;
        this.tvHomePlayerSongTitle = tvHomePlayerSongTitle;
        this.tvTornaAllaRadio = tvTornaAllaRadio;
    }

    /**
     * Forwards the parent and the attach flag unchanged, adding only the default component.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the returned view is not attached anywhere.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }
    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(View view, Object component) {
        // Delegates to the inherited bind with the fragment_home id and casts the result to this
        // type.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
