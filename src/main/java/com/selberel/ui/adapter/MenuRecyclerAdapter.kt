/*
 * Renders the drawer menu, where an entry whose code_menu equals MENU_CODE_HEADER gets a header
 * row and every other entry gets a normal row. getItemViewType picks the type for each position,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder back and
 * hands it to setItemNormalGUI or setItemHeaderGUI. Taps on normal rows, and on the header when a
 * user is logged in, go to menuCallbackInterface with the bound item. The logged-out header
 * instead closes the activity's drawer and shows the login screen. Colours and sizes come from the
 * shared SpheraApplication.appPrimaryColor and widthScreen.
 */
package com.selberel.ui.adapter

import android.databinding.DataBindingUtil
import android.graphics.PorterDuff
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants.Companion.ID_LOGIN
import com.selberel.constants.MainConstants.Companion.IMG_URL_MIDDLE_PART
import com.selberel.constants.MainConstants.Companion.MENU_CODE_HEADER
import com.selberel.constants.MainConstants.Companion.MENU_CODE_HOME
import com.selberel.constants.MainConstants.Companion.MenuItemType
import com.selberel.databinding.ItemMenuHeaderBinding
import com.selberel.databinding.ItemMenuNormalBinding
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.model.RadioMenuItem
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.interfaces.MenuCallbackInterface
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.SharedPrefsUtility

import java.util.ArrayList

/**
 * Adapter for menu Items
 */

class MenuRecyclerAdapter(val menuActivity: MenuActivity,
                          val menuCallbackInterface: MenuCallbackInterface,
                          val spheraMenuItemList: ArrayList<RadioMenuItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return spheraMenuItemList.size
    }

    /**
     * The type is decided for each item, so a header row can appear at any position, not only the
     * first.
     */
    override fun getItemViewType(position: Int): Int {
        if (spheraMenuItemList[position].code_menu == MENU_CODE_HEADER)
            return MenuItemType.HEADER.id
        return MenuItemType.NORMAL.id
    }

    /**
     * Any viewType other than NORMAL.id gets the header layout, so the ids here must match the
     * ones getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == MenuItemType.NORMAL.id) {
            val itemMenuNormalBinding = DataBindingUtil.inflate<ItemMenuNormalBinding>(LayoutInflater.from(parent?.context), R.layout.item_menu_normal, parent, false)
            return ViewHolderNormal(itemMenuNormalBinding)
        } else {
            val itemMenuHeaderBinding = DataBindingUtil.inflate<ItemMenuHeaderBinding>(LayoutInflater.from(parent?.context), R.layout.item_menu_header, parent, false)
            return ViewHolderHeader(itemMenuHeaderBinding)
        }
    }

    /**
     * Each cast depends on itemViewType coming from getItemViewType for this position; a holder of
     * the other class would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Setta le operazioni di click e riempe i textview dell'item
        if (holder!!.itemViewType == MenuItemType.NORMAL.id) {
            val viewholder = holder as ViewHolderNormal
            val radioMenuItem = spheraMenuItemList[position]
            setItemNormalGUI(viewholder, radioMenuItem)
        } else {
            val viewholder = holder as ViewHolderHeader
            val radioMenuItem = spheraMenuItemList[position]
            setItemHeaderGUI(viewholder, radioMenuItem)
        }
    }

    class ViewHolderNormal(val binding: ItemMenuNormalBinding) : RecyclerView.ViewHolder(binding.root)

    class ViewHolderHeader(val binding: ItemMenuHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    private fun setItemNormalGUI(viewHolderNormal: ViewHolderNormal, radioMenuItem: RadioMenuItem) {
        val binding = viewHolderNormal.binding
        binding.tvItemLabel.text = radioMenuItem.menu_label

        /**
         * The listener is replaced on every bind, so a recycled row reports the item it currently
         * shows, not the one it was created for.
         */
        binding.layItemRoot.setOnClickListener { menuCallbackInterface.doOnMenuItemSelected(radioMenuItem) }

        /**
         * The home entry uses a local icon tinted with the primary colour; every other entry loads
         * its icon remotely.
         */
        if (radioMenuItem.code_menu.equals(MENU_CODE_HOME)) {
            //Inserisce l'icona della casa se siamo nella zona home
            binding.ivItemIcon.setImageResource(R.mipmap.icon_home)
            binding.ivItemIcon.setColorFilter(SpheraApplication.appPrimaryColor, PorterDuff.Mode.SRC_ATOP)
        } else {
            // A recycled holder may still carry the home entry's tint.
            binding.ivItemIcon.clearColorFilter()
            // The icon URL is RetrofitManager.DOMAIN, then IMG_URL_MIDDLE_PART, then the item's
            // menu_icon, joined with no separator added.
            val strImageUrl = RetrofitManager.DOMAIN + IMG_URL_MIDDLE_PART + radioMenuItem.menu_icon
            CentralizedMethods.setImageWithGlide(menuActivity, 0, strImageUrl, binding.ivItemIcon, RequestOptions())
        }
    }

    private fun setItemHeaderGUI(viewHolderHeader: ViewHolderHeader, radioMenuItem: RadioMenuItem) {
        val binding = viewHolderHeader.binding

        binding.rlHeaderRoot.setBackgroundColor(SpheraApplication.appPrimaryColor)

        var widthProfilePicture = SpheraApplication.widthScreen

        // Integer maths gives one fifth of the screen width, for example 1080 * 20 / 100 = 216 px;
        // multiplying first keeps the remainder from being lost.
        widthProfilePicture = widthProfilePicture * 20 / 100

        // Width and height both get the same value, so the picture is square.
        binding.ivUserPicture.layoutParams.width = widthProfilePicture
        binding.ivUserPicture.layoutParams.height = widthProfilePicture

        binding.tvUserNameSurname.setTextColor(CentralizedMethods.getDynamicColor(menuActivity))

        if (CentralizedMethods.isUserLogged()) {
            // This branch relies on prefLoginWrapper and loginResponse being set whenever
            // isUserLogged() is true; otherwise the !! throws NullPointerException.
            val loginResponse = SharedPrefsUtility.prefLoginWrapper!!.loginResponse!!

            val user = loginResponse.success.user
            val userNameSurname = user.name + " " + user.surname
            binding.tvUserNameSurname.text = userNameSurname

            val strImageUrl = user.url_photo
            // A null or empty url_photo falls back to the placeholder, so a recycled header never
            // keeps a previous user's photo.
            if (strImageUrl != null && strImageUrl.isNotEmpty()) {
                CentralizedMethods.showImageProfile(menuActivity, binding.ivUserPicture, strImageUrl)
            } else
                CentralizedMethods.setImageWithGlideCenterCropped(menuActivity, R.mipmap.profile_img_placeholder, "", binding.ivUserPicture)

            // The header passes its own item to the callback, the same way normal rows do.
            binding.rlHeaderRoot.setOnClickListener { menuCallbackInterface.doOnMenuItemSelected(radioMenuItem) }
        } else {
            binding.tvUserNameSurname.text = menuActivity.getString(R.string.login)

            val requestOptions = RequestOptions()
            requestOptions.circleCrop()

            Glide.with(menuActivity).load(R.mipmap.placeholder_radio).apply(requestOptions).into(binding.ivUserPicture)

            // The logged-out header bypasses the callback: it closes the drawers first, then asks
            // the activity to show the ID_LOGIN screen.
            binding.rlHeaderRoot.setOnClickListener {
                menuActivity.binding.drawerLayout.closeDrawers()
                menuActivity.showFragmentByItemId(ID_LOGIN)
            }
        }
    }

    companion object {

        /**
         * Computed once when the companion object is initialised, from widthScreen at that moment,
         * for example 1080 / 12 = 90 px.
         */
        val MENU_ICON_WIDTH = SpheraApplication.widthScreen / 12
    }
}
