/*
 * Turns an inflated layout's root view into a typed binding object, and answers reverse lookups
 * from tag strings and numeric ids to names. getDataBinder takes an R.layout id and translates it
 * through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant from 1 to 40. It then checks the
 * root view's tag against the string "layout/<name>_0" and constructs the matching *BindingImpl
 * for that view. getLayoutId goes the other way, from a tag string to an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All the tables are
 * static, filled once during class initialization and only read afterwards, so every instance
 * shares them.
 */
package com.selberel;

import android.databinding.DataBinderMapper;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.selberel.databinding.ActivityFullScreenLandscapeVideoBindingImpl;
import com.selberel.databinding.ActivityLoginBindingImpl;
import com.selberel.databinding.ActivityMenuBindingImpl;
import com.selberel.databinding.ActivitySplashBindingImpl;
import com.selberel.databinding.ActivityTestRssFeedBindingImpl;
import com.selberel.databinding.ActivityTestVideoStreamingBindingImpl;
import com.selberel.databinding.AlertResetPwdViewBindingImpl;
import com.selberel.databinding.FooterPlayerBindingImpl;
import com.selberel.databinding.FragmentCanaleTvBindingImpl;
import com.selberel.databinding.FragmentContattiBindingImpl;
import com.selberel.databinding.FragmentFacebookLoginConditionsBindingImpl;
import com.selberel.databinding.FragmentHomeBindingImpl;
import com.selberel.databinding.FragmentInfoUtenteBindingImpl;
import com.selberel.databinding.FragmentLoginBindingImpl;
import com.selberel.databinding.FragmentNotizieBindingImpl;
import com.selberel.databinding.FragmentPodcastBindingImpl;
import com.selberel.databinding.FragmentPuntatePodcastBindingImpl;
import com.selberel.databinding.FragmentRadioPlayerBindingImpl;
import com.selberel.databinding.FragmentRadioTematicheBindingImpl;
import com.selberel.databinding.FragmentRegistrationBindingImpl;
import com.selberel.databinding.FragmentRegistrationCompletedBindingImpl;
import com.selberel.databinding.FragmentSocialBindingImpl;
import com.selberel.databinding.FragmentSongDetailBindingImpl;
import com.selberel.databinding.FragmentWebViewBindingImpl;
import com.selberel.databinding.ItemContestBindingImpl;
import com.selberel.databinding.ItemContestDoubleBindingImpl;
import com.selberel.databinding.ItemMenuHeaderBindingImpl;
import com.selberel.databinding.ItemMenuNormalBindingImpl;
import com.selberel.databinding.ItemNewsBindingImpl;
import com.selberel.databinding.ItemPodcastBindingImpl;
import com.selberel.databinding.ItemPuntataPodcastBindingImpl;
import com.selberel.databinding.ItemSocialFacebookBindingImpl;
import com.selberel.databinding.ItemSocialGeneralBindingImpl;
import com.selberel.databinding.ItemSocialTwitterBindingImpl;
import com.selberel.databinding.ItemThematicRadioBindingImpl;
import com.selberel.databinding.ItemUltimoAscoltoBindingImpl;
import com.selberel.databinding.MediaPlayerNotificationContentViewBindingImpl;
import com.selberel.databinding.ViewLoadingBindingImpl;
import com.selberel.databinding.ViewLoadingWithTextBindingImpl;
import com.selberel.databinding.ViewToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A layout is only recognised when four things agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in the single-view getDataBinder, and a key in
 * InnerLayoutIdLookup. The tag text must also be spelled identically in the last two. Adding or
 * renaming a layout means touching all four, or the lookups disagree and either return null or
 * throw.
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

    /**
     * Local ids start at 1 on purpose, because SparseIntArray.get returns 0 for a key it does not
     * hold. That makes 0 mean "not one of these layouts", and getDataBinder's check "> 0" depends
     * on no constant ever being 0. Values must also stay distinct, since they serve as case labels
     * in one switch, where a duplicate label will not compile.
     */
    private static final int LAYOUT_ACTIVITYFULLSCREENLANDSCAPEVIDEO = 1;

    private static final int LAYOUT_ACTIVITYLOGIN = 2;

    private static final int LAYOUT_ACTIVITYMENU = 3;

    private static final int LAYOUT_ACTIVITYSPLASH = 4;

    private static final int LAYOUT_ACTIVITYTESTRSSFEED = 5;

    private static final int LAYOUT_ACTIVITYTESTVIDEOSTREAMING = 6;

    private static final int LAYOUT_ALERTRESETPWDVIEW = 7;

    private static final int LAYOUT_FOOTERPLAYER = 8;

    private static final int LAYOUT_FRAGMENTCANALETV = 9;

    private static final int LAYOUT_FRAGMENTCONTATTI = 10;

    private static final int LAYOUT_FRAGMENTFACEBOOKLOGINCONDITIONS = 11;

    /**
     * Used as an example below: R.layout.fragment_home maps to 12, and 12 selects the case that
     * expects the tag "layout/fragment_home_0".
     */
    private static final int LAYOUT_FRAGMENTHOME = 12;

    private static final int LAYOUT_FRAGMENTINFOUTENTE = 13;

    private static final int LAYOUT_FRAGMENTLOGIN = 14;

    private static final int LAYOUT_FRAGMENTNOTIZIE = 15;

    private static final int LAYOUT_FRAGMENTPODCAST = 16;

    private static final int LAYOUT_FRAGMENTPUNTATEPODCAST = 17;

    private static final int LAYOUT_FRAGMENTRADIOPLAYER = 18;

    private static final int LAYOUT_FRAGMENTRADIOTEMATICHE = 19;

    private static final int LAYOUT_FRAGMENTREGISTRATION = 20;

    private static final int LAYOUT_FRAGMENTREGISTRATIONCOMPLETED = 21;

    private static final int LAYOUT_FRAGMENTSOCIAL = 22;

    private static final int LAYOUT_FRAGMENTSONGDETAIL = 23;

    /**
     * The numbering follows the alphabetical order of the layout names. Nothing depends on that
     * order; only uniqueness and being above zero matter.
     */
    private static final int LAYOUT_FRAGMENTWEBVIEW = 24;

    private static final int LAYOUT_ITEMCONTEST = 25;

    private static final int LAYOUT_ITEMCONTESTDOUBLE = 26;

    private static final int LAYOUT_ITEMMENUHEADER = 27;

    private static final int LAYOUT_ITEMMENUNORMAL = 28;

    private static final int LAYOUT_ITEMNEWS = 29;

    private static final int LAYOUT_ITEMPODCAST = 30;

    private static final int LAYOUT_ITEMPUNTATAPODCAST = 31;

    private static final int LAYOUT_ITEMSOCIALFACEBOOK = 32;

    private static final int LAYOUT_ITEMSOCIALGENERAL = 33;

    private static final int LAYOUT_ITEMSOCIALTWITTER = 34;

    private static final int LAYOUT_ITEMTHEMATICRADIO = 35;

    private static final int LAYOUT_ITEMULTIMOASCOLTO = 36;

    private static final int LAYOUT_MEDIAPLAYERNOTIFICATIONCONTENTVIEW = 37;

    private static final int LAYOUT_VIEWLOADING = 38;

    private static final int LAYOUT_VIEWLOADINGWITHTEXT = 39;

    /**
     * The highest constant, 40, equals the number of layouts handled, which is also the capacity
     * hint given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
     */
    private static final int LAYOUT_VIEWTOOLBAR = 40;

    /**
     * Keyed by the R.layout resource id and holding a LAYOUT_ constant, so the switch in
     * getDataBinder can work on dense small integers. The capacity of 40 is only an initial size;
     * the array grows if more entries are put.
     */
    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(40);

    static {
        // This static block runs once, when the class is initialized, before any getDataBinder
        // call can read the table. The order of the puts does not matter. Putting the same
        // R.layout id twice would keep only the last value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.activity_full_screen_landscape_video, LAYOUT_ACTIVITYFULLSCREENLANDSCAPEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.activity_menu, LAYOUT_ACTIVITYMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.activity_test_rss_feed, LAYOUT_ACTIVITYTESTRSSFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.activity_test_video_streaming, LAYOUT_ACTIVITYTESTVIDEOSTREAMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.alert_reset_pwd_view, LAYOUT_ALERTRESETPWDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.footer_player, LAYOUT_FOOTERPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_canale_tv, LAYOUT_FRAGMENTCANALETV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_contatti, LAYOUT_FRAGMENTCONTATTI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_facebook_login_conditions, LAYOUT_FRAGMENTFACEBOOKLOGINCONDITIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_info_utente, LAYOUT_FRAGMENTINFOUTENTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_notizie, LAYOUT_FRAGMENTNOTIZIE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_podcast, LAYOUT_FRAGMENTPODCAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_puntate_podcast, LAYOUT_FRAGMENTPUNTATEPODCAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_radio_player, LAYOUT_FRAGMENTRADIOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_radio_tematiche, LAYOUT_FRAGMENTRADIOTEMATICHE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_registration_completed, LAYOUT_FRAGMENTREGISTRATIONCOMPLETED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_social, LAYOUT_FRAGMENTSOCIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_song_detail, LAYOUT_FRAGMENTSONGDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.item_contest, LAYOUT_ITEMCONTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.item_contest_double, LAYOUT_ITEMCONTESTDOUBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.item_menu_header, LAYOUT_ITEMMENUHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.item_menu_normal, LAYOUT_ITEMMENUNORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.item_news, LAYOUT_ITEMNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.item_podcast, LAYOUT_ITEMPODCAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.item_puntata_podcast, LAYOUT_ITEMPUNTATAPODCAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.item_social_facebook, LAYOUT_ITEMSOCIALFACEBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.item_social_general, LAYOUT_ITEMSOCIALGENERAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.item_social_twitter, LAYOUT_ITEMSOCIALTWITTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.item_thematic_radio, LAYOUT_ITEMTHEMATICRADIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.item_ultimo_ascolto, LAYOUT_ITEMULTIMOASCOLTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.media_player_notification_content_view, LAYOUT_MEDIAPLAYERNOTIFICATIONCONTENTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.view_loading, LAYOUT_VIEWLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.view_loading_with_text, LAYOUT_VIEWLOADINGWITHTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberel.R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
    }


    /**
     * Builds the binding for a single root view. Example: layoutId = R.layout.fragment_home gives
     * local id 12; if view.getTag() equals "layout/fragment_home_0", a new
     * FragmentHomeBindingImpl(bindingComponent, view) is returned. A layout id not in the table
     * returns null without looking at the view at all. A known layout with a null tag throws
     * RuntimeException, and one with any other tag throws IllegalArgumentException.
     * bindingComponent is passed through unchanged to the binding constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an unknown key, so unrecognised layout ids fall past the
        // if below and end at the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of these, so views of other
            // layouts are never required to carry a tag. A null view here would throw
            // NullPointerException from getTag.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case below either returns or throws, so no case falls through into the next. A
            // positive local id with no matching case would leave the switch and reach return
            // null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYFULLSCREENLANDSCAPEVIDEO: {
                    // The string literal is the receiver of equals, so a tag of any Object type
                    // can be compared without a cast or a null risk. A tag that is not a String,
                    // or a String with another name or suffix, fails the test and reaches the
                    // throw below.
                    if ("layout/activity_full_screen_landscape_video_0".equals(tag)) {
                        return new ActivityFullScreenLandscapeVideoBindingImpl(bindingComponent, view);
                    }
                    // String concatenation calls the tag's toString, so the message shows whatever
                    // object was actually found on the view, which helps tell a wrong layout apart
                    // from a wrongly tagged view.
                    throw new IllegalArgumentException("The tag for activity_full_screen_landscape_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMENU: {
                    if ("layout/activity_menu_0".equals(tag)) {
                        return new ActivityMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTESTRSSFEED: {
                    if ("layout/activity_test_rss_feed_0".equals(tag)) {
                        return new ActivityTestRssFeedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test_rss_feed is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTESTVIDEOSTREAMING: {
                    if ("layout/activity_test_video_streaming_0".equals(tag)) {
                        return new ActivityTestVideoStreamingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test_video_streaming is invalid. Received: " + tag);
                }
                case  LAYOUT_ALERTRESETPWDVIEW: {
                    if ("layout/alert_reset_pwd_view_0".equals(tag)) {
                        return new AlertResetPwdViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_reset_pwd_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FOOTERPLAYER: {
                    if ("layout/footer_player_0".equals(tag)) {
                        return new FooterPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for footer_player is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCANALETV: {
                    if ("layout/fragment_canale_tv_0".equals(tag)) {
                        return new FragmentCanaleTvBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_canale_tv is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONTATTI: {
                    if ("layout/fragment_contatti_0".equals(tag)) {
                        return new FragmentContattiBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contatti is invalid. Received: " + tag);
                }
                // Like every case, this accepts only the exact tag ending in "_0". A root tag with
                // a different suffix for the same layout is rejected rather than mapped.
                case  LAYOUT_FRAGMENTFACEBOOKLOGINCONDITIONS: {
                    if ("layout/fragment_facebook_login_conditions_0".equals(tag)) {
                        return new FragmentFacebookLoginConditionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_facebook_login_conditions is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINFOUTENTE: {
                    if ("layout/fragment_info_utente_0".equals(tag)) {
                        return new FragmentInfoUtenteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_info_utente is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOTIZIE: {
                    if ("layout/fragment_notizie_0".equals(tag)) {
                        return new FragmentNotizieBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notizie is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPODCAST: {
                    if ("layout/fragment_podcast_0".equals(tag)) {
                        return new FragmentPodcastBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_podcast is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPUNTATEPODCAST: {
                    if ("layout/fragment_puntate_podcast_0".equals(tag)) {
                        return new FragmentPuntatePodcastBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_puntate_podcast is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRADIOPLAYER: {
                    if ("layout/fragment_radio_player_0".equals(tag)) {
                        return new FragmentRadioPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_radio_player is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRADIOTEMATICHE: {
                    if ("layout/fragment_radio_tematiche_0".equals(tag)) {
                        return new FragmentRadioTematicheBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_radio_tematiche is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREGISTRATION: {
                    if ("layout/fragment_registration_0".equals(tag)) {
                        return new FragmentRegistrationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
                }
                // fragment_registration and fragment_registration_completed share a prefix. Only
                // equals on the full string tells them apart, and each has its own local id (20
                // and 21), so neither can match the other's tag.
                case  LAYOUT_FRAGMENTREGISTRATIONCOMPLETED: {
                    if ("layout/fragment_registration_completed_0".equals(tag)) {
                        return new FragmentRegistrationCompletedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_registration_completed is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSOCIAL: {
                    if ("layout/fragment_social_0".equals(tag)) {
                        return new FragmentSocialBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSONGDETAIL: {
                    if ("layout/fragment_song_detail_0".equals(tag)) {
                        return new FragmentSongDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_song_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEBVIEW: {
                    if ("layout/fragment_web_view_0".equals(tag)) {
                        return new FragmentWebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCONTEST: {
                    if ("layout/item_contest_0".equals(tag)) {
                        return new ItemContestBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contest is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCONTESTDOUBLE: {
                    if ("layout/item_contest_double_0".equals(tag)) {
                        return new ItemContestDoubleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contest_double is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMENUHEADER: {
                    if ("layout/item_menu_header_0".equals(tag)) {
                        return new ItemMenuHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_menu_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMENUNORMAL: {
                    if ("layout/item_menu_normal_0".equals(tag)) {
                        return new ItemMenuNormalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_menu_normal is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNEWS: {
                    if ("layout/item_news_0".equals(tag)) {
                        return new ItemNewsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPODCAST: {
                    if ("layout/item_podcast_0".equals(tag)) {
                        return new ItemPodcastBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_podcast is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPUNTATAPODCAST: {
                    if ("layout/item_puntata_podcast_0".equals(tag)) {
                        return new ItemPuntataPodcastBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_puntata_podcast is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSOCIALFACEBOOK: {
                    if ("layout/item_social_facebook_0".equals(tag)) {
                        return new ItemSocialFacebookBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_social_facebook is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSOCIALGENERAL: {
                    if ("layout/item_social_general_0".equals(tag)) {
                        return new ItemSocialGeneralBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_social_general is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSOCIALTWITTER: {
                    if ("layout/item_social_twitter_0".equals(tag)) {
                        return new ItemSocialTwitterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_social_twitter is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTHEMATICRADIO: {
                    if ("layout/item_thematic_radio_0".equals(tag)) {
                        return new ItemThematicRadioBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_thematic_radio is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMULTIMOASCOLTO: {
                    if ("layout/item_ultimo_ascolto_0".equals(tag)) {
                        return new ItemUltimoAscoltoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ultimo_ascolto is invalid. Received: " + tag);
                }
                // Handled exactly like the other entries: the root view of
                // media_player_notification_content_view must carry its "_0" tag before
                // MediaPlayerNotificationContentViewBindingImpl is created.
                case  LAYOUT_MEDIAPLAYERNOTIFICATIONCONTENTVIEW: {
                    if ("layout/media_player_notification_content_view_0".equals(tag)) {
                        return new MediaPlayerNotificationContentViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for media_player_notification_content_view is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWLOADING: {
                    if ("layout/view_loading_0".equals(tag)) {
                        return new ViewLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWLOADINGWITHTEXT: {
                    if ("layout/view_loading_with_text_0".equals(tag)) {
                        return new ViewLoadingWithTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_loading_with_text is invalid. Received: " + tag);
                }
                // The last case, for local id 40. When adding a layout, a new case with its own
                // tag check belongs in this switch as well.
                case  LAYOUT_VIEWTOOLBAR: {
                    if ("layout/view_toolbar_0".equals(tag)) {
                        return new ViewToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any layout id that INTERNAL_LAYOUT_ID_LOOKUP does not contain, and for a
        // positive id with no case. A caller therefore gets null rather than an exception for
        // layouts this mapper does not handle.
        return null;
    }

    /**
     * The multi-view variant returns null for a null or empty array before any lookup is done. For
     * a known layout it reads the tag of views[0] only and throws RuntimeException if that tag is
     * null. The switch lists no layouts, so every path that does not throw returns null. The other
     * elements of views are never read.
     */
    @Override
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checking the length first keeps views[0] below from throwing
        // ArrayIndexOutOfBoundsException on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined. A null element at index 0 would throw
            // NullPointerException here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        // Returned for empty input, for unknown layouts and, because the switch has no cases, for
        // known layouts as well.
        return null;
    }

    /**
     * Maps a root tag string back to its R.layout id. Example: "layout/view_toolbar_0" gives
     * R.layout.view_toolbar, which can then be handed to getDataBinder and translated to local id
     * 40. A null tag or an unrecognised string returns 0, the same "not found" value that the
     * layout table uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key, and the result is held as an Integer so it
        // can be null-checked.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check must come before unboxing; returning tmpVal directly when it is null
        // would throw NullPointerException during auto-unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up the name registered for a numeric id. Only id 0 is present, so 0 gives "_all" and
     * any other id gives null, because SparseArray.get returns null for absent keys. The value is
     * returned as is, with no default substituted.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Each call returns a fresh one-element list that holds a new instance of the library's
     * baseAdapters mapper, so callers can also query that mapper's layouts. The capacity of 1
     * matches the single element. Nothing is cached between calls, so the list is never shared.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Being a separate static nested class, its table is built only when sKeys is first accessed,
     * which is on the first convertBrIdToString call and not when DataBinderMapperImpl itself is
     * initialized.
     */
    private static class InnerBrLookup {
        /**
         * Maps numeric ids to names. The capacity of 2 is only a starting size for the array; one
         * entry is put below.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);

        static {
            // Id 0 is the only entry, named "_all". This is the only id for which
            // convertBrIdToString returns a non-null value.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Also a nested static holder, so the 40-entry map is built lazily on the first getLayoutId
     * call. It is the inverse of INTERNAL_LAYOUT_ID_LOOKUP, but keyed by tag string instead of
     * local constant.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keyed by the full tag text, including the "layout/" prefix and the "_0" suffix. A
         * HashMap is used because the keys are strings, which SparseArray cannot index.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

        static {
            // Each key here must be the same text that getDataBinder compares with equals for that
            // layout. Otherwise getLayoutId would return an id whose view getDataBinder then
            // rejects with IllegalArgumentException.
            sKeys.put("layout/activity_full_screen_landscape_video_0", com.selberel.R.layout.activity_full_screen_landscape_video);
            sKeys.put("layout/activity_login_0", com.selberel.R.layout.activity_login);
            sKeys.put("layout/activity_menu_0", com.selberel.R.layout.activity_menu);
            sKeys.put("layout/activity_splash_0", com.selberel.R.layout.activity_splash);
            sKeys.put("layout/activity_test_rss_feed_0", com.selberel.R.layout.activity_test_rss_feed);
            sKeys.put("layout/activity_test_video_streaming_0", com.selberel.R.layout.activity_test_video_streaming);
            sKeys.put("layout/alert_reset_pwd_view_0", com.selberel.R.layout.alert_reset_pwd_view);
            sKeys.put("layout/footer_player_0", com.selberel.R.layout.footer_player);
            sKeys.put("layout/fragment_canale_tv_0", com.selberel.R.layout.fragment_canale_tv);
            sKeys.put("layout/fragment_contatti_0", com.selberel.R.layout.fragment_contatti);
            sKeys.put("layout/fragment_facebook_login_conditions_0", com.selberel.R.layout.fragment_facebook_login_conditions);
            sKeys.put("layout/fragment_home_0", com.selberel.R.layout.fragment_home);
            sKeys.put("layout/fragment_info_utente_0", com.selberel.R.layout.fragment_info_utente);
            sKeys.put("layout/fragment_login_0", com.selberel.R.layout.fragment_login);
            sKeys.put("layout/fragment_notizie_0", com.selberel.R.layout.fragment_notizie);
            sKeys.put("layout/fragment_podcast_0", com.selberel.R.layout.fragment_podcast);
            sKeys.put("layout/fragment_puntate_podcast_0", com.selberel.R.layout.fragment_puntate_podcast);
            sKeys.put("layout/fragment_radio_player_0", com.selberel.R.layout.fragment_radio_player);
            sKeys.put("layout/fragment_radio_tematiche_0", com.selberel.R.layout.fragment_radio_tematiche);
            sKeys.put("layout/fragment_registration_0", com.selberel.R.layout.fragment_registration);
            sKeys.put("layout/fragment_registration_completed_0", com.selberel.R.layout.fragment_registration_completed);
            sKeys.put("layout/fragment_social_0", com.selberel.R.layout.fragment_social);
            sKeys.put("layout/fragment_song_detail_0", com.selberel.R.layout.fragment_song_detail);
            sKeys.put("layout/fragment_web_view_0", com.selberel.R.layout.fragment_web_view);
            sKeys.put("layout/item_contest_0", com.selberel.R.layout.item_contest);
            sKeys.put("layout/item_contest_double_0", com.selberel.R.layout.item_contest_double);
            sKeys.put("layout/item_menu_header_0", com.selberel.R.layout.item_menu_header);
            sKeys.put("layout/item_menu_normal_0", com.selberel.R.layout.item_menu_normal);
            sKeys.put("layout/item_news_0", com.selberel.R.layout.item_news);
            sKeys.put("layout/item_podcast_0", com.selberel.R.layout.item_podcast);
            sKeys.put("layout/item_puntata_podcast_0", com.selberel.R.layout.item_puntata_podcast);
            sKeys.put("layout/item_social_facebook_0", com.selberel.R.layout.item_social_facebook);
            sKeys.put("layout/item_social_general_0", com.selberel.R.layout.item_social_general);
            sKeys.put("layout/item_social_twitter_0", com.selberel.R.layout.item_social_twitter);
            sKeys.put("layout/item_thematic_radio_0", com.selberel.R.layout.item_thematic_radio);
            sKeys.put("layout/item_ultimo_ascolto_0", com.selberel.R.layout.item_ultimo_ascolto);
            sKeys.put("layout/media_player_notification_content_view_0", com.selberel.R.layout.media_player_notification_content_view);
            sKeys.put("layout/view_loading_0", com.selberel.R.layout.view_loading);
            sKeys.put("layout/view_loading_with_text_0", com.selberel.R.layout.view_loading_with_text);
            // The map ends with view_toolbar and holds the same 40 layouts as
            // INTERNAL_LAYOUT_ID_LOOKUP. A layout added to one table but not the other can be
            // resolved in only one direction.
            sKeys.put("layout/view_toolbar_0", com.selberel.R.layout.view_toolbar);
        }
    }
}
