/*
 * Builds a contacts screen from the shared SpheraApplication.infoRadioWrapper: a description text
 * and up to four link buttons, each hidden when its source string is null or empty. onCreateView
 * inflates the data binding first and only then fills the description and wires the buttons,
 * because both steps write through binding. Each visible button sizes its icon from the screen
 * width, passes its link to a CentralizedMethods helper on click and logs an analytics event. One
 * more event is logged when the fragment is created.
 */
package com.selberel.ui.fragment

import android.os.Bundle
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.databinding.FragmentContattiBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.ui.activity.MenuActivity
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.ImageUtility

/**
 * A simple [Fragment] subclass.
 * Use the [ContattiFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ContattiFragment : SpheraBaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * every helper below must run after inflation.
     */
    lateinit var binding: FragmentContattiBinding

    companion object {
        fun newInstance(): ContattiFragment {
            return ContattiFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate rather than onCreateView, so it fires per fragment creation, not each
        // time the view is rebuilt.
        SpheraApplication.firebaseAnalytics?.logEvent(SpheraAnalyticsEvent.ACCESSO_SEZIONE_CONTATTI, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contatti, container, false)
        setDescription()
        setButtonListeners()
        return binding.root
    }

    private fun setDescription() {
        // An empty string hides the text view just as null does, so no blank gap is left in the
        // layout.
        var description = SpheraApplication.infoRadioWrapper.description
        if(description != null && description.length > 0){
            binding.tvDescr.text = description
        }else{
            binding.tvDescr.visibility = View.GONE
        }
    }

    /**
     * Each button is set up independently, so this order only decides which one is configured
     * first.
     */
    private fun setButtonListeners() {
        setFbButton()
        setTwitterButton()
        setWebSiteButton()
        setWhatsappButton()
    }

    private fun setWhatsappButton() {
        // The else branch sets VISIBLE explicitly, so the button shows even if the layout declares
        // it hidden.
        if(SpheraApplication.infoRadioWrapper.mobile_number_whatsapp==null ||
            SpheraApplication.infoRadioWrapper.mobile_number_whatsapp.length== 0){
            binding.btnWhatsapp.visibility = View.GONE
        }else{
            binding.btnWhatsapp.visibility = View.VISIBLE
            // The icon height is a fifteenth of the screen width; for example, 1080 px gives 72
            // px, and integer division drops any remainder.
            ImageUtility.resizeImageViewFromHeight(binding.ivWhatsapp, SpheraApplication.widthScreen / 15)
            binding.btnWhatsapp.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The number is read from the shared wrapper at click time, so any later
                    // change to the wrapper is what gets opened.
                    CentralizedMethods.openWhatsappLink(context!!, SpheraApplication.infoRadioWrapper.mobile_number_whatsapp)
                    SpheraApplication.firebaseAnalytics?.logEvent(SpheraAnalyticsEvent.CLICK_CONTATTO_WHATSAPP, null)
                }
            })
        }
    }

    private fun setWebSiteButton() {
        if(SpheraApplication.infoRadioWrapper.url_link_website==null ||
            SpheraApplication.infoRadioWrapper.url_link_website.length== 0){
            binding.btnSitoWeb.visibility = View.GONE
        }else{
            binding.btnSitoWeb.visibility = View.VISIBLE
            ImageUtility.resizeImageViewFromHeight(binding.ivSitoWeb, SpheraApplication.widthScreen / 15)
            binding.btnSitoWeb.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Unlike the other buttons, the website opens inside the app and needs the
                    // hosting activity as a MenuActivity.
                    CentralizedMethods.openUrlInApp(activity as MenuActivity, SpheraApplication.infoRadioWrapper.url_link_website)
                    SpheraApplication.firebaseAnalytics?.logEvent(SpheraAnalyticsEvent.CLICK_CONTATTO_SITO_WEB, null)
                }
            })
        }
    }

    private fun setTwitterButton() {
        if(SpheraApplication.infoRadioWrapper.url_link_twitter==null ||
            SpheraApplication.infoRadioWrapper.url_link_twitter.length== 0){
            binding.btnTwitter.visibility = View.GONE
        }else{
            binding.btnTwitter.visibility = View.VISIBLE
            ImageUtility.resizeImageViewFromHeight(binding.ivTwitter, SpheraApplication.widthScreen / 15)
            binding.btnTwitter.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    CentralizedMethods.openTwitterLink(context!!, SpheraApplication.infoRadioWrapper.url_link_twitter)
                    SpheraApplication.firebaseAnalytics?.logEvent(SpheraAnalyticsEvent.CLICK_CONTATTO_TWITTER, null)
                }
            })
        }
    }

    private fun setFbButton() {
        if(SpheraApplication.infoRadioWrapper.url_link_facebook==null ||
            SpheraApplication.infoRadioWrapper.url_link_facebook.length== 0){
            binding.btnFacebook.visibility = View.GONE
        }else{
            binding.btnFacebook.visibility = View.VISIBLE
            ImageUtility.resizeImageViewFromHeight(binding.ivFacebook, SpheraApplication.widthScreen / 15)
            binding.btnFacebook.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    CentralizedMethods.openFBLink(context!!, SpheraApplication.infoRadioWrapper.url_link_facebook)
                    SpheraApplication.firebaseAnalytics?.logEvent(SpheraAnalyticsEvent.CLICK_CONTATTO_FACEBOOK, null)
                }
            })
        }
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }

    /**
     * Returning false gives this screen a toolbar without a back action.
     */
    override fun isToolbarBackEnable(): Boolean {
        return false
    }
}
