/*
 * Inflates the app's layouts under Robolectric and gathers every failure into a list, so one run
 * reports all of them and a single assertion at the end requires the list to be empty. check()
 * runs one inflation and records any error together with the layout file and line found in its
 * cause chain. checkShown() walks a shown view tree, recording title bars with no title and
 * clickable views for which showsSomething() finds nothing to show. Layouts are reached through
 * the Vu, holder and view classes found by listing the source folders, then directly through each
 * R.layout field that has a file in the app's res/layout; finally the shop dashboard's tile labels
 * are compared with a fixed sequence.
 */
package com.dortatec.hb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.ui.view.TitleBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every layout inflates, through the Vu, holder or view that uses it, and then each by name; its shown title
 * bars show a title and its shown clickable views (those of a Vu with its click listener set) show something.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private interface Inflation {
        void run() throws Exception;
    }

    /**
     * Matches the location in an inflation error, e.g. "line #12 in app:layout/item_row".
     */
    private static final Pattern LAYOUT_LINE = Pattern.compile("line #\\d+ in \\S+:layout/\\w+");

    /**
     * Filled by check and checkShown; JUnit makes a new instance for each test, so it starts
     * empty.
     */
    private final List<String> failures = new ArrayList<>();

    private void check(String name, Inflation inflation) {
        try {
            inflation.run();
        } catch (Throwable e) {
            // The innermost inflation error names the layout file and line; the root cause says why.
            String where = "";
            Throwable cause = e;
            // Walks the whole cause chain: each match overwrites where, so the deepest location
            // wins, and cause ends on the root.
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
        // For "ui/vu" the prefix is com.dortatec.hb.ui.vu.; the source path is relative, so the
        // working directory must be the module folder.
        String pkg = "com.dortatec.hb." + folder.replace('/', '.') + ".";
        for (String file : new File("src/main/java/com/dortatec/hb/" + folder).list()) {
            // Files containing _ViewBinding are skipped; the class name is the file name without
            // its five-character .java suffix.
            if (file.endsWith(".java") && !file.contains("_ViewBinding")) {
                Class<?> cls = Class.forName(pkg + file.substring(0, file.length() - 5));
                // Interfaces and abstract classes cannot be instantiated, so they are left out.
                if (!cls.isInterface() && !Modifier.isAbstract(cls.getModifiers())) {
                    classes.add(cls);
                }
            }
        }
        return classes;
    }

    /**
     * Whether the view shows something: a text, a hint or a TextView that the code fills (one with an id), an
     * image, a library's view (it draws itself), or a shown view in it that does.
     */
    private static boolean showsSomething(View view) {
        String cls = view.getClass().getName();
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A class outside the platform and app packages is taken to draw itself.
        if (!cls.startsWith("android.") && !cls.startsWith("com.dortatec.")) {
            return true;
        }
        // A TextView with an id counts even when empty, since code can fill it; one without an id
        // needs its own text or a non-empty hint.
        if (view instanceof TextView && (view.getId() != View.NO_ID || ((TextView) view).length() > 0
                || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0)) {
            return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Each shown title bar shows a title, unless the code sets it; each shown clickable view shows something. */
    private void checkShown(String name, View view, boolean titleInCode) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TitleBarLayout && !titleInCode
                && ((TextView) view.findViewById(R.id.titleBarTitle)).length() == 0) {
            failures.add(name + ": a title bar with no title");
        }
        // The children of a FrameLayout lie over one another: what one shows is shown on the others.
        View area = view.getParent() instanceof FrameLayout ? (View) view.getParent() : view;
        // Only clickable views are tested, against their parent when that is a FrameLayout.
        if (view.isClickable() && !showsSomething(area)) {
            // The failure names the view by its resource entry name, or by its class when it has
            // no id.
            String id = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    : view.getResources().getResourceEntryName(view.getId());
            failures.add(name + ": clickable " + id + " shows no text and no image");
        }
        // Recurses into every child, so nested title bars and clickables are checked too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkShown(name, ((ViewGroup) view).getChildAt(i), titleInCode);
            }
        }
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        // A plain AppCompatActivity with AppTheme set supplies the inflater and context that all
        // the inflations share.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();

        for (Class<?> cls : classesIn("ui/vu")) {
            if (Vu.class.isAssignableFrom(cls)) {
                check(cls.getSimpleName(), () -> {
                    // Each Vu is initialised before inflating; a no-op listener is registered so
                    // that its click listener is set before the shown views are checked.
                    Vu vu = (Vu) cls.newInstance();
                    vu.init(activity);
                    vu.inflateLayout(inflater, new FrameLayout(activity));
                    vu.registerClickListener(v -> { });
                    // A Vu whose source calls setTitle( sets its title in code, so empty title
                    // bars are allowed for it.
                    String source = new String(Files.readAllBytes(Paths.get(
                            "src/main/java/com/dortatec/hb/ui/vu/" + cls.getSimpleName() + ".java")), "UTF-8");
                    checkShown(cls.getSimpleName(), vu.getView(), source.contains("setTitle("));
                });
            }
        }
        for (Class<?> cls : classesIn("binddata/holder")) {
            // Holders need a (LayoutInflater, ViewGroup) constructor and views a Context one; a
            // class lacking it is recorded through check as a failure.
            check(cls.getSimpleName(), () -> cls.getConstructor(LayoutInflater.class, ViewGroup.class)
                    .newInstance(inflater, new FrameLayout(activity)));
        }
        for (Class<?> cls : classesIn("ui/view")) {
            check(cls.getSimpleName(), () -> cls.getConstructor(Context.class).newInstance(activity));
        }
        // Inflates each layout by name, attached to a fresh FrameLayout; titleInCode is true here,
        // so only clickables are judged.
        for (Field layout : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout/" + layout.getName() + ".xml").exists()) {
                continue; // a library's layout
            }
            check("layout/" + layout.getName(), () -> checkShown("layout/" + layout.getName(),
                    inflater.inflate(layout.getInt(null), new FrameLayout(activity), true), true));
        }
        // Each dashboard tile holds its label as child 0; the labels joined with a trailing space
        // each must equal the fixed sequence.
        View dashboard = inflater.inflate(R.layout.activity_shop_manage, new FrameLayout(activity), false);
        StringBuilder labels = new StringBuilder();
        for (int tile : new int[] {R.id.addShopLayout, R.id.joinShopLayout, R.id.myRightsLayout, R.id.goodsManageLayout,
                R.id.couponLayout, R.id.orderManageLayout, R.id.dataCenterLayout, R.id.financeManageLayout,
                R.id.realNameAuthLayout, R.id.enterpriseCollegeLayout, R.id.customerCenterLayout, R.id.verifyShop}) {
            labels.append(((TextView) ((ViewGroup) dashboard.findViewById(tile)).getChildAt(0)).getText()).append(' ');
        }
        assertEquals("创建店铺 加入店铺 我的权益 商品管理 优惠券 订单管理 数据中心 财务管理 实名认证 企业学院 客服中心 店铺审核 ",
                labels.toString());
        // Failures from every step are reported together in this one assertion.
        assertTrue("did not inflate or show:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
