/*
 * Holds, until an account is signed in, one queued score slot per difficulty and six achievement
 * flags. PlayGamesTest shows reportScore filling them and a successful sign-in sending them and
 * setting them back to their empty values.
 */
package com.zensazo.android.googlegameservice.library;

/**
 * Scores and achievement unlocks that wait for a signed-in account. A score of -1 and a false flag
 * mean nothing is queued.
 */
public final class PendingUpdates
{
    public int pendingScore1 = -1;
    public int pendingScore2 = -1;
    public int pendingScore3 = -1;

    public boolean pendingAchievement1 = false;
    public boolean pendingAchievement2 = false;
    public boolean pendingAchievement3 = false;
    public boolean pendingAchievement4 = false;
    public boolean pendingAchievement5 = false;
    public boolean pendingAchievement6 = false;

    public int pendingCount = 0;
}
