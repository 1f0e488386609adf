/*
 * Fetches an account's transactions for a date range, page by page. pack sends the account,
 * currency, dates, page number, a page size of 15 and the ovl_end_key carried over from the
 * previous reply. parse checks for code 0000, converts each cbf802_group1 row into a DetailInfo
 * and decides whether another page follows. Paging state lives in the inherited current-page and
 * last-page values and in the ovl_end_key running parameter, so each page's parse must run before
 * the next pack.
 */
package kd.ebg.aqap.banks.bocom.hk.service.detail;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.bocom.hk.service.MessageUtils;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.atomic.IHisDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.common.framework.match.MatchRule;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.collect.CollectionUtil;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * 账户交易记录查询
 */
public class SY0001 extends AbstractDetailImpl implements IDetail, IHisDetail {

    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(SY0001.class);

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return "SY0001";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("查询账户交易记录", "SY0001_0", "ebg-aqap-banks-bocom-hk", new Object[0]);
    }

    @Override
    public boolean isSupportPage() {
        return true;
    }

    @Override
    public String pack(BankDetailRequest bankDetailRequest) {
        Element root = MessageUtils.packRoot(getBizCode());
        Element body = JDomUtils.addChild(root, "body");

        JDomUtils.addChild(body, "cus_ac", bankDetailRequest.getAcnt().getAccNo());
        JDomUtils.addChild(body, "ccy", bankDetailRequest.getBankCurrency());
        // Dates are sent in BASIC_ISO_DATE form, which is yyyyMMdd with no separators.
        JDomUtils.addChild(body, "inq_sdt", bankDetailRequest.getStartDate().format(DateTimeFormatter.BASIC_ISO_DATE));
        JDomUtils.addChild(body, "inq_edt", bankDetailRequest.getEndDate().format(DateTimeFormatter.BASIC_ISO_DATE));
        String currentPage = getCurrentPage();
        // A current page of 0 is sent as 1. The stored value is updated too, so parse increments
        // from 1.
        if ("0".equalsIgnoreCase(currentPage)) {
            setCurrentPage("1");
        }

        JDomUtils.addChild(body, "page", getCurrentPage());
        JDomUtils.addChild(body, "pageNum", "15");      //指定查询记录数
        // When no key has been stored yet, an empty ovl_end_key is sent. After a reply with
        // end_flg N, the key saved by parse is sent instead.
        String ovl_end_key = RequestContextUtils.getRunningParam("ovl_end_key");
        if (StringUtils.isEmpty(ovl_end_key)) {
            ovl_end_key = "";
        }
        JDomUtils.addChild(body, "ovl_end_key", ovl_end_key);   //查询结束辅助码

        return JDomUtils.root2StringWithoutXMLDeclaration(root, RequestContextUtils.getCharset());
    }

    @Override
    public EBBankDetailResponse parse(BankDetailRequest bankDetailRequest, String responseText) {
        // Defaults to the last page so that every early exit, including an empty reply, stops
        // paging.
        setLastPage(true);
        String encoding = RequestContextUtils.getCharset();
        Element root = JDomUtils.string2Root(responseText, encoding);
        BankResponse bankResponse = MessageUtils.parseRoot(root);
        MessageUtils.checkResponseCode(bankResponse, "0000");

        Element body = root.getChild("body");
        List<Element> cbf802Group1 = body.getChildren("cbf802_group1");
        if (CollectionUtil.isEmpty(cbf802Group1)) {
            return new EBBankDetailResponse(Lists.newArrayList());
        }


        String end_flg = body.getChildText("end_flg");  //查询结束标志
        String ovl_end_key = body.getChildText("ovl_end_key");   //查询结束辅助码
        // With end_flg N, the next page number and the bank's ovl_end_key are stored for the next
        // pack. For example, page 1 with N makes page 2 the next request.
        if ("N".equalsIgnoreCase(end_flg)) {
            setLastPage(false);
            String currentPage = getCurrentPage();
            // Integer.parseInt throws if the stored page is not numeric.
            int page = Integer.parseInt(currentPage);
            setCurrentPage(page + 1);
            RequestContextUtils.setRunningParam("ovl_end_key", ovl_end_key);
        }

        List<DetailInfo> detailInfos = new ArrayList<>(8);
        // A short page ends paging even when end_flg is N. For example, 12 rows with N leave the
        // page counter advanced but lastPage true.
        if (cbf802Group1.size() < 15) {
            setLastPage(true);
        }

        for (int i = 0; i < cbf802Group1.size(); ++i) {
            Element cbf = cbf802Group1.get(i);
            try {
                DetailInfo detailInfo = new DetailInfo();
                String cus_ac = cbf.getChildText("cus_ac");
                String seq_9 = cbf.getChildText("seq_9");  //序号
                String ccy = cbf.getChildText("ccy");
                String dc_flg = cbf.getChildText("dc_flg");     //登账方向
                // The posting date field ac_dte supplies the transaction date. No time field is
                // read, so txn_tme stays empty.
                String txn_dte = cbf.getChildText("ac_dte");     //交易日期
                String txn_tme = "";

                String amt = cbf.getChildText("vch_cam");   //发生额度
                String opp_ac = cbf.getChildText("opp_ac");  //对方账号
                String opp_ac_nme = cbf.getChildText("opp_ac_nme");    //对方户名
                String opp_bnk_nme = cbf.getChildText("opp_bnk_nme"); //对方行名
                String explanation = cbf.getChildText("vch_mmo");   //交易备注


                detailInfo.setAccNo(cus_ac);

                // dc_flg D puts the amount on the debit side and C on the credit side, with the
                // other side set to zero. new BigDecimal throws on a missing or non-numeric
                // amount.
                if ("D".equalsIgnoreCase(dc_flg)) {
                    detailInfo.setDebitAmount(new BigDecimal(amt));
                    detailInfo.setCreditAmount(BigDecimal.ZERO);
                } else if ("C".equalsIgnoreCase(dc_flg)) {
                    detailInfo.setCreditAmount(new BigDecimal(amt));
                    detailInfo.setDebitAmount(BigDecimal.ZERO);
                } else {
                    // Rows with any other direction flag are logged and skipped. They are not
                    // added and are not treated as errors.
                    logger.info("借贷标识有误");
                    continue;
                }

                detailInfo.setCurrency(ccy);
                // Because no time is read, every row gets 000000, so an eight-digit yyyyMMdd date
                // parses to midnight of that day.
                if (StringUtils.isEmpty(txn_tme)) {
                    txn_tme = "000000";
                }
                LocalDateTime transDateTime = LocalDateTime.parse(txn_dte + txn_tme, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
                detailInfo.setTransTime(transDateTime);
                detailInfo.setTransDate(transDateTime.toLocalDate());

                detailInfo.setOppAccNo(opp_ac);
                detailInfo.setOppAccName(opp_ac_nme);
                detailInfo.setOppBankName(opp_bnk_nme);
                detailInfo.setExplanation(explanation);

                // The whole row element is kept as structured JSON, and seq_9 becomes the bank's
                // detail number.
                String json = MatchRule.getInstance().getDetailJsonWithStructuredData(cbf);
                detailInfo.setJsonMap(json);
                detailInfo.setBankDetailNo(seq_9);
                detailInfos.add(detailInfo);
            } catch (Exception e) {
                // Logs the zero-based row index and rethrows, so one bad row fails the entire page
                // rather than being skipped.
                logger.info("第{}条明细解析异常：{}", i, e.getMessage());
                throw e;
            }
        }
        return new EBBankDetailResponse(detailInfos);
    }
}
