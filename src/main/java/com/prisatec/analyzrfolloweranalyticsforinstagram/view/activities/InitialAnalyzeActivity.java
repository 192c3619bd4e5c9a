package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.t;
import androidx.work.c_2;
import androidx.work.m_2;
import androidx.work.n_2;
import androidx.work.u;
import androidx.work.v;

import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds;
import com.prisatec.analyzrfolloweranalyticsforinstagram.adsmanager.AdsHelper;
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.FadingTextView;
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.ImageLoader;
import com.prisatec.analyzrfolloweranalyticsforinstagram.widgets.TemplateView;
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.RefreshMediaWorkManager;
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.RefreshStoriesWorkManager;
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.RefreshUserFriendshipWorkManager;
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.RefreshUserStatsWorkManager;
import com.april21dev.multipulseanimation.MultiPulseLayout;
import com.pritador.instalib.database.models.AppUserModel;

import d.u.o_2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import k.t.h_2;

/**
 * Screen for the first analysis. It queues the four refresh requests once, shows their progress
 * one message at a time, and opens MainActivity when nothing labelled "AllWorkers" is still
 * running or enqueued.
 */
public final class InitialAnalyzeActivity extends BaseActivity {

    /**
     * Filled by the delayed start task, the progress observer and the completion branch.
     * startStatusPolling drains it one entry per tick.
     */
    private final ArrayList<String> statusMessages = new ArrayList();

    public final ArrayList<String> getStatusMessages() {
        return this.statusMessages;
    }

    // Every three seconds shows the oldest queued status message, then schedules itself again.
    public final void startStatusPolling() {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                final String message;
                // An empty queue shows nothing, but the tick still reschedules below.
                if (InitialAnalyzeActivity.this.getStatusMessages().size() > 0) {
                    message = h_2.n(InitialAnalyzeActivity.this.getStatusMessages());
                    h_2.l(InitialAnalyzeActivity.this.getStatusMessages());
                    // The view is touched only on the UI thread, because TimerTask runs on the
                    // timer's own thread.
                    InitialAnalyzeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            FadingTextView fadingTextView = (FadingTextView) InitialAnalyzeActivity.this.findCachedView(ViewIds.fadingTextView);

                            fadingTextView.animateText(message);

                        }
                    });
                }
                // Rescheduled whether or not a message was shown, so polling keeps going for as
                // long as the process runs it.
                InitialAnalyzeActivity.this.startStatusPolling();
            }
        }, 3000L);
    }

    private HashMap viewCache;

    /**
     * Lookups are cached by id. A view that findViewById cannot find is stored as null and is
     * looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before any findCachedView call, or every lookup returns null.
        this.setContentView(com.igpro.statistics.analyzing.R.layout.activity_initial_analyze);
        ((MultiPulseLayout)this.findCachedView(ViewIds.pulseView)).r();
        final CircleImageView profileImage = (CircleImageView)this.findCachedView(ViewIds.imageViewProfile);

        // Stays null when there is no app user, and that null is passed to the loader.
        String profilePictureUrl = null;
        AppUserModel appUser = BaseActivity.Companion.getAppUser();
        if (appUser != null) {
            profilePictureUrl = appUser.getProfilePictureUrl();
        }
        ImageLoader.loadImage(profileImage, profilePictureUrl, null, 2, null);
        // Read before the flag is set below, so only the first creation of this screen enqueues
        // the requests.
        final boolean initStarted = AppPreferences.getAppStorage().getBoolean("IsInitStarted", false);
        u.h(this).m();
        final c_2.a constraintsBuilder = new c_2.a();
        constraintsBuilder.b(m_2.CONNECTED);
        final c_2 constraints = constraintsBuilder.a();
        TextView welcomeText = (TextView)this.findCachedView(ViewIds.txt_user_welcome);
        StringBuilder builder = new StringBuilder().append("Hello  ");
        AppUserModel currentUser = BaseActivity.Companion.getAppUser();
        welcomeText.setText(builder.append(currentUser != null ? currentUser.getFullName() : null).toString());
        this.startStatusPolling();
        v workRequest;
        n_2 allStoriesWorkerRequest;
        // The initial analysis is only enqueued once.
        if (!initStarted) {
            // "RunningTaskForFollowers", "RunningTaskForMedia" and "RunningTaskForStory" are
            // matched again in the observer to pick a message. The stats request carries none of
            // them, so it shows no message while running, but it still delays completion through
            // "AllWorkers".
            workRequest = ((n_2.a)((n_2.a)((n_2.a)((n_2.a)(new n_2.a(RefreshUserFriendshipWorkManager.class)).f(constraints)).a("AllWorkers")).a("MainDataWorkers")).a("RunningTaskForFollowers")).b();
            final n_2 allFollowersWorkerRequest1 = (n_2)workRequest;

            workRequest = ((n_2.a)((n_2.a)((n_2.a)((n_2.a)(new n_2.a(RefreshMediaWorkManager.class)).f(constraints)).a("AllWorkers")).a("MainDataWorkers")).a("RunningTaskForMedia")).b();
            final n_2 allPostsWorkerRequest = (n_2)workRequest;
            workRequest = ((n_2.a)((n_2.a)((n_2.a)((n_2.a)(new n_2.a(RefreshStoriesWorkManager.class)).f(constraints)).a("AllWorkers")).a("MainDataWorkers")).a("RunningTaskForStory")).b();
            allStoriesWorkerRequest = (n_2)workRequest;
            workRequest = ((n_2.a)((n_2.a)((n_2.a)(new n_2.a(RefreshUserStatsWorkManager.class)).f(constraints)).a("AllWorkers")).a("OtherWorkers")).b();
            final n_2 statsWorkerRequest = (n_2)workRequest;
            // Key names match the request labels above. "RunningTaskForStats" is the exception,
            // because no request is labelled with it.
            AppPreferences.getAppStorage().put("RunningTaskForMedia", allPostsWorkerRequest.a());
            AppPreferences.getAppStorage().put("RunningTaskForFollowers", allFollowersWorkerRequest1.a());
            AppPreferences.getAppStorage().put("RunningTaskForStory", allStoriesWorkerRequest.a());
            AppPreferences.getAppStorage().put("RunningTaskForStats", statsWorkerRequest.a());
            // Queuing runs 2 s after onCreate and adds the start message to the queue first.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    InitialAnalyzeActivity.this.getStatusMessages().add("Analyzer is starting");
                    u.h(InitialAnalyzeActivity.this).a(allFollowersWorkerRequest1).b(allPostsWorkerRequest).b(allStoriesWorkerRequest).b(statsWorkerRequest).a();
                }
            }, 2000L);
            // Set at once, before the 2 s task has run.
            AppPreferences.getAppStorage().putBoolean("IsInitStarted", true);
        }

        (new Timer()).schedule(new TimerTask() {
            @Override
            public void run() {
                InitialAnalyzeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        o_2.a((LinearLayout)InitialAnalyzeActivity.this.findCachedView(ViewIds.text_container));
                        final FadingTextView fadingTextView = (FadingTextView)InitialAnalyzeActivity.this.findCachedView(ViewIds.fadingTextView);
                        fadingTextView.setVisibility(View.VISIBLE);
                        final u manager = u.h(InitialAnalyzeActivity.this);
                        // Reports the running workers and opens the main screen once none is running or enqueued.
                        manager.j("AllWorkers").h(InitialAnalyzeActivity.this, new t<List<androidx.work.t>>() {
                            @Override
                            public final void a(List<androidx.work.t> workInfoList) {
                                List<androidx.work.t> list = new ArrayList<>();
                                Iterator<androidx.work.t> iterator = workInfoList.iterator();

                                while (iterator.hasNext()) {
                                    androidx.work.t workInfo = iterator.next();
                                    boolean active = false;
                                    // Only RUNNING and ENQUEUED count as active. Any other state
                                    // counts as done for this screen.
                                    if (workInfo.a() == androidx.work.t.a.RUNNING || workInfo.a() == androidx.work.t.a.ENQUEUED) {
                                        active = true;
                                    }

                                    if (active) {
                                        list.add(workInfo);
                                    }
                                }

                                // Each callback adds one message per running labelled request, so
                                // repeated callbacks can queue the same message several times.
                                for (androidx.work.t activeInfo : list) {
                                    if ((activeInfo != null ? activeInfo.a() : null) == androidx.work.t.a.RUNNING) {
                                        if (activeInfo.b().contains("RunningTaskForFollowers")) {
                                            InitialAnalyzeActivity.this.getStatusMessages().add("Followers are analyzing");
                                        } else if (activeInfo.b().contains("RunningTaskForMedia")) {
                                            InitialAnalyzeActivity.this.getStatusMessages().add("Your posts are analyzing");
                                        } else if (activeInfo.b().contains("RunningTaskForStory")) {
                                            InitialAnalyzeActivity.this.getStatusMessages().add("Your stories are analyzing");
                                        }
                                    }
                                }

                                // An empty result counts as finished, including when no request
                                // carries "AllWorkers".
                                if (list.isEmpty()) {
                                    InitialAnalyzeActivity.this.getStatusMessages().add("Completed!!!");
                                    AppPreferences.getAppStorage().putBoolean("IsInitCompleted", true);
                                    (new Timer())
                                            .schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    // The 3 s delay equals the poll period, which gives
                                                    // "Completed!!!" a tick to be shown before the
                                                    // switch.
                                                    Intent intent = new Intent(InitialAnalyzeActivity.this, MainActivity.class);
                                                    // Clearing the task removes this screen from the
                                                    // back stack, so Back does not return to it.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    InitialAnalyzeActivity.this.startActivity(intent);
                                                }
                                            }, 3000L);
                                }
                            }
                        });
                    }
                });
            }
        }, 3000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsHelper.loadNativeAd((TemplateView)this.findCachedView(ViewIds.my_template), this);
    }
}
