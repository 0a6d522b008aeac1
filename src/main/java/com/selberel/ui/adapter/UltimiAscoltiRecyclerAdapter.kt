/*
 * Shows songs as square cover images, each a quarter of the screen wide. A tap opens
 * SongDetailFragment for that song in the hosting MenuActivity. The spacer after each cover is
 * hidden on the last item only, and this visibility is reset on every bind.
 */
package com.selberel.ui.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.databinding.ItemUltimoAscoltoBinding
import com.selberel.model.Song
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.SongDetailFragment
import com.selberel.utility.CentralizedMethods

class UltimiAscoltiRecyclerAdapter(val menuActivity: MenuActivity,
                                   val songList: ArrayList<Song>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fixed when the adapter is built. For example, a 1080 px screen gives 270 px covers.
     */
    val imgDim = SpheraApplication.widthScreen / 4

    override fun getItemCount(): Int {
        return songList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemUltimoAscoltoBinding>(
                LayoutInflater.from(parent?.context), R.layout.item_ultimo_ascolto, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val song = songList[position]

        val binding = (holder as ViewHolder).binding

        binding.ivUltimoAscolto.layoutParams.width = imgDim
        binding.ivUltimoAscolto.layoutParams.height = imgDim
        // A null or empty cover URL becomes an empty string, so the loader never receives null.
        val coverUrl = if (!song.coverImageUrl.isNullOrEmpty()) song.coverImageUrl else ""
        CentralizedMethods.setImageWithGlideCenterCropped(menuActivity,
                0, coverUrl, binding.ivUltimoAscolto)

        //rimuovo il margin a destra per l'ultimo elemento
        if (position == songList.size -1) {
            binding.viewRightSpace.visibility = View.GONE
        }
        else {
            // The spacer must be shown again explicitly. A recycled holder that was last before
            // would otherwise keep it hidden in the middle of the list.
            binding.viewRightSpace.visibility = View.VISIBLE
        }

        // The lambda captures this bind's song, so the detail shown matches the current row.
        binding.root.setOnClickListener {
            menuActivity.setFragment(SongDetailFragment.newInstance(song))
        }
    }

    class ViewHolder(val binding: ItemUltimoAscoltoBinding) : RecyclerView.ViewHolder(binding.root)
}
