/*
 * Job service that handles only job id 1. While the stored session count is below 3, it posts a
 * local notification, stops the job and schedules it again through JobManager, then stores the
 * session count plus one as the retry count. showNotification registers a channel and posts a
 * notification whose tap opens UdsLoginActivity through a one-shot immutable PendingIntent, using
 * the same id as the job. The service name, the intent action and the category are built at run
 * time from XOR chains. The Hilt base class injects the preferences provider and the job manager
 * in onCreate.
 */
package com.evnorix.rbcz.service;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.evnorix.rbcz.SPBApplication;
import com.evnorix.rbcz.composable.activity.UdsLoginActivity;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.utils.JobManager;

import cz.rb.app.smartphonebanking.R;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class NotificationJobService extends Hilt_NotificationJobService {

    @Inject
    PreferencesProvider preferencesProvider;
    @Inject
    JobManager jobManager;

    /**
     * Serves as both the accepted job id and the notification id, so cancel and notify act on the
     * same notification.
     */
    private final int jobId = 1;

    private void showNotification(String messageBody) {
        // Name of the system service used to post the notification
        char[] serviceChars = new char[12];
        serviceChars[5] = (char) (0xffffd554 ^ 0xffffd53d);
        serviceChars[10] = (char) (serviceChars[5] ^ 6);
        serviceChars[1] = (char) (serviceChars[10] ^ 0);
        serviceChars[2] = (char) (serviceChars[5] ^ 0x1d);
        serviceChars[9] = (char) (serviceChars[5] ^ 0);
        serviceChars[0] = (char) (serviceChars[9] ^ 7);
        serviceChars[4] = (char) (serviceChars[2] ^ 0x12);
        serviceChars[6] = (char) (serviceChars[10] ^ 0xc);
        serviceChars[3] = (char) (serviceChars[6] ^ 0xa);
        serviceChars[7] = (char) (serviceChars[10] ^ 0xe);
        serviceChars[8] = (char) (serviceChars[1] ^ 0x1b);
        serviceChars[11] = (char) (serviceChars[5] ^ 7);
        NotificationManager notificationManager = (NotificationManager) getSystemService(new String(serviceChars).intern());
        // Removes a notification still on screen from an earlier run before the new one is posted.
        notificationManager.cancel(jobId);
        Intent intent = new Intent(this, UdsLoginActivity.class);
        // If the activity is already on top of its task, it receives the intent through
        // onNewIntent instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The seed is a constant int expression, and each helper derives every char from it, so
        // changing one operand changes the whole action.
        char[] actionChars = buildActionChars(608094997 - 527160930 - 91);
        intent.setAction(new String(actionChars).intern());
        char[] categoryChars = buildCategoryChars(1900052890 - 209070987 + 12);
        intent.addCategory(new String(categoryChars).intern());
        // FLAG_ONE_SHOT lets the intent be sent only once. FLAG_IMMUTABLE stops the receiving side
        // from changing the intent.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = getString(R.string.fcm_default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.icon_rb_transparent)
                        .setContentText(messageBody)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(messageBody))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        // The launcher icon is decoded into a new bitmap each time a notification is shown.
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

        // The channel name comes from the maps library's R class. Creating a channel with an id
        // that already exists does not add a second channel, so this can run on every call.
        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                getString(com.huawei.hms.maps.R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);

        // Posted only after the channel has been created, so the notification has a channel to
        // belong to.
        notificationManager.notify(jobId, notificationBuilder.build());
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onStartJob(JobParameters params) {
        // Other job ids do nothing. All work here is synchronous, so false is returned.
        if (params.getJobId() == jobId) {
            // Example: a session count of 2 posts the notification, stops the job and schedules it
            // again, then stores 3 as the retry count. A count of 3 or more ends the job without
            // doing anything.
            int sessionCount = preferencesProvider.getSessionCount();
            if (sessionCount < 3) {
                // The message text comes from the application singleton's resources, not from the
                // service's own resources.
                String notificationMessage = SPBApplication.getInstance().getResources().getString(R.string.notification_local_not_activated);
                showNotification(notificationMessage);
                jobManager.stop(getApplicationContext());
                jobManager.schedule2(getApplicationContext());
                preferencesProvider.setRetryCount(sessionCount + 1);
            }
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the scheduler to run the job again if it is stopped early.
        return true;
    }

    // Builds the intent action from the given seed
    private char[] buildActionChars(int seed) {
        // Length 26. Index 25 takes the low 16 bits of the seed XORed with a negative literal, and
        // each other index comes from an entry set earlier, so the line order must be kept.
        char[] chars = new char[26];
        chars[25] = (char) (0xfffff40f ^ seed);
        chars[9] = (char) (chars[25] ^ 0x39);
        chars[17] = (char) (chars[9] ^ 0x1a);
        chars[11] = (char) (chars[17] ^ 0x11);
        chars[6] = (char) (chars[9] ^ 0xa);
        chars[2] = (char) (chars[25] ^ 0x33);
        chars[19] = (char) (chars[11] ^ 0xa);
        chars[20] = (char) (chars[19] ^ 1);
        chars[15] = (char) (chars[6] ^ 5);
        chars[10] = (char) (chars[2] ^ 0x10);
        chars[7] = (char) (chars[20] ^ 0x40);
        chars[8] = (char) (chars[20] ^ 7);
        chars[21] = (char) (chars[25] ^ 0x79);
        chars[1] = (char) (chars[2] ^ 0xa);
        chars[5] = (char) (chars[17] ^ 0x1d);
        chars[0] = (char) (chars[1] ^ 0xf);
        chars[18] = (char) (chars[0] ^ 8);
        chars[16] = (char) (chars[21] ^ 0x4d);
        chars[14] = (char) (chars[2] ^ 0x4a);
        chars[22] = (char) (chars[2] ^ 0x32);
        chars[24] = (char) (chars[17] ^ 0x31);
        chars[12] = (char) (chars[16] ^ 0xd);
        chars[4] = (char) (chars[11] ^ 0xa);
        chars[13] = (char) (chars[16] ^ 0x17);
        chars[23] = (char) (chars[14] ^ 0x67);
        chars[3] = (char) (chars[21] ^ 0x5c);
        return chars;
    }

    // Builds the intent category from the given seed
    private char[] buildCategoryChars(int seed) {
        // Length 31. Index 22 takes the seed, and each other entry is XORed from one set before
        // it, so reordering the lines changes the category.
        char[] chars = new char[31];
        chars[22] = (char) (0x5662 ^ seed);
        chars[14] = (char) (chars[22] ^ 0x57);
        chars[26] = (char) (chars[14] ^ 0x68);
        chars[30] = (char) (chars[22] ^ 0x2d);
        chars[10] = (char) (chars[14] ^ 0x5a);
        chars[15] = (char) (chars[22] ^ 0x1a);
        chars[17] = (char) (chars[10] ^ 0);
        chars[5] = (char) (chars[17] ^ 0x1d);
        chars[23] = (char) (chars[5] ^ 0x47);
        chars[1] = (char) (chars[5] ^ 7);
        chars[16] = (char) (chars[14] ^ 0x4f);
        chars[29] = (char) (chars[10] ^ 0x38);
        chars[21] = (char) (chars[1] ^ 0x1c);
        chars[19] = (char) (chars[22] ^ 0x1e);
        chars[3] = (char) (chars[23] ^ 0x5c);
        chars[0] = (char) (chars[3] ^ 0x13);
        chars[12] = (char) (chars[1] ^ 0);
        chars[2] = (char) (chars[22] ^ 0x1d);
        chars[6] = (char) (chars[1] ^ 0xa);
        chars[4] = (char) (chars[10] ^ 0x1b);
        chars[8] = (char) (chars[6] ^ 0xd);
        chars[13] = (char) (chars[14] ^ 0x5a);
        chars[18] = (char) (chars[21] ^ 0x17);
        chars[24] = (char) (chars[12] ^ 0x2a);
        chars[7] = (char) (chars[21] ^ 0x5c);
        chars[20] = (char) (chars[23] ^ 0x41);
        chars[25] = (char) (chars[4] ^ 0x2a);
        chars[28] = (char) (chars[19] ^ 0x32);
        chars[11] = (char) (chars[0] ^ 4);
        chars[9] = (char) (chars[24] ^ 0x2a);
        chars[27] = (char) (chars[11] ^ 0x24);
        return chars;
    }
}
