/*
 * Holds the five views of the fragment_facebook_login_conditions layout as final public fields: a
 * Button, a CheckBox, a RelativeLayout and two TextViews. Static inflate and bind factories
 * produce this binding. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to deprecated twins, which pass the layout id to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.selberel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selberel.R;

public abstract class FragmentFacebookLoginConditionsBinding extends ViewDataBinding {
    public final Button btnAccedi;
    public final CheckBox cbDatiPersonali;
    public final RelativeLayout layPrivacyAndTerms;
    public final TextView tvDatiPersonali;
    public final TextView tvTitle;
    /**
     * The view parameters follow alphabetical field order, and
     * FragmentFacebookLoginConditionsBindingImpl must match it when it casts its slots.
     */
    protected FragmentFacebookLoginConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAccedi
        , CheckBox cbDatiPersonali
        , RelativeLayout layPrivacyAndTerms
        , TextView tvDatiPersonali
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccedi = btnAccedi;
        this.cbDatiPersonali = cbDatiPersonali;
        this.layPrivacyAndTerms = layPrivacyAndTerms;
        this.tvDatiPersonali = tvDatiPersonali;
        this.tvTitle = tvTitle;
    }

    /**
     * Forwards root and attachToRoot untouched, adding only the default component.
     */
    public static FragmentFacebookLoginConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFacebookLoginConditionsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentFacebookLoginConditionsBinding>inflateInternal(inflater, R.layout.fragment_facebook_login_conditions, root, attachToRoot, component);
    }
    public static FragmentFacebookLoginConditionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFacebookLoginConditionsBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with false means the returned view has no parent.
        return ViewDataBinding.<FragmentFacebookLoginConditionsBinding>inflateInternal(inflater, R.layout.fragment_facebook_login_conditions, null, false, component);
    }
    public static FragmentFacebookLoginConditionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFacebookLoginConditionsBinding bind(View view, Object component) {
        // Casts the result of the inherited bind to this type, for a view already inflated from
        // this layout.
        return (FragmentFacebookLoginConditionsBinding)bind(component, view, R.layout.fragment_facebook_login_conditions);
    }
}
