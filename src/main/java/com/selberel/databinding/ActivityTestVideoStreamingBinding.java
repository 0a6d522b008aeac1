/*
 * Gives the static inflate and bind entry points for R.layout.activity_test_video_streaming. The
 * layout has no id'd views, so the binding declares no fields. All overloads end in
 * ViewDataBinding, and the ones without a component pass DataBindingUtil's default component.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selberel.R;

/**
 * Base binding for activity_test_video_streaming, which has no id'd views.
 */
public abstract class ActivityTestVideoStreamingBinding extends ViewDataBinding {
    protected ActivityTestVideoStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The subclass passes 0 local fields, as nothing observable is tracked.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityTestVideoStreamingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTestVideoStreamingBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params and does not receive the view.
        return ViewDataBinding.<ActivityTestVideoStreamingBinding>inflateInternal(inflater, R.layout.activity_test_video_streaming, root, attachToRoot, component);
    }
    public static ActivityTestVideoStreamingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTestVideoStreamingBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attachment; the caller must add the root view itself.
        return ViewDataBinding.<ActivityTestVideoStreamingBinding>inflateInternal(inflater, R.layout.activity_test_video_streaming, null, false, component);
    }
    public static ActivityTestVideoStreamingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTestVideoStreamingBinding bind(View view, Object component) {
        // The layout id lookup returns this class only for the root of an
        // activity_test_video_streaming tree.
        return (ActivityTestVideoStreamingBinding)bind(component, view, R.layout.activity_test_video_streaming);
    }
}
