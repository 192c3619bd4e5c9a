/*
 * Shows one post's media, as a zoomable image or a video player, based on the feed node's type
 * name. The Factory creates the fragment and stores the node. onCreateView then picks which of the
 * two views is visible and loads the image. Video starts in onResume when autoPlay is set and the
 * node is a video, or whenever playVideo is called. Each start builds a new ExoPlayer, and
 * onPause, onStop and onDestroy release it and clear the player field, so no player exists while
 * the fragment is not resumed.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds;
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.ImageLoader;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.igpro.statistics.analyzing.R;
import com.pritador.instalib.models.FeedNodeModel;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PostMediaFragment extends BaseFragment {
    public static final Factory Factory = new Factory(null);
    /**
     * Null except between preparePlayer and the next releasePlayer call.
     */
    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    private FeedNodeModel feedNode;
    /**
     * Read only in onResume, so a change takes effect at the next resume.
     */
    private boolean autoPlay;
    private HashMap viewCache;

    public static PostMediaFragment newInstance(FeedNodeModel feedNode) {
        return Factory.newInstance(feedNode);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The static Factory field is built through this constructor with a null marker, and the
         * marker is ignored.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final PostMediaFragment newInstance(FeedNodeModel feedNode) {
            PostMediaFragment postMediaFragment = new PostMediaFragment();
            postMediaFragment.setFeedNode(feedNode);
            return postMediaFragment;
        }
    }

    /**
     * Builds a new player, attaches a progressive (single-file) media source for the URL, and
     * starts playback as soon as it is buffered. When playerView is null, the player is still
     * built and prepared but shows no surface.
     */
    private final void preparePlayer(PlayerView playerView, String url) {
        this.player = new SimpleExoPlayer.Builder(requireContext()).build();
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), "mediaPlayerSample"));
        this.dataSourceFactory = defaultDataSourceFactory;
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(url));
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            // Passing false for both reset flags keeps any start position and state already set on
            // the new player.
            simpleExoPlayer.prepare(mediaSource, false, false);
        }
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
        }
        if (playerView != null) {
            // A transparent shutter lets whatever is behind the player show until the first video
            // frame is drawn.
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        }
        if (playerView != null) {
            playerView.setPlayer(this.player);
        }
        if (playerView != null) {
            playerView.requestFocus();
        }
    }

    private final void releasePlayer() {
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }
        // Clearing the field makes the repeated calls from onPause, onStop and onDestroy harmless
        // after the first one.
        this.player = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String typename;
        View view = layoutInflater.inflate(R.layout.fragment_sidecar_pager, viewGroup, false);
        FeedNodeModel feedNodeModel = this.feedNode;
        if (feedNodeModel != null) {
            typename = feedNodeModel.get__typename();
        } else {
            typename = null;
        }
        // A null type name, from a missing node or a missing field, leaves the inflated layout as
        // it is.
        if (typename != null) {
            // hash codes of "GraphImage" and "GraphVideo"
            int hashCode = typename.hashCode();
            // The hash only narrows the choice. equals still confirms the exact string, so an
            // unrelated name with a matching hash falls through. Any type other than these two
            // keeps the layout's default visibility.
            if (hashCode != -40667955) {
                if (hashCode == -28778515 && typename.equals("GraphVideo")) {
                    // For a video, only the visibility changes here. Playback waits for onResume
                    // or playVideo, because the player is built only then.
                    if (view != null) {
                        PhotoView photoView = view.findViewById(ViewIds.img_post);
                        if (photoView != null) {
                            photoView.setVisibility(View.GONE);
                        }
                    }
                    if (view != null) {
                        PlayerView playerView = view.findViewById(ViewIds.playerView);
                        if (playerView != null) {
                            playerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (typename.equals("GraphImage")) {
                if (view != null) {
                    PhotoView photoView = view.findViewById(ViewIds.img_post);
                    if (photoView != null) {
                        // The image is loaded before being made visible, into the same PhotoView
                        // that the next block shows.
                        ImageLoader.loadImage(photoView, feedNodeModel != null ? feedNodeModel.getSourceUrl() : null);
                    }
                }
                if (view != null) {
                    PhotoView photoView = view.findViewById(ViewIds.img_post);
                    if (photoView != null) {
                        photoView.setVisibility(View.VISIBLE);
                    }
                }
                if (view != null) {
                    PlayerView playerView = view.findViewById(ViewIds.playerView);
                    if (playerView != null) {
                        playerView.setVisibility(View.GONE);
                    }
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Intrinsics comparison is null-safe, so a missing node or type name skips playback
        // and does not throw.
        if (this.autoPlay) {
            FeedNodeModel feedNodeModel = this.feedNode;
            PlayerView playerView = null;
            if (Intrinsics.areEqual(feedNodeModel != null ? feedNodeModel.get__typename() : null, "GraphVideo")) {
                View view = getView();
                if (view != null) {
                    playerView = view.findViewById(ViewIds.playerView);
                }
                // getView can be null here, in which case preparePlayer gets a null PlayerView.
                preparePlayer(playerView, feedNodeModel != null ? feedNodeModel.getSourceUrl() : null);
            }
        }
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    /**
     * Unlike onResume, this does not check the type name or autoPlay. It prepares a player for
     * whatever source URL the node holds.
     */
    public final void playVideo() {
        View view = getView();
        PlayerView playerView = null;
        if (view != null) {
            playerView = view.findViewById(ViewIds.playerView);
        }
        FeedNodeModel feedNodeModel = this.feedNode;
        preparePlayer(playerView, feedNodeModel != null ? feedNodeModel.getSourceUrl() : null);
    }

    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * The node is kept only in this field. Nothing writes it to the arguments Bundle.
     */
    public final void setFeedNode(FeedNodeModel feedNodeModel) {
        this.feedNode = feedNodeModel;
    }
}
