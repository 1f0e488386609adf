/*
 * Tests the BOCOM HK plug-in without a network by packing its requests and feeding hand-built XML
 * replies to its parsers. JUnit builds a new instance for each test, so every test gets its own
 * plug-in, account and requests. The constructor runs both init steps and then starts the request
 * context. The packed head carries the context's corp_no and user_no, so the context has to be in
 * place before any pack call.
 */
package kd.ebg.aqap.banks.bocom.hk;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.BankAcnt;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.context.RequestContextUtils;

import org.junit.jupiter.api.Test;

class BocomHKPluginTest {
    private final BocomHKMetaDataImpl plugin = new BocomHKMetaDataImpl();
    private final BankAcnt acnt = new BankAcnt("6001001");
    private final BankBalanceRequest balanceRequest = new BankBalanceRequest(Collections.singletonList(acnt), "HKD");
    /**
     * Both dates are today, so the detail request covers one day; no test checks how the dates are
     * packed.
     */
    private final BankDetailRequest detailRequest = new BankDetailRequest(acnt, "HKD", LocalDate.now(), LocalDate.now());

    BocomHKPluginTest() {
        plugin.baseConfigInit();
        plugin.metaDataInit();
        // This runs after both inits so that plugin.charSet is read only once they have filled it;
        // the first test expects that value to be GBK.
        RequestContextUtils.start(plugin.charSet, ImmutableMap.of("corp_no", "C0001", "user_no", "01111"));
    }

    /**
     * Takes the first registered service class that implements the given type, builds it with its
     * no-arg constructor and casts it. If no class matches, get() throws and the test fails. Each
     * call returns a new object, so paging state lives only in the instance a test keeps.
     */
    private <T> T service(Class<T> type) throws Exception {
        return type.cast(plugin.getBizImplClasses().stream().filter(type::isAssignableFrom).findFirst().get().newInstance());
    }

    /**
     * The head always carries the same refusal texts, even with code 0000. The tests still expect
     * 0000 to parse as success, so only the code decides between success and refusal.
     */
    private static String reply(String code, String body) {
        return "<ap><head><particular_code>" + code + "</particular_code><ans_info>失败</ans_info><particular_info>无此账户</particular_info></head><body>"
                + body + "</body></ap>";
    }

    /**
     * Builds one detail row with the given debit/credit flag, booking date 20261102, amount 3.00
     * and counter-account 702.
     */
    private static String row(String dcFlg) {
        return "<cbf802_group1><dc_flg>" + dcFlg + "</dc_flg><ac_dte>20261102</ac_dte><vch_cam>3.00</vch_cam><opp_ac>702</opp_ac></cbf802_group1>";
    }

    @Test
    void registersWithTheGateway() throws Exception {
        // The second login field (index 1) must be user_no. The unique-rule keys must come back in
        // this exact order, so the map has to keep insertion order.
        assertEquals("HTTP GBK BOCOM_HK user_no", plugin.exchangeProtocol + " " + plugin.charSet + " " + plugin.bankVersionID
                + " " + plugin.getBankLoginBanksConfig().get(1).key);
        assertEquals("SY0002 SY0001 [accNo, txn_dte, vch_cam, seq_9]", service(IBalance.class).getBizCode() + " "
                + service(IDetail.class).getBizCode() + " " + plugin.getDetailUniqueRule().keySet());
    }

    @Test
    void balanceQueryPacksAndParsesBalancesOrTheBanksRefusal() throws Exception {
        IBalance balance = service(IBalance.class);
        String request = balance.pack(balanceRequest);
        assertTrue(request.startsWith("<ap><head><tr_code>SY0002</tr_code><corp_no>C0001</corp_no><user_no>01111</user_no>"), request);
        assertTrue(request.endsWith("<body><cus_ac>6001001</cus_ac><ccy>HKD</ccy></body></ap>"), request);
        String group = "<mdfm78_group1><ac_bal>12.50</ac_bal><ava_bal>7.00</ava_bal></mdfm78_group1>";
        // With two balance groups, the parser returns two entries. Each one points to the very
        // BankAcnt object in the request, found through the reply's cus_ac.
        List<BalanceInfo> balances = balance.parse(balanceRequest, reply("0000", "<cus_ac>6001001</cus_ac>" + group + group)).balanceInfos;
        assertEquals(2, balances.size());
        assertSame(acnt, balances.get(1).bankAcnt);
        assertEquals("12.50 7.00", balances.get(1).currentBalance + " " + balances.get(1).availableBalance);

        // A code other than 0000 throws, and the message holds the code and then ans_info and
        // particular_info joined by one space. Code 0000 with an empty body throws a fixed
        // message.
        String refused = assertThrows(RuntimeException.class, () -> balance.parse(balanceRequest, reply("CIM001", ""))).getMessage();
        assertTrue(refused.contains("CIM001") && refused.contains("失败 无此账户"), refused);
        assertEquals("银行未返回余额信息。", assertThrows(RuntimeException.class, () -> balance.parse(balanceRequest, reply("0000", ""))).getMessage());
    }

    @Test
    void detailQueryParsesRowsAndAsksForTheNextPageWithTheBanksKey() throws Exception {
        IDetail detail = service(IDetail.class);
        // D fills debit, C fills credit, and the other side becomes 0. The X row is dropped, so
        // three rows give two details. ac_dte 20261102 becomes 2026-11-02.
        List<DetailInfo> details = detail.parse(detailRequest, reply("0000", row("D") + row("C") + row("X"))).details;
        assertEquals(2, details.size());
        assertEquals("3.00 0", details.get(0).debitAmount + " " + details.get(0).creditAmount);
        assertEquals("0 3.00 2026-11-02 702", details.get(1).debitAmount + " " + details.get(1).creditAmount
                + " " + details.get(1).transDate + " " + details.get(1).oppAccNo);
        // An empty detail body gives an empty list, unlike balances, where an empty body throws. A
        // row with no amount throws.
        assertTrue(detail.parse(detailRequest, reply("0000", "")).details.isEmpty());
        assertThrows(RuntimeException.class, () -> detail.parse(detailRequest, reply("0000", row("D").replace("3.00", ""))));

        // The first pack stands for the page-1 request. Its reply of 15 rows with end_flg N marks
        // more data, so the next pack asks for page 2 and sends ovl_end_key K15 back.
        detail.pack(detailRequest);
        detail.parse(detailRequest, reply("0000", Strings.repeat(row("C"), 15) + "<end_flg>N</end_flg><ovl_end_key>K15</ovl_end_key>"));
        assertFalse(detail.isLastPage());
        assertTrue(detail.pack(detailRequest).contains("<page>2</page><pageNum>15</pageNum><ovl_end_key>K15</ovl_end_key>"));
    }
}
