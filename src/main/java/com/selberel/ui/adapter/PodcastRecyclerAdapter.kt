/*
 * Lists podcast categories by title in one view type. Tapping a row builds
 * PuntatePodcastFragment.newInstance with that category and has menuActivity show the fragment.
 */
package com.selberel.ui.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.selberel.R
import com.selberel.databinding.ItemPodcastBinding
import com.selberel.model.PodcastCategory
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.PuntatePodcastFragment

import java.util.ArrayList

/**
 * Menu - Puntate Podcast - Podcast
 */
class PodcastRecyclerAdapter(val menuActivity: MenuActivity, val podcastCategoryList: ArrayList<PodcastCategory>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return podcastCategoryList.size
    }

    /**
     * This returns the nested ViewHolder, but the adapter is typed with RecyclerView.ViewHolder,
     * so onBindViewHolder has to cast it back.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemPodcastBinding = DataBindingUtil.inflate<ItemPodcastBinding>(LayoutInflater.from(parent?.context), R.layout.item_podcast, parent, false)
        return ViewHolder(itemPodcastBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val podcastCategory = podcastCategoryList[position]

        val viewHolder = holder as ViewHolder
        val binding = viewHolder.binding
        binding.tvPodcastTitle.text = podcastCategory.title
        // The lambda captures the category bound at this position, and rebinding replaces it, so a
        // recycled row opens the right category.
        binding.root.setOnClickListener { menuActivity.setFragment(PuntatePodcastFragment.newInstance(podcastCategory)) }
    }

    class ViewHolder(val binding: ItemPodcastBinding) : RecyclerView.ViewHolder(binding.root)
}
