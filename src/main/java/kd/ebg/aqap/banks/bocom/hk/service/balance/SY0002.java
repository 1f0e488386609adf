/*
 * Queries the balance of one account in one currency. pack wraps the account number and currency
 * in the shared header. parse checks for code 0000, then turns each mdfm78_group1 element of the
 * reply into a BalanceInfo dated today. A successful reply with no such group is an error, not an
 * empty result.
 */
package kd.ebg.aqap.banks.bocom.hk.service.balance;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.bocom.hk.service.MessageUtils;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.collect.CollectionUtil;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * 余额查询
 */
public class SY0002 extends AbstractBalanceImpl implements IBalance {

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return "SY0002";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("本行SD/DD/TD账户资料查询", "SY0002_1", "ebg-aqap-banks-bocom-hk", new Object[0]);
    }

    @Override
    public String pack(BankBalanceRequest bankBalanceRequest) {
        Element root = MessageUtils.packRoot(getBizCode());
        Element body = JDomUtils.addChild(root, "body");
        // Only the first account of the request is sent, so the request is expected to hold
        // exactly one account. An empty account list fails here.
        JDomUtils.addChild(body, "cus_ac", bankBalanceRequest.getBankAcntList().get(0).getAccNo());
        JDomUtils.addChild(body, "ccy", bankBalanceRequest.getBankCurrency());
        return JDomUtils.root2StringWithoutXMLDeclaration(root, RequestContextUtils.getCharset());
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String responseText) {
        String encoding = RequestContextUtils.getCharset();
        Element root = JDomUtils.string2Root(responseText, encoding);
        BankResponse bankResponse = MessageUtils.parseRoot(root);
        // The code check comes first, so a bank-side failure is reported with the bank's own code
        // and message before the body is inspected.
        MessageUtils.checkResponseCode(bankResponse, "0000");

        Element body = root.getChild("body");
        String cus_ac = JDomUtils.getChildText(body, "cus_ac");
        // This runs after the code check, so a successful reply without balance groups still
        // raises a service exception.
        List<Element> mdfm78Group1 = body.getChildren("mdfm78_group1");
        if (CollectionUtil.isEmpty(mdfm78Group1)) {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("银行未返回余额信息。", "SY0002_0", "ebg-aqap-banks-bocom-hk", new Object[0]));
        }
        List<BalanceInfo> balanceInfos = new ArrayList<>(2);
        // One BalanceInfo is built per group. Each group carries its own ccy, so a single reply
        // can yield several balances for the same account.
        for (Element group : mdfm78Group1) {
            String ccy = group.getChildText("ccy");
            String ac_bal = group.getChildText("ac_bal");  //帐户余额
            String ava_bal = group.getChildText("ava_bal");    //可用余额
            BalanceInfo balanceInfo = new BalanceInfo();
            // Passes the cus_ac returned in the body, together with the requested accounts, so the
            // record is tied to an account from the request.
            setBankAcnt(balanceInfo, bankBalanceRequest.getBankAcntList(), cus_ac);
            setCurrentBalance(balanceInfo, ac_bal);
            setAvailableBalance(balanceInfo, ava_bal);
            setBankCurrency(balanceInfo, ccy); //币种
            // The balance date is the local date at parse time, not a date taken from the bank's
            // reply.
            setBalanceDate(balanceInfo, LocalDate.now());

            balanceInfos.add(balanceInfo);
        }
        return new EBBankBalanceResponse(balanceInfos);
    }
}
