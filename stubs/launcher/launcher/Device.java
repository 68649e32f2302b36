package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.common.crypto.PrefsStore;
import com.cocos.game.AppActivity;
import com.cocos.lib.JsbBridge;
import com.google.firebase.messaging.RemoteMessage;
import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.RegistrationDialog;
import com.talvolio.balustradedistinguishdiwwk.firsthosierivity.Tomorvariouslyice;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.AppsFlyerAdapter;
import com.talvolio.coughsbattlegfrgx.Improperthereonlib;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the device and the game's script, used by the launcher and by the tests: starts
 * AppActivity, sends script messages through the engine bridge, taps and types into the views of
 * the windows on screen, presses back, answers activities started for a result, and reports what
 * happened (messages to script, logs of the outside stand-ins, toasts, started intents, windows).
 */
public class Device {
    private static final List<String> LOG_TAGS = Arrays.asList("JsbBridge", "CrashReport", "BuglyLog", "BillingClient", "GoogleSignIn", "Facebook", "Firebase", "InstallReferrer", "Adjust", "Ads", "Naver", "Game", "Finger");
    /** The keys every report-centre tag carries; left out of the report (the launcher shows device_id). */
    public final List<String> reportCommon = new ArrayList<>(Arrays.asList("app_id", "game_id", "sdk_version", "sdk_name", "sdk_versionName", "device_id", "session_id"));

    /** The server stand-in, with nothing kept yet. */
    public final SdkServer server = SdkServer.start();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<String> started = new ArrayList<>();
    private ShadowActivity.IntentForResult pendingResult;
    private Activity pendingResultFrom;
    private int logsSeen;
    private int toastsSeen;
    private int reportsSeen;
    private String clip;
    private boolean finished;

    /** The static fields of the app and of the stand-ins, with the values a fresh process starts with. */
    private static Map<Field, Object> fresh;

    /**
     * A cold start: the app's process comes up fresh (its static fields as on a new process, the
     * Application created, the server stand-in with nothing kept), then AppActivity is launched.
     */
    public AppActivity start() {
        return start(null);
    }

    /** The same cold start, AppActivity launched with this intent (e.g. a tapped notification's extras). */
    public AppActivity start(Intent intent) {
        freshProcess();
        // The device's own id, as every device has one.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        RuntimeEnvironment.getApplication().onCreate();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        stack.add(controller);
        settle();
        return controller.get();
    }

    /**
     * Waits for the activation that every start sends: it asks for the ids three times a second
     * apart, then falls back to the Android id, and reports them to the server.
     */
    public void activated() throws InterruptedException {
        for (int i = 0; i < 100 && !AppsFlyerAdapter.getInstance().adidLoaded; i++) {
            Thread.sleep(50);
        }
        settle();
    }

    public Activity top() {
        return front().get();
    }

    private ActivityController<? extends Activity> front() {
        return stack.get(stack.size() - 1);
    }

    /**
     * A player who logged in on an earlier run: the server has the account and its token, and the
     * app has kept the login as it does after one (token, expiry, user info). Call before start().
     */
    public SdkServer.Account signedIn(String name, String password) throws Exception {
        SdkServer.Account account = server.newAccount(name, password);
        String info = SdkServer.ok(server.login(account));
        Application app = RuntimeEnvironment.getApplication();
        PrefsStore.put(app, "wstrhLoginTokenKey", account.token);
        PrefsStore.put(app, "wstrhLoginTokenExpireKey", account.tokenExpire);
        PrefsStore.put(app, "wstrhLoginResKey", info);
        return account;
    }

    /** player01 (signed in on an earlier run) after the cold start and the script's kwin_login; what happened is reported away. */
    public SdkServer.Account loggedIn() throws Exception {
        SdkServer.Account account = signedIn("player01", "pass123");
        start();
        script("kwin_login", "");
        report();
        return account;
    }

    /** What the script does: a message handed to the callback the game registered with the bridge. */
    public void script(String event, String data) throws Exception {
        Field field = JsbBridge.class.getDeclaredField("callback");
        field.setAccessible(true);
        ((JsbBridge.ICallback) field.get(null)).onScript(event, data);
        settle();
    }

    /**
     * The user closes the game and opens it again on the same device: the activities go, then a
     * cold start. The preferences and the server stand-in's accounts are kept.
     */
    public AppActivity restart() {
        front().pause().stop();
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.remove(i).destroy();
        }
        for (View root : roots()) {
            // A window the app left on screen (the float ball) goes with its process; hidden, not
            // removed, as the old process's timers still run here.
            root.setVisibility(View.GONE);
        }
        pendingResult = null;
        return start();
    }

    /**
     * What a game's own Java code does: calls the SDK's public method of that name. An Activity or
     * Context parameter gets the activity in front, String and boolean ones take the words in
     * order, a callback gets one that logs each call under "Game"; the value returned is logged.
     */
    public void sdk(String call) throws Exception {
        List<String> words = new ArrayList<>(Arrays.asList(call.trim().split("\\s+")));
        String name = words.remove(0);
        Improperthereonlib sdk = Improperthereonlib.getInstance();
        for (Method method : Improperthereonlib.class.getMethods()) {
            if (!method.getName().equals(name)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (Context.class.isAssignableFrom(types[i])) {
                    args[i] = top();
                } else if (types[i] == boolean.class) {
                    args[i] = !words.isEmpty() && Boolean.parseBoolean(words.remove(0));
                } else if (types[i] == String.class) {
                    args[i] = words.isEmpty() ? "" : words.remove(0);
                } else {
                    args[i] = callback(types[i]);
                }
            }
            Object value = method.invoke(sdk, args);
            settle();
            if (method.getReturnType() != void.class) {
                Log.i("Game", name + " returned " + value);
            }
            return;
        }
        throw new IllegalArgumentException("the SDK has no public method " + name);
    }

    /** A game's callback of this interface: each call is logged under "Game" with its arguments. */
    private static Object callback(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, called, args) -> {
            if (called.getDeclaringClass() == Object.class) {
                return called.getName().equals("equals") ? proxy == args[0]
                        : called.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            Log.i("Game", type.getSimpleName() + "." + called.getName() + " " + Arrays.toString(args));
            return null;
        });
    }

    /** Runs one launcher line: kwin_xxx data, tap id, type id text, back, result ok|cancel, drag id dx dy, return, restart, sdk. */
    public void perform(String line) throws Exception {
        String[] parts = line.split(" ", 3);
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
        switch (parts[0]) {
            case "tap":
                if (parts.length > 2) {
                    tapItem(parts[1], Integer.parseInt(parts[2]));
                } else {
                    tap(parts[1]);
                }
                break;
            case "js":
                js(rest);
                break;
            case "type":
                type(parts[1], parts.length > 2 ? parts[2] : "");
                break;
            case "doubletap":
                doubleTap(parts[1]);
                break;
            case "back":
                back();
                break;
            case "result":
                result("ok".equals(rest));
                break;
            case "push":
                push(rest);
                break;
            case "drag":
                String[] by = parts[2].split(" ");
                drag(find(parts[1]), Integer.parseInt(by[0]), Integer.parseInt(by[1]));
                break;
            case "return":
                comeBack();
                break;
            case "restart":
                restart();
                break;
            case "sdk":
                sdk(rest);
                break;
            default:
                script(parts[0], rest);
        }
    }

    /** A tap at a finger's pace (see waitAMoment). */
    public void tap(String idName) {
        View view = find(idName);
        if (!view.isEnabled()) {
            Log.i("Finger", idName + " is disabled");
            return;
        }
        waitAMoment();
        if (!view.performClick()) {
            // A view that only follows the finger (e.g. the float ball) gets the touch itself.
            drag(view, 0, 0);
        }
        settle();
    }

    /** The finger put on a view, moved by dx, dy in steps (dx = dy = 0 is a touch in place), then lifted. */
    public void drag(View view, int dx, int dy) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 2 && (dx != 0 || dy != 0); step++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x + dx * step / 2f, y + dy * step / 2f, 0));
            settle();
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
    }

    /**
     * The user waits a moment before the next tap or purchase. The SDK takes taps under 1.5 s
     * apart as too fast (RegistrationDialog.isFastClick, by the wall clock): its last tap is dated
     * 1.55 s back rather than the test waiting that long.
     */
    public static void waitAMoment() {
        try {
            Field last = RegistrationDialog.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            synchronized (RegistrationDialog.class) {
                last.setLong(null, Math.min(last.getLong(null), System.currentTimeMillis() - 1550));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user comes back to the app from another app it opened (a browser page): the app is stopped and restarted. */
    public void comeBack() {
        front().pause().stop();
        front().restart().start().resume();
        settle();
    }

    /** Two taps on the same view with no time between them. */
    public void doubleTap(String idName) {
        tap(idName);
        find(idName).performClick();
        settle();
    }

    /** A tap on the row at this position of a list (AdapterView). */
    public void tapItem(String idName, int position) {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) find(idName);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        settle();
    }

    /** What the web page in front does from its script: "object.method", an object it was given by addJavascriptInterface. */
    public void js(String call) throws Exception {
        String[] names = call.split("\\.");
        WebView web = (WebView) front(view -> view instanceof WebView, "web page");
        Object object = shadowOf(web).getJavascriptInterface(names[0]);
        object.getClass().getMethod(names[1]).invoke(object);
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    /** The back key on the window in front that takes keys (not one made not focusable, like the float ball). */
    public void back() {
        List<View> roots = roots();
        int i = roots.size() - 1;
        while (i > 0 && roots.get(i).getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                && (((android.view.WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags
                & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) {
            i--;
        }
        View front = roots.get(i);
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** Finishes the activity last started for a result, as the user would (ok or cancel). */
    public void result(boolean ok) {
        if (pendingResult == null) {
            throw new IllegalStateException("no activity was started for a result");
        }
        ShadowActivity.IntentForResult asked = pendingResult;
        pendingResult = null;
        Intent data = ok ? new Intent(asked.intent) : null;
        String[] permissions = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (ok && permissions != null) {
            // The user allowed what the permission request asked for.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
            data.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[permissions.length]);
        }
        shadowOf(pendingResultFrom).receiveResult(asked.intent,
                ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        settle();
    }

    /** A message pushed to the app (Firebase messaging), its data given as "key=value key=value". */
    public void push(String pairs) {
        Map<String, String> data = new HashMap<>();
        for (String pair : pairs.trim().split("\\s+")) {
            data.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        Robolectric.setupService(Tomorvariouslyice.class).onMessageReceived(new RemoteMessage("launcher", data, null));
        settle();
    }

    private static void freshProcess() {
        try {
            if (fresh == null) {
                fresh = new HashMap<>();
                ClassLoader loader = Device.class.getClassLoader();
                URL marker = loader.getResource("com/cocos/game/AppActivity.class");
                Path root = Paths.get(marker.toURI()).getParent().getParent().getParent().getParent();
                List<Path> files;
                try (Stream<Path> walk = Files.walk(root)) {
                    files = walk.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
                }
                for (Path file : files) {
                    String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                    if (name.startsWith("androidx.") || name.startsWith("android.")) {
                        continue;
                    }
                    Class<?> type = Class.forName(name, true, loader);
                    for (Field field : type.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                            field.setAccessible(true);
                            // A singleton's instance is made again on first use.
                            fresh.put(field, field.getType().isAssignableFrom(type) ? null : field.get(null));
                        }
                    }
                }
            }
            for (Map.Entry<Field, Object> entry : fresh.entrySet()) {
                entry.getKey().set(null, entry.getValue());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A view by its id name, looked for from the window in front to the back. */
    public View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        return front(view -> view.getId() == id, "view " + idName);
    }

    /** The text of a TextView on screen, by its id name. */
    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** Whether the fragment with this tag (a dialog) is added to the activity in front. */
    public boolean shown(String tag) {
        Fragment fragment = top().getFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded();
    }

    /** The first view on screen that passes the test, from the window in front to the back. */
    private static View front(Predicate<View> test, String what) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = first(roots.get(i), test);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalStateException("no " + what + " on screen");
    }

    /** The first view that is on screen and passes the test (a hidden one, e.g. in another tab, is passed over). */
    private static View first(View view, Predicate<View> test) {
        if (!view.isShown()) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs the main looper until it and the background work are quiet, letting up to 3 s pass.
     * While a worker thread runs (a request under way) the looper must stay quiet for 5 checks
     * 40 ms apart; with none running it is quiet at once.
     */
    public void settle() {
        ShadowActivity.IntentForResult next;
        long budget = 3000;
        int quiet = 0;
        while (quiet < 5) {
            shadowOf(Looper.getMainLooper()).idle();
            long due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
            long wait = due - SystemClock.uptimeMillis();
            if (due > 0 && wait <= budget) {
                budget -= Math.max(wait, 0);
                shadowOf(Looper.getMainLooper()).idleFor(Math.max(wait, 0), java.util.concurrent.TimeUnit.MILLISECONDS);
                quiet = 0;
                continue;
            }
            while ((next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                started(next);
                quiet = 0;
            }
            if (finishTop()) {
                quiet = 0;
                continue;
            }
            if (!working() && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            quiet++;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Whether a worker thread (the app's own threads, executors and timers, by their default names) is running. */
    private static boolean working() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().matches("Thread-\\d+|pool-\\d+-thread-\\d+|Timer-\\d+")
                    && (thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    private void started(ShadowActivity.IntentForResult next) {
        Intent intent = next.intent;
        started.add((intent.getAction() != null ? intent.getAction() + " " : "")
                + (intent.getDataString() != null ? intent.getDataString() + " " : "")
                + (intent.getComponent() != null ? intent.getComponent().getClassName() + " " : "")
                + (intent.getExtras() != null ? new ArrayList<>(intent.getExtras().keySet()) + " " : "")
                + (next.requestCode >= 0 ? "(for result " + next.requestCode + ")" : ""));
        Class<? extends Activity> own = ownActivity(intent);
        if (own != null) {
            front().pause().stop();
            stack.add(Robolectric.buildActivity(own, intent).setup());
        } else if (next.requestCode >= 0) {
            pendingResult = next;
            pendingResultFrom = top();
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> ownActivity(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** An activity that finished itself goes away, and the one below comes back. */
    private boolean finishTop() {
        if (!top().isFinishing() || stack.size() == 1) {
            return false;
        }
        stack.remove(stack.size() - 1).pause().stop().destroy();
        front().restart().start().resume();
        return true;
    }

    /** What happened since the last report. */
    public String report() {
        StringBuilder out = new StringBuilder();
        List<ShadowLog.LogItem> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (LOG_TAGS.contains(item.tag)) {
                logs.add(item);
            }
        }
        for (ShadowLog.LogItem item : logs.subList(Math.min(logsSeen, logs.size()), logs.size())) {
            out.append(item.tag.equals("JsbBridge") ? "to script: " : item.tag + ": ").append(item.msg).append('\n');
        }
        logsSeen = logs.size();
        for (String request : server.takeLog()) {
            out.append("server: ").append(request).append('\n');
        }
        synchronized (server.reports) {
            for (org.json.JSONObject post : server.reports.subList(Math.min(reportsSeen, server.reports.size()), server.reports.size())) {
                if (post.has("table")) {
                    out.append("report centre: ").append(post.optString("table")).append(' ').append(SdkServer.pairs(post.optJSONObject("tag"), reportCommon)).append('\n');
                }
            }
            reportsSeen = server.reports.size();
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : toasts.subList(toastsSeen, toasts.size())) {
            out.append("toast: ").append(textOf(toast)).append('\n');
        }
        toastsSeen = toasts.size();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String clip = clipboard.hasPrimaryClip() ? String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()) : null;
        if (clip != null && !clip.equals(this.clip)) {
            out.append("clipboard: ").append(clip).append('\n');
        }
        this.clip = clip;
        for (String intent : started) {
            out.append("started: ").append(intent).append('\n');
        }
        started.clear();
        for (View root : roots()) {
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            if (!texts.isEmpty()) {
                out.append('[').append(label(root)).append("] ").append(String.join(" | ", texts)).append('\n');
            }
        }
        if (stack.get(0).get().isFinishing() && !finished) {
            finished = true;
            out.append("finished: ").append(stack.get(0).get().getClass().getSimpleName()).append('\n');
        }
        return out.toString();
    }

    /** The messages sent to the script so far, each as "event message". */
    public static List<String> toScript() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JsbBridge")) {
            sent.add(item.msg);
        }
        return sent;
    }

    /** The last message sent to the script, as "event message". */
    public static String lastToScript() {
        List<String> sent = toScript();
        return sent.get(sent.size() - 1);
    }

    /** The last message logged under this tag, or null. */
    public static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** The last report-centre post whose tag has this value, or null. */
    public org.json.JSONObject reported(String key, String value) {
        org.json.JSONObject found = null;
        synchronized (server.reports) {
            for (org.json.JSONObject post : server.reports) {
                if (post.has("tag") && value.equals(post.optJSONObject("tag").optString(key))) {
                    found = post;
                }
            }
        }
        return found;
    }

    private static String textOf(Toast toast) {
        View view = toast.getView();
        if (view != null) {
            List<String> texts = new ArrayList<>();
            texts(view, texts);
            return String.join(" ", texts);
        }
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return (String) text.get(shadowOf(toast));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private String label(View root) {
        for (ActivityController<? extends Activity> controller : stack) {
            Activity activity = controller.get();
            if (activity.getWindow().getDecorView() == root) {
                return activity.getClass().getSimpleName();
            }
            for (Fragment fragment : activity.getFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().getWindow().getDecorView() == root) {
                    return "dialog " + fragment.getTag();
                }
            }
        }
        return "window " + root.getClass().getSimpleName();
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView && ((WebView) view).getUrl() != null) {
            texts.add("web " + ((WebView) view).getUrl());
        } else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadData() != null) {
            // A page given as HTML: its body's text.
            texts.add("web page: " + shadowOf((WebView) view).getLastLoadData().data
                    .replaceAll("(?s).*<body>|</body>.*|<[^>]*>", "").trim());
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "(" + ((EditText) view).getHint() + ")";
            }
            if (text.length() > 0) {
                texts.add(text.toString().replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        } else if (view.getContentDescription() != null) {
            // An image or plain view with no text: the word it is labelled with.
            texts.add("<" + view.getContentDescription() + ">");
        }
    }

    /** The root views of the windows on screen, back to front. */
    @SuppressWarnings("unchecked")
    public static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = new ArrayList<>();
            for (View view : (List<View>) views.get(instance)) {
                if (view.isShown()) {
                    shown.add(view);
                }
            }
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
