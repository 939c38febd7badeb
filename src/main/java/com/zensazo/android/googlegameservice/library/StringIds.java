/*
 * Gathers as public int constants the string resource ids that the shared games code reads. These
 * cover the settings and reset dialogs, the Play Games notice, the alert and error texts, the
 * leaderboard and achievement ids, and the top and middle texts for fifteen and twentyfour. Each
 * constant holds a resource id, so callers still need getString or a formatting call to get the
 * text.
 */
package com.zensazo.android.googlegameservice.library;

/**
 * String ids read by the games activities and their dialogs.
 */
public final class StringIds
{
    public static final int preferencesName = R.string.preferences_name;
    /**
     * Texts of the reset dialog. SettingsTest shows that only its positive button clears the
     * records.
     */
    public static final int resetPrompt = R.string.reset_prompt;
    public static final int resetConfirm = R.string.reset_confirm;
    public static final int resetCancel = R.string.reset_cancel;
    /**
     * SettingsTest expects this message before the settings and the menu both close.
     */
    public static final int playGamesNotice = R.string.play_games_notice;

    public static final int alertPrefix = R.string.alert_prefix;
    public static final int savedMessage = R.string.saved_message;
    public static final int achievementsFailed = R.string.achievements_failed;
    public static final int leaderboardsFailed = R.string.leaderboards_failed;
    /**
     * PlayGamesTest shows showError choosing notSignedInError for one status code and networkError
     * for another, while other codes fall back to errorFormat with statusCodeError.
     */
    public static final int defaultSignInError = R.string.default_sign_in_error;
    public static final int unknownError = R.string.unknown_error;
    public static final int notSignedInError = R.string.not_signed_in_error;
    public static final int networkError = R.string.network_error;
    /** Takes the status code's name. */
    public static final int statusCodeError = R.string.status_code_error;
    /** Takes the message, the status code and the exception. */
    public static final int errorFormat = R.string.error_format;

    /**
     * Three leaderboards and six achievements, the same counts as the score slots and flags in
     * PendingUpdates.
     */
    public static final int leaderboard1Id = R.string.leaderboard1_id;
    public static final int leaderboard2Id = R.string.leaderboard2_id;
    public static final int leaderboard3Id = R.string.leaderboard3_id;
    public static final int achievement1Id = R.string.achievement1_id;
    public static final int achievement2Id = R.string.achievement2_id;
    public static final int achievement3Id = R.string.achievement3_id;
    public static final int achievement4Id = R.string.achievement4_id;
    public static final int achievement5Id = R.string.achievement5_id;
    public static final int achievement6Id = R.string.achievement6_id;

    /**
     * The top and middle texts come in pairs: three numbered pairs for fifteen and three for
     * twentyfour.
     */
    public static final int fifteen1Top = R.string.fifteen1_top;
    public static final int fifteen1Mid = R.string.fifteen1_mid;
    public static final int fifteen2Top = R.string.fifteen2_top;
    public static final int fifteen2Mid = R.string.fifteen2_mid;
    public static final int fifteen3Top = R.string.fifteen3_top;
    public static final int fifteen3Mid = R.string.fifteen3_mid;
    public static final int twentyfour1Top = R.string.twentyfour1_top;
    public static final int twentyfour1Mid = R.string.twentyfour1_mid;
    public static final int twentyfour2Top = R.string.twentyfour2_top;
    public static final int twentyfour2Mid = R.string.twentyfour2_mid;
    public static final int twentyfour3Top = R.string.twentyfour3_top;
    public static final int twentyfour3Mid = R.string.twentyfour3_mid;
}
