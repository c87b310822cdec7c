/*
 * Base activity for the app's screens: it localizes its context before attach, checks the session
 * manager's state on create and resume, and styles the action bar title and logo. onCreate looks
 * up the session manager. When the required-level check passes, onCreate registers a logout
 * subscriber on an Otto bus, and onDestroy unregisters that same instance. After each resume,
 * showBuildInfo runs and, unless its guard returns early, either posts an ongoing notification
 * with id 1001, which onPause cancels, or overlays a small info view on the content. An up press
 * goes to the navigate-up listener, then to onBackPressed, then to the back listener, and only
 * then to the default back handling.
 */
package com.evnorix.rbcz.activity;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.evnorix.rbcz.SPBApplication;
import com.evnorix.rbcz.iface.IBackListener;
import com.evnorix.rbcz.iface.IBackSetter;
import com.evnorix.rbcz.iface.INavigateUpListener;
import com.evnorix.rbcz.iface.INavigateUpSetter;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.preference.LanguagePreferencesProviderImpl;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.preference.PreferencesProviderImpl;
import com.evnorix.rbcz.resources.ResourcesContextWrapper;
import com.evnorix.rbcz.session.SessionManager;
import com.evnorix.rbcz.util.AppContextWrapper;
import com.evnorix.rbcz.util.DebugLog;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;
import com.evnorix.rbcz.utils.AppUtil;
import com.evnorix.rbcz.utils.NavigationUtils;
import com.evnorix.rbcz.view.FontSpan;

import cz.rb.app.smartphonebanking.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Locale;

import javax.inject.Inject;

@AndroidEntryPoint
public abstract class BaseFragmentActivity extends Hilt_BaseFragmentActivity implements IBackSetter, INavigateUpSetter {

    /**
     * Set once, when the class is initialized, from SPBApplication.isProductionEnvironment();
     * being static final, it never changes afterward. showBuildInfo and onPause combine it with
     * hasSession to decide whether the build info is shown and whether its notification is
     * cancelled.
     */
    protected static final boolean debugBuild = SPBApplication.isProductionEnvironment();
    /**
     * Read only by onOptionsItemSelected. CLIENT and CORP_CLIENT leave the home press unhandled,
     * and any other value, including null, goes to handleUpNavigation.
     */
    protected ActionBarNav actionBarNav;
    /**
     * Assigned in onCreate only after the session check passes. It stays null when onCreate leaves
     * early, which is what the null check in onDestroy relies on.
     */
    protected Bus eventBus;
    /**
     * Gets the first chance at every back press. A true return from its onBackPressed ends the
     * handling before the superclass sees the press.
     */
    protected IBackListener backListener;
    /**
     * Consulted by hasNavigateUpListenerHandled, before an up press falls back to onBackPressed.
     */
    protected INavigateUpListener navigateUpListener;
    /**
     * Takes the application's isDebuggable() value in onCreate. Together with debugBuild, it gates
     * showBuildInfo and the notification cancel in onPause.
     */
    protected boolean hasSession;
    /**
     * Hilt injects this during super.onCreate, so attachBaseContext builds its own provider
     * instead. onCreate reads isBiometryRequired from it to decide on the secure-window flag.
     */
    @Inject PreferencesProvider preferencesProvider;
    /**
     * Injected the same way and initialized in onCreate with the base context. attachBaseContext
     * uses a locally created instance because this field is not yet set there.
     */
    @Inject LanguagePreferencesProvider languagePreferencesProvider;
    /**
     * Fetched from the application in onCreate and fetched again in each onResume. onPause,
     * onUserInteraction and exitOrNavigateBack dereference it without a null check, so they depend
     * on onCreate having completed its lookup.
     */
    private ISessionManager sessionManager;
    /**
     * Inflated lazily by the first showBuildInfo call that takes the overlay branch. It is added
     * to the content frame once and reused by every later call.
     */
    private ViewGroup debugView;
    /**
     * Subscribers are matched by instance, so the object passed to register in onCreate must be the same
     * one passed to unregister in onDestroy.
     */
    private Object logOutSubscriber;

    /**
     * Returns the process-wide SPBApplication singleton instead of casting getApplication().
     * onCreate and onResume use it to look up services by key.
     */
    @NonNull
    public SPBApplication getSpbApplication() {
        // The annotation promises callers a non-null result, so they do not check it.
        return SPBApplication.getInstance();
    }

    /**
     * Session level the activity requires. Activities of level 4 are closed
     * when no session is present.
     */
    protected int getRequiredLevel() {
        // Subclasses override this to declare a different requirement; onCreate, onResume and the
        // logout subscriber act specially only on 4. For example, a subclass returning 2 is
        // neither redirected in onCreate nor finished in onResume, and on logout it only writes a
        // log line.
        return 4;
    }
    /**
     * Set the font title of the activity
     * @param title Title to be put on.
     */
    public void setFontTitle(String title) {
        // Check the action bar
        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar, for example under a theme that has none, the title is left
        // as it was.
        if(actionBar == null) {
            // Nothing to do
            return ;
        }
        // Remove logo
        setActionBarLogo(ActionBarLogo.NONE);
        // Get font and set it on Toolbar
        Typeface font = ResourcesCompat.getFont(this, R.font.amalia_medium);
        // FontSpan applies the loaded typeface across the whole title, so the toolbar draws the
        // text in that font.
        CharSequence spannableString = new FontSpan(font).toSpannable(title);
        // Calls super.setTitle deliberately. This class overrides setTitle(CharSequence) to call
        // setFontTitle, so a plain setTitle call here would recurse without end.
        super.setTitle(spannableString);
        // Turns back on the title display that setActionBarLogo just switched off.
        actionBar.setDisplayShowTitleEnabled(true);
    }

    /**
     * Shows version, memory and mode details, either as an ongoing notification or as an overlay
     * in the content view; onPostResume calls it after every resume. Its labels and format
     * patterns come from character arrays built at runtime, and the method returns without effect
     * if the package info cannot be read.
     */
    protected void showBuildInfo() {
        // Because && binds tighter than ||, this returns when debugBuild is true and hasSession is
        // false, or when there is no window. With debugBuild false, only a missing window stops
        // the method.
        if (debugBuild && !hasSession || getWindow()==null) return;
        try {
            // Flag 0 requests no optional package details; only the version fields and
            // applicationInfo are read below.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionCode is an int field and is turned into text here for the format patterns
            // below.
            String versionCode = String.valueOf(packageInfo.versionCode);
            String versionName = packageInfo.versionName;
            // testMode is true when the package name ends with either of two suffixes, each built
            // at runtime and interned before the comparison.
            boolean testMode = getPackageName().endsWith(new String(packageSuffixChars((0x48558b62^0x5d8c9beb)+39)).intern())||getPackageName().endsWith(new String(altPackageSuffixChars((0x485e3538^0x12f99b5b)+98)).intern());
            // Chooses between the two display paths: notification when true, overlay view
            // otherwise.
            boolean deprecatedLegacy = SPBApplication.isLegacyBuildDeprecated();
            // These three labels fill the mode slot. The test label is used when debugBuild is
            // true, otherwise the info label when testMode is true, otherwise the debug label. For
            // example, debugBuild false with testMode true gives the info label.
            String info = new String(infoLabelChars(44-487090395^0xd9614583)).intern();
            String debug = new String(debugLabelChars(102457090+651493188-118)).intern();
            String test = new String(testLabelChars(756900208-42297592+100)).intern();
            if (deprecatedLegacy) {
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
                // The notification's action reopens this same activity class. SINGLE_TOP hands the
                // intent to the existing instance when that instance is already on top, instead of
                // stacking a new copy.
                Intent intent = new Intent(this, getClass());
                intent.setAction(new String(intentActionChars(-123-63841076^0x800cd562)).intern());
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // FLAG_UPDATE_CURRENT updates the extras of an existing matching PendingIntent
                // instead of creating a second one. FLAG_IMMUTABLE provides the mutability flag
                // that Android 12 and later require on every PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, -400, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The notification is ongoing and not auto-cancelled, so the user can neither
                // swipe it away nor clear it by tapping; it stays until onPause cancels id 1001.
                // The title is the activity's simple class name, the subtext formats versionName
                // and then versionCode, and PRIORITY_MIN keeps it low in the shade.
                Notification notification = notificationBuilder.setContentTitle(this.getClass().getSimpleName())
                        .setSubText(String.format(new String(subTextFormatChars(-126-2106569508^0xa2c98ff1)).intern(), versionName, versionCode))
                        .setContentText(new String(contentTextChars(99-663899923^0xfc213dad)).intern())
                        .setContentInfo(debugBuild ? test : (testMode ? info : debug))
                        .setSmallIcon(packageInfo.applicationInfo.icon)
                        .setPriority(NotificationCompat.PRIORITY_MIN)
                        .setWhen(System.currentTimeMillis())
                        .setOngoing(true)
                        .setAutoCancel(false)
                        .addAction(R.drawable.ic_dialog_info_normal, new String(actionTitleChars((0x520be6ac^0x7de8ed5d)-116)).intern(), pendingIntent)
                        .build();
                // The service key is built at runtime, and the returned object is cast to
                // NotificationManager.
                NotificationManager notificationManager = (NotificationManager) getSystemService(new String(notificationServiceChars(1043177727+283166297+44)).intern());
                // Posting under the same id 1001 on every resume replaces the previous
                // notification instead of adding another; onPause cancels that id.
                notificationManager.notify(1001, notification);
            } else {
                // Inflates the view only once; later calls just refresh the text of the view
                // already attached.
                if (debugView == null) {
                    // Inflating with a null parent drops the layout parameters of the layout's
                    // root, which is why explicit parameters are built next.
                    debugView = (ViewGroup) getLayoutInflater().inflate(R.layout.item_debug, null);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Pins the overlay, sized to its content, to the bottom-right corner of the
                    // content frame.
                    params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    ((ViewGroup) findViewById(android.R.id.content)).addView(debugView, params);
                }
                // Heap in use, in KiB, with integer division. For example, a 48 MiB total with 16
                // MiB free gives (50,331,648 − 16,777,216) / 1024 = 32,768.
                long usedMemory = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())/1024;
                // Five arguments fill the pattern in order: version name, version code, used KiB,
                // the mode label chosen as above, and AppUtil.getAppMode(). The pattern must
                // accept exactly these argument types.
                String info2 = String.format(new String(debugInfoFormatChars(1390261992-205223743-5)).intern(), versionName, versionCode, usedMemory, debugBuild ? test : (testMode ? info : debug), AppUtil.getAppMode());
                ((TextView)debugView.findViewById(R.id.info)).setText(info2);
                // The text is refreshed on every call, and the view is shown.
                debugView.setVisibility(View.VISIBLE);
            }
        } catch (PackageManager.NameNotFoundException ex) {

        }
    }

    /**
     * Runs before Hilt injection, so the language is read through providers built here from the
     * raw base context. The base is wrapped in ResourcesContextWrapper first, and the localized
     * context for the stored language is created around that wrapper before the framework attaches
     * it.
     */
    @Override
    protected void attachBaseContext(final Context base) {
        final PreferencesProvider preferencesProvider = PreferencesProviderImpl.provide(base);
        final LanguagePreferencesProvider languagePreferencesProvider = new LanguagePreferencesProviderImpl(preferencesProvider);
        final String language = languagePreferencesProvider.getLanguage();
        // The stored value is passed as a language code only, with no country or variant part.
        final Locale locale = new Locale(language);
        final Context context = new ResourcesContextWrapper(base, languagePreferencesProvider);
        super.attachBaseContext(AppContextWrapper.createLocalizedContext(context, locale));
    }

    /**
     * Always returns the application context's resources, not those of this activity's own context
     * chain. setTitle(int) resolves its string through this method.
     */
    @Override
    public Resources getResources() {
        return getApplicationContext().getResources();
    }

    /**
     * Do handle a back button pressed event.
     */
    @Override
    public void onBackPressed() {
        // The listener is called only when one is set, and a true result consumes the press, so
        // the superclass's default handling, which usually finishes the activity, is skipped.
        if(backListener != null && backListener.onBackPressed()){
            // Listener handled the back action, nothing to do
            return ;
        }
        // Do whatever we have to do
        super.onBackPressed();
    }
    /**
     * On activity create. Initialise the data
     * to be coherent with the session manager.
     * @param savedInstanceState Saved state.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Must stay first: Hilt performs injection during this call, and the injected providers
        // are used further down.
        super.onCreate(savedInstanceState);
        SPBApplication app = getSpbApplication();
        // The service key is assembled one character at a time. Each index is computed from one
        // that is already filled, so the assignments must keep this order.
        char[] sessionServiceChars = new char[7];
        sessionServiceChars[0] = (char) (0x81d ^ 0x86e);
        sessionServiceChars[6] = (char) (sessionServiceChars[0] ^ 0x1d);
        sessionServiceChars[2] = (char) (sessionServiceChars[6] ^ 0x1d);
        sessionServiceChars[5] = (char) (sessionServiceChars[0] ^ 0x1c);
        sessionServiceChars[4] = (char) (sessionServiceChars[2] ^ 0x1a);
        sessionServiceChars[1] = (char) (sessionServiceChars[5] ^ 0xa);
        sessionServiceChars[3] = (char) (sessionServiceChars[0] ^ 0);
        // Whatever the application returns for that key is cast to ISessionManager; an object of
        // another type would throw ClassCastException here.
        sessionManager = (ISessionManager) app.getSystemService(new String(sessionServiceChars).intern());
        // Only activities whose level is 4 are sent away here. When isFirstLaunch() returns true,
        // or the level is any other value, creation continues normally.
        if(!sessionManager.isFirstLaunch() && getRequiredLevel() == 4) {
            char[] messageChars = new char[69];
            messageChars[4] = (char) (0x2a2a ^ 0x2a59);
            messageChars[28] = (char) (messageChars[4] ^ 1);
            messageChars[19] = (char) (messageChars[28] ^ 0x1b);
            messageChars[27] = (char) (messageChars[19] ^ 0x2a);
            messageChars[20] = (char) (messageChars[27] ^ 0x2d);
            messageChars[66] = (char) (messageChars[4] ^ 0x1a);
            messageChars[61] = (char) (messageChars[20] ^ 0x1a);
            messageChars[29] = (char) (messageChars[4] ^ 0x16);
            messageChars[31] = (char) (messageChars[4] ^ 7);
            messageChars[57] = (char) (messageChars[4] ^ 0x1a);
            messageChars[67] = (char) (messageChars[57] ^ 0x1f);
            messageChars[33] = (char) (messageChars[4] ^ 0x53);
            messageChars[23] = (char) (messageChars[19] ^ 0x1a);
            messageChars[1] = (char) (messageChars[67] ^ 0x1f);
            messageChars[60] = (char) (messageChars[27] ^ 0x64);
            messageChars[22] = (char) (messageChars[23] ^ 0x56);
            messageChars[48] = (char) (messageChars[29] ^ 0xb);
            messageChars[53] = (char) (messageChars[20] ^ 9);
            messageChars[2] = (char) (messageChars[53] ^ 9);
            messageChars[34] = (char) (messageChars[67] ^ 0x14);
            messageChars[41] = (char) (messageChars[57] ^ 0x49);
            messageChars[50] = (char) (messageChars[53] ^ 6);
            messageChars[45] = (char) (messageChars[1] ^ 0x1a);
            messageChars[68] = (char) (messageChars[23] ^ 0x16);
            messageChars[25] = (char) (messageChars[53] ^ 8);
            messageChars[64] = (char) (messageChars[41] ^ 0x43);
            messageChars[15] = (char) (messageChars[27] ^ 0x2a);
            messageChars[26] = (char) (messageChars[50] ^ 0xf);
            messageChars[49] = (char) (messageChars[25] ^ 0x22);
            messageChars[6] = (char) (messageChars[60] ^ 0x4e);
            messageChars[14] = (char) (messageChars[60] ^ 0x51);
            messageChars[32] = (char) (messageChars[2] ^ 0xb);
            messageChars[35] = (char) (messageChars[25] ^ 0xa);
            messageChars[52] = (char) (messageChars[64] ^ 2);
            messageChars[7] = (char) (messageChars[68] ^ 0xb);
            messageChars[55] = (char) (messageChars[66] ^ 0x1b);
            messageChars[46] = (char) (messageChars[34] ^ 0xb);
            messageChars[21] = (char) (messageChars[52] ^ 0x41);
            messageChars[0] = (char) (messageChars[60] ^ 0x41);
            messageChars[47] = (char) (messageChars[6] ^ 6);
            messageChars[63] = (char) (messageChars[20] ^ 0xf);
            messageChars[62] = (char) (messageChars[68] ^ 0x45);
            messageChars[56] = (char) (messageChars[50] ^ 0x41);
            messageChars[13] = (char) (messageChars[20] ^ 7);
            messageChars[8] = (char) (messageChars[52] ^ 6);
            messageChars[39] = (char) (messageChars[0] ^ 0x15);
            messageChars[44] = (char) (messageChars[32] ^ 0x16);
            messageChars[9] = (char) (messageChars[7] ^ 0x4e);
            messageChars[11] = (char) (messageChars[14] ^ 0x15);
            messageChars[36] = (char) (messageChars[47] ^ 0xc);
            messageChars[16] = (char) (messageChars[31] ^ 0);
            messageChars[58] = (char) (messageChars[22] ^ 0x56);
            messageChars[10] = (char) (messageChars[60] ^ 0x46);
            messageChars[54] = (char) (messageChars[11] ^ 6);
            messageChars[24] = (char) (messageChars[60] ^ 7);
            messageChars[59] = (char) (messageChars[68] ^ 0xb);
            messageChars[51] = (char) (messageChars[6] ^ 7);
            messageChars[30] = (char) (messageChars[20] ^ 0xf);
            messageChars[40] = (char) (messageChars[16] ^ 0x11);
            messageChars[12] = (char) (messageChars[16] ^ 0);
            messageChars[43] = (char) (messageChars[57] ^ 0xc);
            messageChars[65] = (char) (messageChars[23] ^ 7);
            messageChars[42] = (char) (messageChars[59] ^ 0x1d);
            messageChars[18] = (char) (messageChars[22] ^ 5);
            messageChars[5] = (char) (messageChars[34] ^ 0xa);
            messageChars[17] = (char) (messageChars[8] ^ 0x1e);
            messageChars[37] = (char) (messageChars[2] ^ 0xf);
            messageChars[3] = (char) (messageChars[49] ^ 0x24);
            messageChars[38] = (char) (messageChars[20] ^ 0x1b);
            // The built text serves as a format pattern, and the activity's class fills its single
            // argument.
            String message = String.format(new String(messageChars).intern(), this.getClass());
            char[] tagChars = new char[9];
            tagChars[5] = (char) (0x7588 ^ 0x75ea);
            tagChars[3] = (char) (tagChars[5] ^ 0xf);
            tagChars[4] = (char) (tagChars[5] ^ 0xd);
            tagChars[2] = (char) (tagChars[4] ^ 0x42);
            tagChars[7] = (char) (tagChars[3] ^ 1);
            tagChars[8] = (char) (tagChars[2] ^ 0x48);
            tagChars[1] = (char) (tagChars[3] ^ 0xf);
            tagChars[6] = (char) (tagChars[7] ^ 5);
            tagChars[0] = (char) (tagChars[4] ^ 0x1d);
            // Logs under a tag that is also built at runtime, before the redirect below.
            DebugLog.debug(new String(tagChars).intern(), message);
            // Exit, need to go back to the root activity
            NavigationUtils.startRootActivity(this);
            // Finish the current activity
            finish();
            // Skip the rest
            return ;
        }
        // An early return above leaves eventBus and logOutSubscriber null; onDestroy's null check
        // depends on that, while sessionManager has already been assigned.
        char[] busServiceChars = new char[3];
        busServiceChars[2] = (char) (0xffffca24 ^ 0xffffca57);
        busServiceChars[0] = (char) (busServiceChars[2] ^ 0x11);
        busServiceChars[1] = (char) (busServiceChars[2] ^ 6);
        // The bus comes from the application's service lookup under a runtime-built key and is
        // cast to Otto's Bus.
        eventBus = ((Bus) app.getSystemService(new String(busServiceChars).intern()));
        // The anonymous subscriber holds an implicit reference to this activity. It has to be
        // handed to unregister in onDestroy, or the bus keeps the activity alive.
        logOutSubscriber = new Object() {
            // Otto finds handlers by the @Subscribe annotation and the single parameter type. This
            // method therefore runs for each posted SessionManager.LogOutEvent while the
            // subscriber is registered.
            @Subscribe
            public final void answerLoggedOutEvent(SessionManager.LogOutEvent logOutEvent) {
                // Calls the enclosing activity's getRequiredLevel, so a subclass override decides
                // how this screen reacts to logout.
                int level = getRequiredLevel();
                char[] tagChars = new char[9];
                tagChars[2] = (char) (0xffff98aa ^ 0xffff9887);
                tagChars[5] = (char) (tagChars[2] ^ 0x4f);
                tagChars[3] = (char) (tagChars[5] ^ 0xf);
                tagChars[0] = (char) (tagChars[2] ^ 0x5f);
                tagChars[6] = (char) (tagChars[0] ^ 0x1b);
                tagChars[1] = (char) (tagChars[3] ^ 0xf);
                tagChars[8] = (char) (tagChars[5] ^ 7);
                tagChars[4] = (char) (tagChars[3] ^ 2);
                tagChars[7] = (char) (tagChars[4] ^ 3);
                // Tag built at runtime and shared by both log calls in the switch below.
                String TAG = new String(tagChars).intern();
                switch (level) {
                    // Level 4 activities log the event and then leave through exitOrNavigateBack.
                    case 4: {
                        char[] messageChars = new char[42];
                        messageChars[40] = (char) (0x3448 ^ 0x3426);
                        messageChars[8] = (char) (messageChars[40] ^ 9);
                        messageChars[15] = (char) (messageChars[40] ^ 7);
                        messageChars[11] = (char) (messageChars[40] ^ 0xd);
                        messageChars[10] = (char) (messageChars[8] ^ 6);
                        messageChars[6] = (char) (messageChars[15] ^ 0);
                        messageChars[12] = (char) (messageChars[8] ^ 0x13);
                        messageChars[1] = (char) (messageChars[6] ^ 0);
                        messageChars[23] = (char) (messageChars[8] ^ 2);
                        messageChars[22] = (char) (messageChars[40] ^ 0xc);
                        messageChars[7] = (char) (messageChars[22] ^ 0xc);
                        messageChars[20] = (char) (messageChars[12] ^ 7);
                        messageChars[3] = (char) (messageChars[6] ^ 0);
                        messageChars[25] = (char) (messageChars[1] ^ 8);
                        messageChars[39] = (char) (messageChars[25] ^ 4);
                        messageChars[17] = (char) (messageChars[40] ^ 0x17);
                        messageChars[14] = (char) (messageChars[7] ^ 0x18);
                        messageChars[41] = (char) (messageChars[15] ^ 0x1d);
                        messageChars[5] = (char) (messageChars[3] ^ 1);
                        messageChars[13] = (char) (messageChars[12] ^ 0x1d);
                        messageChars[36] = (char) (messageChars[22] ^ 0x42);
                        messageChars[21] = (char) (messageChars[15] ^ 0x49);
                        messageChars[37] = (char) (messageChars[20] ^ 0x16);
                        messageChars[38] = (char) (messageChars[14] ^ 0);
                        messageChars[9] = (char) (messageChars[21] ^ 0);
                        messageChars[32] = (char) (messageChars[21] ^ 0x47);
                        messageChars[35] = (char) (messageChars[13] ^ 0x1d);
                        messageChars[2] = (char) (messageChars[38] ^ 0x18);
                        messageChars[16] = (char) (messageChars[9] ^ 0x54);
                        messageChars[34] = (char) (messageChars[2] ^ 0x1b);
                        messageChars[29] = (char) (messageChars[34] ^ 0x55);
                        messageChars[18] = (char) (messageChars[37] ^ 0x45);
                        messageChars[31] = (char) (messageChars[14] ^ 0x19);
                        messageChars[28] = (char) (messageChars[3] ^ 0xc);
                        messageChars[30] = (char) (messageChars[23] ^ 9);
                        messageChars[33] = (char) (messageChars[11] ^ 0xc);
                        messageChars[19] = (char) (messageChars[15] ^ 0x4c);
                        messageChars[4] = (char) (messageChars[30] ^ 0x1f);
                        messageChars[24] = (char) (messageChars[29] ^ 0x43);
                        messageChars[26] = (char) (messageChars[25] ^ 0x14);
                        messageChars[27] = (char) (messageChars[7] ^ 0x1d);
                        messageChars[0] = (char) (messageChars[2] ^ 8);
                        // Inside the anonymous class, this is the subscriber object, so getClass()
                        // yields the anonymous class rather than the activity's class.
                        DebugLog.debug(TAG, String.format(new String(messageChars).intern(), this.getClass()));
                        // Either starts the root activity or finishes this one, depending on the
                        // session manager's isInitialized().
                        exitOrNavigateBack();
                        break;
                    }
                    // Any other level only logs; the activity stays open after logout.
                    default: {
                        char[] messageChars = new char[44];
                        messageChars[8] = (char) (0xffffb2e6 ^ 0xffffb287);
                        messageChars[28] = (char) (messageChars[8] ^ 0x15);
                        messageChars[25] = (char) (messageChars[28] ^ 0x54);
                        messageChars[27] = (char) (messageChars[8] ^ 7);
                        messageChars[30] = (char) (messageChars[28] ^ 6);
                        messageChars[20] = (char) (messageChars[25] ^ 0x41);
                        messageChars[3] = (char) (messageChars[20] ^ 0x17);
                        messageChars[23] = (char) (messageChars[3] ^ 0);
                        messageChars[14] = (char) (messageChars[30] ^ 6);
                        messageChars[26] = (char) (messageChars[23] ^ 0x17);
                        messageChars[2] = (char) (messageChars[3] ^ 0x17);
                        messageChars[11] = (char) (messageChars[28] ^ 0x1d);
                        messageChars[16] = (char) (messageChars[11] ^ 0x49);
                        messageChars[7] = (char) (messageChars[16] ^ 0);
                        messageChars[37] = (char) (messageChars[7] ^ 0x54);
                        messageChars[35] = (char) (messageChars[20] ^ 0xe);
                        messageChars[6] = (char) (messageChars[37] ^ 0x13);
                        messageChars[10] = (char) (messageChars[30] ^ 6);
                        messageChars[22] = (char) (messageChars[16] ^ 0x49);
                        messageChars[38] = (char) (messageChars[14] ^ 0x54);
                        messageChars[5] = (char) (messageChars[11] ^ 7);
                        messageChars[43] = (char) (messageChars[23] ^ 2);
                        messageChars[12] = (char) (messageChars[27] ^ 0x10);
                        messageChars[19] = (char) (messageChars[37] ^ 0x54);
                        messageChars[32] = (char) (messageChars[14] ^ 0x18);
                        messageChars[15] = (char) (messageChars[26] ^ 0x18);
                        messageChars[17] = (char) (messageChars[2] ^ 0x44);
                        messageChars[29] = (char) (messageChars[22] ^ 0xc);
                        messageChars[0] = (char) (messageChars[32] ^ 0);
                        messageChars[4] = (char) (messageChars[27] ^ 0xf);
                        messageChars[9] = (char) (messageChars[38] ^ 0x43);
                        messageChars[1] = (char) (messageChars[15] ^ 0x1c);
                        messageChars[39] = (char) (messageChars[14] ^ 0x11);
                        messageChars[31] = (char) (messageChars[25] ^ 0);
                        messageChars[42] = (char) (messageChars[17] ^ 0x4b);
                        messageChars[33] = (char) (messageChars[6] ^ 8);
                        messageChars[24] = (char) (messageChars[32] ^ 9);
                        messageChars[40] = (char) (messageChars[30] ^ 4);
                        messageChars[18] = (char) (messageChars[19] ^ 0x53);
                        messageChars[41] = (char) (messageChars[19] ^ 0x45);
                        messageChars[21] = (char) (messageChars[9] ^ 0xf);
                        messageChars[34] = (char) (messageChars[10] ^ 0x13);
                        messageChars[36] = (char) (messageChars[26] ^ 0x14);
                        messageChars[13] = (char) (messageChars[1] ^ 0xc);
                        DebugLog.debug(TAG, String.format(new String(messageChars).intern(), this.getClass()));
                    }
                }
            }
        };
        // The same logOutSubscriber instance is handed to unregister in onDestroy.
        eventBus.register(logOutSubscriber);
        // Uses a Hilt-injected field, so this line must remain after super.onCreate.
        languagePreferencesProvider.initialize(this.getBaseContext());
        // hasSession takes the application's isDebuggable() value once; nothing in this class
        // updates it afterward.
        hasSession = app.isDebuggable();
        // FLAG_SECURE blocks screenshots and screen recording of this window and hides its content
        // in the recents preview. It is added only when isBiometryRequired() returns false and is
        // never cleared in this class.
        if(!preferencesProvider.isBiometryRequired()) getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

    }
    /**
     * Unregisters the logout subscriber from the event bus.
     */
    @Override
    protected void onDestroy() {
        // eventBus is null when onCreate returned early. Otto's unregister also throws for an
        // object that was never registered, so this check prevents both failures.
        if (eventBus != null) {
            eventBus.unregister(logOutSubscriber);
        }
        // Destroy the activity
        super.onDestroy();
    }

    /**
     * Handles only the home (up) item itself. CLIENT and CORP_CLIENT return false so other
     * handlers can take the press, and every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // Check the menu item
        if(item.getItemId() == android.R.id.home) {
            // Up/back button pressed
            if(actionBarNav == ActionBarNav.CLIENT || actionBarNav == ActionBarNav.CORP_CLIENT) {
                // Not handled by the activity
                return false;
            }

            // The back button pressed, propagate it to the shared implementation
            handleUpNavigation();
            // Handled
            return true;
        }
        // Else call the parent's implementation
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The value stored comes from SystemClock.elapsedRealtime(), which counts from boot, keeps
        // counting during sleep, and is unaffected by wall-clock changes.
        if (sessionManager.isFirstLaunch()) {
            sessionManager.setLastActivity(SystemClock.elapsedRealtime());
        }
        // This test is the exact negation of the first early-return condition in showBuildInfo, so
        // the notification is cancelled whenever it could have been posted.
        if (hasSession || !debugBuild) {
            // The key is built at runtime, in the same way as in onCreate.
            char[] notificationServiceChars = new char[12];
            notificationServiceChars[3] = (char) (0xffffd422 ^ 0xffffd44b);
            notificationServiceChars[10] = (char) (notificationServiceChars[3] ^ 6);
            notificationServiceChars[11] = (char) (notificationServiceChars[10] ^ 1);
            notificationServiceChars[8] = (char) (notificationServiceChars[3] ^ 0x1d);
            notificationServiceChars[0] = (char) (notificationServiceChars[11] ^ 0);
            notificationServiceChars[5] = (char) (notificationServiceChars[11] ^ 7);
            notificationServiceChars[6] = (char) (notificationServiceChars[10] ^ 0xc);
            notificationServiceChars[4] = (char) (notificationServiceChars[8] ^ 0x12);
            notificationServiceChars[2] = (char) (notificationServiceChars[3] ^ 0x1d);
            notificationServiceChars[7] = (char) (notificationServiceChars[5] ^ 8);
            notificationServiceChars[9] = (char) (notificationServiceChars[4] ^ 0xf);
            notificationServiceChars[1] = (char) (notificationServiceChars[5] ^ 6);
            ((NotificationManager) getSystemService(new String(notificationServiceChars).intern())).cancel(1001);
        }
        // The superclass call comes after the session bookkeeping and the notification cancel.
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        // onPostResume runs after onResume and the fragment resumes have completed, so the content
        // frame exists when the overlay is attached.
        super.onPostResume();
        try {
            // Any exception thrown by showBuildInfo is swallowed here, so a failure in the info
            // display never interrupts the resume.
            showBuildInfo();
        } catch (Exception ex) {

        }
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onResume() {
        // The session manager is looked up again on every resume instead of reusing the one
        // obtained in onCreate.
        super.onResume();
        SPBApplication app = getSpbApplication();
        char[] sessionServiceChars = new char[7];
        sessionServiceChars[0] = (char) (0x461e ^ 0x466d);
        sessionServiceChars[4] = (char) (sessionServiceChars[0] ^ 0x1a);
        sessionServiceChars[2] = (char) (sessionServiceChars[4] ^ 0x1a);
        sessionServiceChars[3] = (char) (sessionServiceChars[2] ^ 0);
        sessionServiceChars[6] = (char) (sessionServiceChars[0] ^ 0x1d);
        sessionServiceChars[1] = (char) (sessionServiceChars[0] ^ 0x16);
        sessionServiceChars[5] = (char) (sessionServiceChars[1] ^ 0xa);
        sessionManager = (ISessionManager) app.getSystemService(new String(sessionServiceChars).intern());
        // When isFirstLaunch() is false, only level 4 activities react. When it is true, the else
        // branch calls logout() on every resume.
        if(!sessionManager.isFirstLaunch()) {
            if(getRequiredLevel() == 4) {
                char[] messageChars = new char[57];
                messageChars[48] = (char) (0x2eba ^ 0x2e9d);
                messageChars[52] = (char) (messageChars[48] ^ 0x44);
                messageChars[18] = (char) (messageChars[52] ^ 0x43);
                messageChars[22] = (char) (messageChars[52] ^ 1);
                messageChars[15] = (char) (messageChars[52] ^ 0xa);
                messageChars[10] = (char) (messageChars[18] ^ 0x41);
                messageChars[4] = (char) (messageChars[48] ^ 0x54);
                messageChars[8] = (char) (messageChars[10] ^ 6);
                messageChars[39] = (char) (messageChars[10] ^ 0xf);
                messageChars[37] = (char) (messageChars[15] ^ 0x24);
                messageChars[30] = (char) (messageChars[18] ^ 0x53);
                messageChars[28] = (char) (messageChars[15] ^ 0xc);
                messageChars[3] = (char) (messageChars[39] ^ 7);
                messageChars[45] = (char) (messageChars[4] ^ 0x1a);
                messageChars[43] = (char) (messageChars[52] ^ 0x11);
                messageChars[14] = (char) (messageChars[45] ^ 0x1f);
                messageChars[27] = (char) (messageChars[39] ^ 0x1d);
                messageChars[1] = (char) (messageChars[14] ^ 0x1f);
                messageChars[12] = (char) (messageChars[45] ^ 0x1d);
                messageChars[35] = (char) (messageChars[37] ^ 0x22);
                messageChars[44] = (char) (messageChars[10] ^ 0x41);
                messageChars[46] = (char) (messageChars[4] ^ 0);
                messageChars[50] = (char) (messageChars[30] ^ 0x53);
                messageChars[23] = (char) (messageChars[30] ^ 0x16);
                messageChars[36] = (char) (messageChars[10] ^ 0xf);
                messageChars[7] = (char) (messageChars[14] ^ 0x18);
                messageChars[49] = (char) (messageChars[12] ^ 0);
                messageChars[38] = (char) (messageChars[22] ^ 3);
                messageChars[55] = (char) (messageChars[1] ^ 0x1f);
                messageChars[31] = (char) (messageChars[27] ^ 0x16);
                messageChars[17] = (char) (messageChars[39] ^ 0x17);
                messageChars[56] = (char) (messageChars[27] ^ 0x16);
                messageChars[11] = (char) (messageChars[1] ^ 0xa);
                messageChars[2] = (char) (messageChars[35] ^ 1);
                messageChars[6] = (char) (messageChars[7] ^ 7);
                messageChars[33] = (char) (messageChars[39] ^ 0x1d);
                messageChars[9] = (char) (messageChars[55] ^ 0x56);
                messageChars[41] = (char) (messageChars[11] ^ 4);
                messageChars[25] = (char) (messageChars[31] ^ 4);
                messageChars[32] = (char) (messageChars[52] ^ 0x10);
                messageChars[40] = (char) (messageChars[1] ^ 8);
                messageChars[51] = (char) (messageChars[39] ^ 0xf);
                messageChars[21] = (char) (messageChars[45] ^ 0x49);
                messageChars[47] = (char) (messageChars[46] ^ 0x1d);
                messageChars[13] = (char) (messageChars[52] ^ 0xa);
                messageChars[29] = (char) (messageChars[15] ^ 0x49);
                messageChars[5] = (char) (messageChars[7] ^ 6);
                messageChars[34] = (char) (messageChars[5] ^ 1);
                messageChars[0] = (char) (messageChars[17] ^ 0x1f);
                messageChars[26] = (char) (messageChars[27] ^ 6);
                messageChars[16] = (char) (messageChars[27] ^ 7);
                messageChars[19] = (char) (messageChars[38] ^ 0x44);
                messageChars[53] = (char) (messageChars[37] ^ 0x39);
                messageChars[42] = (char) (messageChars[14] ^ 0x13);
                messageChars[54] = (char) (messageChars[46] ^ 0x1a);
                messageChars[24] = (char) (messageChars[36] ^ 0xd);
                messageChars[20] = (char) (messageChars[40] ^ 0x12);
                String message = String.format(new String(messageChars).intern(), this.getClass());
                char[] tagChars = new char[9];
                tagChars[5] = (char) (0xfffff972 ^ 0xfffff910);
                tagChars[8] = (char) (tagChars[5] ^ 7);
                tagChars[6] = (char) (tagChars[8] ^ 0xc);
                tagChars[4] = (char) (tagChars[5] ^ 0xd);
                tagChars[0] = (char) (tagChars[8] ^ 0x17);
                tagChars[3] = (char) (tagChars[0] ^ 0x1f);
                tagChars[7] = (char) (tagChars[5] ^ 0xe);
                tagChars[1] = (char) (tagChars[8] ^ 7);
                tagChars[2] = (char) (tagChars[4] ^ 0x42);
                DebugLog.debug(new String(tagChars).intern(), message);
                // Unlike the onCreate path, this path shows a toast and finishes without starting
                // the root activity.
                Toast.makeText(this, R.string.session_missing, Toast.LENGTH_LONG).show();
                finish();
            }
        } else sessionManager.logout();
    }

    @Override
    public void onUserInteraction() {
        // The framework calls this for each touch, key or trackball event before dispatching it,
        // so disconnect() runs on every user interaction.
        super.onUserInteraction();
        sessionManager.disconnect();
    }

    /**
     * Set the activity title.
     * @param titleId Title to be set.
     */
    @Override
    public void setTitle(int titleId) {
        // Resolves the string through the overridden getResources, which reads from the
        // application context, and then styles it through setFontTitle.
        setFontTitle(getResources().getString(titleId));
    }


    /**
     * Each of the helper methods from here down fills a fixed-length char array. The first element
     * written is protect XOR a constant, and every later element is an XOR of one already written,
     * so reordering the statements changes the result. Callers pass constant expressions, so each
     * call site always receives the same characters. This helper returns 4 characters, used as the
     * test label.
     */
    private static char[] testLabelChars(int protect) {
        char[] chars = new char[4];
        chars[3] = (char) (protect ^ 0xfffff898);
        chars[0] = (char) (chars[3] ^ 20);
        chars[1] = (char) (chars[3] ^ 22);
        chars[2] = (char) (chars[3] ^ 11);
        return chars;
    }

    /**
     * Returns 10 characters, used as the title of the notification's action button.
     */
    private static char[] actionTitleChars(int protect) {
        char[] chars = new char[10];
        chars[2] = (char) (protect ^ 0xb1f);
        chars[4] = (char) (chars[2] ^ 5);
        chars[6] = (char) (chars[2] ^ 52);
        chars[5] = (char) (chars[6] ^ 118);
        chars[9] = (char) (chars[4] ^ 16);
        chars[1] = (char) (chars[4] ^ 2);
        chars[8] = (char) (chars[6] ^ 51);
        chars[0] = (char) (chars[1] ^ 33);
        chars[7] = (char) (chars[4] ^ 14);
        chars[3] = (char) (chars[5] ^ 85);
        return chars;
    }

    /**
     * Returns 26 characters, used as the notification's content text.
     */
    private static char[] contentTextChars(int protect) {
        char[] chars = new char[26];
        chars[4] = (char) (protect ^ 0xffff8c8e);
        chars[19] = (char) (chars[4] ^ 30);
        chars[16] = (char) (chars[4] ^ 9);
        chars[15] = (char) (chars[4] ^ 16);
        chars[12] = (char) (chars[4] ^ 1);
        chars[13] = (char) (chars[12] ^ 16);
        chars[9] = (char) (chars[4] ^ 3);
        chars[11] = (char) (chars[9] ^ 94);
        chars[22] = (char) (chars[19] ^ 63);
        chars[25] = (char) (chars[13] ^ 22);
        chars[3] = (char) (chars[9] ^ 0);
        chars[6] = (char) (chars[12] ^ 93);
        chars[23] = (char) (chars[6] ^ 74);
        chars[17] = (char) (chars[16] ^ 85);
        chars[14] = (char) (chars[17] ^ 1);
        chars[8] = (char) (chars[23] ^ 22);
        chars[24] = (char) (chars[19] ^ 30);
        chars[18] = (char) (chars[8] ^ 32);
        chars[20] = (char) (chars[8] ^ 49);
        chars[7] = (char) (chars[13] ^ 77);
        chars[5] = (char) (chars[20] ^ 120);
        chars[1] = (char) (chars[22] ^ 38);
        chars[21] = (char) (chars[8] ^ 94);
        chars[0] = (char) (chars[24] ^ 27);
        chars[2] = (char) (chars[24] ^ 7);
        chars[10] = (char) (chars[19] ^ 15);
        return chars;
    }

    /**
     * Returns 12 characters, passed to getSystemService to obtain the NotificationManager in
     * showBuildInfo.
     */
    private static char[] notificationServiceChars(int protect) {
        char[] chars = new char[12];
        chars[4] = (char) (protect ^ 0x67e2);
        chars[10] = (char) (chars[4] ^ 9);
        chars[7] = (char) (chars[4] ^ 7);
        chars[5] = (char) (chars[10] ^ 6);
        chars[9] = (char) (chars[7] ^ 8);
        chars[6] = (char) (chars[7] ^ 2);
        chars[0] = (char) (chars[10] ^ 1);
        chars[2] = (char) (chars[4] ^ 18);
        chars[3] = (char) (chars[6] ^ 10);
        chars[1] = (char) (chars[0] ^ 1);
        chars[8] = (char) (chars[2] ^ 0);
        chars[11] = (char) (chars[7] ^ 15);
        return chars;
    }

    /**
     * Returns 4 characters; showBuildInfo checks whether the package name ends with them.
     */
    private static char[] packageSuffixChars(int protect) {
        char[] chars = new char[4];
        chars[1] = (char) (protect ^ 0x10d5);
        chars[0] = (char) (chars[1] ^ 17);
        chars[2] = (char) (chars[0] ^ 7);
        chars[3] = (char) (chars[2] ^ 7);
        return chars;
    }

    /**
     * Returns 3 characters, used as the debug label for the mode slot.
     */
    private static char[] debugLabelChars(int protect) {
        char[] chars = new char[3];
        chars[2] = (char) (protect ^ 0x5d86);
        chars[0] = (char) (chars[2] ^ 18);
        chars[1] = (char) (chars[2] ^ 19);
        return chars;
    }

    /**
     * Returns 15 characters, the format pattern for the notification subtext, filled with the
     * version name and the version code.
     */
    private static char[] subTextFormatChars(int protect) {
        char[] chars = new char[15];
        chars[11] = (char) (protect ^ 0xffffc387);
        chars[1] = (char) (chars[11] ^ 77);
        chars[14] = (char) (chars[11] ^ 1);
        chars[5] = (char) (chars[14] ^ 70);
        chars[4] = (char) (chars[14] ^ 64);
        chars[3] = (char) (chars[5] ^ 28);
        chars[2] = (char) (chars[5] ^ 29);
        chars[12] = (char) (chars[1] ^ 64);
        chars[10] = (char) (chars[2] ^ 82);
        chars[8] = (char) (chars[1] ^ 64);
        chars[7] = (char) (chars[14] ^ 9);
        chars[0] = (char) (chars[4] ^ 63);
        chars[9] = (char) (chars[8] ^ 86);
        chars[13] = (char) (chars[8] ^ 86);
        chars[6] = (char) (chars[0] ^ 56);
        return chars;
    }

    /**
     * Returns 4 characters, used as the info label for the mode slot.
     */
    private static char[] infoLabelChars(int protect) {
        char[] chars = new char[4];
        chars[1] = (char) (protect ^ 0xffffd297);
        chars[2] = (char) (chars[1] ^ 22);
        chars[3] = (char) (chars[2] ^ 7);
        chars[0] = (char) (chars[2] ^ 7);
        return chars;
    }

    /**
     * Returns 5 characters, the second suffix tested against the package name when testMode is
     * computed.
     */
    private static char[] altPackageSuffixChars(int protect) {
        char[] chars = new char[5];
        chars[1] = (char) (protect ^ 0xffffaea0);
        chars[3] = (char) (chars[1] ^ 17);
        chars[2] = (char) (chars[1] ^ 22);
        chars[4] = (char) (chars[2] ^ 64);
        chars[0] = (char) (chars[1] ^ 17);
        return chars;
    }

    /**
     * Returns 46 characters, the format pattern for the overlay text; it must accept the five
     * arguments that showBuildInfo passes.
     */
    private static char[] debugInfoFormatChars(int protect) {
        char[] chars = new char[46];
        chars[7] = (char) (protect ^ 0x3f84);
        chars[20] = (char) (chars[7] ^ 79);
        chars[23] = (char) (chars[20] ^ 27);
        chars[31] = (char) (chars[20] ^ 36);
        chars[36] = (char) (chars[7] ^ 42);
        chars[41] = (char) (chars[7] ^ 69);
        chars[11] = (char) (chars[41] ^ 77);
        chars[0] = (char) (chars[11] ^ 126);
        chars[13] = (char) (chars[23] ^ 7);
        chars[10] = (char) (chars[13] ^ 83);
        chars[39] = (char) (chars[0] ^ 36);
        chars[44] = (char) (chars[13] ^ 86);
        chars[29] = (char) (chars[10] ^ 83);
        chars[43] = (char) (chars[11] ^ 8);
        chars[5] = (char) (chars[13] ^ 28);
        chars[12] = (char) (chars[29] ^ 86);
        chars[42] = (char) (chars[0] ^ 36);
        chars[26] = (char) (chars[20] ^ 1);
        chars[6] = (char) (chars[31] ^ 37);
        chars[16] = (char) (chars[41] ^ 69);
        chars[18] = (char) (chars[23] ^ 24);
        chars[28] = (char) (chars[7] ^ 5);
        chars[32] = (char) (chars[20] ^ 45);
        chars[21] = (char) (chars[32] ^ 33);
        chars[8] = (char) (chars[39] ^ 87);
        chars[37] = (char) (chars[8] ^ 118);
        chars[19] = (char) (chars[39] ^ 30);
        chars[25] = (char) (chars[36] ^ 101);
        chars[30] = (char) (chars[25] ^ 79);
        chars[3] = (char) (chars[19] ^ 31);
        chars[9] = (char) (chars[11] ^ 91);
        chars[40] = (char) (chars[5] ^ 25);
        chars[35] = (char) (chars[40] ^ 5);
        chars[17] = (char) (chars[35] ^ 18);
        chars[45] = (char) (chars[43] ^ 83);
        chars[27] = (char) (chars[29] ^ 83);
        chars[34] = (char) (chars[9] ^ 86);
        chars[33] = (char) (chars[44] ^ 5);
        chars[15] = (char) (chars[11] ^ 4);
        chars[24] = (char) (chars[23] ^ 29);
        chars[1] = (char) (chars[0] ^ 51);
        chars[14] = (char) (chars[0] ^ 127);
        chars[38] = (char) (chars[31] ^ 46);
        chars[4] = (char) (chars[5] ^ 6);
        chars[2] = (char) (chars[34] ^ 87);
        chars[22] = (char) (chars[8] ^ 68);
        return chars;
    }

    /**
     * Returns 10 characters, set as the action on the intent behind the notification's button.
     */
    private static char[] intentActionChars(int protect) {
        char[] chars = new char[10];
        chars[5] = (char) (protect ^ 0x957);
        chars[2] = (char) (chars[5] ^ 1);
        chars[3] = (char) (chars[5] ^ 19);
        chars[4] = (char) (chars[5] ^ 73);
        chars[8] = (char) (chars[3] ^ 2);
        chars[1] = (char) (chars[5] ^ 13);
        chars[6] = (char) (chars[8] ^ 16);
        chars[0] = (char) (chars[6] ^ 19);
        chars[7] = (char) (chars[8] ^ 23);
        chars[9] = (char) (chars[4] ^ 74);
        return chars;
    }

    /**
     * Navigation type of the action bar home button.
     * CLIENT and CORP_CLIENT are not handled by the activity itself.
     */
    public enum ActionBarNav {
        /**
         * The shown code compares only CLIENT and CORP_CLIENT, so BACK, NONE and CLOSE all lead to
         * handleUpNavigation on a home press.
         */
        BACK,
        NONE,
        CLOSE,
        CLIENT,
        CORP_CLIENT
    }

    /**
     * The type of the logo displayed on the action bar.
     */
    public enum ActionBarLogo {
        /* Show the logo icon and the custom view. */
        LARGE,
        /* Show the home icon. */
        ICON,
        /* The logo isn't displayed at all. */
        NONE
    }

    /**
     * Shared navigation-up handling: the navigate-up listener gets the action
     * first, otherwise it is handled as a back press.
     */
    protected void handleUpNavigation() {

        // Send back to the caller listener first, if defined
        if(hasNavigateUpListenerHandled()) return ;

        // Default back button handling
        onBackPressed();
    }

    /**
     * Lets the navigate-up listener handle the action.
     *
     * @return {@code true} if the navigate-up listener handled the action,
     * {@code false} otherwise.
     *
     * @see #handleUpNavigation()
     */
    protected boolean hasNavigateUpListenerHandled() {
        // Short-circuits: with no listener the result is false and no call is made; otherwise the
        // listener's own return value decides.
        return navigateUpListener != null && navigateUpListener.onNavigateUp();
    }

    /**
     * Starts the root activity, or finishes this activity when the
     * session manager reports {@code isInitialized()}.
     */
    protected void exitOrNavigateBack() {
        // Check the logout status
        if(!sessionManager.isInitialized()) {
            // Send them back to main
            NavigationUtils.startRootActivity(this);
        } else {
            // Navigate back
            finish();
        }
    }

    /**
     * Set the type of the logogram should be used on the top.
     *
     * @param logo the type of the logogram.
     */
    public void setActionBarLogo(@NonNull final ActionBarLogo logo) {
        // Check the action bar
        final ActionBar actionBar = getSupportActionBar();
        // Without an action bar there is nothing to configure, and the title-hiding step below is
        // skipped as well.
        if(actionBar == null) return ;

        // Display the logogram by its type.
        switch (logo) {

            // LARGE also turns on the custom view. ICON and NONE turn neither that flag nor the
            // icon back off, so both stay in effect after switching away from LARGE.
            case LARGE:

                // Show the home icon with the logo
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setIcon(R.drawable.ic_logo);
                actionBar.setDisplayShowCustomEnabled(true);
                break;

            // ICON shows whichever icon the action bar already has.
            case ICON:

                // Show the home icon only
                actionBar.setDisplayShowHomeEnabled(true);
                break;

            // NONE is the case setFontTitle uses before it enables its styled title.
            case NONE:

                // Hide the home icon
                actionBar.setDisplayShowHomeEnabled(false);
                break;
        }

        // Hide the title as default behaviour
        actionBar.setDisplayShowTitleEnabled(false);
    }


    /**
     * Returns null until onCreate has run; afterwards it returns the instance fetched most
     * recently, in onCreate or onResume.
     */
    public ISessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * Sends every CharSequence title, including titles set by the framework, through setFontTitle.
     * toString() drops any spans already on the title, so only the font span applies, and a null
     * title is passed on as null.
     */
    @Override
    public void setTitle(final CharSequence title) {
        // Delegate to the setFontTitle(title)
        setFontTitle(title != null ? title.toString() : null);
    }




}
