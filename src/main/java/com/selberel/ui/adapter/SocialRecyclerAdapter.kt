/*
 * Shows social posts as rows, each built by setSocialPostGUI on every bind. The image is sized to
 * half the screen width and loaded from the same resource for every post. The author line takes
 * the app's primary color. Author and text are filled with fixed strings. A small icon is picked
 * from the post's type id and sized relative to the screen width. Only the type icon depends on
 * the post data.
 */
package com.selberel.ui.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.ItemSocialGeneralBinding
import com.selberel.model.SpheraSocialPost
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.ImageUtility

/**
 * The context serves both image loading and the toast on tap.
 */
class SocialRecyclerAdapter(val context: Context,
                            val spheraSocialPostList: ArrayList<SpheraSocialPost>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return spheraSocialPostList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSocialGeneralBinding>(
                LayoutInflater.from(parent?.context), R.layout.item_social_general, parent, false)

        return ViewHolder(binding)
    }

    /**
     * The cast assumes every holder was created by onCreateViewHolder with the social layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val viewHolder = holder as ViewHolder

        val spheraSocialPost = spheraSocialPostList[position]

        setSocialPostGUI(viewHolder, spheraSocialPost)
    }

    private fun setSocialPostGUI(viewHolder: ViewHolder, spheraSocialPost: SpheraSocialPost) {
        // Only the height is set, so width follows the layout. For example, a 1080 px wide screen
        // gives a 540 px tall image.
        viewHolder.binding.ivSocialPost.layoutParams.height = SpheraApplication.widthScreen / 2
        // Every row gets the same mipmap resource and an empty URL, whatever the post.
        CentralizedMethods.setImageWithGlideCenterCropped(context,
                R.mipmap.placeholder_radio, "", viewHolder.binding.ivSocialPost)
        //TODO authorName ci sarà? da API?
        viewHolder.binding.tvPostAuthor.setTextColor(SpheraApplication.appPrimaryColor)
        viewHolder.binding.tvPostAuthor.text = "Mario Rossi"
        //TODO mettere il testo del post
        viewHolder.binding.tvPostText.text = "messaggio con testo post social " +
                "messaggio con testo post social " +
                "messaggio con testo post social " +
                "messaggio con testo post social " +
                "messaggio con testo post social " +
                "messaggio con testo post social " +
                "messaggio con testo post social " +
                "messaggio con testo post social " +
                "messaggio con testo post social " +
                "messaggio con testo post social "

        // A value of 0 stands for no matching type, and the later check tests for it.
        var socialTypeIcon = 0

        // The match is on the type's id, not the type object. An id outside the two listed ones
        // leaves the icon at 0.
        when (spheraSocialPost.type.id) {
            MainConstants.Companion.SocialType.FACEBOOK.id             -> socialTypeIcon = R.mipmap.icon_fb_black
            MainConstants.Companion.SocialType.TWITTER.id              -> socialTypeIcon = R.mipmap.icon_instagram_black
        }

        // Only a matched type sets and resizes the icon. The width is one twentieth of the screen,
        // so 1080 px gives 54 px, and only that width is handed to resizeImageViewFromWidth.
        if (socialTypeIcon > 0) {
            viewHolder.binding.ivSocialType.setImageResource(socialTypeIcon)
            ImageUtility.resizeImageViewFromWidth(viewHolder.binding.ivSocialType,
                    SpheraApplication.widthScreen / 20)
        }


        viewHolder.binding.root.setOnClickListener {
            Toast.makeText(context, "TO DO....", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Holding the binding lets bind code reach the row's views without lookups.
     */
    class ViewHolder(val binding: ItemSocialGeneralBinding) : RecyclerView.ViewHolder(binding.root)
}
