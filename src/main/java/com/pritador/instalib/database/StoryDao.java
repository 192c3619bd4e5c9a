/*
 * Declares the data-access contract for stories. Calls keyed by a user id return lists of
 * StoryModel or per-user view counts, and calls keyed by a story id return one story or its
 * viewers with metadata. Bulk insert, single update and archive-all calls write story data.
 */
package com.pritador.instalib.database;

import com.pritador.instalib.database.models.StoryModel;
import com.pritador.instalib.database.models.StoryViewerModel;
import com.pritador.instalib.database.models.StoryViewerWithMetadataModel;
import com.pritador.instalib.database.models.UserStoryViewCountModel;

import java.util.List;

public interface StoryDao {
    List<StoryModel> getMostViewedStories(Long userId);

    List<UserStoryViewCountModel> getFollowerLeastViewedCounts(Long userId);

    void insertStoryViewers(List<StoryViewerModel> storyModels);

    List<StoryModel> getLeastViewedStories(Long userId);

    List<StoryModel> getArchivedStories(Long userId);

    List<StoryModel> getActiveStories(Long userId);

    List<UserStoryViewCountModel> getNonFollowerLeastViewedCounts(Long userId);

    StoryModel getStoryById(String storyId);

    List<StoryViewerWithMetadataModel> getStoryViewers(String storyId);

    List<StoryModel> getAllStories(Long userId);

    List<UserStoryViewCountModel> getNonFollowerMostViewedCounts(Long userId);

    List<UserStoryViewCountModel> getFollowerMostViewedCounts(Long userId);

    void insertStories(List<StoryModel> storyModels);

    /**
     * Takes no user id, so nothing in its signature narrows the archive to one user.
     */
    void archiveAllStories();

    void updateStory(StoryModel storyModel);
}
