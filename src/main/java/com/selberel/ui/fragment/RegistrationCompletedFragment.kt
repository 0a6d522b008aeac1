/*
 * Shows a confirmation screen after registration, and its toolbar shows a back arrow. Its one
 * button, drawn in the app's primary color, leaves the screen through the host activity's back
 * handling.
 */
package com.selberel.ui.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.databinding.FragmentRegistrationCompletedBinding
import com.selberel.ui.activity.MenuActivity
import com.selberel.utility.CentralizedMethods

class RegistrationCompletedFragment : SpheraBaseFragment() {

    companion object {
        fun newInstance(): RegistrationCompletedFragment {
            return RegistrationCompletedFragment()
        }
    }

    lateinit var binding: FragmentRegistrationCompletedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_completed, container, false)

        // Builds the button background from a rounded-rectangle drawable recolored with white and
        // the app primary color; context!! throws if the fragment is not attached.
        val shape = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_rectangle_rounded, android.R.color.white, 3, SpheraApplication.appPrimaryColor)

        binding.btnHoCapito.background = shape
        binding.btnHoCapito.setTextColor(SpheraApplication.appPrimaryColor)
        // The cast assumes the host is MenuActivity, and any other host throws ClassCastException
        // when the button is tapped.
        binding.btnHoCapito.setOnClickListener {
            (activity as MenuActivity).onBackPressed()
        }

        return binding.root
    }

    override fun isToolbarBackEnable(): Boolean {
        return true
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }
}
