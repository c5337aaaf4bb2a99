package com.taldanex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.taldanex.host.core.Core;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The phone of the launcher (stand-in): starts the app as Android does (the manifest's Application, then the
 * launcher activity), follows the activities it starts, prints the screen and does what a user's fingers do:
 * tap, type, swipe, back. "people ..." commands are the other people, given to the stand-in core.
 */
public final class Phone {
    private final Deque<ActivityController<? extends Activity>> task = new ArrayDeque<>();
    private android.widget.Toast shownToast;

    /** Starts the app through the manifest's launcher activity. */
    public Phone start() throws ClassNotFoundException {
        AndroidKeyStore.install();
        // the phone's media player plays any sound it is given (the app's ringing, dialing and end-of-call tones)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        AddressBook.reset(System.getProperty(KEPT_BOOK));
        Gallery.reset();
        Gallery.install(); // V
        System.clearProperty(KEPT_BOOK);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        // the phone's push service (Google Play services) issues the app its push token as it first runs
        playServices(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-" + java.util.UUID.randomUUID()));
        settle();
        return this;
    }

    /** The phone's push service hands an intent (a new token, a push) to the app's messaging service, as Play services does. */
    private static void playServices(Intent intent) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        java.util.List<android.content.pm.ResolveInfo> fcm = app.getPackageManager()
                .queryIntentServices(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        if (fcm.isEmpty()) return;
        app.startService(intent.setClassName(app.getPackageName(), fcm.get(0).serviceInfo.name));
    }

    /** The pushes the server sent to the app's token arrive through the phone's push service. */
    private static void deliverPushes() {
        for (java.util.Map<String, String> data : Core.get().takePushes()) {
            Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
            for (java.util.Map.Entry<String, String> e : data.entrySet()) push.putExtra(e.getKey(), e.getValue());
            playServices(push);
        }
    }

    public Activity top() {
        return task.isEmpty() ? null : task.peek().get();
    }

    /** Runs one command; answers what it printed. */
    public String run(String line) throws Exception {
        String[] w = line.trim().split("\\s+", 3);
        // on the home screen a finger reaches none of the app's views
        if (atHome && w[0].matches("tap|row|hold|type|swipe|menu|back|allow|deny|pick"))
            return "(the app is in the background: app, or notification <n>)\n" + screen();
        switch (w[0]) {
            case "screen": break; // time passes while one looks
            case "tap":
                String target = line.trim().substring(3).trim();
                View v;
                try {
                    v = view(target);
                } catch (IllegalArgumentException none) {
                    // a finger on a link in a text follows it
                    if (link(top().findViewById(android.R.id.content), target)) break;
                    throw none;
                }
                // a finger on a disabled view does nothing
                if (!v.isEnabled()) return "(" + w[1] + " is not enabled)\n";
                v.performClick();
                break;
            case "row": {
                View list = view(w[1]), tapped = row(list, w[2]);
                // a dialog's list (ListView) hears the tap on its row as an item click
                if (list instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> items = (android.widget.AdapterView<?>) list;
                    int at = items.getFirstVisiblePosition() + Integer.parseInt(w[2]) - 1;
                    items.performItemClick(tapped, at, items.getItemIdAtPosition(at));
                } else tapped.performClick();
                break;
            }
            case "hold":
                // a finger kept on a view (or a list's row: hold <list id> <n>)
                View held = w.length > 2 && w[2].matches("\\d+") ? row(view(w[1]), w[2]) : view(line.trim().substring(4).trim());
                held.performLongClick();
                break;
            case "allow": case "deny": answerPermissions(w[0].equals("allow")); break;
            case "pick": pick(w[1]); break;
            case "menu": shadowOf(top()).clickMenuItem(top().getResources().getIdentifier(w[1], "id", top().getPackageName())); break;
            case "type":
                EditText field = (EditText) view(w[1]);
                // a disabled field takes no typing
                if (!field.isEnabled()) return "(" + w[1] + " is not enabled)\n";
                field.setText(w.length > 2 ? w[2] : "");
                break;
            // the keyboard's action key (search, done, send) pressed while typing in that field
            case "enter": { TextView typed = (TextView) view(w[1]); typed.onEditorAction(typed.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION); break; }
            case "swipe": swipe(view(w[1]), w.length > 2 && w[2].equals("right")); break;
            case "network": network(w.length > 1 && w[1].equals("on")); break;
            case "back":
                // the back button goes to the dialog on top first (it closes it), else to the screen
                Dialog open = dialog();
                if (open != null) open.onBackPressed();
                else top().onBackPressed();
                break;
            case "restart": return restart();
            case "home": home(); break;
            case "app": app(); break;
            case "notification": notification(w.length > 1 ? w[1] : ""); break;
            case "people": return people(line.trim().split("\\s+", 4));
            case "book": return w.length > 2 && w[1].equals("add") ? AddressBook.add(w[2]) : "book add <name>|<phone>\n";
            case "am": // the system's shell starts an activity by name (am start <package>/<class>), as another app may: only an exported one
                if (w.length < 3 || !w[1].equals("start")) return "am start <package>/<class>\n";
                String denied = amStart(w[2]);
                if (denied != null) return denied;
                break;
            // M: another app shares into this one (its share sheet picked this app), or opens a link with it; a screenshot
            case "share": open(share(line.trim().split("\\s+", 3))); break;
            case "view": open(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(w.length > 1 ? w[1] : "")).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); break;
            case "screenshot": Gallery.screenshot(); break;
            default: return "commands: screen | tap <id> | row <list id> <n> | hold <id> | hold <list id> <n> | type <id> <text> | enter <id> | swipe <id> left|right | network on|off | back | allow | deny | pick <file> | menu <id> | restart | home | app | notification <n> | quit"
                    + " | people register login|password|name|phone|email | people message <who> <text>"
                    + " | people call|answer|hangup <who> | people group <who> <title> | people channel <who> <title> | people call <who> <group title> | people reconfirm <who> | people minbuild <build> | people support <who> | people file <who> <name> [<bytes>] | people pay <who> <amount> | book add <name>|<phone> | am start <package>/<class>"
                    + " | share text <text> | share file <path> | share files <path> <path>... | share | view <url> | screenshot\n";
        }
        settle();
        return screen();
    }

    /** The app's data directory, kept while its process is restarted (a new run gets a new directory). */
    public static final String KEPT_DATA = "taldanex.restart.data";
    /** The phone's address book, kept while the app's process restarts. */
    static final String KEPT_BOOK = "taldanex.restart.book";
    private boolean ended;

    /** True once the app's process has ended ("restart"): the launcher then starts the app in a new process. */
    public boolean ended() {
        return ended;
    }

    /**
     * The app's process ends: every activity is destroyed, the core that ran in it stops with its container closed,
     * and the app's data directory (preferences, files, databases) is kept for the process that starts next.
     */
    private String restart() throws java.io.IOException {
        while (!task.isEmpty()) {
            ActivityController<? extends Activity> c = task.pop();
            if (!c.get().isFinishing()) c.pause().stop();
            c.destroy();
        }
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> c : services.values()) c.destroy();
        services.clear();
        // what the app does as it stops (it tells the core it went to the background) ends before the process does
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        android.app.QueuedWork.waitToFinish(); // preferences written with apply() reach the disk
        java.nio.file.Path kept = java.nio.file.Files.createTempDirectory("taldanex-data");
        copy(RuntimeEnvironment.getApplication().getDataDir().toPath(), kept);
        System.setProperty(KEPT_DATA, kept.toString());
        System.setProperty(KEPT_BOOK, AddressBook.kept());
        Core.get().processEnded();
        ended = true;
        return "(the app's process has ended; it starts again)\n";
    }

    /** In the new process, before the launcher starts: the app's data directory is the one the ended process left. */
    public static void restoreData() throws Exception {
        String kept = System.getProperty(KEPT_DATA);
        if (kept == null) return;
        System.clearProperty(KEPT_DATA);
        android.app.Application app = RuntimeEnvironment.getApplication();
        copy(java.nio.file.Paths.get(kept), app.getDataDir().toPath());
        try (java.util.stream.Stream<java.nio.file.Path> all = java.nio.file.Files.walk(java.nio.file.Paths.get(kept))) {
            all.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        // preferences the application read while it was created are read again from the restored files
        app.getBaseContext().getClass().getMethod("reloadSharedPreferences").invoke(app.getBaseContext());
    }

    private static void copy(java.nio.file.Path from, java.nio.file.Path to) throws java.io.IOException {
        try (java.util.stream.Stream<java.nio.file.Path> all = java.nio.file.Files.walk(from)) {
            for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) all::iterator) {
                java.nio.file.Path target = to.resolve(from.relativize(p).toString());
                if (java.nio.file.Files.isDirectory(p)) java.nio.file.Files.createDirectories(target);
                else java.nio.file.Files.copy(p, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private String snackbar;
    private View shownSnackbar;

    /** A snackbar is on the screen for a few seconds only: the eye catches its text while time passes. */
    private void seeSnackbar() {
        Activity a = top();
        View text = a == null ? null : a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (text == null || text.getParent() == null) return;
        if (text == shownSnackbar) return;
        shownSnackbar = text;
        snackbar = ((TextView) text).getText().toString();
    }

    public String screen() {
        Activity a = top();
        if (atHome) return "== home screen (the app is in the background)\n" + shade();
        if (a == null) return "(no activity: the app has ended)\n";
        StringBuilder out = new StringBuilder("== " + a.getClass().getSimpleName() + "\n");
        dump(a.findViewById(android.R.id.content), "", out);
        Dialog d = dialog();
        if (d != null) {
            out.append("== dialog\n");
            dump(d.getWindow().getDecorView(), "", out);
        }
        android.widget.PopupWindow menu = popup();
        if (menu != null) {
            out.append("== menu\n");
            dump(menu.getContentView(), "", out);
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        if (asked != null && asked != answered)
            out.append("== permission request ").append(String.join(", ", asked.requestedPermissions)).append(" (allow | deny)\n");
        if (elsewhere != null) {
            out.append("== no app on this phone for ").append(elsewhere).append('\n');
            elsewhere = null;
        }
        if (snackbar != null) {
            out.append("== snackbar \"").append(snackbar).append("\"\n");
            snackbar = null;
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != shownToast) {
            shownToast = toast;
            out.append("== toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        return out.toString();
    }

    /** The phone's home screen is shown: true after "home" until the app is brought back (its icon, a notification). */
    private boolean atHome;

    /** The home button: the app's screen pauses and stops; the app goes on in the background. */
    private void home() {
        if (atHome || task.isEmpty()) return;
        // (a screen under another app the app asked, see underOtherApp, is stopped already)
        if (at(task.peek(), androidx.lifecycle.Lifecycle.State.STARTED)) task.peek().userLeaving().pause().stop();
        atHome = true;
    }

    /** The app's icon on the home screen: its screens come back as they were left (the launcher activity when none is left). */
    private void app() throws ClassNotFoundException {
        boolean wasHome = atHome;
        atHome = false;
        if (task.isEmpty()) open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        else if (wasHome) task.peek().restart().resume();
    }

    /** The notification shade: the notifications the app has posted, numbered from 1 (title: text). */
    private static String shade() {
        StringBuilder out = new StringBuilder();
        int n = 0;
        for (android.service.notification.StatusBarNotification s : notifications()) {
            android.os.Bundle x = s.getNotification().extras;
            out.append("== notification ").append(++n).append(": ").append(x.getCharSequence(android.app.Notification.EXTRA_TITLE))
                    .append(": ").append(x.getCharSequence(android.app.Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }

    private static android.service.notification.StatusBarNotification[] notifications() {
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        return nm.getActiveNotifications();
    }

    /** A finger on the n-th notification of the shade: it sends its intent (an auto-cancel one goes away). */
    private void notification(String n) throws android.app.PendingIntent.CanceledException {
        android.service.notification.StatusBarNotification[] all = notifications();
        int i = n.matches("\\d+") ? Integer.parseInt(n) - 1 : -1;
        if (i < 0 || i >= all.length) throw new IllegalArgumentException("no notification " + n);
        android.app.Notification shown = all[i].getNotification();
        if ((shown.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0)
            ((android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                    .cancel(all[i].getTag(), all[i].getId());
        if (shown.contentIntent != null) shown.contentIntent.send();
    }

    private String people(String[] w) throws java.io.IOException {
        Core core = Core.get();
        String who = w.length > 2 ? w[2] : "";
        switch (w.length > 1 ? w[1] : "") {
            case "register":
                String[] f = java.util.Arrays.copyOf((who + (w.length > 3 ? " " + w[3] : "")).split("\\|", -1), 5);
                for (int k = 0; k < 5; k++) f[k] = f[k] == null || f[k].trim().isEmpty() ? null : f[k].trim();
                return "registered, contact id " + core.register(f[0], f[1], f[2], f[3], f[4]) + "\n";
            case "message": return "delivered: " + core.message(who, w.length > 3 ? w[3] : "") + "\n";
            // that person sends this account a file (name and size in bytes) in their 1:1 chat
            case "file": {
                String[] nb = (w.length > 3 ? w[3] : "").split("\\s+");
                // V: a file of the phone's disk (a path) is sent as it is (e.g. a picture)
                java.io.File sent = new java.io.File(nb[0]);
                if (sent.isFile()) return "file in chat " + core.file(who, sent.getName(), java.nio.file.Files.readAllBytes(sent.toPath())) + "\n" + after();
                return "file in chat " + core.file(who, nb[0], nb.length > 1 ? Integer.parseInt(nb[1]) : 1024) + "\n" + after();
            }
            // the other person's call reaches this phone's screen (it rings, is answered, ends)
            case "call": return "ringing: " + (w.length > 3 ? core.call(who, w[3]) : core.call(who)) + "\n" + after();
            case "group": return "group made, chat id " + core.group(who, w.length > 3 ? w[3] : "") + "\n" + after();
            case "channel": return "channel made, chat id " + core.channel(who, w.length > 3 ? w[3] : "") + "\n" + after();
            case "invite": return "invite link sent: " + core.invite(who, w.length > 3 ? w[3] : "") + "\n" + after(); // W
            case "answer": return "answered: " + core.answer(who) + "\n" + after();
            case "hangup": return "hung up: " + core.hangUp(who) + "\n" + after();
            // the server's word: that account must be confirmed again; the lowest client build it serves
            case "reconfirm": return "reconfirm on this device: " + core.reconfirm(who) + "\n" + after();
            case "minbuild": return "this client served: " + core.minBuild(Integer.parseInt(who)) + "\n" + after();
            // the server's technical support account
            case "support": return "support account, contact id " + core.support(who) + "\n";
            // that person's wallet sends this account's wallet an amount (in coins, as the wallet screen shows them)
            case "pay": return "paid: " + core.pay(who, new java.math.BigDecimal(w.length > 3 ? w[3] : "0").movePointRight(8).longValue()) + "\n";
            default: return "people register login|password|name|phone|email | message <who> <text> | call|answer|hangup <who>"
                    + " | group <who> <title> | channel <who> <title> | invite <who> <title> | call <who> <group title>"
                    + " | reconfirm <who> | minbuild <build> | support <who> | file <who> <name> [<bytes>] | pay <who> <amount>\n";
        }
    }

    /** The screen after the app has answered a word of the server. */
    private String after() {
        try {
            settle();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return screen();
    }

    private ShadowActivity.PermissionsRequest answered;
    private Intent elsewhere, asked;
    private boolean underOtherApp;

    /**
     * Another app (gallery, file manager) hands the file at path back to the request that went to it. As Android does:
     * that app covered the screen that asked (it paused and stopped), and its answer comes before the screen starts again.
     */
    private void pick(String path) {
        if (asked == null) throw new IllegalStateException("no other app was asked for a file");
        Intent request = asked;
        asked = null;
        android.net.Uri output = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // the camera: its picture (this file) is written where the app asked, and it answers with no data
        if (output != null) try (java.io.OutputStream out = top().getContentResolver().openOutputStream(output)) {
            out.write(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)));
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("no picture " + path, e);
        }
        ActivityController<? extends Activity> asker = task.peek();
        if (at(asker, androidx.lifecycle.Lifecycle.State.STARTED)) asker.pause().stop();
        shadowOf(asker.get()).receiveResult(request, Activity.RESULT_OK, output != null ? null : new Intent().setData(android.net.Uri.fromFile(new java.io.File(path))));
        asker.restart().resume();
    }

    /** The system's permission dialog over the top activity: the user allows or denies what it asks for. */
    private void answerPermissions(boolean allow) throws ClassNotFoundException {
        Activity a = top();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        if (asked == null || asked == answered) throw new IllegalStateException("no permission is asked for");
        answered = asked;
        if (allow) shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        // as Android does: the system's dialog paused the screen that asked; the answer comes before it resumes
        task.peek().pause();
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        if (!a.isFinishing()) task.peek().resume();
        // V: a permission screen that finished in its answer gives way at once (before the work it started comes back)
        follow();
    }

    /** The dialog on top of the screen, if one is showing. */
    private Dialog dialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing() && owner(shown.get(i)) == top()) return shown.get(i);
        return null;
    }

    /** The activity a dialog was shown over (one over a covered screen is not on the screen). */
    private static android.content.Context owner(Dialog d) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c;
    }

    /** The popup window shown over the screen (a toolbar's menu), if one is showing. */
    private static android.widget.PopupWindow popup() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** A view of the menu or dialog on top, else of the screen: the app's ids, then Android's (a dialog's button1, button2). */
    private View view(String idName) {
        Activity a = top();
        Dialog d = dialog();
        android.widget.PopupWindow menu = popup();
        View v = null;
        // a menu item is found by its text
        if (menu != null) v = withText(menu.getContentView(), idName);
        // V: or by its id (the chat's emoji board)
        if (v == null && menu != null && a.getResources().getIdentifier(idName, "id", a.getPackageName()) != 0)
            v = shown(menu.getContentView(), a.getResources().getIdentifier(idName, "id", a.getPackageName()));
        for (String pkg : new String[] {a.getPackageName(), "android"}) {
            if (v != null) break;
            int id = a.getResources().getIdentifier(idName, "id", pkg);
            if (id != 0 && d != null) v = d.findViewById(id);
            if (id != 0 && v == null) v = shown(a.getWindow().getDecorView(), id);
        }
        // a button the app made in code has no id: found by its text
        if (v == null && d != null) v = withText(d.getWindow().getDecorView(), idName);
        if (v == null) v = withText(a.findViewById(android.R.id.content), idName);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on this screen");
        return v;
    }

    /** The shown clickable view whose text is the given one. */
    private static View withText(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && v.isClickable() && text.contentEquals(((TextView) v).getText())) return v;
        // an icon without a text (a toolbar's back arrow) by what it is said to be
        if (v instanceof android.widget.ImageButton && v.isClickable() && text.equals(String.valueOf(v.getContentDescription()))) return v;
        // a label inside a clickable item (a tab's title) takes the finger to its item
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getParent() instanceof com.google.android.material.tabs.TabLayout.TabView)
            return (View) v.getParent();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Follows the link (a clickable span) with this text in a shown text; false when there is none. */
    private static boolean link(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText() instanceof android.text.Spanned) {
            android.text.Spanned s = (android.text.Spanned) ((TextView) v).getText();
            for (android.text.style.ClickableSpan span : s.getSpans(0, s.length(), android.text.style.ClickableSpan.class))
                if (text.contentEquals(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)))) {
                    span.onClick(v);
                    return true;
                }
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (link(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The view with this id that is on the screen (a fragment further down the back stack may hold the same id). */
    private static View shown(View v, int id) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    /** The n-th shown row (from 1) of a list (a RecyclerView, a ListView). */
    private static View row(View list, String n) {
        int i = Integer.parseInt(n) - 1;
        if (!(list instanceof ViewGroup) || i < 0 || i >= ((ViewGroup) list).getChildCount())
            throw new IllegalArgumentException("no row " + n + " in this list");
        return ((ViewGroup) list).getChildAt(i);
    }

    /** Airplane mode off (network on) or on (network off): the phone's connectivity changes and the system tells the apps. */
    private static void network(boolean on) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION).putExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on));
    }

    /** A finger drawn across most of the view's width. */
    private void swipe(View v, boolean toRight) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f, from = at[0] + v.getWidth() * (toRight ? 0.1f : 0.9f);
        float to = at[0] + v.getWidth() * (toRight ? 0.9f : 0.1f);
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++)
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** Lets the main thread and the app's background work run, and follows the activities started meanwhile. */
    public void settle() throws ClassNotFoundException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            follow();
            seeSnackbar();
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.LinkedHashMap<>();
    private int startId;

    /**
     * As Android does with the services the app starts and stops: a service its manifest declares is created at its first
     * start and gets each start's intent; it is destroyed when the app stops it or it stops itself. Others do not run.
     */
    @SuppressWarnings("unchecked")
    private void runServices() throws ClassNotFoundException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            android.content.pm.ResolveInfo r = app.getPackageManager().resolveService(next, 0);
            if (r == null) continue;
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = services.get(r.serviceInfo.name);
            if (c == null) {
                c = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(r.serviceInfo.name), next).create();
                services.put(r.serviceInfo.name, c);
            }
            c.get().onStartCommand(next, 0, ++startId);
        }
        while ((next = shadowOf(app).getNextStoppedService()) != null) {
            android.content.pm.ResolveInfo r = app.getPackageManager().resolveService(next, 0);
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = r == null ? null : services.remove(r.serviceInfo.name);
            if (c != null) c.destroy();
        }
        for (java.util.Iterator<org.robolectric.android.controller.ServiceController<? extends android.app.Service>> i = services.values().iterator(); i.hasNext(); ) {
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = i.next();
            if (shadowOf(c.get()).isStoppedBySelf()) {
                i.remove();
                c.destroy();
            }
        }
    }

    private void follow() throws ClassNotFoundException {
        deliverPushes();
        runServices();
        // the activities started meanwhile, in the order they were started (Robolectric hands out the latest first)
        for (Deque<Intent> started = new ArrayDeque<>(); ; started.clear()) {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) started.push(next);
            if (started.isEmpty()) break;
            for (Intent i : started) open(i);
        }
        // as Android does: the finishing activity pauses, the one it uncovers gets the result it asked for and
        // comes back, then the finishing one stops
        while (!task.isEmpty() && task.peek().get().isFinishing()) {
            ActivityController<? extends Activity> gone = task.pop();
            if (at(gone, androidx.lifecycle.Lifecycle.State.RESUMED)) gone.pause(); // one that finished in a permission's answer was paused already
            Activity done = gone.get();
            if (!task.isEmpty() && !task.peek().get().isFinishing()) {
                try {
                    shadowOf(task.peek().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (RuntimeException notStartedForResult) {
                    // it was started without asking for a result
                }
                if (underOtherApp) underOtherApp = false; // another app the app asked is on top of it: it comes back when that app answers
                else task.peek().restart().resume();
            }
            if (at(gone, androidx.lifecycle.Lifecycle.State.STARTED)) gone.stop();
            gone.destroy();
        }
    }

    private static boolean at(ActivityController<? extends Activity> c, androidx.lifecycle.Lifecycle.State state) {
        return ((androidx.lifecycle.LifecycleOwner) c.get()).getLifecycle().getCurrentState().isAtLeast(state);
    }

    @SuppressWarnings("unchecked")
    /** am start: the activity named (package/class, or package/.class) starts in a new task, when the app exports it. */
    private String amStart(String name) throws ClassNotFoundException {
        android.content.ComponentName c = android.content.ComponentName.unflattenFromString(name);
        android.content.pm.ActivityInfo info;
        try {
            info = c == null ? null : RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(c, 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            info = null;
        }
        if (info == null) return "Error: Activity class " + name + " does not exist.\n";
        if (!info.exported) return "Security exception: Permission Denial: starting " + c.flattenToShortString() + " not exported\n";
        open(new Intent(Intent.ACTION_MAIN).setComponent(c).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return null;
    }

    /** M: what another app's share sheet sends to this app: a text, one file, several files, or nothing (an empty share). */
    private static Intent share(String[] w) {
        String kind = w.length > 1 ? w[1] : "";
        Intent send = new Intent(kind.equals("files") ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String rest = w.length > 2 ? w[2] : "";
        switch (kind) {
            case "text": return send.setType("text/plain").putExtra(Intent.EXTRA_TEXT, rest);
            case "file": return send.setType(mime(rest)).putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(rest)));
            case "files": {
                java.util.ArrayList<android.net.Uri> uris = new java.util.ArrayList<>();
                for (String path : rest.trim().split("\\s+")) uris.add(android.net.Uri.fromFile(new java.io.File(path)));
                return send.setType(mime(rest.trim().split("\\s+")[0])).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            default: return send.setType("text/plain"); // a share with nothing in it
        }
    }

    private static String mime(String path) {
        String type = java.net.URLConnection.guessContentTypeFromName(path);
        return type != null ? type : "application/octet-stream";
    }

    private void open(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            // an implicit intent: only this app is installed on the phone
            android.content.pm.ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (r == null || !r.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                // the system's permission dialog is printed from the activity's request (allow | deny)
                if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return;
                elsewhere = asked = intent;
                // as Android does: asked for a result as the screen on top finishes (the permission screen, in its answer),
                // that app comes on top of the screen under it, which stays stopped until it answers (pick)
                ShadowActivity.IntentForResult sent = top() == null ? null : shadowOf(top()).peekNextStartedActivityForResult();
                underOtherApp = top() != null && top().isFinishing() && sent != null && sent.intent == intent && sent.requestCode >= 0;
                return;
            }
            intent.setClassName(r.activityInfo.packageName, r.activityInfo.name);
        }
        // as Android does: the shown activity pauses, the new one starts and shows, then the covered one stops
        // (so the app never counts itself in the background between two of its screens)
        // from the home screen (a notification, the app's own start from the background) the app's task comes to the front
        ActivityController<? extends Activity> covered = atHome ? null : task.peek();
        atHome = false;
        if (covered != null) covered.pause();
        Deque<ActivityController<? extends Activity>> cleared = new ArrayDeque<>();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
            while (!task.isEmpty()) cleared.push(task.pop());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        task.push(Robolectric.buildActivity(type, intent).setup());
        if (covered != null) covered.stop();
        for (ActivityController<? extends Activity> c : cleared) c.destroy();
    }

    private static void dump(View v, String indent, StringBuilder out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() > 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                id = " #" + v.getId();
            }
        }
        String text = "";
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = " \"" + t.getText() + "\"" + (t.getText().length() == 0 && t.getHint() != null ? " (hint \"" + t.getHint() + "\")" : "");
            // a switch or a check box shows whether it is on
            if (v instanceof android.widget.CompoundButton) text += ((android.widget.CompoundButton) v).isChecked() ? " (on)" : " (off)";
        }
        // an icon without a text shows what it is said to be (a toolbar's back arrow: "Navigate up")
        if (v instanceof android.widget.ImageButton && v.getContentDescription() != null) text = " \"" + v.getContentDescription() + "\"";
        // a web page shows the address it loaded
        if (v instanceof android.webkit.WebView) text = " (" + shadowOf((android.webkit.WebView) v).getLastLoadedUrl() + ")";
        // W: a page the app gave as its text (instant view): its address and the words it shows
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL data = v instanceof android.webkit.WebView ? shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL() : null;
        if (data != null && data.data != null) text = " (" + data.baseUrl + ": " + org.jsoup.Jsoup.parse(data.data).body().text() + ")";
        // an icon the app chose (a message's delivery status...): the picture's resource name
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null) {
            int res;
            try {
                res = shadowOf(((android.widget.ImageView) v).getDrawable()).getCreatedFromResId();
            } catch (NullPointerException drawn) {
                res = 0; // a picture drawn by the app (a bitmap it made) comes from no resource
            }
            if (res > 0 && v.getId() > 0) text = " [" + v.getResources().getResourceEntryName(res) + "]";
        }
        boolean plain = v instanceof ViewGroup && id.isEmpty() && text.isEmpty();
        if (!plain) out.append(indent).append(v.getClass().getSimpleName()).append(id).append(text).append('\n');
        if (v instanceof androidx.appcompat.widget.Toolbar) {
            android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) v).getMenu();
            for (int i = 0; i < menu.size(); i++)
                out.append(indent).append("  menu #").append(v.getResources().getResourceEntryName(menu.getItem(i).getItemId()))
                        .append(" \"").append(menu.getItem(i).getTitle()).append("\"\n");
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                // only a pager's current page is on the screen
                if (v instanceof androidx.viewpager.widget.ViewPager && child.getLeft() - v.getPaddingLeft()
                        != ((androidx.viewpager.widget.ViewPager) v).getCurrentItem() * v.getWidth()) continue;
                dump(child, plain ? indent : indent + "  ", out);
            }
    }
}
