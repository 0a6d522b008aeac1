/*
 * Binds home screen rows, where each row shows either one item or two items side by side. Each row
 * is a HomeContentLineWrapper: its type id picks the layout, and each cell shows a title, a
 * subtitle, an image and a button. A click opens a link, or for internal contests shows the
 * loading view and asks the manager to add the contest to the user. The manager reports back
 * through the three callbacks here, and each one hides the loading view again.
 */
package com.selberel.ui.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.ItemContestBinding
import com.selberel.databinding.ItemContestDoubleBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.manager.AddContestToUserCallbackInterface
import com.selberel.manager.SpheraAddContestToUserManager
import com.selberel.model.AddContestToUserResponse
import com.selberel.model.FeedItem
import com.selberel.model.GeneralItem
import com.selberel.model.HomeContentLineWrapper
import com.selberel.model.HomeContestItem
import com.selberel.model.HomeInfoItem
import com.selberel.retrofit.RetrofitManager
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.LoginFragment
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.DialogUtility

import java.util.ArrayList

class HomeContentsRecyclerAdapter(val menuActivity: MenuActivity, var homeContentLineWrapperList: ArrayList<HomeContentLineWrapper>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AddContestToUserCallbackInterface {

    /**
     * The manager receives this adapter as its callback, and keeps the contest last passed to
     * callAddContestToUser, which onAddContestToUserSuccess reads back.
     */
    val spheraAddContestToUserManager = SpheraAddContestToUserManager(this)


    override fun getItemCount(): Int = homeContentLineWrapperList.size

    /**
     * The view type is the wrapper's type id, so onCreateViewHolder and onBindViewHolder both
     * branch on that same value.
     */
    override fun getItemViewType(position: Int): Int = homeContentLineWrapperList[position].contestWrapperType.id

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Only the MONO id gets the single layout, and every other id gets the double layout.
        return if (viewType == MainConstants.Companion.ContestWrapperType.MONO.id) {
            ViewHolderMono(DataBindingUtil.inflate(LayoutInflater.from(parent?.context), R.layout.item_contest, parent, false))
        } else ViewHolderDouble(DataBindingUtil.inflate(LayoutInflater.from(parent?.context), R.layout.item_contest_double, parent, false))

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The casts rely on onCreateViewHolder having built a ViewHolderMono for the MONO id and a
        // ViewHolderDouble otherwise.
        if (holder!!.itemViewType == MainConstants.Companion.ContestWrapperType.MONO.id) {
            setItemMonoGUI((holder as ViewHolderMono).binding, homeContentLineWrapperList[position].generalItem1, true)
        } else setItemDoubleGUI((holder as ViewHolderDouble).binding, homeContentLineWrapperList[position])
    }

    /**
     * Both cells are bound with isMono false, so their buttons get a third of the screen width
     * instead of half.
     */
    private fun setItemDoubleGUI(itemContestDoubleBinding: ItemContestDoubleBinding, homeContentLineWrapper: HomeContentLineWrapper) {
        setItemMonoGUI(itemContestDoubleBinding.layContest1, homeContentLineWrapper.generalItem1, false)

        setItemMonoGUI(itemContestDoubleBinding.layContest2, homeContentLineWrapper.generalItem2, false)
    }

    /**
     * A null item makes the cell INVISIBLE rather than GONE, so it still takes up its space in the
     * layout.
     */
    private fun setItemMonoGUI(itemContestBinding: ItemContestBinding, generalItem: GeneralItem?, isMono: Boolean) {
        if (null == generalItem)
            itemContestBinding.root.visibility = View.INVISIBLE
        else {
            itemContestBinding.root.visibility = View.VISIBLE

            // The image height is half the screen width, for example 540 for a screen width of
            // 1080.
            itemContestBinding.ivContest.layoutParams.height=SpheraApplication.widthScreen / 2
            itemContestBinding.tvContestTitle.text = generalItem.title

            // Items that are neither HomeInfoItem nor FeedItem keep this empty subtitle, and no
            // image is set for them.
            var subtitleStr: String = ""
            if (generalItem is HomeInfoItem) {
                val homeInfoItem = generalItem
                subtitleStr = homeInfoItem.subtitle
                // The image address is the server domain, then the fixed middle part, then the
                // item's url_image.
                val imageUrl = RetrofitManager.DOMAIN + MainConstants.IMG_URL_MIDDLE_PART + homeInfoItem.url_image
                CentralizedMethods.setImageWithGlideCenterCropped(menuActivity, 0, imageUrl, itemContestBinding.ivContest)
            } else if (generalItem is FeedItem) {
                val feedItem = generalItem
                subtitleStr = feedItem.description
                val imageUrl = feedItem.image_thumb
                // A feed item with a null or empty thumbnail shows the placeholder, so a recycled
                // view drops the previous item's picture.
                if (null != imageUrl && imageUrl.isNotEmpty())
                    CentralizedMethods.setImageWithGlideCenterCropped(menuActivity, 0, imageUrl, itemContestBinding.ivContest)
                else
                    CentralizedMethods.setImageWithGlideCenterCropped(menuActivity, R.mipmap.placeholder_radio, "", itemContestBinding.ivContest)
            }
            itemContestBinding.tvContestSubtitle.text = subtitleStr
            setSingleContestButton(itemContestBinding, generalItem, isMono)
        }
    }

    private fun setSingleContestButton(itemContestBinding: ItemContestBinding, generalItem: GeneralItem, isMono: Boolean) {
        // The default label applies to every item, and only a HomeInfoItem with a non-empty
        // button_text replaces it.
        var textButton: String = menuActivity.getString(R.string.clicca_qui)
        if (generalItem is HomeInfoItem) {
            if (null != generalItem.button_text && generalItem.button_text!!.isNotEmpty()) {
                textButton = generalItem.button_text!!
            }
        }
        // For a screen width of 1080, a mono button is 540 wide and a double-row button is 360
        // wide.
        val width = if (isMono) SpheraApplication.widthScreen / 2 else SpheraApplication.widthScreen / 3
        itemContestBinding.btnContest.layoutParams.width=width
        // The button background is built from the rounded rectangle drawable with white and the
        // app primary color, and the text uses the same primary color.
        val drawable = CentralizedMethods.getShapeByIdWithCustomColor(menuActivity, R.drawable.shape_rectangle_rounded, android.R.color.white, 1, SpheraApplication.appPrimaryColor)
        itemContestBinding.btnContest.background = drawable
        itemContestBinding.btnContest.setTextColor(SpheraApplication.appPrimaryColor)
        itemContestBinding.btnContest.text = textButton
        // The button and the whole card run the same action, and both listeners are set again on
        // every bind, so a recycled view acts on its current item.
        itemContestBinding.btnContest.setOnClickListener { v -> doOnGeneralItemClick(generalItem) }
        itemContestBinding.root.setOnClickListener { v -> doOnGeneralItemClick(generalItem) }
    }

    /**
     * Banners open their link, external contests open their link, internal contests go through the
     * manager, and feed items open their permalink.
     */
    private fun doOnGeneralItemClick(generalItem: GeneralItem) {
        if (generalItem is HomeInfoItem) {
            if (generalItem.homeInfoItemType == MainConstants.Companion.HomeInfoItemType.BANNER) {
                CentralizedMethods.openUrlInApp(menuActivity, generalItem.link)
            } else if (generalItem.homeInfoItemType == MainConstants.Companion.HomeInfoItemType.CONTEST) {
                // Contests not handled internally are opened through their link
                if (generalItem.is_open_internal == 0)
                    CentralizedMethods.openUrlInApp(menuActivity, generalItem.link)
                else {
                    // The cast assumes that a CONTEST item with is_open_internal other than 0 is a
                    // HomeContestItem.
                    val contest = generalItem as HomeContestItem
                    // The loading view is shown before the request, and it is hidden again in
                    // whichever callback the manager calls.
                    CentralizedMethods.setLoadingViewVisibility(menuActivity, true)
                    spheraAddContestToUserManager.callAddContestToUser(menuActivity, contest)
                }
            }
        } else if (generalItem is FeedItem) {
            CentralizedMethods.openUrlInApp(menuActivity, generalItem.permalink)
        }

        // The click is logged for every item, including HomeInfoItem types that open nothing.
        SpheraAnalyticsEvent.logEventClickHomeGeneralItem(generalItem)
    }

    /**
     * When the response has success true, the message is the contest's content converted from
     * HTML, or a default text when content is null. When success is false, the message is the
     * server's information.
     */
    override fun onAddContestToUserSuccess(addContestToUserResponse: AddContestToUserResponse) {
        CentralizedMethods.setLoadingViewVisibility(menuActivity, false)
        var information: String?
        if (addContestToUserResponse.success) {
            val contestCurrent = spheraAddContestToUserManager.contest!!
            information = if (null != contestCurrent.content) contestCurrent.content?.let { CentralizedMethods.fromHtml(it) } else menuActivity.getString(R.string.alert_partecipa_concorso_message)
            SpheraAnalyticsEvent.logEventAdesioneConcorso(contestCurrent)
        } else {
            information = addContestToUserResponse.information
        }
        // A null or empty message falls back to the generic failure handling instead of showing an
        // empty dialog.
        if (!information.isNullOrEmpty()) {
            DialogUtility.showAlertDialog(menuActivity, menuActivity.getString(R.string.alert_partecipa_concorso_title), information, menuActivity.getString(R.string.alert_partecipa_concorso_btn))
        } else CentralizedMethods.doOnGenericCallFailure(menuActivity)
    }

    /**
     * An error response carries a code and a message, which are logged and then passed to
     * notifyWsError.
     */
    override fun onAddContestToUserError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(menuActivity, false)
        Log.e(LoginFragment::class.java.simpleName, "onAddContestToUserError: $errorCode - $errorMessage")
        CentralizedMethods.notifyWsError(menuActivity, errorCode, errorMessage)
    }

    /**
     * A thrown failure gets the same generic handling as an empty success message.
     */
    override fun onAddContestToUserFailure(throwable: Throwable) {
        CentralizedMethods.setLoadingViewVisibility(menuActivity, false)
        CentralizedMethods.doOnGenericCallFailure(menuActivity)
    }

    /**
     * Each holder keeps its binding, so the bind methods can reach the views without looking them
     * up again.
     */
    class ViewHolderMono(val binding: ItemContestBinding) : RecyclerView.ViewHolder(binding.root)
    class ViewHolderDouble(val binding: ItemContestDoubleBinding) : RecyclerView.ViewHolder(binding.root)
}
