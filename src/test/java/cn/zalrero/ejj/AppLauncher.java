/*
 * Runs one chosen screen, or the launcher screen, end to end and records what it shows. launch can
 * seed a saved login from the store's Member row, builds the intent from system properties, and
 * then follows the activities it starts. The screen finally reached has its visible texts printed
 * by a walk of its view tree, and is drawn into an ARGB bitmap that is written as a PNG. NATIVE
 * graphics mode makes the drawing produce real pixels. The qualifiers fix the screen at 360 by 640
 * dp with xhdpi's factor of 2, so about 720 by 1280 pixels.
 */
package cn.zalrero.ejj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.global.WXLoginUtil;

/**
 * Starts the app under Robolectric against the stand-in shop server, as a user would: the
 * launcher activity, or -Dactivity=class with -Dextras=key=value,... (digits with an L are sent
 * as a long, true or false as a boolean, anything else as text), following the activities it
 * starts. -Dmember=unionId first saves that seed member's WeChat login, as a member who signed
 * in before; with -Dactivity it also logs them in. Prints the screen's visible texts and writes a
 * screenshot to -Dshot (default target/screen.png). Run with the README's command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends ShopTestCase {

    @Test
    public void launch() throws Exception {
        String member = System.getProperty("member", "");
        if (!member.isEmpty()) {
            // The lines below assume that a Member row with this UnionId exists and has OpenId,
            // NickName and HeadingUrl, so only seeded union ids work.
            JsonObject row = server.store.find("Member", "UnionId", member);
            Global.wx_unionid = member;
            Global.wx_openid = row.get("OpenId").getAsString();
            Global.wx_nickName = row.get("NickName").getAsString();
            Global.wx_headingUrl = row.get("HeadingUrl").getAsString();
            WXLoginUtil.saveWXLoginInfo(RuntimeEnvironment.getApplication());
        }
        String start = System.getProperty("activity", "");
        // An explicit login is needed only when a screen is started directly; the launcher path
        // relies on the saved login alone.
        if (!start.isEmpty() && !member.isEmpty()) {
            login(member);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName(start.isEmpty() ? "cn.zalrero.ejj.ui.activity.LoginActivity" : start));
        // An empty property splits into one empty entry, which the '=' test skips. Each entry
        // splits at its first '=', so a value may itself contain one. For example, id=42L sends
        // the long 42, flag=true sends a boolean, and title=a=b sends the text a=b.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                String name = extra.substring(0, extra.indexOf('='));
                String value = extra.substring(extra.indexOf('=') + 1);
                // Only digits ending in L count as a long, and the L is cut off before parsing; a
                // plain 42 stays text. Digits too large for a long make parseLong throw.
                if (value.matches("\\d+L")) {
                    intent.putExtra(name, Long.parseLong(value.substring(0, value.length() - 1)));
                } else if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(name, Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(name, value);
                }
            }
        }
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // The loop follows at most five starts. Each round lets the screen settle and moves the
        // clock 2500 ms so that timed starts can fire. It stops when nothing was started or the
        // intent names no component, since no activity class could be built from that.
        for (int hop = 0; hop < 5; hop++) {
            settle();
            advance(2500);
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            // The new screen replaces the old one for the next round; the earlier one is neither
            // finished nor destroyed.
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String shot = System.getProperty("shot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + shot);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Walks the tree depth first in child order, printing each TextView with text, which includes
     * buttons and edit fields. A view that is not shown or has no on-screen area is skipped
     * together with all its children.
     */
    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
