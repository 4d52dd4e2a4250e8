package com.elvivo.freserve;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.stub.StubServer;
import com.elvivo.freserve.wxapi.WXPayEntryActivity;
import com.squareup.okhttp.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

import retrofit.Retrofit;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Starts the server stand-in on 127.0.0.1 for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        forgetSubscribers();
        screens.clear();
        server = new StubServer();
        System.setProperty("freserve.api.host", "http://127.0.0.1:" + server.start(0));
    }

    @After
    public void stopServer() throws Exception {
        // Nothing of this test's is left on its way when the next one starts.
        settle();
        server.stop();
        // ButterKnife takes the next tap only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Events posted in a test must not reach screens that earlier tests left open. */
    @SuppressWarnings("unchecked")
    private static void forgetSubscribers() throws Exception {
        Field field = EventBus.class.getDeclaredField("mSubscribers");
        field.setAccessible(true);
        ((Map<Object, ?>) field.get(EventBus.getDefault())).clear();
    }

    /**
     * Lets the main looper run until the app's requests are answered and the answers have reached
     * the screen: no Retrofit call and no Qiniu upload on its way, and nothing left on the looper,
     * three looks in a row.
     */
    protected static void settle() throws Exception {
        long end = System.currentTimeMillis() + 30000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = requestsRunning() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
        }
    }

    private static boolean requestsRunning() throws Exception {
        Object calls = Proxy.getInvocationHandler(CustomApplication.getRequestService());
        Field retrofit = calls.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        Dispatcher dispatcher = ((Retrofit) retrofit.get(calls)).client().getDispatcher();
        if (dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount() > 0) return true;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals("com.loopj.android.http.AsyncHttpRequest")) return true;
            }
        }
        return false;
    }

    protected static <T extends Activity> T open(Class<T> type) throws Exception {
        return show(Robolectric.buildActivity(type));
    }

    private static <T extends Activity> T show(ActivityController<T> screen) throws Exception {
        screens.add(screen);
        T activity = screen.setup().get();
        settle();
        return activity;
    }

    /** The activity that the given one started last, built and shown; finished screens are destroyed, as a phone does. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = show(Robolectric.buildActivity(type, intent));
        for (ActivityController<?> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                screens.remove(screen);
            }
        }
        settle();
        return activity;
    }

    /** All shown texts of the activity's screen, one a line. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Taps the view and lets the main looper run once (ButterKnife takes one tap per loop). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The list's row at the position, laid out so that it can be tapped. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) return holder.itemView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the given view in every row of the list. */
    protected static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(text(row(list, i), id));
        return out;
    }

    protected static View row(Activity activity, int listId, int position) {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    /** The latest popup window's content (pickers, pay ways, publish panel). */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Builds the billing stand-in that the screen started and hands its answer back to the screen. */
    protected static void payOutside(Activity screen) throws Exception {
        Activity billing = next(screen);
        assertTrue(billing instanceof WXPayEntryActivity);
        shadowOf(screen).receiveResult(billing.getIntent(), shadowOf(billing).getResultCode(), shadowOf(billing).getResultIntent());
        settle();
    }

    /** Logs in through the login screen as the given seeded user (password 123456). */
    protected static void logInAs(String phone) throws Exception {
        Activity login = open(com.elvivo.freserve.ui.LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "123456");
        tap(login, R.id.tv_login);
        settle();
    }

    /** Logs the seeded user in, as LoginFragment stores it. */
    protected static void logIn() throws Exception {
        logInAs("13800000001");
    }

    /** Logs the seeded user in and returns the home screen that the login opens. */
    protected static Activity home() throws Exception {
        logIn();
        return next(null);
    }
}
