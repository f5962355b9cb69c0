package com.belbevo.lfgos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import schoolserver.SchoolServer;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app in Robolectric the way a user would: launch, wait, follow the screens it opens. */
public class AppDriver {

    public static final int PORT = 8765;
    private static SchoolServer server;

    /** The school server stand-in on the port R.string.globalUrl names, one per test JVM. */
    public static synchronized SchoolServer server() {
        if (server == null) {
            try {
                server = SchoolServer.start(PORT);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** A school server with the seed data as it ships, for a test that changes it. */
    public static synchronized void freshServer() {
        try {
            server().reset();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final List<org.robolectric.android.controller.ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Holds each request to that endpoint until the returned latch is let go (10 s at most), then answers it with
     *  the text given (not JSON, so the app's parsing fails), or with a server error when the text is null. */
    public static java.util.concurrent.CountDownLatch held(String verbAndPath, String text) {
        java.util.concurrent.CountDownLatch go = new java.util.concurrent.CountDownLatch(1);
        server().route(verbAndPath, r -> {
            go.await(10, java.util.concurrent.TimeUnit.SECONDS);
            if (text == null) throw new IllegalStateException("down");
            return text;
        });
        return go;
    }

    public static Activity launch(Intent intent) {
        server();
        org.robolectric.android.controller.ActivityController<? extends Activity> screen =
                Robolectric.buildActivity(activityClass(intent), intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Closes the test's screens, newest first, so that none of their timers goes on into the next test. */
    public static void leave() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException | Error e) {
                // a screen the test already closed, or one that fails to close: its timers are what counts
            }
        }
        screens.clear();
        // the background work they queued (saves, loads in the serial AsyncTask queue, where Rx io also runs) ends
        // in this test: the app takes its database at run time, so a late save would land in the next test's
        java.util.concurrent.FutureTask<Void> queued = new java.util.concurrent.FutureTask<>(() -> null);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(queued);
        try {
            queued.get(10, java.util.concurrent.TimeUnit.SECONDS);
        } catch (Exception e) {
            // work that doesn't end in 10 s: the next test goes on
        }
    }

    public static Activity launcher() {
        try {
            // library statics outlive a test: FileProvider caches the first test's folders (each test has
            // its own), and ButterKnife stays disabled when a test ends right after a click
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // so do the app's: a tapped notification's action, which a new process starts without
        com.belbevo.lfgos.activities.MainActivity.actionType = "";
        com.belbevo.lfgos.activities.MainTransportActivity.actionType = "";
        // the app saves on RxJava's io threads and reads back in AsyncTasks, each read just after its save: on a
        // device the save is done first; on a busy test machine the read may overtake it. One queue keeps the order.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(
                scheduler -> io.reactivex.schedulers.Schedulers.from(android.os.AsyncTask.SERIAL_EXECUTOR));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(intent);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for the given app time (a quarter of it in real time), letting network answers come in. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles until the activity starts another one (or the real time is up), then launches that one. */
    public static Activity follow(Activity from, long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shadowOf(from).getNextStartedActivity();
                return launch(next);
            }
            settle(200);
        }
        return null;
    }

    /** The latest toast's text, also where the app shows it in a view of its own. */
    public static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null) {
            text = String.join(" ", texts(ShadowToast.getLatestToast().getView()));
        }
        return text;
    }

    /** Puts the device on Wi-Fi: Robolectric's default network is a slow mobile one that AppUtil.isInternetConnected refuses. */
    public static void wifi() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }

    /** Takes the device off every network. */
    public static void offline() {
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The seed user signed in from the launcher (the first branch), on the home screen with its data loaded. */
    public static Activity home(String user, String password) {
        wifi();
        Activity home = com.belbevo.lfgos.activities.StartAndLoginTest.login(
                com.belbevo.lfgos.activities.StartAndLoginTest.toLogin(0), user, password);
        if (home == null) throw new AssertionError("login refused: " + toast());
        settle(2000);
        return home;
    }

    /** Opens a multi-choice spinner's dialog, ticks the items at those positions and confirms. */
    public static void tick(com.belbevo.lfgos.utils.MultiSelectionSpinner spinner, int... positions) {
        spinner.performClick();
        for (int i : positions) spinner.onClick(dialog(), i, true);
        ((android.support.v7.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The rows of a list, laid out as on a tall screen so that each of its items is bound. */
    public static List<View> rows(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** The items the school server keeps now under a list's name (an endpoint's path, or a seed list such as "devices"). */
    public static com.google.gson.JsonArray kept(String list) {
        try {
            java.lang.reflect.Field store = SchoolServer.class.getDeclaredField("store");
            store.setAccessible(true);
            java.lang.reflect.Method items = store.getType().getDeclaredMethod("items", String.class);
            items.setAccessible(true);
            return (com.google.gson.JsonArray) items.invoke(store.get(server()), list);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dashboard grid's item titles, top to bottom, as a user sees them scrolling through it. */
    public static List<View> gridItems(Activity home) {
        android.support.v7.widget.RecyclerView grid = home.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, grid.getWidth(), 50000);
        List<View> out = new ArrayList<>();
        for (int i = 0; grid.getVisibility() == View.VISIBLE && i < grid.getChildCount(); i++) out.add(grid.getChildAt(i));
        return out;
    }

    public static List<String> grid(Activity home) {
        List<String> out = new ArrayList<>();
        for (View item : gridItems(home)) out.add(((TextView) item.findViewById(R.id.title)).getText().toString());
        return out;
    }

    /** Taps the dashboard item with that title; the screen it opens. */
    public static Activity item(Activity home, String title) {
        for (View item : gridItems(home)) {
            if (((TextView) item.findViewById(R.id.title)).getText().toString().equals(title)) {
                item.performClick();
                return follow(home, 10000);
            }
        }
        throw new AssertionError(title + " is not in " + grid(home));
    }

    /** Picks a drawer item as the user does, through the NavigationView's menu (follow() gives the screen it opens). */
    public static void drawer(Activity home, int itemId) {
        android.support.design.widget.NavigationView nav = home.findViewById(R.id.navigationView);
        if (!nav.getMenu().findItem(itemId).isVisible()) throw new AssertionError("drawer item hidden");
        nav.getMenu().performIdentifierAction(itemId, 0);
    }

    /** What the screen shows, its texts joined by "|". */
    public static String screen(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** A list pulled down: the refresh listener the screen gave its SwipeRefreshLayout is called. */
    public static void pull(android.support.v4.widget.SwipeRefreshLayout swipe) throws Exception {
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** A finger's tap: the view is scrolled into sight, then pressed and released at its middle, the
     *  touch given to its window (so it lands on whatever view is there); the test fails where that
     *  middle still lies outside the window or its scrolled or clipped parents. */
    public static void touch(View view) {
        // a row of a list is scrolled to the list's top, as a finger does to reach it
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof android.support.v7.widget.RecyclerView) {
                android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) row.getParent();
                if (list.getLayoutManager() instanceof android.support.v7.widget.LinearLayoutManager)
                    ((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(list.getChildAdapterPosition(row), 0);
                break;
            }
        }
        // then the window's own size: a list laid out tall and wide by rows() goes back to the screen's size
        View root = view.getRootView();
        view.requestLayout();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle(0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(shown) || !shown.contains((int) x, (int) y))
            throw new AssertionError("out of a finger's reach: " + view + " at " + x + "," + y + ", shown " + shown);
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle(100);
    }

    /** The screen drawn twice, as the display draws its frames, after the time given: a scroll that
     *  animates by frames (a pager turning to the tab touched) goes on to its end. */
    public static void frames(Activity activity, long millis) {
        settle(millis);
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        root.draw(canvas);
        root.draw(canvas);
        settle(0);
    }

    /** Opens the spinner by touch and touches that item in its dropdown list. */
    public static void choose(android.widget.Spinner spinner, String text) {
        touch(spinner);
        List<View> windows = ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                spinner.getContext().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews();
        View dropdown = windows.get(windows.size() - 1);
        while (!(dropdown instanceof android.widget.ListView)) dropdown = ((ViewGroup) dropdown).getChildAt(0);
        android.widget.ListView list = (android.widget.ListView) dropdown;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                touch(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The texts a user sees on the screen, top to bottom. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
