/*
 * Declares how stalker candidates are kept per owner: listed with user metadata, read singly by
 * owner and user, inserted, updated, marked seen for one owner, and purged by log date.
 */
package com.pritador.instalib.database;

import com.pritador.instalib.database.models.StalkerCandidateEntityModel;
import com.pritador.instalib.database.models.StalkerCandidateWithMetadataModel;

import java.util.List;

public interface StalkerCandidateDao {
    List<StalkerCandidateWithMetadataModel> getStalkerCandidates(Long ownerUserId);

    StalkerCandidateEntityModel getCandidate(Long ownerUserId, Long userId);

    long insertCandidate(StalkerCandidateEntityModel stalkerCandidateEntityModel);

    void updateCandidate(StalkerCandidateEntityModel stalkerCandidateEntityModel);

    void markAllSeen(Long ownerUserId);

    /**
     * Removes candidates logged before the given date.
     * @param logDate
     */
    void deleteCandidatesBefore(long logDate);
}
