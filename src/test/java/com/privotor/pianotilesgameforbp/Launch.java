/*
 * Walks the launch path in order: the splash screen, the activity it starts, the consent dialog,
 * then the song list. It prints each step's text and each row's title, best score and filled star
 * count.
 */
package com.privotor.pianotilesgameforbp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric hosts the app from its launcher and this prints what a person sees.
 * Run by `mvn -q test -Dtest=Launch`; its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        System.out.println("Splash: " + splash.getString(R.string.app_name));
        // Runs main looper tasks due within five seconds, so work the splash posted for later runs
        // and the activity it starts is recorded before being read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        final Intent next = shadowOf(splash).getNextStartedActivity();
        // The list activity is built from the splash's own intent, so it gets whatever extras the
        // splash set.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // The consent dialog is taken to be the most recent dialog shown once the list activity is
        // set up.
        final Dialog consent = ShadowDialog.getLatestDialog();
        final Button agree = consent.findViewById(R.id.agreeButton);
        final Button decline = consent.findViewById(R.id.declineButton);
        System.out.println("Consent dialog: [" + agree.getText() + "] [" + decline.getText() + "]");
        agree.performClick();
        System.out.println("Pressed " + agree.getText());

        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // scrolls as a person would, so that each row is laid out and bound
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            // The holder exists only because the row was scrolled to and laid out just above.
            final View row = list.findViewHolderForAdapterPosition(i).itemView;
            int stars = 0;
            for (final int star : new int[]{R.id.star1, R.id.star2, R.id.star3}) {
                final ImageView image = row.findViewById(star);
                // A star counts as filled when its image was made from the filled star drawable
                // resource.
                if (shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_fill) {
                    stars++;
                }
            }
            System.out.println(((TextView) row.findViewById(R.id.title)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.bestScore)).getText() + " | stars: " + stars);
        }
    }
}
