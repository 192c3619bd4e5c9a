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
    public static final Factory FACTORY = Factory;
    private FriendModel friend;
    private FeedNodeModel feedNode;
    private HashMap _$_findViewCache;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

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
        View inflate = layoutInflater.inflate(R.layout.fragment_show_profile_photo_dialog, viewGroup, false);
        FriendModel friendModel = this.friend;
        // prefer the HD picture info, fall back to the listed picture versions
        if ((friendModel != null ? friendModel.getHd_profile_pic_url_info() : null) != null) {
            FriendModel friendModel2 = this.friend;
            HdProfilePicUrlInfo urlInfo;
            if (friendModel2 != null && (urlInfo = friendModel2.getHd_profile_pic_url_info()) != null) {
                url = urlInfo.getUrl();
            } else {
                url = null;
            }
        } else {
            FriendModel friendModel3 = this.friend;
            List<HdProfilePicVersion> versions;
            HdProfilePicVersion version;
            if (friendModel3 != null && (versions = friendModel3.getHd_profile_pic_versions()) != null
                    && (version = kotlin.collections.CollectionsKt.firstOrNull(versions)) != null) {
                url = version.getUrl();
            } else {
                url = null;
            }
        }
        PhotoView photoView = (PhotoView) inflate.findViewById(ViewIds.imgview);
        ImageLoader.loadImage(photoView, url);
        FeedNodeModel feedNodeModel = new FeedNodeModel();
        this.feedNode = feedNodeModel;
        if (feedNodeModel != null) {
            feedNodeModel.set__typename("GraphImage");
        }
        FeedNodeModel feedNodeModel2 = this.feedNode;
        if (feedNodeModel2 != null) {
            FriendModel friendModel4 = this.friend;
            feedNodeModel2.setFullName(friendModel4 != null ? friendModel4.getFull_name() : null);
        }
        FeedNodeModel feedNodeModel3 = this.feedNode;
        if (feedNodeModel3 != null) {
            feedNodeModel3.setId("0");
        }
        FeedNodeModel feedNodeModel4 = this.feedNode;
        if (feedNodeModel4 != null) {
            feedNodeModel4.setSourceUrl(url);
        }
        FeedNodeModel feedNodeModel5 = this.feedNode;
        if (feedNodeModel5 != null) {
            FriendModel friendModel5 = this.friend;
            feedNodeModel5.setThumbnailUrl(friendModel5 != null ? friendModel5.getProfile_pic_url() : null);
        }
        FeedNodeModel feedNodeModel6 = this.feedNode;
        if (feedNodeModel6 != null) {
            FriendModel friendModel6 = this.friend;
            feedNodeModel6.setUserId(friendModel6 != null ? friendModel6.getPk() : null);
        }
        FeedNodeModel feedNodeModel7 = this.feedNode;
        if (feedNodeModel7 != null) {
            FriendModel friendModel7 = this.friend;
            feedNodeModel7.setUserName(friendModel7 != null ? friendModel7.getUsername() : null);
        }
        FeedNodeModel feedNodeModel8 = this.feedNode;
        if (feedNodeModel8 != null) {
            FriendModel friendModel8 = this.friend;
            feedNodeModel8.setUserProfilePicture(friendModel8 != null ? friendModel8.getProfile_pic_url() : null);
        }
        return inflate;
    }

    public void clearCachedViews() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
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
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void setFriend(FriendModel friendModel) {
        this.friend = friendModel;
    }
}
