package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the device and the game's script, used by the launcher and by the tests: starts
 * AppActivity, sends script messages through the engine bridge, taps and types into the views of
 * the windows on screen, presses back, answers activities started for a result, and reports what
 * happened (messages to script, logs of the outside stand-ins, toasts, started intents, windows).
 */
public class Device {
    private static final String[] LOG_TAGS = {"JsbBridge", "CrashReport", "BuglyLog", "BillingClient", "GoogleSignIn", "Facebook", "Firebase", "InstallReferrer", "Adjust"};

    /** The server stand-in, with nothing kept yet. */
    public final SdkServer server = SdkServer.start();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<String> started = new ArrayList<>();
    private ShadowActivity.IntentForResult pendingResult;
    private Activity pendingResultFrom;
    private int logsSeen;
    private int toastsSeen;
    private String clip;
    private boolean finished;

    /** The static fields of the app and of the stand-ins, with the values a fresh process starts with. */
    private static Map<Field, Object> fresh;

    /**
     * A cold start: the app's process comes up fresh (its static fields as on a new process, the
     * Application created, the server stand-in with nothing kept), then AppActivity is launched.
     */
    public AppActivity start() {
        freshProcess();
        RuntimeEnvironment.getApplication().onCreate();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        stack.add(controller);
        settle();
        return controller.get();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * A player who logged in on an earlier run: the server has the account and its token, and the
     * app has kept the login as it does after one (token, expiry, user info). Call before start().
     */
    public SdkServer.Account signedIn(String name, String password) throws Exception {
        SdkServer.Account account = server.newAccount(name, password);
        String info = new org.json.JSONObject().put("code", 1).put("msg", "ok").put("data", server.login(account)).toString();
        Application app = RuntimeEnvironment.getApplication();
        PrefsStore.put(app, "wstrhLoginTokenKey", account.token);
        PrefsStore.put(app, "wstrhLoginTokenExpireKey", account.tokenExpire);
        PrefsStore.put(app, "wstrhLoginResKey", info);
        return account;
    }

    /** What the script does: a message handed to the callback the game registered with the bridge. */
    public void script(String event, String data) throws Exception {
        Field field = JsbBridge.class.getDeclaredField("callback");
        field.setAccessible(true);
        ((JsbBridge.ICallback) field.get(null)).onScript(event, data);
        settle();
    }

    /** Runs one launcher line: kwin_xxx data, tap id, type id text, back, result ok|cancel. */
    public void perform(String line) throws Exception {
        String[] parts = line.split(" ", 3);
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
        switch (parts[0]) {
            case "tap":
                tap(parts[1]);
                break;
            case "type":
                type(parts[1], parts.length > 2 ? parts[2] : "");
                break;
            case "back":
                back();
                break;
            case "result":
                result("ok".equals(rest));
                break;
            default:
                script(parts[0], rest);
        }
    }

    public void tap(String idName) {
        View view = find(idName);
        view.performClick();
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    /** The back key on the window in front. */
    public void back() {
        List<View> roots = roots();
        View front = roots.get(roots.size() - 1);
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
        shadowOf(pendingResultFrom).receiveResult(asked.intent,
                ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, ok ? new Intent(asked.intent) : null);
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
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new IllegalStateException("no view " + idName + " on screen");
    }

    /** Runs the main looper until it and the background work are quiet, letting up to 3 s pass. */
    public void settle() {
        ShadowActivity.IntentForResult next;
        long budget = 3000;
        int quiet = 0;
        while (quiet < 5) {
            shadowOf(Looper.getMainLooper()).idle();
            long wait = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
            if (shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0 && wait <= budget) {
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
            quiet++;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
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
            stack.get(stack.size() - 1).pause().stop();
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
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (!top.get().isFinishing() || stack.size() == 1) {
            return false;
        }
        top.pause().stop().destroy();
        stack.remove(stack.size() - 1);
        stack.get(stack.size() - 1).restart().start().resume();
        return true;
    }

    /** What happened since the last report. */
    public String report() {
        StringBuilder out = new StringBuilder();
        List<ShadowLog.LogItem> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            for (String tag : LOG_TAGS) {
                if (tag.equals(item.tag)) {
                    logs.add(item);
                }
            }
        }
        for (ShadowLog.LogItem item : logs.subList(Math.min(logsSeen, logs.size()), logs.size())) {
            out.append(item.tag.equals("JsbBridge") ? "to script: " : item.tag + ": ").append(item.msg).append('\n');
        }
        logsSeen = logs.size();
        for (String request : server.takeLog()) {
            out.append("server: ").append(request).append('\n');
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
