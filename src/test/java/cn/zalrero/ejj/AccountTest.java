/*
 * Drives login, sign-up, the update prompt and sign-out end to end under Robolectric, against the
 * test server inherited from ShopTestCase. Before each test, WXEntryActivity's sign-in address is
 * pointed at that server. WeChat itself is faked: a package record makes it look installed, and
 * its answers are built as SDK bundles and sent to WXEntryActivity. Tests wait for background work
 * with waitFor, advance and settle. They then check toasts, the next started activity, Global
 * fields, the server's request log and the records in its store.
 */
package cn.zalrero.ejj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.global.WXLoginUtil;
import cn.zalrero.ejj.ui.activity.LoginActivity;
import cn.zalrero.ejj.ui.activity.MainActivity;
import cn.zalrero.ejj.ui.fragment.ChangeRecommenderFragment;
import cn.zalrero.ejj.ui.fragment.SignupFragment;
import cn.zalrero.ejj.ui.view.NetworkErrorDialog;
import cn.zalrero.ejj.ui.view.SignoutDialog;
import cn.zalrero.ejj.ui.view.UpdateMessageDialog;
import cn.zalrero.ejj.wxapi.WXEntryActivity;

public class AccountTest extends ShopTestCase {

    /**
     * This is the Robolectric application, whose shadow gives the package manager, the recorded
     * activity starts and the stored login info.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pointAtWeChatSignIn() {
        // WXEntryActivity reads this system property for its sign-in address, so the token and
        // user-info requests go to the test server.
        System.setProperty("ejj.wx_url", server.address());
    }

    private void installWeChat() {
        // A package named com.tencent.mm in the shadow package manager makes WeChat count as
        // installed. withoutWeChatTheSdkAsksToInstallIt leaves this step out.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wx);
    }

    private void saveLogin(String unionId) {
        // Sets the union id in Global and saves it as the stored WeChat login that a new
        // LoginActivity picks up. An empty string is used to test the empty-id case.
        Global.wx_unionid = unionId;
        WXLoginUtil.saveWXLoginInfo(app);
    }

    /** The fragment LoginActivity shows once it is up, as the given class. */
    private <T extends Fragment> T waitForShown(LoginActivity login, Class<T> type) {
        // A one-slot array lets the lambda hand back the fragment it found, because a lambda
        // cannot assign a local variable.
        Fragment[] shown = new Fragment[1];
        // Waits until the container holds the wanted type and that fragment is resumed, so its
        // view exists and its clicks work.
        waitFor(() -> type.isInstance(shown[0] = login.getSupportFragmentManager().findFragmentById(R.id.container))
                && shown[0].isResumed());
        return type.cast(shown[0]);
    }

    private Intent waitForStarted() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call waits for a start
        // later than the last one taken.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private String textedCode(String tele) {
        for (String line : server.logLines()) {
            // Picks the six digits after the phone number in the server's SMS log. For example,
            // "SMS to 13900000005: 482913" gives 482913.
            Matcher m = Pattern.compile("SMS to " + tele + ": \\D*(\\d{6})").matcher(line);
            if (m.find()) {
                return m.group(1);
            }
        }
        throw new AssertionError("no code texted to " + tele);
    }

    /** Taps the WeChat button; returns the intent the SDK sent to WeChat. */
    private Intent tapWeChatLogin(LoginActivity login) {
        login.findViewById(R.id.img_wx_login).performClick();
        return waitForStarted();
    }

    /** WeChat's answer, sent to WXEntryActivity the way WeChat's SDK sends it. */
    private void weChatAnswers(int errCode, String code) {
        // Builds the auth response the way WeChat does: the SendAuth fields go into a bundle with
        // the SDK's token key, and MMessageActV2 sends it to this app.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "STATE#wechat_redirect";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + Global.wx_appid;
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric only records the start, so the test checks that the recorded intent targets
        // WXEntryActivity and then runs it by hand. setup runs onCreate, which handles the intent
        // and finishes.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    @Test
    public void weChatAuthCodeLogsTheMemberIn() {
        installWeChat();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent toWeChat = tapWeChatLogin(login);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());

        // This code belongs to a known member, so login goes straight to MainActivity with the
        // member's ids filled in.
        weChatAnswers(0, "wx-code-member-002");
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("union-member-002", Global.wx_unionid);
        assertEquals("open-member-002", Global.wx_openid);
        assertEquals("娜娜", Global.wx_nickName);
        // The app's own token must be set as well, not only the WeChat fields.
        assertNotNull(Global.tokenId);
        assertTrue(WXLoginUtil.isWXLogin(app));
    }

    @Test
    public void refusedAuthOrAnUnknownCodeFailsTheLogin() {
        installWeChat();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapWeChatLogin(login);
        // A non-zero errCode makes WXEntryActivity report failure without any web request.
        weChatAnswers(-4, null);
        waitFor(() -> "weixin login failure".equals(ShadowToast.getTextOfLatestToast()));

        // Resetting the toasts makes the next wait see a fresh toast, not the one left from the
        // refusal.
        ShadowToast.reset();
        // This answer is OK, but the server does not know the code, so it fails later, in the web
        // sign-in, with the same toast.
        weChatAnswers(0, "wx-code-unknown");
        waitFor(() -> "weixin login failure".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failure starts another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void withoutWeChatTheSdkAsksToInstallIt() {
        // Without installWeChat, tapping the button only toasts.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.img_wx_login).performClick();
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newWeChatUserSignsUpWithTheTextedCode() {
        installWeChat();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        tapWeChatLogin(login);
        weChatAnswers(0, "wx-code-new-501");
        // Member 1 invited this WeChat user, so the server names the recommender.
        View signup = waitForShown(login, SignupFragment.class).getView();
        // The member who invited this user is shown as the recommender.
        assertEquals(View.VISIBLE, signup.findViewById(R.id.layout_recommender_container).getVisibility());
        assertEquals("王强", ((TextView) signup.findViewById(R.id.txt_recommender)).getText().toString());

        TextView getCode = (TextView) signup.findViewById(R.id.txt_get_verify_code);
        // A tap with no phone number entered only shows a toast.
        getCode.performClick();
        assertEquals(app.getString(R.string.please_enter_phone_number), ShadowToast.getTextOfLatestToast());
        ((EditText) signup.findViewById(R.id.ed_phone_number)).setText("13900000005");
        getCode.performClick();
        // The countdown label shows that a code was requested.
        waitFor(() -> getCode.getText().toString().equals("60s"));
        // A tap during the countdown must not ask again. The log count below allows exactly one
        // GetCheckCode request.
        getCode.performClick();
        settle();
        String code = textedCode("13900000005");
        assertEquals(1, server.logLines().stream().filter(l -> l.startsWith("api/common/GetCheckCode")).count());

        EditText edCode = (EditText) signup.findViewById(R.id.ed_verify_code);
        // Enters six digits sure to differ from the texted code: 111111 if the code was 000000,
        // otherwise 000000.
        edCode.setText(code.equals("000000") ? "111111" : "000000");
        signup.findViewById(R.id.layout_signup).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code creates no member.
        assertNull(server.store.find("Member", "UnionId", "union-new-501"));

        edCode.setText(code);
        signup.findViewById(R.id.layout_signup).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject member = server.store.find("Member", "UnionId", "union-new-501");
        assertEquals("13900000005", member.get("Tele").getAsString());
        assertEquals("小张", member.get("NickName").getAsString());
        // The new member records member 1 as recommender.
        assertEquals(1, member.get("RecommendMemberId").getAsInt());
        assertTrue(WXLoginUtil.isWXLogin(app));
        controller.destroy();
    }

    @Test
    public void signupChangesTheRecommenderByPhone() {
        installWeChat();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        tapWeChatLogin(login);
        weChatAnswers(0, "wx-code-new-502");
        View signup = waitForShown(login, SignupFragment.class).getView();
        // This user has no inviter, so the recommender row starts hidden.
        assertEquals(View.GONE, signup.findViewById(R.id.layout_recommender_container).getVisibility());

        signup.findViewById(R.id.layout_change_recommender).performClick();
        View change = waitForShown(login, ChangeRecommenderFragment.class).getView();
        EditText phone = (EditText) change.findViewById(R.id.ed_recommender_phone_number);
        change.findViewById(R.id.layout_submit).performClick();
        // Submitting an empty phone number only shows a toast.
        assertEquals(app.getString(R.string.please_enter_recommender_phone_number), ShadowToast.getTextOfLatestToast());
        phone.setText("13911112222");
        change.findViewById(R.id.layout_submit).performClick();
        // A number that belongs to no member is refused.
        waitFor(() -> "该手机号不是易家家会员".equals(ShadowToast.getTextOfLatestToast()));

        phone.setText("13800000001");
        change.findViewById(R.id.layout_submit).performClick();
        signup = waitForShown(login, SignupFragment.class).getView();
        assertEquals(View.VISIBLE, signup.findViewById(R.id.layout_recommender_container).getVisibility());
        assertEquals("王强", ((TextView) signup.findViewById(R.id.txt_recommender)).getText().toString());
        // Choosing a recommender also stores their union id for the sign-up.
        assertEquals("union-vip-001", Global.wx_recommend_openid);

        // A lookup answered after the screen has closed changes nothing.
        signup.findViewById(R.id.layout_change_recommender).performClick();
        change = waitForShown(login, ChangeRecommenderFragment.class).getView();
        ((EditText) change.findViewById(R.id.ed_recommender_phone_number)).setText("13800000002");
        // While this thread holds the store's monitor, any server code synchronized on the store
        // must wait, so the lookup can answer only after the activity is destroyed.
        synchronized (server.store) {
            change.findViewById(R.id.layout_submit).performClick();
            controller.pause().stop().destroy();
        }
        settle();
        // The recommender chosen earlier stays.
        assertEquals("union-vip-001", Global.wx_recommend_openid);
    }

    @Test
    public void newerServerVersionPromptsAnUpdateThatCanBeSkipped() {
        // Raises the version the server reports to 1.1, which makes startup show
        // UpdateMessageDialog.
        server.store.find("Settings", "Name", "AndroidVerId").addProperty("Value", "1.1");
        saveLogin("union-vip-001");
        // The same start runs twice, once for each dialog button.
        for (int button : new int[] {R.id.txt_confirm, R.id.txt_cancel}) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Moves time on 2000 ms so the delayed start work runs.
            advance(2000);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateMessageDialog);
            // No screen starts while the dialog is open.
            assertNull(shadowOf(login).getNextStartedActivity());
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
            Intent next = shadowOf(login).getNextStartedActivity();
            if (button == R.id.txt_confirm) {
                // Confirm opens the download address of the app on the server.
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals(server.address() + "files/ejj.apk", next.getDataString());
            } else {
                // Cancel skips the update and continues to MainActivity.
                assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            }
            // Clears the dialogs so the next round's getLatestDialog sees only its own.
            ShadowDialog.reset();
        }
    }

    @Test
    public void savedLoginOfAnUnknownOrEmptyIdDoesNotEnter() {
        // No member has this union id, so the saved login leads to sign-up and is dropped.
        saveLogin("union-new-502");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        advance(2000);
        waitForShown(login, SignupFragment.class);
        assertFalse(WXLoginUtil.isWXLogin(app));

        // An empty saved id shows a toast and starts nothing.
        saveLogin("");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        advance(2000);
        waitFor(() -> "unionid为空".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aSavedLoginLeftWithinItsDelayAsksForNoToken() {
        saveLogin("union-vip-001");
        // The activity is torn down before its delayed start runs, so no token request may appear
        // in the server log.
        Robolectric.buildActivity(LoginActivity.class).setup().pause().stop().destroy();
        advance(2000);
        settle();
        assertTrue(server.logLines().stream().noneMatch(l -> l.startsWith("api/common/Oauth2_GetWxOpenAccess_Token")));
    }

    @Test
    public void offlineAutoLoginShowsTheNetworkErrorAndCloses() {
        saveLogin("union-vip-001");
        // With no active network, auto-login shows NetworkErrorDialog, and confirming it finishes
        // the screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        advance(2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NetworkErrorDialog);
        dialog.findViewById(R.id.txt_confirm).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void mineTabShowsTheProfileAndSignsOut() {
        login("union-vip-001");
        // Saving the login makes sign-out's clearing of it observable below.
        WXLoginUtil.saveWXLoginInfo(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) main.mTabLayout.getTabAt(3).getCustomView().getParent()).performClick();
        TextView name = (TextView) main.findViewById(R.id.txt_name);
        waitFor(() -> "王强".equals(name.getText().toString()));
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.txt_tele)).getText().toString());

        main.findViewById(R.id.my_signout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SignoutDialog);
        // Confirming sign-out finishes MainActivity, clears the saved login and records a start of
        // LoginActivity.
        dialog.findViewById(R.id.txt_confirm).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(main.isFinishing());
        assertFalse(WXLoginUtil.isWXLogin(app));
        // Starting the recorded intent shows the login screen again, with the WeChat button
        // visible.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.img_wx_login).getVisibility());
    }
}
