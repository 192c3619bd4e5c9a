/*
 * Shows a waiting screen while the first analysis runs in the background, then opens MainActivity.
 * onCreate fills in the profile image and greeting and starts a three-second polling loop that
 * shows queued status messages. Only when the "IsInitStarted" flag is unset does it build four
 * network-bound work requests, store their ids and enqueue them as one chain two seconds later.
 * Three seconds after creation it observes all work tagged "AllWorkers" and queues a message for
 * each running worker. When nothing is running or enqueued, it sets "IsInitCompleted" and starts
 * MainActivity on a cleared task three seconds later.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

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

import androidx.transition.TransitionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.collections.CollectionsKt;

public final class InitialAnalyzeActivity extends BaseActivity {

    /**
     * Filled by the delayed start task, the progress observer and the completion branch.
     * startStatusPolling drains it one entry per tick. Those run on three threads, so the list is
     * synchronized.
     */
    private final List<String> statusMessages = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Returns the list instance itself, not a copy, so the anonymous tasks below add to and drain
     * the shared queue directly through it.
     */
    public final List<String> getStatusMessages() {
        return this.statusMessages;
    }

    // Every three seconds shows the oldest queued status message, then schedules itself again
    // while the screen lives.
    public final void startStatusPolling() {
        // Each call creates a fresh Timer for a single tick; the loop continues only because run
        // calls this method again.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                final String message;
                if (InitialAnalyzeActivity.this.getStatusMessages().size() > 0) {
                    // The head is read before removal and kept in a final local so the UI runnable
                    // can still show it after it leaves the queue. For example, with ["Analyzer is
                    // starting", "Followers are analyzing"], one tick shows the first and leaves
                    // one entry.
                    message = CollectionsKt.first(InitialAnalyzeActivity.this.getStatusMessages());
                    CollectionsKt.removeFirst(InitialAnalyzeActivity.this.getStatusMessages());
                    InitialAnalyzeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // Views are touched only inside runOnUiThread, because this code is
                            // reached from the Timer's background thread.
                            FadingTextView fadingTextView = (FadingTextView) InitialAnalyzeActivity.this.findCachedView(ViewIds.fadingTextView);

                            fadingTextView.animateText(message);

                        }
                    });
                }
                // Rescheduled whether or not a message was shown, until the screen is destroyed.
                if (!InitialAnalyzeActivity.this.isDestroyed()) {
                    InitialAnalyzeActivity.this.startStatusPolling();
                }
            }
        }, 3000L);
    }

    /**
     * Maps view ids, boxed to Integer keys, to views; it is created lazily on first lookup.
     */
    private HashMap viewCache;

    /**
     * Returns the cached view, or calls findViewById and stores the result. A null result is
     * stored too, but get then returns null again, so that id is looked up anew on the next call.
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
        // Must run before any findCachedView call, since lookups depend on the inflated layout.
        this.setContentView(com.igpro.statistics.analyzing.R.layout.activity_initial_analyze);
        ((MultiPulseLayout)this.findCachedView(ViewIds.pulseView)).start();
        final CircleImageView profileImage = (CircleImageView)this.findCachedView(ViewIds.imageViewProfile);

        // Stays null when no app user is set, and is passed to ImageLoader as is.
        String profilePictureUrl = null;
        AppUserModel appUser = BaseActivity.Companion.getAppUser();
        if (appUser != null) {
            profilePictureUrl = appUser.getProfilePictureUrl();
        }
        ImageLoader.loadImage(profileImage, profilePictureUrl);
        // Read before it is set to true further down, so the value decides whether this launch
        // enqueues the analysis.
        final boolean initStarted = AppPreferences.getAppStorage().getBoolean("IsInitStarted", false);
        // Removes eligible finished work records from WorkManager's database before the tag
        // observer is attached.
        WorkManager.getInstance(this).pruneWork();
        final Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // All four requests share this constraint, so while offline they stay ENQUEUED, which the
        // observer counts as still active.
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        final Constraints constraints = constraintsBuilder.build();
        TextView welcomeText = (TextView)this.findCachedView(ViewIds.txt_user_welcome);
        StringBuilder builder = new StringBuilder().append("Hello  ");
        AppUserModel currentUser = BaseActivity.Companion.getAppUser();
        // The ternary yields a String, so with no app user, append receives null and the text
        // becomes "Hello  null".
        welcomeText.setText(builder.append(currentUser != null ? currentUser.getFullName() : null).toString());
        // Polling starts before anything is enqueued, so "Analyzer is starting" is shown within a
        // tick of being queued.
        this.startStatusPolling();
        // The initial analysis is only enqueued once.
        if (!initStarted) {
            // "AllWorkers" is the tag the observer watches. The RunningTaskFor* tags let it pick a
            // message for a running worker. The stats request carries no such tag, so it produces
            // no message while running.
            final OneTimeWorkRequest allFollowersWorkerRequest = new OneTimeWorkRequest.Builder(RefreshUserFriendshipWorkManager.class).setConstraints(constraints).addTag("AllWorkers").addTag("MainDataWorkers").addTag("RunningTaskForFollowers").build();

            final OneTimeWorkRequest allPostsWorkerRequest = new OneTimeWorkRequest.Builder(RefreshMediaWorkManager.class).setConstraints(constraints).addTag("AllWorkers").addTag("MainDataWorkers").addTag("RunningTaskForMedia").build();
            final OneTimeWorkRequest allStoriesWorkerRequest = new OneTimeWorkRequest.Builder(RefreshStoriesWorkManager.class).setConstraints(constraints).addTag("AllWorkers").addTag("MainDataWorkers").addTag("RunningTaskForStory").build();
            final OneTimeWorkRequest statsWorkerRequest = new OneTimeWorkRequest.Builder(RefreshUserStatsWorkManager.class).setConstraints(constraints).addTag("AllWorkers").addTag("OtherWorkers").build();
            // Each request's UUID is stored under its own key; "RunningTaskForStats" is a storage
            // key only and is not a tag on the stats request.
            AppPreferences.getAppStorage().put("RunningTaskForMedia", allPostsWorkerRequest.getId());
            AppPreferences.getAppStorage().put("RunningTaskForFollowers", allFollowersWorkerRequest.getId());
            AppPreferences.getAppStorage().put("RunningTaskForStory", allStoriesWorkerRequest.getId());
            AppPreferences.getAppStorage().put("RunningTaskForStats", statsWorkerRequest.getId());
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    InitialAnalyzeActivity.this.getStatusMessages().add("Analyzer is starting");
                    // As a WorkManager chain, each request starts only after the previous one
                    // succeeds. A failure marks the rest of the chain failed rather than running
                    // them.
                    WorkManager.getInstance(InitialAnalyzeActivity.this).beginWith(allFollowersWorkerRequest).then(allPostsWorkerRequest).then(allStoriesWorkerRequest).then(statsWorkerRequest).enqueue();
                }
            }, 2000L);
            // Set immediately in onCreate, not inside the delayed task, so any later creation of
            // this screen skips enqueueing and only observes.
            AppPreferences.getAppStorage().putBoolean("IsInitStarted", true);
        }

        (new Timer()).schedule(new TimerTask() {
            @Override
            public void run() {
                // LiveData.observe must be called on the main thread, so the observer is
                // registered inside runOnUiThread.
                InitialAnalyzeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // Animates the container's layout change when the fading text becomes
                        // visible.
                        TransitionManager.beginDelayedTransition((LinearLayout)InitialAnalyzeActivity.this.findCachedView(ViewIds.text_container));
                        final FadingTextView fadingTextView = (FadingTextView)InitialAnalyzeActivity.this.findCachedView(ViewIds.fadingTextView);
                        fadingTextView.setVisibility(View.VISIBLE);
                        final WorkManager manager = WorkManager.getInstance(InitialAnalyzeActivity.this);
                        // Reports the running workers and opens the main screen once none is running or enqueued.
                        manager.getWorkInfosByTagLiveData("AllWorkers").observe(InitialAnalyzeActivity.this, new Observer<List<androidx.work.WorkInfo>>() {
                            @Override
                            public final void onChanged(List<androidx.work.WorkInfo> workInfoList) {
                                // Only RUNNING and ENQUEUED work counts as active. SUCCEEDED,
                                // FAILED, CANCELLED and BLOCKED do not, so a failed chain also
                                // ends in completion, and a launch with no pending tagged work
                                // completes on the first callback.
                                List<androidx.work.WorkInfo> list = new ArrayList<>();
                                Iterator<androidx.work.WorkInfo> iterator = workInfoList.iterator();

                                while (iterator.hasNext()) {
                                    androidx.work.WorkInfo workInfo = iterator.next();
                                    boolean active = false;
                                    if (workInfo.getState() == androidx.work.WorkInfo.State.RUNNING || workInfo.getState() == androidx.work.WorkInfo.State.ENQUEUED) {
                                        active = true;
                                    }

                                    if (active) {
                                        list.add(workInfo);
                                    }
                                }

                                // Every callback queues one message per running tagged worker, so
                                // repeated updates for the same worker queue the same text more
                                // than once.
                                for (androidx.work.WorkInfo activeInfo : list) {
                                    if ((activeInfo != null ? activeInfo.getState() : null) == androidx.work.WorkInfo.State.RUNNING) {
                                        if (activeInfo.getTags().contains("RunningTaskForFollowers")) {
                                            InitialAnalyzeActivity.this.getStatusMessages().add("Followers are analyzing");
                                        } else if (activeInfo.getTags().contains("RunningTaskForMedia")) {
                                            InitialAnalyzeActivity.this.getStatusMessages().add("Your posts are analyzing");
                                        } else if (activeInfo.getTags().contains("RunningTaskForStory")) {
                                            InitialAnalyzeActivity.this.getStatusMessages().add("Your stories are analyzing");
                                        }
                                    }
                                }

                                if (list.isEmpty()) {
                                    InitialAnalyzeActivity.this.getStatusMessages().add("Completed!!!");
                                    // The three-second delay before navigating gives the polling
                                    // loop a tick to show "Completed!!!".
                                    AppPreferences.getAppStorage().putBoolean("IsInitCompleted", true);
                                    (new Timer())
                                            .schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    Intent intent = new Intent(InitialAnalyzeActivity.this, MainActivity.class);
                                                    // Starting MainActivity as a new, cleared task
                                                    // removes this screen from the back stack.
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
        // Runs on every resume, so a native ad is requested into the template view each time the
        // screen returns to the foreground.
        AdsHelper.loadNativeAd((TemplateView)this.findCachedView(ViewIds.my_template), this);
    }
}
