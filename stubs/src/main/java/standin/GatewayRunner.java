// Stand-in for the bank gateway (the host): loads the plug-in, runs its queries and posts them to the bank.
package standin;

import static java.time.LocalDate.parse;
import static java.time.format.DateTimeFormatter.BASIC_ISO_DATE;

import com.google.common.collect.ImmutableMap;
import com.google.common.io.ByteStreams;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import kd.ebg.aqap.banks.bocom.hk.BocomHKMetaDataImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.BankAcnt;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.bank.api.IBankService;

public class GatewayRunner {
    private static final BocomHKMetaDataImpl plugin = new BocomHKMetaDataImpl();

    public static void main(String[] args) throws Exception {
        plugin.baseConfigInit();
        plugin.metaDataInit();
        System.out.println(plugin.bankName + " " + plugin.bankVersionName + " " + plugin.bankVersionID + ", foreign bank: "
                + plugin.getPropertyConfig().isForeignBank() + ", detail unique rule: " + plugin.getDetailUniqueRule());
        plugin.getBankLoginBanksConfig().forEach(login -> System.out.println("login field " + login.key + ": " + login.name));
        BankAcnt acnt = new BankAcnt(args[3]);
        BankBalanceRequest balanceRequest = new BankBalanceRequest(Collections.singletonList(acnt), args[4]);
        BankDetailRequest detailRequest = new BankDetailRequest(acnt, args[4], parse(args[5], BASIC_ISO_DATE), parse(args[6], BASIC_ISO_DATE));
        for (Class<? extends IBankService> type : plugin.getBizImplClasses()) {
            RequestContextUtils.start(plugin.charSet, ImmutableMap.of(BocomHKMetaDataImpl.corp_no, args[1], BocomHKMetaDataImpl.user_no, args[2]));
            IBankService service = type.newInstance();
            System.out.println("== " + service.getBizCode() + " " + service.getBizDesc());
            try {
                if (service instanceof IBalance) {
                    IBalance balance = (IBalance) service;
                    balance.parse(balanceRequest, post(args[0], balance.pack(balanceRequest))).balanceInfos.forEach(info -> System.out.println(
                            info.bankAcnt.getAccNo() + " " + info.bankCurrency + " " + info.currentBalance + " available " + info.availableBalance));
                } else if (service instanceof IDetail) {
                    IDetail detail = (IDetail) service;
                    do {
                        System.out.println("-- page");
                        detail.parse(detailRequest, post(args[0], detail.pack(detailRequest))).details.forEach(info -> System.out.println(
                                info.transDate + " #" + info.bankDetailNo + " debit " + info.debitAmount + " credit " + info.creditAmount + " " + info.oppAccName));
                    } while (detail.isSupportPage() && !detail.isLastPage());
                }
            } catch (RuntimeException e) {
                System.out.println(service.getBizCode() + " failed: " + e.getMessage());
            }
        }
    }

    private static String post(String url, String text) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(plugin.timeOut * 1000);
        connection.setReadTimeout(plugin.timeOut * 1000);
        connection.setDoOutput(true);
        connection.getOutputStream().write(text.getBytes(plugin.charSet));
        return new String(ByteStreams.toByteArray(connection.getInputStream()), plugin.charSet);
    }
}
