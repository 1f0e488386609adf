// Stand-in for the gateway platform.
package kd.ebg.egf.common.context;

import java.util.HashMap;
import java.util.Map;

public class RequestContextUtils {
    private static final ThreadLocal<String> CHARSET = new ThreadLocal<>();
    private static final ThreadLocal<Map<String, String>> BANK_PARAMETERS = new ThreadLocal<>();
    private static final ThreadLocal<Map<String, String>> RUNNING_PARAMS = new ThreadLocal<>();

    public static void start(String charset, Map<String, String> bankParameters) {
        CHARSET.set(charset);
        BANK_PARAMETERS.set(bankParameters);
        RUNNING_PARAMS.set(new HashMap<>());
    }

    public static String getBankParameterValue(String key) { return BANK_PARAMETERS.get().get(key); }
    public static String getCharset() { return CHARSET.get(); }
    public static String getRunningParam(String key) { return RUNNING_PARAMS.get().get(key); }
    public static void setRunningParam(String key, String value) { RUNNING_PARAMS.get().put(key, value); }
}
