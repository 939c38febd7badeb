/*
 * Base activity that connects a game to Google Play Games: it signs the player in, buffers scores
 * and achievement unlocks, and opens the leaderboards and achievements screens. The static
 * gamesEnabled flag, set in onCreate, gates sign-in, score reporting and the screen methods.
 * onStart launches the interactive sign-in under request 9001, and onResume starts a silent one.
 * Both success paths reach onSignInComplete, which flushes PendingUpdates and opens any screen
 * flagged by leaderboardsRequested or achievementsRequested. reportScore flushes at once when
 * signed in, so results recorded while signed out wait for the next sign-in. Failures go through
 * showError and showSignInFailure.
 */
package com.zensazo.android.googlegameservice.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClientStatusCodes;
import com.google.android.gms.tasks.Task;

public class ZensaZoBaseGameActivity
    extends
    Activity
{

    /**
     *  Enables/Disables using Google Play Games.
     *  
     *  It is false for Amazon builds and otherwise follows
     *  the "checkbox_googleplaygamecenter" preference.
     */
    public static boolean gamesEnabled = true;
    
    protected boolean signInInProgress = false; // are we currently signing in?

    // cleared after the first failed silent sign in
    protected boolean autoSignIn = true; 

    /**
     * Buffer of scores and unlocks not yet sent. A score slot counts as empty when it is negative:
     * flushPendingUpdates sends only values >= 0 and resets each slot to -1 after sending. Each
     * achievement flag is cleared once its unlock has been sent.
     */
    protected PendingUpdates pendingUpdates = new PendingUpdates();

    /**
     * Tag used by every Log call in this class and in SilentSignInListener.
     */
    String logTag = "ZensaZo Games";

    /**
     * Creates a message dialog with an OK button
     * @param context
     * @param message
     * @return Dialog instance
     */
    private static Dialog createMessageDialog(Activity context, String message) {
        // The OK button has a null listener, so pressing it only dismisses the dialog. create()
        // does not display the dialog, so callers must call show() themselves.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .create();
    }

    /**
     * handles the result of a sign in attempt
     * @param account - a reference to google's GoogleSignInAccount object, null on failure
     * @param statusCode the activity result code
     */
    private void handleSignInResult(GoogleSignInAccount account, int statusCode) {
        // Cleared first, so both the success branch and the failure branch leave no sign-in marked
        // as running.
        signInInProgress = false;
        if (account != null) {
            signedInAccount = account;
            onSignInComplete();
        } else {
            String message;
            // Only a cancelled result gets the default sign-in text; any other result code gets
            // the unknown-error text.
            switch (statusCode) {
                case Activity.RESULT_CANCELED:
                    message = getString(StringIds.defaultSignInError);
                    break;
                default:
                    message = getString(StringIds.unknownError);
                    break;
            }
            showError( null, message);
            showSignInFailure(true);
        }
    }

    /**
     * Nice display of error messages on screen after processing was finished
     * @param e exception
     * @param message user-friendly message
     */
    void showError(Exception e, String message) {
        // Stays 0 unless e is an ApiException, so a null or non-Api exception takes the case 0
        // branch below and shows nothing.
        int statusCode = 0;
        if (e != null && e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            statusCode = apiException.getStatusCode();
        }

        String error;
        // Codes 8 and 26506 get fixed texts. Any other nonzero code is turned into its name by
        // GamesClientStatusCodes.getStatusCodeString and placed in the statusCodeError text.
        switch (statusCode) {
            case 8:
                error = getString(StringIds.notSignedInError);
                break;
            case 26506:
                error = getString(StringIds.networkError);
                break;
            case 0:  
                return;
            default:
                error = getString(StringIds.statusCodeError,
                        GamesClientStatusCodes.getStatusCodeString(statusCode));
                break;
        }

        // Overwrites the parameter with the errorFormat text built from the original message, the
        // numeric code and the exception. The dialog shows this text on the first line and the
        // status text below it.
        message = getString(StringIds.errorFormat, message, statusCode, e);

        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(message + "\n" + error)
                .setNeutralButton(android.R.string.ok, null).show();
    }

    /**
     * Shows the message as a toast if the user is not signed in
     * 
     * @param msg alert to show user
     */
    private void showMessage(String msg) {
        // The toast appears only while the player is signed out; a signed-in player's results go
        // to the service in the same reportScore call instead.
        if (!isSignedIn()) {
            Toast.makeText(this,
                    getString(StringIds.alertPrefix) + ": " + msg,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * @return check if user is logged in with their account
     */
    public boolean isSignedIn() {
        // Asks GoogleSignIn for its last signed-in account rather than reading signedInAccount, so
        // the answer does not depend on this activity's fields.
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }

    /**
     * submits the pending scores and achievements
     */
    private void flushPendingUpdates() {
        // While the player is signed out, everything stays buffered for onSignInComplete to flush
        // later.
        if (!isSignedIn()) {
            return;
        }

        // submitScore is called without waiting on its task, and the slot is reset to -1 straight
        // after, so the next flush skips it.
        if (pendingUpdates.pendingScore1 >= 0) {
            Games.getLeaderboardsClient(this,GoogleSignIn.getLastSignedInAccount(this))
                    .submitScore(
                            getString(StringIds.leaderboard1Id), 
                            pendingUpdates.pendingScore1);

            pendingUpdates.pendingScore1 = -1;
        }
        if (pendingUpdates.pendingScore2 >= 0) {
            Games.getLeaderboardsClient(this,GoogleSignIn.getLastSignedInAccount(this))
                    .submitScore(
                            getString(StringIds.leaderboard2Id), 
                            pendingUpdates.pendingScore2);

            pendingUpdates.pendingScore2 = -1;
        }
        if (pendingUpdates.pendingScore3 >= 0) {
            Games.getLeaderboardsClient(this,GoogleSignIn.getLastSignedInAccount(this))
                    .submitScore(
                            getString(StringIds.leaderboard3Id), 
                            pendingUpdates.pendingScore3);

            pendingUpdates.pendingScore3 = -1;
        }

        // Unlocks follow the same pattern: each set flag triggers one unlock call for its
        // achievement id and is then cleared.
        if (pendingUpdates.pendingAchievement1) {
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this)).
                    unlock(getString(StringIds.achievement1Id));

            pendingUpdates.pendingAchievement1 = false;
        }
        if (pendingUpdates.pendingAchievement2) {
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this)).
                    unlock(getString(StringIds.achievement2Id));

            pendingUpdates.pendingAchievement2 = false;
        }
        if (pendingUpdates.pendingAchievement3) {
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this)).
                    unlock(getString(StringIds.achievement3Id));

            pendingUpdates.pendingAchievement3 = false;
        }

        if (pendingUpdates.pendingAchievement4) {
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this)).
                    unlock(getString(StringIds.achievement4Id));

            pendingUpdates.pendingAchievement4 = false;
        }
        if (pendingUpdates.pendingAchievement5) {
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this)).
                    unlock(getString(StringIds.achievement5Id));

            pendingUpdates.pendingAchievement5 = false;
        }
        if (pendingUpdates.pendingAchievement6) {
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this)).
                    unlock(getString(StringIds.achievement6Id));

            pendingUpdates.pendingAchievement6 = false;
        }
    }

    
    // lets onStart() start the sign in flow when not signed in; cleared when it starts it
    protected boolean autoStart = true; 
    /**
     * Built in onCreate only when gamesEnabled is true and null otherwise. The calls to it in
     * onStart and onResume sit inside gamesEnabled checks.
     */
    GoogleSignInClient signInClient = null;
    /**
     * Set only by a successful interactive sign-in in handleSignInResult. onStart reads it to
     * choose a silent sign-in over the sign-in screen.
     */
    GoogleSignInAccount signedInAccount = null;
   
    
    /**
     * attempts a silent sign in
     */
    private void signInSilently() {
        Log.d(logTag, "signInSilently()");

        // The listener is registered with this activity, so the Task API removes it when the
        // activity stops.
        signInClient.
            silentSignIn().
            addOnCompleteListener(
                this,
                new SilentSignInListener(this));
    }

    /**
     * Records one finished result. Achievements depend on the package name. If it contains
     * "fifteen", level 1 sets achievement 1 under 20000 and also 4 under 10000; level 2 uses 40000
     * and 25000; level 3 uses 60000 and 40000. If it contains "twentyfour", the limits are
     * 60000/40000, 120000/100000 and 180000/140000. Lower scores earn more. Example: fifteen,
     * level 1, score 15000 sets only achievement 1 and shows the mid message. Any other package
     * earns no achievements.
     */
    public final void reportScore(int score, int level)
    {

        if(gamesEnabled)
        {
            String packageName = this.getPackageName();



            //Achievement code
            if(packageName.contains("fifteen"))
            {
                switch(level)
                {
                case 1:
                    if(score < 20000)
                    {
                        pendingUpdates.pendingAchievement1 = true;
                        // The inner limit is stricter, so a score below it earns both the level's
                        // achievement and the extra top-tier one.
                        if(score <  10000 )
                        {
                            pendingUpdates.pendingAchievement4 = true;
                            showMessage(getString(StringIds.fifteen1Top));
                        }
                        else
                        {
                            showMessage(getString(StringIds.fifteen1Mid));
                        }
                    }
                    break;
                case 2:
                    if(score < 40000)
                    {
                        pendingUpdates.pendingAchievement2 = true;
                        if(score < 25000)
                        {
                            pendingUpdates.pendingAchievement5 = true;
                            showMessage(getString(StringIds.fifteen2Top));
                        }
                        else
                        {
                            showMessage(getString(StringIds.fifteen2Mid));
                        }
                    }
                    break;
                case 3:
                    if(score < 60000)
                    {
                        pendingUpdates.pendingAchievement3 = true;
                        if(score < 40000)
                        {
                            pendingUpdates.pendingAchievement6 = true;
                            showMessage(getString(StringIds.fifteen3Top));
                        }
                        else
                        {
                            showMessage(getString(StringIds.fifteen3Mid));
                        }
                    }
                    break;
                }
            }
            else if(packageName.contains("twentyfour"))
            {
                switch(level)
                {
                case 1:
                    if(score < 60000)
                    {
                        pendingUpdates.pendingAchievement1 = true;
                        if(score < 40000)
                        {
                            pendingUpdates.pendingAchievement4 = true;
                            showMessage(getString(StringIds.twentyfour1Top));
                        }
                        else
                        {
                            showMessage(getString(StringIds.twentyfour1Mid));
                        }
                    }
                    break;
                case 2:
                    if(score < 120000)
                    {
                        pendingUpdates.pendingAchievement2 = true;
                        if(score < 100000)
                        {
                            pendingUpdates.pendingAchievement5 = true;
                            showMessage(getString(StringIds.twentyfour2Top));
                        }
                        else
                        {
                            showMessage(getString(StringIds.twentyfour2Mid));
                        }
                    }
                    break;
                case 3:
                    if(score < 180000)
                    {
                        pendingUpdates.pendingAchievement3 = true;
                        if(score < 140000)
                        {
                            pendingUpdates.pendingAchievement6 = true;
                            showMessage(getString(StringIds.twentyfour3Top));
                        }
                        else
                        {
                            showMessage(getString(StringIds.twentyfour3Mid));
                        }
                    }
                    break;
                }
            }

            //score code
            switch(level)
            {
            // Every call stores a score. Levels 1 to 3 fill their own slot; any other level, for
            // example 0 or 4, falls to the default and overwrites leaderboard 1's slot. A newer
            // score replaces an unsent one in the same slot.
            case 1:
                pendingUpdates.pendingScore1 = score;
                break;
            case 2:
                pendingUpdates.pendingScore2 = score;
                break;
            case 3:
                pendingUpdates.pendingScore3 = score;
                break;
            default:
                pendingUpdates.pendingScore1 = score;
                break;
            }

            // Sends at once when signed in; otherwise flushPendingUpdates returns early and the
            // values wait for onSignInComplete.
            flushPendingUpdates();
        }
    }

    /**
     * Handles a failed sign-in or screen request. A pending leaderboard request is handled before
     * a pending achievement request, and only one flag is cleared per call. Its dialog shows only
     * when showDialog is true. With neither request pending, the call turns off further automatic
     * sign-in.
     */
    public final void showSignInFailure(boolean showDialog)
    {
        if(gamesEnabled)
        {

            // SilentSignInListener calls this with showDialog false, while handleSignInResult and
            // the catch in onActivityResult pass true.
            if(leaderboardsRequested)
            {
                leaderboardsRequested = false;
                if(showDialog)
                {
                    String message = getString(StringIds.leaderboardsFailed);
                    Dialog dialog = createMessageDialog(this, message);
                    dialog.show(); 
                }
            }
            else
            {
                if(achievementsRequested)
                {
                    achievementsRequested = false;
                    if(showDialog)
                    {
                        String message = getString(StringIds.achievementsFailed);
                        Dialog dialog = createMessageDialog(this, message);
                        dialog.show(); 
                    }
                }
                else
                {
                    // Reached only when no screen request is pending. It clears autoSignIn and
                    // signInInProgress together and leaves autoStart unchanged.
                    if(signInInProgress || autoSignIn)
                    {
                        autoSignIn = false;
                        signInInProgress = false;

                    }

                }
            }
        }
    }



    /**
     * Set by onActivityResult on result 11110 and cleared by LeaderboardsSuccessListener or
     * showSignInFailure. While it is set, onStart may launch a sign-in and onSignInComplete opens
     * the leaderboards.
     */
    protected boolean leaderboardsRequested = false; 

    public final void showLeaderboards()
    {
        // Without a signed-in account nothing happens and leaderboardsRequested stays as it is, so
        // onSignInComplete tries again after the next sign-in.
        if(gamesEnabled && isSignedIn())
        {
            // The catch covers exceptions thrown while building the task; failures of the task
            // itself arrive in LeaderboardsFailureListener.
            try {
                
                Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                        .getAllLeaderboardsIntent()
                        .addOnSuccessListener(
                                new LeaderboardsSuccessListener(this))
                        .addOnFailureListener(
                                new LeaderboardsFailureListener(this));

            } catch (Exception e) {
                String message = getString(StringIds.unknownError);
                Dialog dialog = createMessageDialog(this, message);
                dialog.show();
            }
        }
    }

    /**
     * Set by onActivityResult on result 11111 and cleared by AchievementsSuccessListener or
     * showSignInFailure. While it is set, onStart may launch a sign-in and onSignInComplete
     * requests the achievements screen.
     */
    protected boolean achievementsRequested = false;

    /**
     * Runs after a silent or interactive sign-in succeeds. It first sends buffered updates and
     * tells the player they were saved, then reopens any requested screen. The leaderboards path
     * goes through showLeaderboards; the achievements path is inline and repeats the same
     * gamesEnabled and sign-in checks.
     */
    public final void onSignInComplete() {
        if(gamesEnabled)
        {

            boolean pendingEmpty = true;
            // Example: with only pendingScore2 = 500 set, pendingEmpty becomes false, so the flush
            // runs and the saved toast appears; with nothing buffered, neither happens.
            if(pendingUpdates.pendingAchievement1 || pendingUpdates.pendingAchievement2 || pendingUpdates.pendingAchievement3
                    || pendingUpdates.pendingAchievement4 || pendingUpdates.pendingAchievement5 || pendingUpdates.pendingAchievement6
                    || pendingUpdates.pendingCount != 0 || 
                    pendingUpdates.pendingScore1 >= 0 || pendingUpdates.pendingScore2 >= 0 || pendingUpdates.pendingScore3 >= 0)
            {
                pendingEmpty = false;
            }

            if(!pendingEmpty)
            {
                flushPendingUpdates();
                String message = getString(StringIds.savedMessage);
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }

            // If both flags are set, both intents are requested, leaderboards first; each flag is
            // cleared only by its own success listener or by showSignInFailure.
            if(leaderboardsRequested){ showLeaderboards(); }
            if(achievementsRequested && gamesEnabled && isSignedIn()) {
                try {
                    Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                            .getAchievementsIntent()
                            .addOnSuccessListener(
                                    new AchievementsSuccessListener(this))
                            .addOnFailureListener(
                                    new AchievementsFailureListener(this));

                } catch (Exception e) {
                    String message = getString(StringIds.unknownError);
                    Dialog dialog = createMessageDialog(this, message);
                    dialog.show();
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 1 is checked before gamesEnabled and the request code, so any returning activity
        // that reports that code closes this one too.
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == 1)
        {
            finish();
            return;
        }

        if(gamesEnabled)
        {
            switch (requestCode) {
                // Request 9001 is the interactive sign-in started in onStart; getResult throws
                // ApiException when that sign-in failed.
                case 9001:
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    try {
                        GoogleSignInAccount account = task.getResult(ApiException.class);
                        handleSignInResult(account, resultCode);
                    } catch (ApiException apiException) {
                        // Keeps the exception's own message for showError and falls back to the
                        // unknown-error text when that message is null or empty.
                        String message = apiException.getMessage();
                        Log.w(logTag, "signInResult:failed code=" + apiException.getStatusCode());
                        handleSignInResult(null, resultCode);
                        if (message == null || message.isEmpty()) {
                            message = getString(StringIds.unknownError);
                        }
                        showError(apiException, message);
                        showSignInFailure(true);
                    }
                    break;
                case 8001:
                    // result codes set by the preference screen buttons
                    if(resultCode == 11110)
                    {
                        // The flags only mark a request; the screen opens the next time
                        // onSignInComplete runs, for example after the silent sign-in that
                        // onResume starts.
                        leaderboardsRequested = true;
                    }
                    else
                    {
                        if(resultCode == 11111)
                        {
                            achievementsRequested = true;
                        }
                    }
                    break;
            }
        }
    } 

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Recomputed on every onCreate, and the stored checkbox value defaults to true if it was
        // never saved. Because the field is static, the latest value is seen by every instance.
        gamesEnabled = 
                !this.getPackageName().contains("amazon") &&
                PreferenceManager.
                    getDefaultSharedPreferences(getBaseContext()).
                        getBoolean(  

                    "checkbox_googleplaygamecenter",
                    true);

        // signInClient is created only here, so with games disabled it stays null and the sign-in
        // paths are skipped by their own gamesEnabled checks.
        if(gamesEnabled)
        {


            // Create the client used to sign in to Google services.
            signInClient = GoogleSignIn.getClient(
                this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);


        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {

        super.onResume();
        Log.d(logTag, "onResume()");
        if(gamesEnabled)
        {
            // Runs on every resume, so a silent sign-in is tried each time the activity returns to
            // the foreground, even when the player is already signed in. Its success runs
            // onSignInComplete again.
            signInSilently();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart() {

        super.onStart();
        Log.d(logTag, "onStart(): connecting");
        if(gamesEnabled)
        {
            // Only signed-out starts are considered, and only while autoStart is still set or a
            // screen has been requested.
            if (!isSignedIn()){
                if(autoStart || leaderboardsRequested || achievementsRequested) {
                    Log.d(logTag, "onStart(): mSignedInAccount = " + signedInAccount);
                    // An account from an earlier interactive sign-in in this activity is refreshed
                    // silently instead of showing the sign-in screen again.
                    if (signedInAccount != null) {
                        signInSilently();
                    } else {
                        // Start the sign-in flow, once: onStart runs again before its
                        // result is handled.
                        autoStart = false;
                        Intent intent = signInClient.getSignInIntent();
                        startActivityForResult(intent, 9001);
                    }
                }
            }
        }


    }

    /* (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        Log.d(logTag, "onStop(): stopping");
        super.onStop();
    }
    
}
