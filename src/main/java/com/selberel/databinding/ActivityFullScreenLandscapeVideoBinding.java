/*
 * Exposes the views of the full screen landscape video screen as final fields, plus static ways to
 * get a binding for R.layout.activity_full_screen_landscape_video. A binding comes either from
 * inflating the layout or from wrapping a view tree that already holds it. Each path ends in
 * ViewDataBinding, which picks the concrete class for the layout id. That class's constructor
 * fills the fields once, and they never change afterwards.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.selberel.R;
import com.selberel.utility.custom_class.CustomVideoView;

/**
 * Base binding for activity_full_screen_landscape_video: the video, its button bar and the included loading view.
 */
public abstract class ActivityFullScreenLandscapeVideoBinding extends ViewDataBinding {
    public final Button btnCanaleTvFullScreen;
    public final RelativeLayout layButton;
    public final ViewLoadingBinding loadingView;
    public final CustomVideoView videoViewCanaleTv;
    /**
     * _localFieldCount is how many observable fields the subclass watches; the subclass passes 0.
     */
    protected ActivityFullScreenLandscapeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCanaleTvFullScreen
        , RelativeLayout layButton
        , ViewLoadingBinding loadingView
        , CustomVideoView videoViewCanaleTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCanaleTvFullScreen = btnCanaleTvFullScreen;
        this.layButton = layButton;
        this.loadingView = loadingView;
        // Registers the included loading binding as a child, so its rebind requests go through
        // this binding instead of being scheduled on their own.
        setContainedBinding(this.loadingView);
        this.videoViewCanaleTv = videoViewCanaleTv;
    }

    public static ActivityFullScreenLandscapeVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four argument overload with whatever DataBindingUtil holds as its
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFullScreenLandscapeVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params, and the returned root view is
        // not added to it.
        return ViewDataBinding.<ActivityFullScreenLandscapeVideoBinding>inflateInternal(inflater, R.layout.activity_full_screen_landscape_video, root, attachToRoot, component);
    }
    public static ActivityFullScreenLandscapeVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFullScreenLandscapeVideoBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the root gets no layout params until a caller adds it to a
        // container.
        return ViewDataBinding.<ActivityFullScreenLandscapeVideoBinding>inflateInternal(inflater, R.layout.activity_full_screen_landscape_video, null, false, component);
    }
    public static ActivityFullScreenLandscapeVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFullScreenLandscapeVideoBinding bind(View view, Object component) {
        // Looks the binding up by layout id; view must be the root of an
        // activity_full_screen_landscape_video tree for the cast to hold.
        return (ActivityFullScreenLandscapeVideoBinding)bind(component, view, R.layout.activity_full_screen_landscape_video);
    }
}
