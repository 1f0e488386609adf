// Stand-in for BOCOM HK's server: answers SY0002 and SY0001 in GBK on localhost from a small data file.
package standin;

import static kd.ebg.egf.common.utils.xml.JDomUtils.addChild;

import com.google.common.io.CharStreams;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/** Arguments: port, data file (UTF-8 lines "balance,cus_ac,ccy,ac_bal,ava_bal" and "txn," then TXN_FIELDS). */
public class BocomHKBankServer {
    private static final String[] TXN_FIELDS = {"cus_ac", "ccy", "seq_9", "dc_flg", "ac_dte", "txn_dte", "vch_cam", "opp_ac", "opp_ac_nme", "opp_bnk_nme", "vch_mmo"};
    private static List<String[]> rows;

    public static void main(String[] args) throws Exception {
        rows = Files.lines(Paths.get(args[1])).map(line -> line.split(",")).collect(Collectors.toList());
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Element request = JDomUtils.string2Root(CharStreams.toString(new InputStreamReader(exchange.getRequestBody(), "GBK")), "GBK");
            byte[] reply = JDomUtils.root2StringWithoutXMLDeclaration(answer(request), "GBK").getBytes("GBK");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.out.println("BOCOM HK stand-in listening on port " + args[0]);
    }

    private static Element answer(Element request) {
        String trCode = request.getChild("head").getChildText("tr_code");
        Element query = request.getChild("body");
        String account = query.getChildText("cus_ac");
        boolean known = rows.stream().anyMatch(row -> row[1].equals(account));
        boolean balance = trCode.equals("SY0002");
        Element root = JDomUtils.createRoot("ap");
        Element head = addChild(root, "head");
        addChild(head, "particular_code", known ? "0000" : "CIM001");
        addChild(head, "ans_info", known ? "交易成功" : "交易失败");
        addChild(head, "particular_info", known ? "" : "账户不存在：" + account);
        Element body = addChild(root, "body");
        List<String[]> found = new ArrayList<>();
        int start = 0;
        for (String[] row : rows) {
            if (row[0].equals(balance ? "balance" : "txn") && row[1].equals(account) && row[2].equals(query.getChildText("ccy")) && (balance
                    || row[5].compareTo(query.getChildText("inq_sdt")) >= 0 && row[5].compareTo(query.getChildText("inq_edt")) <= 0)) {
                found.add(row);
                start = !balance && row[3].equals(query.getChildText("ovl_end_key")) ? found.size() : start;
            }
        }
        if (balance) {
            addChild(body, "cus_ac", account);
            for (String[] row : found) {
                Element group = addChild(body, "mdfm78_group1");
                addChild(group, "ccy", row[2]);
                addChild(group, "ac_bal", row[3]);
                addChild(group, "ava_bal", row[4]);
            }
            return root;
        }
        int end = Math.min(found.size(), start + Integer.parseInt(query.getChildText("pageNum")));
        for (String[] row : found.subList(start, end)) {
            Element group = addChild(body, "cbf802_group1");
            for (int i = 0; i < TXN_FIELDS.length; i++) {
                addChild(group, TXN_FIELDS[i], row[i + 1]);
            }
        }
        addChild(body, "end_flg", end < found.size() ? "N" : "Y");
        addChild(body, "ovl_end_key", end < found.size() ? found.get(end - 1)[3] : "");
        return root;
    }
}
