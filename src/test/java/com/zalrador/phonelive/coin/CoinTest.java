/*
 * Checks the coin screens reached from the mine tab against the backend stub: balance and records,
 * the magician's coins and income, and recharge by Alipay and WeChat ending unpaid. MineTab opens
 * the tab and taps its entries, Screens.follow taps a view and starts the screen it opens, and
 * Screens.await polls until the loaded texts appear. Both recharge tests use openRecharge, which
 * selects the second offer, and assertFailurePage, which checks the result screen the unpaid
 * payment leads to. Each test logs in with Screens.login and logs out afterwards.
 */
package com.zalrador.phonelive.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.activity.HtmlActivity;
import com.zalrador.phonelive.activity.MineCoinActivity;
import com.zalrador.phonelive.activity.MineCoinIncomeActivity;
import com.zalrador.phonelive.activity.MineCoinRechargeActivity;
import com.zalrador.phonelive.activity.MineCoinRecordActivity;
import com.zalrador.phonelive.activity.MineCoinRechargeSuccessActivity;
import com.zalrador.phonelive.activity.MineMagicCoinActivity;
import com.zalrador.phonelive.mine.MineTab;
import com.zalrador.phonelive.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Coins, income and recharge, from the mine tab. */
public class CoinTest extends AppScreen {

    @After
    public void logout() {
        Screens.logout();
    }

    @Test
    public void balanceAndRecords() throws Exception {
        Screens.login(0);
        // After Screens.login(0) the coin entry opens MineCoinActivity; after Screens.login(1) it
        // opens MineMagicCoinActivity, as the next test shows.
        Activity coins = MineTab.tap(MineTab.open(), R.id.layout_Mcoin);
        assertTrue(coins instanceof MineCoinActivity);
        Screens.await(() -> MineTab.texts(coins).containsAll(Arrays.asList("+60", "500", "充值")));

        Activity records = Screens.follow(coins, coins.getWindow().getDecorView().findViewById(R.id.layout_more_coin_record));
        assertTrue(records instanceof MineCoinRecordActivity);
        Screens.await(() -> MineTab.texts(records).containsAll(Arrays.asList("+60", "购买教学", "-10", "(纸牌魔术)")));
        // The record list asks for the first page.
        assertEquals("1", Screens.last(server, "/msxs-api/api/appUser/recordList").fields.get("pageNumber"));

        Activity about = Screens.follow(coins, coins.getWindow().getDecorView().findViewById(R.id.tv_about_coin));
        assertTrue(about instanceof HtmlActivity);
        assertTrue(MineTab.texts(about).contains("关于魔币"));
    }

    @Test
    public void magicianCoinsAndIncome() throws Exception {
        Screens.login(1);
        Activity coins = MineTab.tap(MineTab.open(), R.id.layout_Mcoin);
        assertTrue(coins instanceof MineMagicCoinActivity);
        Screens.await(() -> MineTab.texts(coins).containsAll(Arrays.asList("魔币总数:  500 魔币", "100", "+60")));

        Activity income = Screens.follow(coins, coins.getWindow().getDecorView().findViewById(R.id.tv_income));
        assertTrue(income instanceof MineCoinIncomeActivity);
        Screens.await(() -> MineTab.texts(income).contains("收入魔币：30") && MineTab.texts(income).contains("结算完成"));
    }

    @Test
    public void alipayRechargeAnswersUnpaidAndResultShowsFailure() throws Exception {
        MineCoinRechargeActivity recharge = openRecharge();
        recharge.findViewById(R.id.btn_recharge).performClick();
        // A lambda can't assign a local, so a one-element array carries the intent the await found
        // out to the checks below.
        Intent[] result = new Intent[1];
        Screens.await(() -> (result[0] = Screens.next(recharge)) != null);
        // coinItemId 2 belongs to the second offer, the one openRecharge chose.
        assertEquals("2", Screens.last(server, "/msxs-api/api/alipay/sign").fields.get("coinItemId"));
        assertFailurePage(result[0]);
        assertFalse(recharge.isFinishing());
        // An unpaid result leaves the recharge screen open and enables its button again.
        assertTrue(recharge.findViewById(R.id.btn_recharge).isEnabled());
    }

    @Test
    public void weChatRechargeAnswersUnpaidAndResultShowsFailure() throws Exception {
        MineCoinRechargeActivity recharge = openRecharge();
        recharge.findViewById(R.id.rb_weChat).performClick();
        recharge.findViewById(R.id.btn_recharge).performClick();
        // The button is enabled again once the WeChat sign reply is handled, so the sign request
        // can be read.
        Screens.await(() -> recharge.findViewById(R.id.btn_recharge).isEnabled());
        assertEquals("2", Screens.last(server, "/msxs-api/api/wx/sign").fields.get("coinItemId"));

        // The WeChat app (absent here) answers the payment as not paid.
        PayResp resp = new PayResp();
        // ERR_USER_CANCEL makes this an unpaid answer.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // MMessageActV2.send delivers the bundle to WXPayEntryActivity in this package, as the
        // WeChat app would. The intent it starts is then taken as the next screen and started.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        WXPayEntryActivity answer = Screens.start(WXPayEntryActivity.class, Screens.next(recharge));
        assertFailurePage(Screens.next(answer));
    }

    /** The recharge screen from the coin page, with the second offer (330 coins) chosen. */
    private static MineCoinRechargeActivity openRecharge() throws Exception {
        Screens.login(0);
        Activity coins = MineTab.tap(MineTab.open(), R.id.layout_Mcoin);
        MineCoinRechargeActivity recharge = (MineCoinRechargeActivity) Screens.follow(coins,
                coins.getWindow().getDecorView().findViewById(R.id.tv_recharge));
        AdapterView<?> offers = (AdapterView<?>) recharge.findViewById(R.id.gv_recharge);
        // The offers load from the server, and waiting for their texts makes sure the grid has
        // children to tap.
        Screens.await(() -> MineTab.texts(recharge).contains("(送30魔币)")
                && MineTab.texts(recharge).containsAll(Arrays.asList("60魔币", "￥6.00", "330魔币", "￥30.00")));
        View pay = recharge.findViewById(R.id.btn_recharge);
        // Pay stays disabled until an offer is picked.
        assertFalse(pay.isEnabled());
        // Child 1 is the second offer; the tap goes to its layout_ticker, which takes the
        // selection.
        offers.getChildAt(1).findViewById(R.id.layout_ticker).performClick();
        assertTrue(pay.isEnabled());
        return recharge;
    }

    private static void assertFailurePage(Intent result) {
        // Coin 0 marks failure, and the default of -1 tells a missing extra apart from it.
        assertEquals(0, result.getIntExtra("coin", -1));
        // The same result screen class shows the failure when coin is 0.
        Activity page = Screens.start(MineCoinRechargeSuccessActivity.class, result);
        assertTrue(MineTab.texts(page).containsAll(Arrays.asList("充值失败", "请稍后重试")));
        // tv_back finishes the result page.
        page.findViewById(R.id.tv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
