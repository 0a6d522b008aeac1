/*
 * Binds each FeedItem to a single news-card layout that shows the title in the app's primary
 * colour, the description, the formatted posted_at date and a thumbnail. Tapping a card logs an
 * analytics event and then opens the item's permalink inside the app through CentralizedMethods.
 */
package com.selberel.ui.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.databinding.ItemNewsBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.model.FeedItem
import com.selberel.ui.activity.MenuActivity
import com.selberel.utility.CentralizedMethods

import java.util.ArrayList

/**
 * Adapter per l'item di una news
 */

class NewsRecyclerAdapter(val menuActivity: MenuActivity, val feedItemList: ArrayList<FeedItem>) : RecyclerView.Adapter<NewsRecyclerAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return feedItemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemNewsBinding = DataBindingUtil.inflate<ItemNewsBinding>(LayoutInflater.from(parent?.context), R.layout.item_news, parent, false)
        return ViewHolder(itemNewsBinding)
    }

    override fun onBindViewHolder(holder: NewsRecyclerAdapter.ViewHolder?, position: Int) {
        val feedItem = feedItemList[position]
        // The holder is declared nullable, and !! throws if RecyclerView ever passes null.
        val binding = holder!!.binding

        binding.tvTitle.text = feedItem.title
        binding.tvTitle.setTextColor(SpheraApplication.appPrimaryColor)
        binding.tvDescr.text = feedItem.description

        binding.tvDate.text = CentralizedMethods.getFormattedDate(feedItem.posted_at, menuActivity)
        // The event is logged before the URL is opened. The listener is replaced on every bind, so
        // a recycled card opens its current item.
        binding.root.setOnClickListener {
            SpheraAnalyticsEvent.logEventClickHomeGeneralItem(feedItem)
            CentralizedMethods.openUrlInApp(menuActivity, feedItem.permalink)
        }

        val ivNews = binding.ivNews
        // The image height is half the screen width, for example 1080 / 2 = 540 px, and it is
        // reset on every bind.
        ivNews.layoutParams.height = SpheraApplication.widthScreen / 2
        val strImgUrl = feedItem.image_thumb

        // With no image_thumb the placeholder is shown, so a recycled holder drops the previous
        // item's picture.
        if (strImgUrl != null && strImgUrl.isNotEmpty())
            CentralizedMethods.setImageWithGlideCenterCropped(menuActivity, 0, strImgUrl, ivNews)
        else
            CentralizedMethods.setImageWithGlideCenterCropped(menuActivity, R.mipmap.placeholder_radio, "", ivNews)
    }

    class ViewHolder(val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root)
}
