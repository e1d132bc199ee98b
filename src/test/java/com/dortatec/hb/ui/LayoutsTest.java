package com.dortatec.hb.ui;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Every layout inflates, through the Vu, holder or view that uses it, and then each by name. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private interface Inflation {
        void run() throws Exception;
    }

    private static final Pattern LAYOUT_LINE = Pattern.compile("line #\\d+ in \\S+:layout/\\w+");

    private final List<String> failures = new ArrayList<>();

    private void check(String name, Inflation inflation) {
        try {
            inflation.run();
        } catch (Throwable e) {
            // The innermost inflation error names the layout file and line; the root cause says why.
            String where = "";
            Throwable cause = e;
            for (Throwable t = e; t != null; t = t.getCause()) {
                Matcher at = LAYOUT_LINE.matcher(String.valueOf(t.getMessage()));
                if (at.find()) {
                    where = at.group() + ": ";
                }
                cause = t;
            }
            failures.add(name + ": " + where + cause);
        }
    }

    /** The concrete classes of the app's package folder, e.g. "ui/vu". */
    private static List<Class<?>> classesIn(String folder) throws ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        String pkg = "com.dortatec.hb." + folder.replace('/', '.') + ".";
        for (String file : new File("src/main/java/com/dortatec/hb/" + folder).list()) {
            if (file.endsWith(".java") && !file.contains("_ViewBinding")) {
                Class<?> cls = Class.forName(pkg + file.substring(0, file.length() - 5));
                if (!cls.isInterface() && !Modifier.isAbstract(cls.getModifiers())) {
                    classes.add(cls);
                }
            }
        }
        return classes;
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();

        for (Class<?> cls : classesIn("ui/vu")) {
            if (Vu.class.isAssignableFrom(cls)) {
                check(cls.getSimpleName(), () -> {
                    Vu vu = (Vu) cls.newInstance();
                    vu.init(activity);
                    vu.inflateLayout(inflater, new FrameLayout(activity));
                });
            }
        }
        for (Class<?> cls : classesIn("binddata/holder")) {
            check(cls.getSimpleName(), () -> cls.getConstructor(LayoutInflater.class, ViewGroup.class)
                    .newInstance(inflater, new FrameLayout(activity)));
        }
        for (Class<?> cls : classesIn("ui/view")) {
            check(cls.getSimpleName(), () -> cls.getConstructor(Context.class).newInstance(activity));
        }
        for (Field layout : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout/" + layout.getName() + ".xml").exists()) {
                continue; // a library's layout
            }
            check("layout/" + layout.getName(),
                    () -> inflater.inflate(layout.getInt(null), new FrameLayout(activity), true));
        }
        assertTrue("did not inflate:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
