package com.mirario;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.mirario.activity.StartActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTmpTest {
    @Test
    public void starts() throws Exception {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20); }
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("NEXT: " + next);
    }
}
