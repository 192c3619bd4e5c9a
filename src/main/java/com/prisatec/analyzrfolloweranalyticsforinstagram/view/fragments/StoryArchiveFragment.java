/*
 * Lists archived stories from the shared view model in a RecyclerView. Tapping a story navigates
 * to its detail screen, passing the story in a Bundle under "storyItem". onCreateView reuses an
 * existing root view when the base class holds one. Otherwise it inflates the layout and
 * subscribes to the archive LiveData, and each emission builds a new adapter for the list.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds;
import com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.StoryArchiveAdapter;
import com.igpro.statistics.analyzing.R;
import com.pritador.instalib.database.models.StoryModel;

import java.util.HashMap;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StoryArchiveFragment extends BaseFragment {
    private HashMap viewCache;

    private final void observeStories(final View view) {
        // The activity, not the fragment's view, is the lifecycle owner. The subscription
        // therefore lasts as long as the activity, and each call to this method adds another
        // observer.
        getViewModel().getStoryArchive().observe(requireActivity(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // LiveData delivers an untyped value here, and it is cast to the story list.
                onStoriesChanged((List) o);
            }

            public final void onStoriesChanged(List<StoryModel> list) {
                StoryArchiveFragment.this.onStoriesLoaded(list);

                // Opens the detail screen for the story that was tapped in the list.
                final class OpenStoryDetail extends Lambda implements Function1 {
                    /**
                     * Arity 1 matches Function1: one StoryModel in, Unit out.
                     */
                    OpenStoryDetail() {
                        super(1);
                    }

                    public final void openDetail(StoryModel storyModel) {
                        try {
                            // bundleOf throws for value types a Bundle cannot hold. navigate
                            // throws when the action is not valid from the current destination,
                            // for example after a second quick tap. The catch below absorbs both.
                            Bundle bundle = androidx.core.os.BundleKt.bundleOf(TuplesKt.to("storyItem", storyModel));
                            androidx.navigation.fragment.FragmentKt.findNavController(StoryArchiveFragment.this)
                                    .navigate(R.id.action_storyArchiveFragment_to_storyArchiveDetailFragment, bundle);
                        } catch (Exception e) {
                            // navigation failures are ignored
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        openDetail((StoryModel) o);
                        return Unit.INSTANCE;
                    }
                }
                // Each emission replaces the previous adapter with a fresh one built from the
                // whole new list.
                StoryArchiveAdapter adapter = new StoryArchiveAdapter(list, new OpenStoryDetail());
                // view is the root captured when observeStories was called, so this finds the list
                // even while getView is null.
                if (view != null) {
                    RecyclerView recyclerView = view.findViewById(ViewIds.recyclerview_story_archive);
                    if (recyclerView != null) {
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
        });
    }

    public final void onStoriesLoaded(List<StoryModel> list) {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Returning the held root skips inflation and observeStories, which avoids adding a second
        // observer.
        if (getRootView() != null) {
            return getRootView();
        }
        View root = layoutInflater.inflate(R.layout.fragment_story_archive, viewGroup, false);
        // Subscribing only after inflation gives the observer a root in which to find the
        // RecyclerView.
        observeStories(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
