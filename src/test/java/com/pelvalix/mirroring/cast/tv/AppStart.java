/*
 * Starts the app from its launcher intent and follows the chain of started activities, up to ten,
 * building each one with the intent that opened it. After each screen, ten one-second steps of
 * main-looper time let delayed navigation fire, and the next intent is read from that activity's
 * shadow. Each screen opened is printed, and finally the visible, non-empty texts of the last one,
 * walking the view tree depth first.
 */
package com.pelvalix.mirroring.cast.tv;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part as Android would. Robolectric creates the Application named in the
 * manifest, this starts the launcher activity, lets the main looper run through the splash delay,
 * follows each screen the app opens and prints the screen that shows with its visible texts.
 * Not a test (surefire's patterns skip it); run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first matching launcher is used; an empty list makes get(0) throw.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Intent next = main.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        if (load(next.getComponent().getClassName()) == null) {
            // Until the launcher's chain is in the build, start the first screen of the manifest that is, and say so.
            System.out.println("launcher " + next.getComponent().getClassName() + " is not in the build yet");
            PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES);
            // If no declared activity loads, next keeps the launcher intent and the loop stops at
            // its first step.
            for (ActivityInfo activity : info.activities) {
                if (load(activity.name) != null) {
                    next = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), activity.name);
                    break;
                }
            }
        }
        Activity shown = null;
        // hop < 10 caps the walk, so screens that keep starting one another still come to an end.
        for (int hop = 0; next != null && hop < 10; hop++) {
            Class<? extends Activity> screen = load(next.getComponent().getClassName());
            if (screen == null) {
                System.out.println("next screen " + next.getComponent().getClassName() + " is not in the build yet");
                break;
            }
            System.out.println("opening " + screen.getName());
            shown = Robolectric.buildActivity(screen, next).setup().get();
            // 10 s of looper time in all, so navigation posted with delays up to that long fires
            // before the next intent is read.
            for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            next = shadowOf(shown).getNextStartedActivity();
            // An intent without a component names no class to build, so the walk ends there.
            if (next != null && next.getComponent() == null) next = null;
        }
        System.out.println("screen shown: " + shown.getClass().getName());
        printTexts(shown.getWindow().getDecorView());
    }

    private static Class<? extends Activity> load(String name) {
        try {
            // Only a missing class maps to null; a class that loads is returned as an Activity
            // subclass.
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void printTexts(View view) {
        // A view that is not visible hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so only labels that show something are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
