package com.obveria.examquestions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import apiserver.ApiServer;
import com.obveria.examquestions.activity.LoginActivity;
import com.obveria.examquestions.app.MyApplication;
import com.obveria.examquestions.utils.AntiShake;
import com.obveria.examquestions.utils.LimitQueue;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the API server stand-in for each test and points the app at it; shared test steps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String ENTERPRISE = "10001", NUMBER = "20240001", PASSWORD = "123456";
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("examquestions.apiUrl", server.getBaseUrl());
        // AntiShake keeps its taps in a static queue, while Robolectric's clock restarts every test.
        Field queue = AntiShake.class.getDeclaredField("queue");
        queue.setAccessible(true);
        queue.set(null, new LimitQueue<>(20));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty("examquestions.apiUrl");
        // Robolectric destroys no activity between tests: drop the screens still subscribed.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            idle(50);
        }
    }

    /** Moves the main looper's clock on by ms, running what is due. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** A URL on this machine where nothing listens, as with no network. */
    protected static String closedUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns its intent. */
    protected static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** Creates, starts and resumes the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Taps a view, then lets ButterKnife's click filter reset. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(10);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs the seeded student in through the login screen; returns the intent of the screen it opens. */
    protected Intent logIn() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_qiye_id_et, ENTERPRISE);
        type(login, R.id.login_num_et, NUMBER);
        type(login, R.id.login_pwd_et, PASSWORD);
        click(login, R.id.login_login_btn);
        waitUntil(() -> MyApplication.UserPF.readIsLogin());
        return awaitStarted();
    }
}
