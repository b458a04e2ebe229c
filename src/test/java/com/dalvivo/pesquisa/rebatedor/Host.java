/*
 * Drives the app under Robolectric as a terminal would. The constructor installs the calling
 * package with its meta-data, sets the maker and registers that maker's printer binder for
 * bindService; open launches the deep-link activity, and tap clicks a view by id name. After each
 * open or tap, settle runs the main looper, launches what the app started, removes finished
 * activities and routes their results. The stack list and each Entry's resultTo model the system's
 * back stack and result routing.
 */
package com.dalvivo.pesquisa.rebatedor;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivo.pesquisa.rebatedor.deeplink.HandlerDeepLinkActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.LandiPrinterService;
import standin.NewlandPrinterService;
import standin.SunmiPrinterService;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/**
 * Plays what surrounds the app on a terminal: the calling app, the system's activity stack, the
 * printer service of the device maker and the operator's taps. Everything between the deep link
 * and the result is the app's own code.
 */
public class Host {

    public static final String CALLER = "com.example.caller";

    /** An activity on the stack, and where its result goes (null: the calling app). */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry resultTo;
        /**
         * Negative when the activity was started without asking for a result; finish then delivers
         * nothing.
         */
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Entry resultTo, int requestCode) {
            this.controller = controller;
            this.resultTo = resultTo;
            this.requestCode = requestCode;
        }
    }

    private final String caller;
    /**
     * Ordered bottom to top; only the last entry is the screen tapped and shot.
     */
    private final List<Entry> stack = new ArrayList<>();
    /** The result the calling app receives, or the extras of the uriCallback intent. */
    public Bundle result;
    /**
     * The last intent started without a component, or started with an empty stack; settle copies
     * its extras into result when no activity result arrived.
     */
    public Intent callback;
    private File shots;
    /**
     * Counter that prefixes screenshot names, so files sort in the order taken.
     */
    private int shot;
    /** Robolectric keeps one queue of started activities, read through any activity. */
    private Activity first;

    /**
     * @param meta the calling app's manifest meta-data, "key=value" pairs; "1" becomes an int,
     *             "true"/"false" booleans
     * @param manufacturer the device maker; LANDI, NEWLAND and SUNMI get their printer service
     */
    public Host(String caller, String meta, String manufacturer) {
        this.caller = caller;
        // Frames run only as the host moves the clock, so the card screen's endless pulse cannot
        // hold the looper.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = caller;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = caller;
        info.applicationInfo.metaData = new Bundle();
        // Values are typed by form, and split's limit of 2 keeps any further '=' in the value:
        // "a=b=c" stores the string "b=c" under a, and "n=-5" stores the int -5.
        for (String pair : split(meta)) {
            String[] kv = pair.split("=", 2);
            if (kv[1].matches("-?\\d+")) {
                info.applicationInfo.metaData.putInt(kv[0], Integer.parseInt(kv[1]));
            } else if (kv[1].matches("true|false")) {
                info.applicationInfo.metaData.putBoolean(kv[0], Boolean.parseBoolean(kv[1]));
            } else {
                info.applicationInfo.metaData.putString(kv[0], kv[1]);
            }
        }
        // Package manager queries for the caller then return this info, meta-data included.
        shadowOf(app.getPackageManager()).installPackage(info);

        ShadowBuild.setManufacturer(manufacturer);
        IBinder service = null;
        Intent bind = new Intent();
        // Matching ignores case; an unknown maker leaves service null, so no binding is
        // registered.
        switch (manufacturer.toUpperCase()) {
            case "LANDI":
                service = new LandiPrinterService();
                bind.setAction("com.usdk.apiservice").setPackage("com.usdk.apiservice");
                break;
            case "NEWLAND":
                service = new NewlandPrinterService();
                bind.setAction("newland.dranomex.com.br.newlandserviceapp.UDeviceServiceBind")
                        .setPackage("newland.dranomex.com.br.newlandserviceapp");
                break;
            case "SUNMI":
                service = new SunmiPrinterService();
                bind.setAction("com.dalvivo.getnetserviceapp.UDeviceServiceBind")
                        .setPackage("com.dalvivo.getnetserviceapp");
                break;
        }
        if (service != null) {
            // A bindService intent equal to bind then connects to this binder under that component
            // name.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                    new ComponentName(bind.getPackage(), "PrinterService"), service);
        }
    }

    public Host() {
        this(CALLER, "", "SUNMI");
    }

    public Host shots(String dir) {
        // A null or empty dir turns screenshots off; mkdirs creates any missing parent
        // directories.
        shots = dir == null || dir.isEmpty() ? null : new File(dir);
        if (shots != null) shots.mkdirs();
        return this;
    }

    /** Opens the deep link as the calling app does, with the boolean flags as extras. */
    public Host open(String uri, String flags) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Names the caller as Activity.getReferrer reports it: an android-app uri with the package
        // as host.
        intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + caller));
        for (String flag : split(flags)) {
            // Each listed flag becomes a boolean extra set to true; unlisted flags are absent, not
            // false.
            intent.putExtra(flag, true);
        }
        String uriCallback = Uri.parse(uri).getQueryParameter("uriCallback");
        if (uriCallback != null) {
            // The app that the callback URI opens.
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = caller;
            info.activityInfo.name = "CallbackActivity";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uriCallback)), info);
        }
        // No resultTo and request code 1 make the calling app the receiver of this activity's
        // result in finish.
        launch(HandlerDeepLinkActivity.class, intent, null, 1);
        return settle();
    }

    public Host open(String uri) {
        return open(uri, "");
    }

    /**
     * The operator taps the view of that id name on the screen on top; "row/button" names a view
     * inside another.
     */
    public Host tap(String idName) {
        Activity top = top();
        View view = top.getWindow().getDecorView();
        // Each segment is searched inside the view found so far: "row/button" finds row on the
        // screen, then button inside row.
        for (String name : idName.split("/")) {
            view = view == null ? null
                    : view.findViewById(top.getResources().getIdentifier(name, "id", top.getPackageName()));
        }
        // Hidden or disabled views count as untappable, so a test fails where an operator could
        // not tap.
        if (view == null || !view.isShown() || !view.isEnabled()) {
            throw new AssertionError("no tappable " + idName + " on " + top.getClass().getSimpleName());
        }
        view.performClick();
        return settle();
    }

    public Host taps(String idNames) {
        for (String idName : split(idNames)) {
            tap(idName);
        }
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public String result(String key) {
        return result == null ? null : result.getString(key);
    }

    /** The texts the screen shows, one a line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown is false for any view under a hidden parent, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text view gives exactly one line.
            out.append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper, starts what the app started and hands on finished activities' results. */
    private Host settle() {
        boolean moved = true;
        // Repeats until a pass neither starts nor finishes an activity, since a delivered result
        // can make its receiver start or finish another.
        while (moved) {
            moved = false;
            // A paused Choreographer draws one frame a step: 20 frames let the menu's fades end.
            for (int frame = 0; frame < 20; frame++) {
                // Each pass moves the clock 20 × 16 ms = 320 ms.
                shadowMainLooper().idleFor(Duration.ofMillis(16));
            }
            // The activity on top started them.
            Entry from = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            // The queue is emptied before any launch, so intents that the newly set-up activities
            // start wait for the next pass, where from is their own entry.
            for (ShadowActivity.IntentForResult next;
                    (next = shadowOf(first).getNextStartedActivityForResult()) != null; ) {
                started.add(next);
            }
            for (ShadowActivity.IntentForResult next : started) {
                start(from, next);
                moved = true;
            }
            // Walks top down so removing an entry leaves the indices still to visit unchanged.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                if (entry.controller.get().isFinishing()) {
                    stack.remove(i);
                    finish(entry);
                    moved = true;
                }
            }
        }
        if (callback != null && result == null) {
            result = callback.getExtras();
        }
        Activity top = top();
        if (top != null) {
            // One screenshot of the final screen per open or tap.
            shoot(top);
        }
        return this;
    }

    private void start(Entry from, ShadowActivity.IntentForResult started) {
        Intent intent = started.intent;
        // An intent with no component, such as one resolved by uri, or one started with an empty
        // stack goes to the calling side and is not launched.
        if (intent.getComponent() == null || from == null) {
            callback = intent;
            return;
        }
        try {
            // The component's class must load in the test; otherwise the test fails with the
            // AssertionError below.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // With FLAG_ACTIVITY_FORWARD_RESULT the new activity takes over the starter's receiver
            // and request code, so its result skips the starter.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0) {
                launch(type, intent, from.resultTo, from.requestCode);
            } else {
                // A negative request code, from a plain startActivity, gets no receiver.
                launch(type, intent, started.requestCode >= 0 ? from : null, started.requestCode);
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void launch(Class<? extends Activity> type, Intent intent, Entry resultTo, int requestCode) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // The first activity built is kept to read the started-activity queue in settle.
        if (first == null) first = controller.get();
        stack.add(new Entry(controller, resultTo, requestCode));
        // setup takes the activity through create, start, resume and visible before settle runs
        // the looper.
        controller.setup();
    }

    private void finish(Entry entry) {
        ShadowActivity activity = shadowOf(entry.controller.get());
        if (entry.resultTo != null) {
            // The receiver's onActivityResult gets the stored request code and the finishing
            // activity's result code and intent.
            shadowOf(entry.resultTo.controller.get()).callOnActivityResult(entry.requestCode,
                    activity.getResultCode(), activity.getResultIntent());
        } else if (entry.requestCode >= 0 && activity.getResultIntent() != null) {
            result = activity.getResultIntent().getExtras();
        }
    }

    private void shoot(Activity activity) {
        if (shots == null) return;
        View root = activity.getWindow().getDecorView();
        // Width and height are at least 1 because createBitmap rejects zero sizes, as for a root
        // not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are named 1-Name.png, 2-Name.png and so on in the order screens were shot.
        File file = new File(shots, ++shot + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String[] split(String list) {
        // Trims, then splits on commas with spaces around them: " a , b " gives [a, b]; null or
        // blank gives an empty array rather than one empty name.
        return list == null || list.trim().isEmpty() ? new String[0] : list.trim().split("\\s*,\\s*");
    }
}
