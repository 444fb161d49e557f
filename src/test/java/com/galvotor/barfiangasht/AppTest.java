package com.galvotor.barfiangasht;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvotor.barfiangasht.Action.InfoAction;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.StubBackend;

/** Each test gets a freshly seeded stand-in backend that the app is pointed at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubBackend backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        backend = StubBackend.start();
        System.setProperty("barfiangasht.baseUrl", backend.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Signs a seeded driver in as the login screen would, without the screen. */
    protected void signIn(String mobile, String password) {
        JsonObject answer = backend.login(mobile, password);
        new InfoAction(app).SetInfo(answer.get("token").getAsString(), answer.get("name").getAsString(),
                answer.get("inventory").getAsInt(), answer.get("car_name").getAsString(), "");
    }

    /** Runs the main looper until the condition holds (server answers arrive on it), 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest CustomToast, or null. */
    protected static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.Tv_title_toast)).getText().toString();
    }

    /** The row view at position i of a list that the app has filled, once laid out. */
    protected static View row(RecyclerView list, int i) {
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }
}
