// Stand-in for the gateway platform.
package kd.ebg.egf.common.utils.string;

import java.util.Arrays;
import java.util.stream.Collectors;

public class StringUtils {

    public static boolean isEmpty(String text) { return text == null || text.isEmpty(); }

    public static String catWithSpace(String... parts) { return Arrays.stream(parts).filter(part -> !isEmpty(part)).collect(Collectors.joining(" ")); }
}
