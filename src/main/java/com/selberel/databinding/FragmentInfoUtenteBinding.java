/*
 * Gives typed access to the eight views of the user info screen and static factories that inflate
 * fragment_info_utente or attach to a view already built from it. Inflating and binding both go
 * through ViewDataBinding, which builds the binding registered for R.layout.fragment_info_utente;
 * that binding supplies the found views to the protected constructor. The public fields are final,
 * so the view references stay fixed for the life of the binding. Overloads that take no component
 * delegate to the deprecated ones with DataBindingUtil's default component, so callers normally
 * use the short forms.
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
 * Base binding for fragment_info_utente: user picture, name, listening minutes, account buttons and privacy/terms links.
 */
public abstract class FragmentInfoUtenteBinding extends ViewDataBinding {
    public final Button btnDeleteAccount;
    public final Button btnEditAccount;
    public final Button btnLogout;
    public final ImageView ivUserPicture;
    public final TextView tvMinAscoltoValue;
    public final TextView tvNameValue;
    public final TextView tvPrivacy;
    public final TextView tvTermsAndConditions;
    /**
     * Stores the views exactly as given, so the caller must pass the three buttons, the picture
     * and the four text views in this order; passing them in a different order would point fields
     * at the wrong views.
     */
    protected FragmentInfoUtenteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDeleteAccount
        , Button btnEditAccount
        , Button btnLogout
        , ImageView ivUserPicture
        , TextView tvMinAscoltoValue
        , TextView tvNameValue
        , TextView tvPrivacy
        , TextView tvTermsAndConditions
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeleteAccount = btnDeleteAccount;
        this.btnEditAccount = btnEditAccount;
        this.btnLogout = btnLogout;
        this.ivUserPicture = ivUserPicture;
        this.tvMinAscoltoValue = tvMinAscoltoValue;
        this.tvNameValue = tvNameValue;
        this.tvPrivacy = tvPrivacy;
        this.tvTermsAndConditions = tvTermsAndConditions;
    }

    public static FragmentInfoUtenteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInfoUtenteBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // Inflates fragment_info_utente under root; attachToRoot decides whether root becomes its
        // parent or only provides layout parameters.
        return ViewDataBinding.<FragmentInfoUtenteBinding>inflateInternal(inflater, R.layout.fragment_info_utente, root, attachToRoot, component);
    }
    public static FragmentInfoUtenteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInfoUtenteBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent the inflated screen is detached, and its root layout parameters from
        // the layout file are not applied to any parent.
        return ViewDataBinding.<FragmentInfoUtenteBinding>inflateInternal(inflater, R.layout.fragment_info_utente, null, false, component);
    }
    public static FragmentInfoUtenteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInfoUtenteBinding bind(View view, Object component) {
        // Reuses an existing view tree rather than inflating, returning the binding built for this
        // layout.
        return (FragmentInfoUtenteBinding)bind(component, view, R.layout.fragment_info_utente);
    }
}
