/*
 * Full-screen dialog that shows a friend's profile photo in a zoomable PhotoView. The Factory
 * stores the friend. onCreateView picks the photo URL: the HD picture info's URL first, then the
 * first listed HD version, and null if neither exists. It then loads that URL and fills a fresh
 * FeedNodeModel that describes the photo as an image post, using the friend's names, IDs and
 * picture URLs. onStart stretches the dialog window to fill the screen.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds;
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.ImageLoader;
import com.github.chrisbanes.photoview.PhotoView;
import com.igpro.statistics.analyzing.R;
import com.pritador.instalib.models.FeedNodeModel;
import com.pritador.instalib.models.FriendModel;
import com.pritador.instalib.models.HdProfilePicUrlInfo;
import com.pritador.instalib.models.HdProfilePicVersion;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShowProfilePhotoDialogFragment extends DialogFragment {
    public static final Factory Factory = new Factory(null);
    /**
     * Alias for the same Factory instance.
     */
    public static final Factory FACTORY = Factory;
    private FriendModel friend;
    private FeedNodeModel feedNode;
    private HashMap viewCache;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Declared to return DialogFragment, so callers get the base type. The friend is kept only
         * in a field, not in the arguments Bundle.
         */
        public final DialogFragment newInstance(FriendModel friendModel) {
            ShowProfilePhotoDialogFragment showProfilePhotoDialogFragment = new ShowProfilePhotoDialogFragment();
            showProfilePhotoDialogFragment.setFriend(friendModel);
            return showProfilePhotoDialogFragment;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String url;
        View root = layoutInflater.inflate(R.layout.fragment_show_profile_photo_dialog, viewGroup, false);
        // prefer the HD picture info, fall back to the listed picture versions
        if ((this.friend != null ? this.friend.getHd_profile_pic_url_info() : null) != null) {
            HdProfilePicUrlInfo urlInfo;
            // The getter is read again inside the branch. Its URL can itself be null, in which
            // case url stays null.
            if (this.friend != null && (urlInfo = this.friend.getHd_profile_pic_url_info()) != null) {
                url = urlInfo.getUrl();
            } else {
                url = null;
            }
        } else {
            List<HdProfilePicVersion> versions;
            HdProfilePicVersion version;
            // firstOrNull yields null for an empty list. For example, no HD info and versions [a,
            // b] gives a's URL, while an empty list gives null.
            if (this.friend != null && (versions = this.friend.getHd_profile_pic_versions()) != null
                    && (version = kotlin.collections.CollectionsKt.firstOrNull(versions)) != null) {
                url = version.getUrl();
            } else {
                url = null;
            }
        }
        PhotoView photoView = root.findViewById(ViewIds.imgview);
        ImageLoader.loadImage(photoView, url);
        // A new node is built each time the view is created. It is never null after construction,
        // so the following checks always pass.
        this.feedNode = new FeedNodeModel();
        if (this.feedNode != null) {
            this.feedNode.set__typename("GraphImage");
        }
        if (this.feedNode != null) {
            this.feedNode.setFullName(this.friend != null ? this.friend.getFull_name() : null);
        }
        if (this.feedNode != null) {
            // The ID is fixed at "0" rather than taken from the friend.
            this.feedNode.setId("0");
        }
        if (this.feedNode != null) {
            // The source URL is the same HD URL chosen for display. The thumbnail and the profile
            // picture below both use the standard-size profile_pic_url.
            this.feedNode.setSourceUrl(url);
        }
        if (this.feedNode != null) {
            this.feedNode.setThumbnailUrl(this.friend != null ? this.friend.getProfile_pic_url() : null);
        }
        if (this.feedNode != null) {
            // The user ID is the friend's pk value.
            this.feedNode.setUserId(this.friend != null ? this.friend.getPk() : null);
        }
        if (this.feedNode != null) {
            this.feedNode.setUserName(this.friend != null ? this.friend.getUsername() : null);
        }
        if (this.feedNode != null) {
            this.feedNode.setUserProfilePicture(this.friend != null ? this.friend.getProfile_pic_url() : null);
        }
        return root;
    }

    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // The window is stretched only when a dialog and its window exist. Otherwise the default
        // size remains.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void setFriend(FriendModel friendModel) {
        this.friend = friendModel;
    }
}
