/*
 * Holds the views of the fragment_canale_tv layout as final public fields, with static factories
 * that build a binding by inflating that layout or by binding a view already inflated from it.
 * Each factory without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component. That twin does the work through ViewDataBinding's inflateInternal or bind,
 * passing the same layout id.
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
import com.selberel.utility.custom_class.CustomVideoView;

public abstract class FragmentCanaleTvBinding extends ViewDataBinding {
    public final Button btnCanaleTv;
    public final ImageView ivExpandVideo;
    public final TextView tvTitle;
    public final CustomVideoView videoViewCanaleTv;
    /**
     * Stores the views found by the subclass. The order of the view parameters is fixed, and the
     * casts in FragmentCanaleTvBindingImpl must follow it.
     */
    protected FragmentCanaleTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCanaleTv
        , ImageView ivExpandVideo
        , TextView tvTitle
        , CustomVideoView videoViewCanaleTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCanaleTv = btnCanaleTv;
        this.ivExpandVideo = ivExpandVideo;
        this.tvTitle = tvTitle;
        this.videoViewCanaleTv = videoViewCanaleTv;
    }

    public static FragmentCanaleTvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCanaleTvBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentCanaleTvBinding>inflateInternal(inflater, R.layout.fragment_canale_tv, root, attachToRoot, component);
    }
    public static FragmentCanaleTvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCanaleTvBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the new root view is not attached to any parent.
        return ViewDataBinding.<FragmentCanaleTvBinding>inflateInternal(inflater, R.layout.fragment_canale_tv, null, false, component);
    }
    public static FragmentCanaleTvBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCanaleTvBinding bind(View view, Object component) {
        return (FragmentCanaleTvBinding)bind(component, view, R.layout.fragment_canale_tv);
    }
}
